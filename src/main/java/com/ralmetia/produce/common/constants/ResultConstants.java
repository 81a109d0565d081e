/*
 * Numeric result status codes, including two large codes named FLY.
 */
package com.ralmetia.produce.common.constants;

public interface ResultConstants {
    
    /**
     * 结果状态码
     */
	int SUCCESS = 0;
	int FAIL = 1;
	int CHECKING = 4;
	int VERIFY_SIGNATURE_FAIL = 3;
	int SERVER_ERROR = 5;
	int SWITCH_DATABASE_FAIL = 2;
	int FLY_SUCCESS_CODE = 10000;
	int FLY_FAIL_CODE = 99999;
	


}
