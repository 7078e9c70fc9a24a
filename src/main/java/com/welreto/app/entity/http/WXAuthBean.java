/*
 * WeChat auth response holding the access and refresh tokens, openid, scope and unionid.
 */
package com.welreto.app.entity.http;

public class WXAuthBean {

    public String access_token;
    public String openid;
    public String refresh_token;
    public String scope;
    public String unionid;

}
