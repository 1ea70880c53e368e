/*
 * Tests HttpFactory against a local JDK HttpServer, run under Robolectric so the Android utilities
 * and UserUtil have an application. With a null setting, baseUrl leaves the caller's host as
 * given. With a server URL, baseUrl sends every host to that server, and requests made through
 * create carry the saved token in an authorization header. The server records the path and header
 * of the last request so the test can assert them after a blocking call.
 */
package com.common.module.retrofit;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.Utils;
import com.common.module.utils.UserUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.http.GET;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class HttpFactoryTest {

    /**
     * A single GET whose relative path ping must reach the server as /ping, whichever host the
     * caller asked for.
     */
    interface Ping {
        @GET("ping")
        Observable<BaseModel<String>> ping();
    }

    private HttpServer server;
    /**
     * AtomicReference lets the server's handler thread hand the seen values over to the test
     * thread.
     */
    private final AtomicReference<String> seenPath = new AtomicReference<>();
    private final AtomicReference<String> seenToken = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free loopback port; the real port is read back later
        // through getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            seenPath.set(exchange.getRequestURI().getPath());
            seenToken.set(exchange.getRequestHeaders().getFirst("authorization"));
            // Fixed JSON in the shape BaseModel expects: returncode 0, a message, and a String
            // result.
            byte[] body = "{\"returncode\":0,\"message\":\"ok\",\"result\":\"pong\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Initialises the utility library with the Robolectric application before any factory is
        // built or any token is saved.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void withoutTheSettingTheCallersHostStays() {
        assertEquals("https://parentapi.school.example/", new HttpFactory(null).baseUrl("https://parentapi.school.example/"));
    }

    @Test
    public void theSettingSendsEveryHostToTheServerWithTheToken() {
        UserUtil.setToken(RuntimeEnvironment.getApplication(), "token-1");
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        HttpFactory factory = new HttpFactory(url);
        // toBlocking().first() waits for the response, so seenPath and seenToken are already set
        // when the asserts below run.
        BaseModel<String> model = factory.create(Ping.class, "https://toolapi.school.example/").ping().toBlocking().first();
        assertEquals(0, model.getReturncode());
        assertEquals("pong", model.getResult());
        assertEquals("/ping", seenPath.get());
        assertEquals("token-1", seenToken.get());
        assertEquals(url + "/", factory.baseUrl("https://userapi.school.example/"));
    }
}
