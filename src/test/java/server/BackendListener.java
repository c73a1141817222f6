package server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.core.CoreRoutes;

/**
 * Starts the backend stand-in (server.Backend) once per test JVM before any test (surefire's listener, pom.xml),
 * and points the app's URL keys at it: writes target/strings.settings and sets the system property
 * strings.settings, which the native string table reads when a sandbox builds it. Lines of a settings file that
 * the run already named come after these, so they win.
 */
public class BackendListener extends RunListener {

    /** Base URL of each environment (Production, PreProduction, QA, FF, Development). */
    static final String[] BASE_URL_KEYS = {"t0I", "t0m", "t0M", "t0R", "t0G"};
    /** Certificate-pinning URL of each environment. */
    static final String[] PINNING_URL_KEYS = {"t0v", "t0j", "t0Y", "t00", "t0T"};
    /** Base assets URL of each environment. */
    static final String[] ASSETS_URL_KEYS = {"t0d", "t0Z", "t0D", "t0C", "t0t"};
    /** InternalSessionManagerImpl: the server-time base URL (used, and its unused twin). */
    static final String[] SERVER_TIME_URL_KEYS = {"GG0tu", "GG0J"};
    /** InternalSessionManagerImpl: the token URL used when remote config has no "token_url". */
    static final String TOKEN_URL_KEY = "GG0i";
    /** SendSecurityReportLambda: the path appended to the environment's base URL. */
    static final String SECURITY_REPORT_PATH_KEY = "tMT";

    private File settings;

    @Override
    public void testRunStarted(Description description) throws IOException {
        start();
    }

    @Override
    public void testStarted(Description description) throws IOException {
        start(); // in case a runner skipped testRunStarted
    }

    private synchronized void start() throws IOException {
        if (settings != null) return;
        String url = Backend.start().getUrl();
        StringBuilder lines = new StringBuilder("# written by server.BackendListener: URL keys -> the backend stand-in\n");
        for (String key : BASE_URL_KEYS) lines.append(key).append('=').append(url).append('\n');
        for (String key : PINNING_URL_KEYS) lines.append(key).append('=').append(url).append(CoreRoutes.PINNING_PATH).append('\n');
        for (String key : ASSETS_URL_KEYS) lines.append(key).append('=').append(url).append("assets/").append('\n');
        for (String key : SERVER_TIME_URL_KEYS) lines.append(key).append('=').append(url).append('\n');
        lines.append(TOKEN_URL_KEY).append('=').append(url).append(CoreRoutes.TOKEN_PATH).append('\n');
        lines.append(SECURITY_REPORT_PATH_KEY).append('=').append(CoreRoutes.SECURITY_REPORT_PATH).append('\n');
        File file = new File("target", "strings.settings").getAbsoluteFile();
        String given = System.getProperty("strings.settings");
        if (given != null && !given.isEmpty() && !new File(given).getAbsoluteFile().equals(file)) {
            lines.append("# from ").append(given).append('\n').append(Files.readString(new File(given).toPath()));
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), lines.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("strings.settings", file.getPath());
        settings = file;
        System.out.println("backend stand-in: " + url + " (settings " + file + ")");
    }
}
