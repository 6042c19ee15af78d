/*
 * Base response holding a status code and message, both strings. DressAPI, LoginAPI and RenderAPI
 * extend it.
 */
package com.calririx.vicloth2.domain;

/**
 * 后台响应: 状态码与消息
 */
public class VResponse {
    private String statusCode;
    private String message;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
