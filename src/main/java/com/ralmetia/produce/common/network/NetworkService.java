/*
 * Calls a remote management service for user data, tokens, permissions and work groups. Each
 * public call builds a JSON parameter object and hands it to postNetworkByAction, which computes
 * an MD5 signature over the sorted keys and values plus the app secret. It then adds action, app
 * key, tenant, signature and timestamp, and posts the JSON as one URL-encoded form field. The
 * callers parse the JSON reply, check returnCode before reading returnData, and turn failures into
 * an empty string or a failed ResultDTO. validateToken instead uses a separate authorization post
 * and returns null on failure.
 */
package com.ralmetia.produce.common.network;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralmetia.produce.common.api.vo.HttpSendResult;
import com.ralmetia.produce.common.api.vo.ResultDTO;
import com.ralmetia.produce.common.utils.DateUtil;
import com.ralmetia.produce.common.utils.StringUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.util.UriUtils;

public class NetworkService {

    private static final Logger log = LoggerFactory.getLogger(NetworkService.class);


    /**
     * MD5加密
     *
     * @param input
     * @return
     */
    public static String generateMD5(String input) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the JVM's default charset, so non-ASCII input can hash differently
            // on machines with different default encodings.
            byte[] md = md5.digest(input.getBytes());
            // The 16-byte digest becomes 32 lowercase hex characters.
            return new String(new Hex().encode(md));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, so the caller gets an empty signature.
        return "";
    }


    /**
     * 或取用户信息
     * @param tenantid
     * @param uid
     * @param appkey
     * @param appsecret
     * @param url
     * @return
     */
    public static String getUserInfo(String tenantid,String uid,String appkey,String appsecret,String url) {

        log.info("请求网管中心获取用户信息...");

        // The user id is sent as a one-element array, so the signed value is its JSON text, e.g.
        // ["u1"], not the bare id.
        JSONArray uids = new JSONArray();
        uids.add(uid);
        JSONObject params = new JSONObject();
        params.put("userid", uids);

        String action = "getUserInfo";


        try {

            String resultJson = postNetworkByAction(params,url,action,appkey,appsecret,tenantid);

            if(StringUtil.isNotEmpty(resultJson))
            {
                JSONObject resultJO = JSONObject.parseObject(resultJson);

                // getString makes both a string "0" and a numeric 0 in the reply count as success.
                if("0".equals(resultJO.getString("returnCode"))){
                    JSONArray returnData = resultJO.getJSONArray("returnData");
                    if(returnData.size()>0)
                    {
                        // Only the first entry is returned, as its JSON text. A missing returnData
                        // throws here, and the catch turns that into an empty string.
                        return returnData.getString(0);
                    }
                    log.error("请求网管中心获取用户信息为空!");
                }else{
                    log.error("请求网管中心获取用户信息失败!");
                }

            }else{
                log.error("调用网管中心失败!");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure path ends here: an empty reply, a non-zero code, empty data or an
        // exception.
        return "";
    }


    /**
     * 或取用户信息
     * @param tenantid
     * @param userName
     * @param appkey
     * @param appsecret
     * @param url
     * @return
     */
    public static String getUserInfoByUsername(String tenantid,String userName,String appkey,String appsecret,String url) {

        log.info("请求网管中心获取用户信息...");

        JSONObject params = new JSONObject();
        // Unlike getUserInfo, the name is sent as a plain string, not an array.
        params.put("username", userName);

        String action = "getUserInfo";

        try {

            String resultJson = postNetworkByAction(params,url,action,appkey,appsecret,tenantid);


            if(StringUtil.isNotEmpty(resultJson))
            {
                JSONObject resultJO = JSONObject.parseObject(resultJson);

                if("0".equals(resultJO.getString("returnCode"))){
                    JSONArray returnData = resultJO.getJSONArray("returnData");
                    if(returnData.size()>0)
                    {
                        return returnData.getString(0);
                    }
                    log.error("请求网管中心获取用户信息为空!");
                }else{
                    log.error("请求网管中心获取用户信息失败!");
                }

            }else{
                log.error("调用网管中心失败!");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * 获取网管token
     * @param uid 用户id
     * @param appkey
     * @param appsecret
     * @param url
     * @return
     */
    public static String getTokenFromNetwork(String uid,String appkey,String appsecret,String url,String tenantid){
        String token="";
        try {

            log.info("请求获取网管中心TOKEN");

            JSONObject params = new JSONObject();
            params.put("uid", uid);

            String action = "getAppToken";


            // This method takes tenantid as its last parameter, unlike the user-info lookups.
            String resultJson = postNetworkByAction(params,url,action,appkey,appsecret,tenantid);


            // There is no empty check. An empty or unparsable reply, or a missing returnCode,
            // throws inside the try and leaves the token empty.
            JSONObject tokenJson = JSONObject.parseObject(resultJson);
            if(0 == tokenJson.getInteger("returnCode").intValue()){
                //成功
                token =tokenJson.getJSONObject("returnData").getString("token");
            }

        } catch (Exception e) {
            e.printStackTrace();
            log.error("getTokenFromNetwork Exception:"+e.getMessage());
        }
        return token;
    }


    /**
     * 根据用户id和token获取权限
     *
     * @param uid
     * @param token
     * @param appkey
     * @param appsecret
     * @param url
     * @return
     */
    public static ResultDTO<JSONObject> getPermission(String uid, String token,String appkey, String appsecret,String url,String tenantid){

        log.info("请求获取网管中心Permission");

        // The permission type is always sent as "1".
        String type="1";

        JSONObject params = new JSONObject();
        params.put("token", token);
        params.put("uid", uid);
        params.put("type", type);

        String action = "getPermission";
        try {

            String resultJson = postNetworkByAction(params,url,action,appkey,appsecret,tenantid);

            if(StringUtil.isNotEmpty(resultJson))
            {

                JSONObject item =  JSONObject.parseObject(resultJson);

                if("0".equals(item.getString("returnCode"))){
                    JSONObject resultItem = item.getJSONObject("returnData");

                    // Rewrites each column's permission list so "del" becomes "delete", e.g.
                    // {"col":["add","del"]} becomes {"col":["add","delete"]}. If columnPermission
                    // is missing or malformed, the exception is swallowed and returnData is
                    // returned unchanged.
                    try {
                        //columnPermission中删除权限将del变为delete;
                        JSONObject columnPermission = resultItem.getJSONObject("columnPermission");
                        JSONObject newColumnPermission = new JSONObject();
                        Iterator<String> it = columnPermission.keySet().iterator();
                        while (it.hasNext()){
                            String key = it.next();
                            JSONArray itemJa = columnPermission.getJSONArray(key);
                            JSONArray newItemJa = new JSONArray();
                            for (int i = 0; i < itemJa.size(); i++) {
                                String jaValue = itemJa.getString(i);
                                if("del".equals(jaValue)){
                                    jaValue = "delete";
                                }
                                newItemJa.add(jaValue);
                            }
                            newColumnPermission.put(key,newItemJa);
                        }

                        resultItem.put("columnPermission", newColumnPermission);

                    } catch (Exception e){}

                    return ResultDTO.successfy(resultItem,"获取成功");
                }
                // A non-zero code passes the service's own returnDesc back as the failure message.
                return ResultDTO.fail(item.getString("returnDesc"));

            }

        } catch (Exception e) {
            log.error("解析网管返回参数错误:"+e.getMessage());
        }

        // Reached when the reply is empty or parsing throws.
        return ResultDTO.fail("请求权限中心失败!");
    }

    /**
     * 调用网管接口
     * @param params 数据体
     * @param url 接口地址
     * @param action 接口枚举
     * @param appKey
     * @param appSecret
     * @return
     */
    public static String postNetworkByAction(JSONObject params, String url, String action, String appKey, String appSecret,String tenantId){
        //组装数据
        List list = Arrays.asList(params.keySet().toArray());
        //排序
        Collections.sort(list);
        // The signed text is each key followed by its value, in natural key order, then the
        // secret. For {uid:"u1", type:"1", token:"t"} with secret S it is "tokenttype1uidu1S".
        StringBuilder sb=new StringBuilder();
        for(Object obj:list){
            sb.append(obj).append(params.get(obj));
        }
        sb.append(appSecret);
        String sign = NetworkService.generateMD5(sb.toString());

        // These fields are added after the signature is computed, so they are not covered by it.
        params.put("action", action);
        params.put("appKey", appKey);
        params.put("tenantid", tenantId);
        params.put("sign", sign);
        params.put("timestamp", DateUtil.getCurrentDateTime());

        // The JSON text is URL-encoded after "parameter=", so +, & and % in values reach the server unchanged.
        String result = HttpClientService.sendPostByURLConnection(url,"parameter="+UriUtils.encode(params.toString(), StandardCharsets.UTF_8));


        // The reply text is returned as it came back from HttpClientService.
        return result;
    }


    /**
     * 调用权限接口，验证前端的token
     * @param token
     * @param url
     * @return
     */
    public static String validateToken(String token,String url){

        // The token goes through a separate authorization post, not the signed parameter format
        // that postNetworkByAction builds.
        HttpSendResult httpSendResult = HttpClientService.sendMessageByJson_POST_FORM_AUTHORIZATION(null, url,token);

        log.debug("验证token请求结果：{}",httpSendResult);

        // Only a successful result yields the body. Otherwise this returns null, where the other
        // lookups return an empty string.
        if(httpSendResult.isSuccess())
        {
            return httpSendResult.getResult();
        }


        return null;
    }

    /**
     * 获取用户所属工作组
     * @param uid
     * @param tenantId
     * @param appKey
     * @param secret
     * @param url
     * @return
     */
    public static ResultDTO getUserWorkGroup(String uid,String tenantId,String appKey,String secret,String url){

        String action="getWorkgroupByUser";

        JSONObject paramsJson = new JSONObject();
        paramsJson.put("uid", uid);

        String result = postNetworkByAction(paramsJson,url,action,appKey,secret,tenantId);


        // An empty reply becomes a failed DTO with a fixed message.
        if(StringUtil.isEmpty(result)){
            return ResultDTO.fail("获取工作组调用接口失败!");
        }

        // The reply is mapped straight onto ResultDTO by property name, with no returnCode check
        // here.
        ResultDTO resultDto = JSONObject.parseObject(result,ResultDTO.class);

        return resultDto;
    }

}
