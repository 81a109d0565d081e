/*
 * Drives NetworkService against one NetworkCentreStub shared by the whole class. The centre keeps
 * issued tokens in memory, so each test that needs a token asks for its own, and the tests do not
 * depend on their order.
 */
package com.ralmetia.produce.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralmetia.produce.common.api.vo.ResultDTO;
import com.ralmetia.produce.common.constants.ResultConstants;
import com.ralmetia.produce.stubs.NetworkCentreStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class NetworkServiceTest {

    private static final String KEY = NetworkCentreStub.APP_KEY;
    private static final String SECRET = NetworkCentreStub.APP_SECRET;

    private static NetworkCentreStub centre;
    private static String url;

    @BeforeClass
    public static void startCentre() throws Exception {
        centre = NetworkCentreStub.start(0);
        url = centre.networkUrl();
    }

    @AfterClass
    public static void stopCentre() {
        centre.stop();
    }

    @Test
    public void getsUserByUidAndByUsername() {
        // The centre answers with a list, but getUserInfo returns one user's JSON text, here that
        // of u1002 in tenant t1.
        JSONObject byUid = JSONObject.parseObject(NetworkService.getUserInfo("t1", "u1002", KEY, SECRET, url));
        assertEquals("lisi", byUid.getString("username"));
        // Tenants t1 and t2 each have a user with this username, so the tenant decides that u2001
        // comes back.
        JSONObject byName = JSONObject.parseObject(NetworkService.getUserInfoByUsername("t2", "zhangsan", KEY, SECRET, url));
        assertEquals("u2001", byName.getString("uid"));
        // An unknown uid gives "" rather than null.
        assertEquals("", NetworkService.getUserInfo("t1", "u9999", KEY, SECRET, url));
    }

    @Test
    public void tokenThenPermissionsRenameDel() {
        String token = NetworkService.getTokenFromNetwork("u1001", KEY, SECRET, url, "t1");
        ResultDTO<JSONObject> permission = NetworkService.getPermission("u1001", token, KEY, SECRET, url, "t1");
        assertEquals(ResultConstants.SUCCESS, permission.getReturnCode());
        JSONObject columns = permission.getReturnData().getJSONObject("columnPermission");
        // The centre stores c01 as add, edit and del, so getPermission is expected to return del
        // as delete.
        assertEquals(JSONArray.parseArray("['add','edit','delete']"), columns.getJSONArray("c01"));
        assertEquals(JSONArray.parseArray("['view']"), columns.getJSONArray("c02"));
    }

    @Test
    public void anotherUsersTokenFailsWithCentresDesc() {
        String token = NetworkService.getTokenFromNetwork("u1002", KEY, SECRET, url, "t1");
        // The token was issued to u1002, so the centre refuses it for u1001 with code 2, and
        // getPermission passes its returnDesc through with FAIL.
        ResultDTO<JSONObject> permission = NetworkService.getPermission("u1001", token, KEY, SECRET, url, "t1");
        assertEquals(ResultConstants.FAIL, permission.getReturnCode());
        assertEquals("token is not valid for this user", permission.getReturnDesc());
        // This token holds characters that mean something in form encoding; had it arrived
        // altered, the centre's signature check would have failed with a different desc.
        ResultDTO<JSONObject> oddToken = NetworkService.getPermission("u1001", "a+b&c=100%", KEY, SECRET, url, "t1");
        assertEquals("token is not valid for this user", oddToken.getReturnDesc());
    }

    @Test
    public void workGroupsComeBackInReturnData() {
        // Raw ResultDTO: returnData comes back as the centre's workgroups JSONArray, g1 news then
        // g2 sports, with returnCode 0.
        ResultDTO groups = NetworkService.getUserWorkGroup("u1001", "t1", KEY, SECRET, url);
        assertEquals(0, groups.getReturnCode());
        JSONArray data = (JSONArray) groups.getReturnData();
        assertEquals("g1", data.getJSONObject(0).getString("groupId"));
        assertEquals("sports", data.getJSONObject(1).getString("groupName"));
    }

    @Test
    public void validateTokenGivesUserOnlyForIssuedToken() {
        String token = NetworkService.getTokenFromNetwork("u1001", KEY, SECRET, url, "t1");
        JSONObject user = JSONObject.parseObject(NetworkService.validateToken(token, centre.tokenCheckUrl()));
        assertEquals("zhangsan", user.getString("username"));
        // The check URL answers 401 for a token that was never issued, and validateToken turns
        // that into null.
        assertNull(NetworkService.validateToken("not-issued", centre.tokenCheckUrl()));
    }

    @Test
    public void wrongSecretGivesNoToken() {
        // The centre rejects a request signed with the wrong secret, and getTokenFromNetwork gives
        // "".
        assertEquals("", NetworkService.getTokenFromNetwork("u1001", KEY, "wrong-secret", url, "t1"));
    }
}
