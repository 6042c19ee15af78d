/*
 * Generic v2 envelope pairing an int code with a typed data payload.
 */
package com.calririx.vicloth2.domain.v2;

/**
 * v2接口的统一返回: code为200时data有效
 */
public class ResultV2API<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
