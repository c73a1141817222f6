/*
 * Under Robolectric, checks that StringDecoder.decode gives distinct keys distinct, interned
 * texts, and that the guard MainActivity runs on resume logs a changed assistant once, reading the
 * guard's output back from the log.
 */
package app;

import static app.strings.StringDecoder.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;

import com.velnorex.modo.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The rules the start rests on: the string table's reading, and the guards that run when an activity resumes. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    @Test
    public void eachKeyReadsItsOwnSlotAndTheEmptyKeySlotZero() {
        assertEquals("", decode(""));
        // Keys one character apart, such as GRlM and GRlt, must read different texts.
        assertNotEquals(decode("GRlM"), decode("GRlt"));
        assertNotEquals(decode("t1G"), decode("GR1G"));
        // Comparing with a fresh copy's interned form shows decode returns the canonical instance,
        // so results may be compared by identity.
        assertSame(decode("GRlM"), new String(decode("GRlM").toCharArray()).intern());
    }

    @Test
    public void assistantGuardReportsAChangedAssistantOnce() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, decode("Gd5Y"), decode("Gd5t"));
        Settings.Secure.putString(resolver, decode("Gd5z"), decode("Gd5t"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With the first settings in place, the resume inside setup logs nothing for the package.
        assertEquals(0, events("com.example.assistant").size());

        Settings.Secure.putString(resolver, decode("Gd5z"), "off");
        Settings.Secure.putString(resolver, decode("Gd5D"), "com.example.assistant/.Service");
        // Two pause and resume cycles after the change still yield one event, so a change already
        // reported is not logged again.
        controller.pause().resume();
        controller.pause().resume();
        List<String> sent = events("com.example.assistant");
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith(decode("Gd5E")));
    }

    /**
     * Messages logged under the zxcvbn tag that contain the given text.
     */
    private static List<String> events(String text) {
        return ShadowLog.getLogsForTag("zxcvbn").stream().map(log -> log.msg).filter(msg -> msg.contains(text))
                .collect(Collectors.toList());
    }
}
