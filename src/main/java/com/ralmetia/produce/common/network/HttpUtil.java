package com.ralmetia.produce.common.network;

import com.ralmetia.produce.common.api.vo.HttpSendResult;
import com.ralmetia.produce.common.utils.StringUtil;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.Cookie;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * http接口调用封装
 */
public class HttpUtil {
    private static final Logger log = LoggerFactory.getLogger(HttpUtil.class);

    /**
     * GET请求
     * @param url 请求地址
     * @return 请求结果
     */
    public static HttpSendResult sendRequest_GET(String url) {
        // In all overloads, null for an optional argument means that part is not sent.
        return sendRequest_GET(url, null, null, null);
    }

    /**
     * GET请求
     * @param url 请求地址
     * @param urlParams （可选）请求地址参数
     * @return 请求结果
     */
    public static HttpSendResult sendRequest_GET(String url, Map<String, String> urlParams) {
        return sendRequest_GET(url, urlParams, null, null);
    }

    /**
     * GET请求
     * @param url 请求地址
     * @param urlParams （可选）请求地址参数
     * @param headers （可选）请求头
     * @return 请求结果
     */
    public static HttpSendResult sendRequest_GET(String url, Map<String, String> urlParams,
                                                 Map<String, String> headers) {
        return sendRequest_GET(url, urlParams, headers, null);
    }

    /**
     * GET请求
     * @param url 请求地址
     * @param urlParams （可选）请求地址参数
     * @param headers （可选）请求头
     * @param cookies （可选）cookie
     * @return 请求结果
     */
    public static HttpSendResult sendRequest_GET(String url, Map<String, String> urlParams,
                                                 Map<String, String> headers, Cookie[] cookies) {
        log.info("请求地址：{}", url);
        // A new client is created for each call and closed in finally, so no connections are
        // reused between calls.
        CloseableHttpClient httpClient = HttpClients.createDefault();

        int statusCode;
        String result;

        CloseableHttpResponse response = null;

        try {
            URI uri = urlBuild(url, urlParams);
            HttpGet httpGet = new HttpGet(uri);
            setRequestConfigAndHeadersAndCookies(httpGet, headers, cookies);

            response = httpClient.execute(httpGet);
            // 返回状态码
            statusCode = response.getStatusLine().getStatusCode();
            log.info("响应状态值：{}", statusCode);
            // 返回结果
            result = EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            log.error("发送GET请求异常：", e);
            // Transport, URI and reading failures are all reported as status 500 with a fixed
            // message. By status alone they look the same as a real server 500.
            statusCode = 500;
            result = "发送请求异常!";
        } finally {
            // The response is closed before the client. Close failures are ignored so they cannot
            // replace the result already built.
            try {
                if (response != null) {
                    response.close();
                }
                httpClient.close();
            } catch (IOException ignored) {
            }
        }

        return new HttpSendResult(statusCode, result);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param formParams （可选）请求体，形参：form参数
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_FORM(String url, Map<String, String> formParams) {
        return sendResult_POST_FORM(url, null, formParams, null, null);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param urlParams （可选）请求地址参数
     * @param formParams （可选）请求体，形参：form参数
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_FORM(String url, Map<String, String> urlParams,
                                                      Map<String, String> formParams) {
        return sendResult_POST_FORM(url, urlParams, formParams, null, null);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param urlParams （可选）请求地址参数
     * @param formParams （可选）请求体，形参：form参数
     * @param headers （可选）请求头
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_FORM(String url, Map<String, String> urlParams,
                                                      Map<String, String> formParams,
                                                      Map<String, String> headers) {
        return sendResult_POST_FORM(url, urlParams, formParams, headers, null);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param urlParams （可选）请求地址参数
     * @param formParams （可选）请求体，形参：form参数
     * @param headers （可选）请求头
     * @param cookies （可选）cookie
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_FORM(String url, Map<String, String> urlParams,
                                                      Map<String, String> formParams,
                                                      Map<String, String> headers, Cookie[] cookies) {
        // Only form parameters are passed. The body argument is null, so this always sends form
        // encoding or no body.
        return sendResult_POST(url, urlParams, formParams, null, headers, cookies);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param requestEntity （可选）请求体，形参：body参数
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_BODY(String url, String requestEntity) {
        return sendResult_POST_BODY(url, null, requestEntity, null, null);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param requestEntity （可选）请求体，形参：body参数
     * @param headers （可选）请求头
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_BODY(String url, String requestEntity,
                                                      Map<String, String> headers) {
        return sendResult_POST_BODY(url, null, requestEntity, headers, null);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param requestEntity （可选）请求体，形参：body参数
     * @param cookies （可选）cookie
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_BODY(String url, String requestEntity,
                                                      Cookie[] cookies) {
        return sendResult_POST_BODY(url, null, requestEntity, null, cookies);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param requestEntity （可选）请求体，形参：body参数
     * @param headers （可选）请求头
     * @param cookies （可选）cookie
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_BODY(String url, String requestEntity,
                                                      Map<String, String> headers, Cookie[] cookies) {
        return sendResult_POST_BODY(url, null, requestEntity, headers, cookies);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param urlParams （可选）请求地址参数
     * @param requestEntity （可选）请求体，形参：body参数
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_BODY(String url, Map<String, String> urlParams,
                                                      String requestEntity) {
        return sendResult_POST_BODY(url, urlParams, requestEntity, null, null);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param urlParams （可选）请求地址参数
     * @param requestEntity （可选）请求体，形参：body参数
     * @param headers （可选）请求头
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_BODY(String url, Map<String, String> urlParams,
                                                      String requestEntity, Map<String, String> headers) {
        return sendResult_POST_BODY(url, urlParams, requestEntity, headers, null);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param urlParams （可选）请求地址参数
     * @param requestEntity （可选）请求体，形参：body参数
     * @param headers （可选）请求头
     * @param cookies （可选）cookie
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST_BODY(String url, Map<String, String> urlParams,
                                                      String requestEntity, Map<String, String> headers, Cookie[] cookies) {
        // formParams is null here, so requestEntity is the only possible body.
        return sendResult_POST(url, urlParams, null, requestEntity, headers, cookies);
    }

    /**
     * POST请求
     * @param url 请求地址
     * @param urlParams （可选）请求地址参数
     * @param formParams （可选）请求体，形参：form参数
     * @param requestEntity （可选）请求体，形参：body参数
     * @param headers （可选）请求头
     * @param cookies （可选）cookie
     * @return 请求结果
     */
    public static HttpSendResult sendResult_POST(String url, Map<String, String> urlParams,
                                                 Map<String, String> formParams, String requestEntity,
                                                 Map<String, String> headers, Cookie[] cookies) {
        log.info("请求地址：{}", url);
        // A new client is created for each call, as in the GET path, and closed in finally.
        CloseableHttpClient httpClient = HttpClients.createDefault();

        int statusCode;
        String result;

        CloseableHttpResponse response = null;

        try {
            URI uri = urlBuild(url, urlParams);
            HttpPost httpPost = new HttpPost(uri);
            setRequestConfigAndHeadersAndCookies(httpPost, headers, cookies);

            HttpEntity entity = null;
            // Form parameters take precedence. When formParams is non-empty, requestEntity is
            // ignored even if it is set.
            if (formParams != null && !formParams.isEmpty()) {
                log.info("请求体form参数：{}", formParams);
                // This is set after the caller's headers are applied, so it replaces any
                // Content-Type given in headers.
                httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
                List<NameValuePair> formParamList = new ArrayList<>();
                Set<String> keySet = formParams.keySet();
                for (String key : keySet) {
                    formParamList.add(new BasicNameValuePair(key, formParams.get(key)));
                }
                entity = new UrlEncodedFormEntity(formParamList, "UTF-8");
            } else if (StringUtil.isNotEmpty(requestEntity)) {
                log.info("请求体body参数：{}", requestEntity);
                // This also replaces a caller's Content-Type. The JSON content type is sent even
                // when the body is not JSON.
                httpPost.setHeader("Content-Type", "application/json;charset=utf8");
                entity = new StringEntity(requestEntity,"UTF-8");//解决中文乱码问题
            }
            //设置entity，传递参数
            httpPost.setEntity(entity);
            response = httpClient.execute(httpPost);
            // 返回状态码
            statusCode = response.getStatusLine().getStatusCode();
            log.info("响应状态值：{}", statusCode);
            // 返回结果
            result = EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            log.error("发送POST请求异常：", e);
            statusCode = 500;
            result = "发送请求异常!";
        } finally {
            try {
                if (response != null) {
                    response.close();
                }
                httpClient.close();
            } catch (IOException ignored) {
            }
        }

        return new HttpSendResult(statusCode, result);
    }

    /**
     * 设置请求对象参数
     * @param httpRequestBase
     * @param headers
     * @param cookies
     */
    private static void setRequestConfigAndHeadersAndCookies(HttpRequestBase httpRequestBase,
                                                             Map<String, String> headers, Cookie[] cookies) {

        //设置超时
        RequestConfig requestConfig = RequestConfig.custom()
                .setConnectTimeout(10000) // 连接超时时间，毫秒。
                .setSocketTimeout(60000) // 请求获取数据的超时时间(即响应时间)，毫秒。
                .build();
        // The connect timeout is 10 s. The 60 s socket timeout limits each wait for data, not the
        // whole response.
        httpRequestBase.setConfig(requestConfig);

        if (headers != null && !headers.isEmpty()) {
            // setHeader keeps one value per name, so each map entry replaces any earlier header
            // with that name.
            headers.keySet().forEach(key -> httpRequestBase.setHeader(key, headers.get(key)));
        }
        // 设置cookies
        if (cookies != null && cookies.length > 0) {
            StringBuilder cookiesSB = new StringBuilder();
            for (Cookie cookie : cookies) {
                cookiesSB.append(cookie.getName()).append("=").append(cookie.getValue()).append(";");
            }
            // Cookies are joined as name=value with a trailing semicolon, e.g. a=1;b=2; . Values
            // are not encoded. addHeader leaves any Cookie entry from headers as a second Cookie
            // header.
            httpRequestBase.addHeader("Cookie", cookiesSB.toString());
        }
    }

    /**
     * 构造URL参数
     * @param url
     * @param urlParams
     * @return
     * @throws URISyntaxException
     */
    private static URI urlBuild(String url, Map<String, String> urlParams)
            throws URISyntaxException {
        // A malformed url throws URISyntaxException, which the callers turn into a 500 result.
        URIBuilder uriBuilder = new URIBuilder(url);
        if (urlParams != null && !urlParams.isEmpty()) {
            log.info("请求url参数：{}", urlParams);
            urlParams.keySet().forEach(key -> uriBuilder.setParameter(key, urlParams.get(key)));
        }
        URI uri = uriBuilder.build();
        log.info("最终请求uri:{}", uri);
        return uri;
    }

}
