package com.welreto.app.entity.http;

/**
 * 接口返回的外层结构：status 为 200 时成功，data 为业务数据
 */
public class HttpResult<T> {
    public int status;
    public String message;
    public T data;
}
