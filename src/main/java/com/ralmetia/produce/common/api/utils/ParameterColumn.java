/*
 * Holds one rule for ApiUtil.checkParameters: the JSON key, an ApiConstant type code and whether
 * the value is required. It has no setters, so a rule cannot change after construction.
 */
package com.ralmetia.produce.common.api.utils;

/**
 * 接口参数校验列: type为ApiConstant.ParameterType_*, nullFlag为true时参数必须存在且不为空
 */
public class ParameterColumn {

	private String name;
	private int type;
	private boolean nullFlag;

	public ParameterColumn(String name, int type, boolean nullFlag) {
		this.name = name;
		this.type = type;
		this.nullFlag = nullFlag;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public boolean isNullFlag() {
		return nullFlag;
	}
}
