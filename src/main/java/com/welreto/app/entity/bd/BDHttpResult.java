/*
 * Generic wrapper in which result carries a payload of type T, alongside error_code and error_msg,
 * a log id, a timestamp and a cached flag.
 */
package com.welreto.app.entity.bd;

/**
 * 百度ApiHttpResult基类
 */
public class BDHttpResult<T> {

	public long log_id;
	public long timestamp;
	public int cached;
	public T result;
	public int error_code;
	public String error_msg;

}
