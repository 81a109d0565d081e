/*
 * String constants for the charset, the SSO path, frame source types and a success marker.
 */
package com.ralmetia.produce.common.constants;

public interface CommonConstants {
	
	String GlobalCharset = "UTF-8";
	
	String URL_SSO = "/sso";
	
	String FRAME_TYPE_UPLOAD = "upload";
	
	String FRAME_TYPE_SHOT = "shot";

	String FRAME_TYPE_SOURCE = "source";

	String SUCCESS = "success";
	
}
