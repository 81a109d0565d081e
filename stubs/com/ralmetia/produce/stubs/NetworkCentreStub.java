/*
 * Each /network request is answered in a fixed order: the appKey is checked, then the MD5
 * signature, and only then is the action dispatched against the fixed USERS list. A user must
 * match both uid and tenantid. The tokens map is the only state shared across requests.
 * getAppToken adds a random token for a user, and getPermission and /token/check look it up.
 * Tokens are kept only in memory, are never removed, and last until the server stops. Failures in
 * /network still return HTTP 200, with the error carried in returnCode.
 */
package com.ralmetia.produce.stubs;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in (not the real server) for the network management centre and its front-end token
 * check, for tests and the example only. Listens on 127.0.0.1.
 * <ul>
 * <li>POST /network: form field "parameter" holds the signed JSON that NetworkService.postNetworkByAction
 * sends; actions getUserInfo, getAppToken, getPermission and getWorkgroupByUser.</li>
 * <li>POST /token/check: the Authorization header holds a token issued by getAppToken; 200 with the
 * user's JSON, else 401.</li>
 * </ul>
 * Its settings are the plain fields below: one app key with its secret, and a few users.
 */
public class NetworkCentreStub {

    public static final String APP_KEY = "produce-app";
    public static final String APP_SECRET = "produce-secret";

    private static final String USERS = "["
            + "{uid:'u1001',username:'zhangsan',tenantid:'t1',nickname:'Zhang San',"
            + " columnPermission:{c01:['add','edit','del'],c02:['view']},"
            + " workgroups:[{groupId:'g1',groupName:'news'},{groupId:'g2',groupName:'sports'}]},"
            + "{uid:'u1002',username:'lisi',tenantid:'t1',nickname:'Li Si',"
            + " columnPermission:{c01:['view','del']}, workgroups:[{groupId:'g1',groupName:'news'}]},"
            + "{uid:'u2001',username:'zhangsan',tenantid:'t2',nickname:'Zhang San (t2)',"
            + " columnPermission:{}, workgroups:[]}]";

    private static final String JSON_TYPE = "application/json;charset=UTF-8";
    private static final String[] UNSIGNED_KEYS = {"action", "appKey", "tenantid", "sign", "timestamp"};

    private final JSONArray users = JSONArray.parseArray(USERS);
    /** token -> user */
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    private final HttpServer server;

    private NetworkCentreStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/network", this::handleNetwork);
        server.createContext("/token/check", this::handleTokenCheck);
        server.start();
    }

    /** Starts on the given port, or on a free one when port is 0. */
    public static NetworkCentreStub start(int port) throws IOException {
        return new NetworkCentreStub(port);
    }

    public void stop() {
        server.stop(0);
    }

    public String networkUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/network";
    }

    public String tokenCheckUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/token/check";
    }

    private void handleNetwork(HttpExchange exchange) throws IOException {
        JSONObject reply;
        try {
            reply = answer(JSONObject.parseObject(formField(readBody(exchange), "parameter")));
        } catch (RuntimeException e) {
            reply = result(1, "bad request: " + e.getMessage(), null);
        }
        send(exchange, 200, JSON_TYPE, reply.toJSONString());
    }

    private JSONObject answer(JSONObject p) throws IOException {
        if (!APP_KEY.equals(p.getString("appKey"))) {
            return result(1, "unknown appKey", null);
        }
        if (!sign(p, APP_SECRET).equals(p.getString("sign"))) {
            return result(3, "sign check failed", null);
        }
        String tenantid = p.getString("tenantid");
        String action = p.getString("action");
        if ("getUserInfo".equals(action)) {
            JSONArray uids = p.getJSONArray("userid");
            JSONArray found = new JSONArray();
            for (Object o : users) {
                JSONObject user = (JSONObject) o;
                boolean match = uids != null ? uids.contains(user.getString("uid"))
                        : user.getString("username").equals(p.getString("username"));
                if (match && user.getString("tenantid").equals(tenantid)) {
                    found.add(userInfo(user));
                }
            }
            return result(0, "ok", found);
        }
        JSONObject user = findUser(tenantid, p.getString("uid"));
        if (user == null) {
            return result(1, "no such user", null);
        }
        if ("getAppToken".equals(action)) {
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            JSONObject data = new JSONObject();
            data.put("token", token);
            return result(0, "ok", data);
        }
        if ("getPermission".equals(action)) {
            if (tokens.get(p.getString("token")) != user) {
                return result(2, "token is not valid for this user", null);
            }
            JSONObject data = new JSONObject();
            data.put("columnPermission", user.getJSONObject("columnPermission"));
            return result(0, "ok", data);
        }
        if ("getWorkgroupByUser".equals(action)) {
            return result(0, "ok", user.getJSONArray("workgroups"));
        }
        return result(1, "unknown action " + action, null);
    }

    private void handleTokenCheck(HttpExchange exchange) throws IOException {
        readBody(exchange);
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        JSONObject user = token == null ? null : tokens.get(token);
        if (user == null) {
            send(exchange, 401, JSON_TYPE, "{\"error\":\"unauthorized\"}");
        } else {
            send(exchange, 200, JSON_TYPE, userInfo(user).toJSONString());
        }
    }

    private JSONObject findUser(String tenantid, String uid) {
        for (Object o : users) {
            JSONObject user = (JSONObject) o;
            if (user.getString("uid").equals(uid) && user.getString("tenantid").equals(tenantid)) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject userInfo(JSONObject user) {
        JSONObject info = new JSONObject(true);
        for (String key : new String[] {"uid", "username", "tenantid", "nickname"}) {
            info.put(key, user.get(key));
        }
        return info;
    }

    /** Keys other than the unsigned ones, sorted, each followed by its value's text, then the secret; MD5 in hex. */
    private static String sign(JSONObject p, String secret) throws IOException {
        List<String> keys = new ArrayList<>(p.keySet());
        for (String unsigned : UNSIGNED_KEYS) {
            keys.remove(unsigned);
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            sb.append(key).append(p.get(key));
        }
        sb.append(secret);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static JSONObject result(int code, String desc, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("returnCode", code);
        r.put("returnDesc", desc);
        r.put("returnData", data);
        return r;
    }

    /** Reads one field of a form body, URL-decoded as a servlet would. */
    private static String formField(String body, String name) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        throw new IllegalArgumentException("no field " + name);
    }

    static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
