/*
 * Starts out as success with the success message, so a check that finds nothing wrong leaves it
 * unchanged; setCodeAndMessage replaces both fields together.
 */
package com.ralmetia.produce.common.api.vo;

import com.ralmetia.produce.common.api.utils.ApiConstant;

import lombok.Getter;
import lombok.Setter;

/**
 * 接口返回结果
 */
@Getter
@Setter
public class ResultVo {

    private String code = ApiConstant.CODE_SUCCESS;

    private String message = ApiConstant.CODE_SUCCESS_MESSAGE;

    public void setCodeAndMessage(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
