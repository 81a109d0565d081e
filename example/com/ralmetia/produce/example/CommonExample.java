/*
 * Runs the library end to end against two local servers: it validates a request JSON with
 * ApiUtil.checkParameters, takes uid and tenantid from it to get a token from the centre, checks
 * that token at the front-end check URL, asks for the user's column permissions with it, and at
 * the end submits an XML task to MpcStub. Both servers start on free ports and their URLs are read
 * back from them, so no address is fixed in the code, and the finally block stops both whatever
 * fails in between.
 */
package com.ralmetia.produce.example;

import com.alibaba.fastjson.JSONObject;
import com.ralmetia.produce.common.api.utils.ApiConstant;
import com.ralmetia.produce.common.api.utils.ApiUtil;
import com.ralmetia.produce.common.api.utils.ParameterColumn;
import com.ralmetia.produce.common.api.vo.ResultDTO;
import com.ralmetia.produce.common.api.vo.ResultVo;
import com.ralmetia.produce.common.mpc.util.TransCodeSendMessage;
import com.ralmetia.produce.common.network.NetworkService;
import com.ralmetia.produce.stubs.MpcStub;
import com.ralmetia.produce.stubs.NetworkCentreStub;

/**
 * The library's short example: starts the stand-ins on 127.0.0.1, then uses the library as a
 * caller would.
 */
public class CommonExample {

    public static void main(String[] args) throws Exception {
        // Port 0 lets the system pick a free port, and networkUrl and tokenCheckUrl below report
        // the one chosen.
        NetworkCentreStub centre = NetworkCentreStub.start(0);
        MpcStub mpc = MpcStub.start(0);
        try {
            JSONObject request = JSONObject.parseObject("{uid:'u1001',tenantid:'t1',title:'晚间新闻'}");
            ResultVo check = new ResultVo();
            // checkParameters can add entries to request for absent optional columns (an absent
            // optional string comes back as ""), which is why request is printed after the check.
            boolean valid = ApiUtil.checkParameters(new ParameterColumn[] {
                    new ParameterColumn("uid", ApiConstant.ParameterType_STRING, true),
                    new ParameterColumn("tenantid", ApiConstant.ParameterType_STRING, true),
                    new ParameterColumn("priority", ApiConstant.ParameterType_LONG, false)}, request, check);
            System.out.println("checkParameters: " + valid + " " + check.getCode() + " " + check.getMessage() + " " + request);

            String uid = request.getString("uid");
            String tenantid = request.getString("tenantid");
            String token = NetworkService.getTokenFromNetwork(uid, NetworkCentreStub.APP_KEY,
                    NetworkCentreStub.APP_SECRET, centre.networkUrl(), tenantid);
            System.out.println("getTokenFromNetwork: " + token);
            System.out.println("validateToken: " + NetworkService.validateToken(token, centre.tokenCheckUrl()));

            ResultDTO<JSONObject> permission = NetworkService.getPermission(uid, token, NetworkCentreStub.APP_KEY,
                    NetworkCentreStub.APP_SECRET, centre.networkUrl(), tenantid);
            System.out.println("getPermission: " + permission.getReturnCode() + " " + permission.getReturnDesc()
                    + " " + permission.getReturnData());

            String message = "<task><title>" + request.getString("title") + "</title><file>/media/news.mxf</file></task>";
            System.out.println("sendMessage: " + TransCodeSendMessage.sendMessage(message, mpc.url()));
        } finally {
            mpc.stop();
            centre.stop();
        }
    }
}
