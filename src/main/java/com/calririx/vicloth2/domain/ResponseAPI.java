package com.calririx.vicloth2.domain;

/**
 * 操作结果
 */
public class ResponseAPI extends VResponse {
}
