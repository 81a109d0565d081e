/*
 * Helpers for API endpoints. One wraps a response body in a JSONP-style callback. The other
 * validates an incoming JSONObject against an array of ParameterColumn rules. On the first failing
 * rule it writes an error code and message into the caller's ResultVo and returns false. Missing
 * optional parameters are added to the data as empty strings.
 */
package com.ralmetia.produce.common.api.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralmetia.produce.common.api.vo.ResultVo;
import com.ralmetia.produce.common.utils.StringUtil;

import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiUtil {
	
	private static final Logger log = LoggerFactory.getLogger(ApiUtil.class);

	/**
	 * Accepts only identifiers or dotted chains such as "cb" or "app.handlers.done". A value such
	 * as "1cb" or "a(b)" fails, and the message is then returned unwrapped.
	 */
	private static final Pattern CALLBACK_PATTERN = Pattern.compile("^[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*$");

	/**
	 * Example: callback "cb" and message "{}" give "cb({})". A null or empty callback returns the
	 * message as is.
	 */
	public static String getCallBackResponse(String callback, String message) {
		String result;
		if (StringUtil.isNotEmpty(callback) && CALLBACK_PATTERN.matcher(callback).matches())
			result = callback + "(" + message + ")";
		else {
			result = message;
		}
		log.info("接口返回信息:{}", result);
		return result;
	}

	/**
	 * A nullFlag of true marks the parameter as required. Each failure throws a bare
	 * RuntimeException that the outer catch turns into false, so only the first error is reported.
	 * A null data or parameterColumns also returns false, but without setting a message. The
	 * method mutates data.
	 */
	public static boolean checkParameters(ParameterColumn[] parameterColumns,JSONObject data,ResultVo result) {
		boolean flag = true;
		try {
			for (ParameterColumn parameterColumn : parameterColumns) {
				if (data.containsKey(parameterColumn.getName())) {
					// An empty value skips the type checks entirely, so an optional LONG sent as
					// "" passes.
					if (StringUtil.isEmpty(data.getString(parameterColumn.getName()))) {
						if (parameterColumn.isNullFlag()) {
							result.setCodeAndMessage(ApiConstant.CODE_PARAMETER_ERROR, "参数[" + parameterColumn.getName() + "]值不能为空");
							throw new RuntimeException();
						}
					} else if (parameterColumn.getType() == ApiConstant.ParameterType_LONG) {
						try {
							data.getLong(parameterColumn.getName());
						} catch (Exception e) {
							result.setCodeAndMessage(ApiConstant.CODE_PARAMETER_ERROR, "参数[" + parameterColumn.getName() + "]值不是整型");
							throw new RuntimeException();
						}
					}else if (parameterColumn.getType() == ApiConstant.ParameterType_BOOLEAN) {
						try {
							data.getBooleanValue(parameterColumn.getName());
						} catch (Exception e) {
							result.setCodeAndMessage(ApiConstant.CODE_PARAMETER_ERROR, "参数[" + parameterColumn.getName() + "]值不是boolean类型");
							throw new RuntimeException();
						}
					}else if (parameterColumn.getType() == ApiConstant.ParameterType_JSONOBJECT) {
						try {
							 // The value is checked by re-parsing its string form, so an object
							 // value is re-serialized before it is parsed again.
							 JSONObject.parseObject(data.getString(parameterColumn.getName()));
						} catch (Exception e) {
							result.setCodeAndMessage(ApiConstant.CODE_PARAMETER_ERROR, "参数[" + parameterColumn.getName() + "]值不是jsonobject类型");
							throw new RuntimeException();
						}
					}else if (parameterColumn.getType() == ApiConstant.ParameterType_JSONARRAY) {
						try {
							JSONArray.parseArray(data.getString(parameterColumn.getName()));
						} catch (Exception e) {
							result.setCodeAndMessage(ApiConstant.CODE_PARAMETER_ERROR, "参数[" + parameterColumn.getName() + "]值不是jsonArray类型");
							throw new RuntimeException();
						}
					}
				} else {
					if (parameterColumn.isNullFlag()) {
						result.setCodeAndMessage(ApiConstant.CODE_PARAMETER_ERROR, "参数[" + parameterColumn.getName() + "]不存在");
						throw new RuntimeException();
					}else {
						// Later code can then read the key without a containsKey check.
						data.put(parameterColumn.getName(), "");
					}
				}
			}
		}catch(Exception e ) {
			flag =false;
		}
		return flag;
	}
}
