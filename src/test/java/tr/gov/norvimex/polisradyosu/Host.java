/*
 * Starts a JDK HttpServer on the host and port of server_url and serves either a test's answers or
 * files under stubs/server. It also walks the app's own launch path: launcher intent, splash
 * delay, started activities and services. waitFor bridges Volley's background threads and
 * Robolectric's main looper, which runs only when a test idles it.
 */
package tr.gov.norvimex.polisradyosu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tr.gov.norvimex.polisradyosu.Activities.MainActivity;
import tr.gov.norvimex.polisradyosu.Service.NotificationService;

/**
 * The host's part that Android plays, for the tests and the start command, and the tests' server.
 */
public final class Host {
    // A test's answers by file name (null: a server error); other names are served from stubs/server.
    public static final Map<String, String> answers = Collections.synchronizedMap(new HashMap<>());
    private static HttpServer server;

    public static void startServer() throws IOException {
        // The server is static and started once per JVM, so later calls return here; this is why
        // each test clears answers instead.
        if (server != null)
            return;
        URI serverUrl = URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        server = HttpServer.create(new InetSocketAddress(serverUrl.getHost(), serverUrl.getPort()), 0);
        server.createContext("/", exchange -> {
            // Example: a request for /duyurular.json gives the name duyurular.json, looked up
            // first in answers, then in stubs/server relative to the working directory.
            String name = exchange.getRequestURI().getPath().substring(1);
            Path file = Paths.get("stubs/server", name);
            byte[] body = null;
            // containsKey is checked so that a null answer means a 500 rather than a fall back to
            // the stub file.
            if (answers.containsKey(name)) {
                String answer = answers.get(name);
                body = answer == null ? null : answer.getBytes(StandardCharsets.UTF_8);
            } else if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
            // A length of -1 sends headers only, which the 500 case needs because it has no body.
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** Starts the activity that the intent names, as Android does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        // The component's class name is all Robolectric needs; setup runs the activity through
        // create, start and resume.
        Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Opens the app from its launcher entry and lets the splash screen's delay pass. */
    public static ActivityController<MainActivity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
        // The splash posts its next step 2000 ms ahead, so the looper's clock is moved forward by
        // that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return start(shadowOf(splash).getNextStartedActivity());
    }

    /** Hands a service start that the app asked for to the service. */
    public static NotificationService runService(Intent intent) {
        NotificationService service = Robolectric.buildService(NotificationService.class, intent).create().get();
        // onStartCommand is called directly, with start id 1, because building the service runs
        // only onCreate.
        service.onStartCommand(intent, 0, 1);
        return service;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Example: 250 rounds of 20 ms give the five seconds. Each round idles the looper so that
        // responses Volley posted get delivered. On timeout it returns without failing.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
