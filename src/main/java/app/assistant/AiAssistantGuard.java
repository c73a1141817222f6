package app.assistant;

import android.content.ComponentName;
import android.provider.Settings;

import app.resources.ResourceProvider;
import app.AppContext;
import app.core.NativeBridge;

import static app.strings.StringDecoder.decode;

public class AiAssistantGuard {
	private static boolean initialized = false;
	private static String[] whitelistedAIAssistantPackages = null;
	private static String lastSetAIAssistant;

	public static void enforceAiAssistant() {
		if (!initialized) {
			init();
		}

		final String AI_ASSISTANT_SETTING = getAssistantSetting();
		final String EXPECTED_VALUE = decode("Gd5t");
		final String STATE_MATCH = decode("Gd5G");
		final String STATE_MISMATCH = decode("Gd5T");

		// A missing setting is null, which never equals the expected value, so it counts as a
		// mismatch.
		final String AI_ASSISTANT_SETTING_STATE = EXPECTED_VALUE.equals(AI_ASSISTANT_SETTING) ? STATE_MATCH : STATE_MISMATCH;

		final String VOICE_RECOGNITION_SETTING = getSecondaryAssistantSetting();
		final String VOICE_RECOGNITION_SETTING_STATE = EXPECTED_VALUE.equals(VOICE_RECOGNITION_SETTING) ? STATE_MATCH : STATE_MISMATCH;

		// Report only when at least one of the settings differs from the expected value
		if (!AI_ASSISTANT_SETTING_STATE.equals(STATE_MISMATCH) && !VOICE_RECOGNITION_SETTING_STATE.equals(STATE_MISMATCH)) {
			// Nothing is sent while both settings hold the expected value.
			return;
		}

		// Obtain the name of the default assistant specified in the secure settings
		final String AI_ASSISTANT_PACKAGE = getSecureAssistantPackage();

		// Decoded strings are interned, so a reference comparison is used here
		if (AI_ASSISTANT_PACKAGE == decode("Gd5u")) return;

		// If this package has already been reported
		if (AI_ASSISTANT_PACKAGE.equals(lastSetAIAssistant)) return;

		// If it's a whitelisted AI assistant
		if (isWhitelisted(AI_ASSISTANT_PACKAGE)) return;

		final String[] args = {decode("Gd5Z"), AI_ASSISTANT_PACKAGE, decode("Gd5m"), AI_ASSISTANT_SETTING_STATE, decode("Gd5j"), VOICE_RECOGNITION_SETTING_STATE};
		NativeBridge.callWithDefaults(decode("Gd5E"), args);
		// Only the package is remembered after a send. A later state change under the same package
		// is not reported again.
		lastSetAIAssistant = AI_ASSISTANT_PACKAGE;
	}

	private static void init() {
		if (initialized) return;

		// The flag is set before loading, so init() never retries, even if the array is null.
		initialized = true;

		// Load whitelisted packages
		whitelistedAIAssistantPackages = ResourceProvider.getStringArray(decode("Gd5C"));
	}

	// Whitelist entries are matched as package name prefixes after a pattern replacement
	private static boolean isWhitelisted(String packageName) {
		// With no entries, no package is whitelisted.
		if (whitelistedAIAssistantPackages == null || whitelistedAIAssistantPackages.length <= 0)  return false;

		for (String whitelistedAIAssistantPackage: whitelistedAIAssistantPackages) {
			// replaceAll treats the first argument as a regular expression. Each resulting entry
			// matches as a prefix of the package name.
			if (packageName.startsWith(whitelistedAIAssistantPackage.replaceAll(decode("Gd5R"), decode("Gd50")))) {
				return true;
			}
		}

		return false;
	}

	private static String getSecureAssistantPackage() {
		final String AI_ASSISTANT_FULL_NAME = Settings.Secure.getString(AppContext.get().getContentResolver(), decode("Gd5D"));
		return (AI_ASSISTANT_FULL_NAME != null && !(AI_ASSISTANT_FULL_NAME.isEmpty())) ? ComponentName.unflattenFromString(AI_ASSISTANT_FULL_NAME).getPackageName() : decode("Gd5M");
	}

    private static String getSecondaryAssistantSetting() {
        return Settings.Secure.getString(AppContext.get().getContentResolver(), decode("Gd5z"));
    }

    private static String getAssistantSetting() {
        return Settings.Secure.getString(AppContext.get().getContentResolver(), decode("Gd5Y"));
    }
}
