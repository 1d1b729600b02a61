package com.welsalio.app.api.pojo;

/**
 * The server's reply envelope: code 200 (or 1) is success, msg the message, data the payload.
 */
public class Result<T> {
    public int code;
    public String msg;
    public T data;
}
