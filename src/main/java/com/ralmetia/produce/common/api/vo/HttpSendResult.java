/*
 * Holds an HTTP status code and response body. isSuccess treats only status 200 as success.
 */
package com.ralmetia.produce.common.api.vo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class HttpSendResult {

    private int statusCode;

    private String result;

    @Override
    public String toString() {
        return "HttpSendResult{" +
                "statusCode=" + statusCode +
                ", result='" + result + '\'' +
                '}';
    }

    /**
     * An exact match is required, so 201 or 204 return false.
     */
    public boolean isSuccess() {
        return this.statusCode == 200;
    }
}
