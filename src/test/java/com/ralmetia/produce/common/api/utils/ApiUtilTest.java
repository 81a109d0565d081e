/*
 * Tests ApiUtil.checkParameters for each type code, with required and optional columns, and the
 * JSONP wrapping done by ApiUtil.getCallBackResponse; each case gets a fresh ResultVo, which
 * starts as success.
 */
package com.ralmetia.produce.common.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ralmetia.produce.common.api.vo.ResultVo;

import org.junit.Test;

public class ApiUtilTest {

	@Test
	public void callbackWrapsOnlyDottedIdentifiers() {
		assertEquals("jQuery.cb_1({\"a\":1})", ApiUtil.getCallBackResponse("jQuery.cb_1", "{\"a\":1}"));
		// A callback that is not a plain dotted name, here one holding parentheses and a comment,
		// leaves the JSON unwrapped.
		assertEquals("{\"a\":1}", ApiUtil.getCallBackResponse("alert(1)//", "{\"a\":1}"));
	}

	@Test
	public void checkParametersPassesAndFillsAbsentOptional() {
		// Every value is a string, so LONG, BOOLEAN and the two JSON types are judged by parsing
		// the text.
		JSONObject data = JSONObject.parseObject("{name:'a',size:'12',flag:'true',meta:'{\"k\":1}',list:'[1,2]'}");
		ResultVo result = new ResultVo();
		ParameterColumn[] columns = {
				new ParameterColumn("name", ApiConstant.ParameterType_STRING, true),
				new ParameterColumn("size", ApiConstant.ParameterType_LONG, true),
				new ParameterColumn("flag", ApiConstant.ParameterType_BOOLEAN, true),
				new ParameterColumn("meta", ApiConstant.ParameterType_JSONOBJECT, true),
				new ParameterColumn("list", ApiConstant.ParameterType_JSONARRAY, true),
				new ParameterColumn("remark", ApiConstant.ParameterType_STRING, false)};
		assertTrue(ApiUtil.checkParameters(columns, data, result));
		// The absent optional remark is written into data as "", so checkParameters changes its
		// input.
		assertEquals("", data.getString("remark"));
		assertEquals(ApiConstant.CODE_SUCCESS, result.getCode());
	}

	@Test
	public void checkParametersRejectsEachBadParameter() {
		// Each row gives the request JSON, the type code of the required column p and the expected
		// message; the two JSON rows are cut off mid-value so that they fail to parse.
		Object[][] cases = {
				{"{}", ApiConstant.ParameterType_STRING, "参数[p]不存在"},
				{"{p:''}", ApiConstant.ParameterType_STRING, "参数[p]值不能为空"},
				{"{p:'12a'}", ApiConstant.ParameterType_LONG, "参数[p]值不是整型"},
				{"{p:'maybe'}", ApiConstant.ParameterType_BOOLEAN, "参数[p]值不是boolean类型"},
				{"{p:'{\"k\":'}", ApiConstant.ParameterType_JSONOBJECT, "参数[p]值不是jsonobject类型"},
				{"{p:'[1,'}", ApiConstant.ParameterType_JSONARRAY, "参数[p]值不是jsonArray类型"}};
		for (Object[] c : cases) {
			ResultVo result = new ResultVo();
			ParameterColumn[] columns = {new ParameterColumn("p", (Integer) c[1], true)};
			assertFalse((String) c[0], ApiUtil.checkParameters(columns, JSONObject.parseObject((String) c[0]), result));
			assertEquals(ApiConstant.CODE_PARAMETER_ERROR, result.getCode());
			assertEquals(c[2], result.getMessage());
		}
	}
}
