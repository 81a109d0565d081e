/*
 * Two static POST helpers that keep no state between calls. One drives HttpURLConnection itself
 * and returns the reply body as text. The other turns a JSONObject into form fields and hands them
 * to HttpUtil.sendResult_POST_FORM, with the token as the Authorization header.
 */
package com.ralmetia.produce.common.network;

import com.alibaba.fastjson.JSONObject;
import com.ralmetia.produce.common.api.vo.HttpSendResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * http消息发送
 */
public class HttpClientService {
    private static final Logger log = LoggerFactory.getLogger(HttpClientService.class);

    /**
     * 以form方式POST参数，参数原样发送
     * @param url 请求地址
     * @param param 请求体，如 parameter=json
     * @return 响应内容，失败时返回""
     */
    public static String sendPostByURLConnection(String url, String param) {
        log.info("请求地址：{}", url);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            // Ten seconds to connect and sixty to read; a server that is too slow ends in the
            // catch below and gives "".
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(60000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                // param is sent byte for byte as UTF-8, so the caller must URL-encode it; a null
                // param throws here and also gives "".
                out.write(param.getBytes(StandardCharsets.UTF_8));
            }
            log.info("响应状态值：{}", conn.getResponseCode());
            // HttpURLConnection throws from getInputStream when the status is 400 or above, so an
            // error reply gives "" instead of its body, and its status is only logged.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    body.write(buffer, 0, len);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            log.error("发送POST请求异常：", e);
            // Every failure becomes "", which a caller cannot tell apart from an empty reply.
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 以form方式POST消息，token放在Authorization请求头
     * @param message （可选）form参数
     * @param url 请求地址
     * @param token 令牌
     * @return 请求结果
     */
    public static HttpSendResult sendMessageByJson_POST_FORM_AUTHORIZATION(JSONObject message, String url, String token) {
        Map<String, String> formParams = new HashMap<>();
        if (message != null) {
            // String.valueOf turns null values into "null" and nested JSON into its JSON text.
            message.forEach((key, value) -> formParams.put(key, String.valueOf(value)));
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", token);
        return HttpUtil.sendResult_POST_FORM(url, null, formParams, headers);
    }
}
