package util.biometric.auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands the outcome of a keyguard confirmation (KeyguardConfirmActivity) to the verifier that started it: each
 * confirmation is a session whose outcome the verifier observes.
 */
public final class AuthController {
    public static final AuthController INSTANCE = new AuthController();

    /** What the confirmation screen reports, and what the verifiers act on. */
    public enum AuthOutcome {
        SUCCESS, CANCELLED, ACCEPTED, RETRY
    }

    private final AtomicInteger sessions = new AtomicInteger();
    private final Map<Integer, MutableLiveData<AuthOutcome>> results = new ConcurrentHashMap<>();

    private AuthController() {
    }

    /** Forgets the outcomes of finished sessions. */
    public void prepare() {
        results.clear();
    }

    public int createSession() {
        int id = sessions.incrementAndGet();
        results.put(id, new MutableLiveData<>());
        return id;
    }

    public LiveData<AuthOutcome> getResult(int sessionId) {
        return results.computeIfAbsent(sessionId, id -> new MutableLiveData<>());
    }

    public void submitOutcome(int sessionId, AuthOutcome outcome) {
        results.computeIfAbsent(sessionId, id -> new MutableLiveData<>()).postValue(outcome);
    }
}
