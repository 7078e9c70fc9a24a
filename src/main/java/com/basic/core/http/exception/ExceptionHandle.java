/*
 * Maps a network-call failure to a short Chinese message by testing its type in a fixed order, and
 * the first matching branch wins.
 */
package com.basic.core.http.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 网络请求异常转成可读的错误信息
 */
public class ExceptionHandle {

    public static String handleException(Throwable e) {
        if (e instanceof HttpException) {
            // Includes the status code; for example, a 404 response yields "网络错误：HTTP 404".
            return "网络错误：HTTP " + ((HttpException) e).code();
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "连接失败";
        } else if (e instanceof SocketTimeoutException) {
            return "连接超时";
        } else if (e instanceof SSLException) {
            return "证书验证失败";
        }
        // Any other type, including a null argument, falls through to the generic message.
        return "未知错误";
    }
}
