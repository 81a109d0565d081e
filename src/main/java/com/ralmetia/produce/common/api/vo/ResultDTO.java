/*
 * Generic reply envelope of the network centre, with Lombok accessors and constructors; successfy
 * and fail take returnCode from ResultConstants, and fail always carries null data.
 */
package com.ralmetia.produce.common.api.vo;

import com.ralmetia.produce.common.constants.ResultConstants;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 网管中心返回结果
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class ResultDTO<T> {

    private int returnCode;

    private String returnDesc;

    private T returnData;

    public static <T> ResultDTO<T> successfy(T data, String desc) {
        return new ResultDTO<>(ResultConstants.SUCCESS, desc, data);
    }

    public static <T> ResultDTO<T> fail(String desc) {
        return new ResultDTO<>(ResultConstants.FAIL, desc, null);
    }
}
