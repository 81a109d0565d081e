/*
 * Runs the GET, form POST and body POST of HttpUtil against a local echo server started once for
 * the class. Each test checks the exact text echoed back; one also checks the result for a closed
 * port.
 */
package com.ralmetia.produce.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralmetia.produce.common.api.vo.HttpSendResult;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.Cookie;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class HttpUtilTest {

    private static HttpServer server;
    private static String url;

    /** Echoes method, query, Content-Type, X-Test, Cookie and body, one a line. */
    @BeforeClass
    public static void startEchoServer() throws Exception {
        // Port 0 picks a free port, and url is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                int b;
                while ((b = in.read()) != -1) {
                    body.write(b);
                }
            }
            // A missing header or query prints as "null" through string concatenation, which the
            // expected replies below rely on.
            String reply = exchange.getRequestMethod() + "\n" + exchange.getRequestURI().getRawQuery() + "\n"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + exchange.getRequestHeaders().getFirst("X-Test") + "\n"
                    + exchange.getRequestHeaders().getFirst("Cookie") + "\n"
                    + new String(body.toByteArray(), StandardCharsets.UTF_8);
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
    }

    @AfterClass
    public static void stopEchoServer() {
        server.stop(0);
    }

    @Test
    public void getSendsUrlParamsHeadersAndCookies() {
        HttpSendResult result = HttpUtil.sendRequest_GET(url, Collections.singletonMap("q", "a b"),
                Collections.singletonMap("X-Test", "yes"), new Cookie[] {new Cookie("a", "1"), new Cookie("b", "2")});
        assertTrue(result.isSuccess());
        // "a b" is query-encoded as a+b, GET sends no Content-Type, and both cookies come in one
        // header, each pair followed by a semicolon.
        assertEquals("GET\nq=a+b\nnull\nyes\na=1;b=2;\n", result.getResult());
    }

    @Test
    public void postFormSendsEncodedFields() {
        // LinkedHashMap keeps insertion order, which the expected body name=...&n=1 depends on.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("name", "张三");
        form.put("n", "1");
        HttpSendResult result = HttpUtil.sendResult_POST_FORM(url, form);
        assertEquals(200, result.getStatusCode());
        // The form Content-Type carries no charset, yet the Chinese name is percent-encoded from
        // its UTF-8 bytes.
        assertEquals("POST\nnull\napplication/x-www-form-urlencoded\nnull\nnull\nname=%E5%BC%A0%E4%B8%89&n=1",
                result.getResult());
    }

    @Test
    public void postBodySendsJson() {
        HttpSendResult result = HttpUtil.sendResult_POST_BODY(url, "{\"名\":1}");
        // The JSON body goes out as raw UTF-8 under Content-Type application/json;charset=utf8.
        assertEquals("POST\nnull\napplication/json;charset=utf8\nnull\nnull\n{\"名\":1}", result.getResult());
    }

    @Test
    public void unreachableAddressGivesStatus500() {
        // Relies on nothing listening on port 1: the connection failure comes back as status 500
        // with a fixed message, not as an exception.
        HttpSendResult result = HttpUtil.sendRequest_GET("http://127.0.0.1:1/echo");
        assertEquals(500, result.getStatusCode());
        assertEquals("发送请求异常!", result.getResult());
    }
}
