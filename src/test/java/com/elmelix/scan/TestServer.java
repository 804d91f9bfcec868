package com.elmelix.scan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A fake of the app's server for tests: answers each path with the JSON given to answer() (404
 * for the rest), records the requests, and is what "scan.server" points the app at.
 */
public class TestServer extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Long> delays = new ConcurrentHashMap<>();
    /**
     * Each request as "path?query" followed by its form body, if any.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    @Override
    protected void before() throws Throwable {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                requests.add(request.getPath() + (body.isEmpty() ? "" : " " + body));
                String path = request.getRequestUrl().encodedPath();
                String answer = answers.get(path);
                return answer == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(answer).setHeadersDelay(delays.getOrDefault(path, 0L), TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        System.setProperty("scan.server", server.url("/").toString());
    }

    @Override
    protected void after() {
        System.clearProperty("scan.server");
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    public String url() {
        return server.url("/").toString();
    }

    public TestServer answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    /**
     * As answer, with the answer sent ms late, as over a slow network.
     */
    public TestServer answerLate(String path, String json, long ms) {
        delays.put(path, ms);
        return answer(path, json);
    }

    /**
     * Runs the main looper (where the app's request callbacks arrive) until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        if (!waitFor(condition, 250)) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * As waitFor, at most rounds times 20 ms; whether the condition held.
     */
    public static boolean waitFor(BooleanSupplier condition, int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * Whether a request to the path was made.
     */
    public boolean asked(String pathAndQuery) {
        return requests.stream().anyMatch(r -> r.startsWith(pathAndQuery));
    }
}
