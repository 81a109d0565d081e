/*
 * Sends one text message to a SOAP service through an Axis dynamic call, logs the request and the
 * reply, and returns the reply text, or an empty string if anything fails.
 */
package com.ralmetia.produce.common.mpc.util;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.Constants;
import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.encoding.XMLType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 转码工具类
 **/
public class TransCodeSendMessage {

    private static final Logger log = LoggerFactory.getLogger(TransCodeSendMessage.class);


    //调用Mpc转码接口方法
    public static String sendMessage(String message, String url) {
        try {
            Service service = new Service();
            Call call = (Call) service.createCall();
            call.setTargetEndpointAddress(url);
            // The operation is identified by the namespace "urn:mpc" plus the local name
            // "mpccommit", and both must match the remote service.
            QName opName = new QName("urn:mpc", "mpccommit");//后面的写webservice的接口函数
            call.setOperationName(opName);
            call.setEncodingStyle("http://schemas.xmlsoap.org/soap/encoding/");
            call.setProperty("javax.xml.soap.character-set-encoding", "UTF-8");
            //参数s的类型QName对应着要传递进去的参数类型
            QName s = Constants.XSD_STRING;
            call.setReturnType(XMLType.XSD_STRING);
            //同样的QName s对应着你想要传递参数
            call.addParameter(new QName("urn:mpc", "strInput"), s, ParameterMode.IN);
            // Axis takes this timeout in milliseconds, so a call waits at most 60 seconds.
            call.setTimeout(60000);
            log.info("调用MPC转码请求报文:{}",message);
            // The one-element array fills the single strInput parameter, and the cast works
            // because the return type was set to an XSD string.
            String result = (String)call.invoke(new Object[] {message});
            log.info("收到MPC转码响应报文:{}",result);
            return result;
        } catch (Exception e) {
            log.error("调用MPC遇到异常", e);
            // Any exception, including a timeout or a SOAP fault, is logged and returned as an
            // empty string rather than thrown.
            return "";
        }
    }
}
