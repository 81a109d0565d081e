/*
 * Shared constants for the API layer: parameter type codes that ApiUtil.checkParameters compares
 * against, status values, default paging, and response code and message strings.
 */
package com.ralmetia.produce.common.api.utils;

import java.util.HashMap;
import java.util.Map;

public class ApiConstant {
	 /**
	  * Public, mutable and shared by every caller in the process; it starts empty and is never
	  * filled here.
	  */
	 public static Map<String,String> codeMap = new HashMap<String,String>();
	 /**
	  * Matched against ParameterColumn.getType(); STRING has no branch in checkParameters, so any
	  * non-empty string value passes.
	  */
	 public static final int ParameterType_LONG = 1;
	 public static final int ParameterType_STRING = 2;
	 public static final int ParameterType_BOOLEAN = 3;
	 public static final int ParameterType_JSONOBJECT = 4;
	 public static final int ParameterType_JSONARRAY = 5;
	 
	 
	 //共用数据库类型字段
	 public static final int STATUS_recycle = -1;//回收站
	 public static final int STATUS_unpublish = 0;//未出版
	 public static final int STATUS_publish = 1;//已出版
	 public static final int STATUS_shenghe_wait = 2;//送审(待审核)
	 public static final int STATUS_shenghedahui_back = 3;//退审(退回)
	 public static final int STATUS_transcoding = 4;//转码中
	 public static final int STATUS_workFlow_expection = 5;//审核流程异常
	 
	 /**
	  * Default paging: page 1 with 10 rows per page.
	  */
	 public static final int CURRENTPAGE = 1;
	 public static final int ROWNUM = 10;
	 public static final String CODE_SUCCESS = "0000";
	 public static final String CODE_SUCCESS_MESSAGE = "处理成功";
	 public static final String CODE_FAILUR = "0001";
	 /**
	  * Set on the ResultVo by checkParameters whenever a parameter fails validation.
	  */
	 public static final String CODE_PARAMETER_ERROR = "0002";
	 public static final String CODE_404_ERROR = "0404";
	 public static final String CODE_404_ERROR_MESSAGE = "资源不存在";
	 public static final String CODE_FAILUR_MESSAGE = "你调用的接口出现服务器异常啦!!!";
}
