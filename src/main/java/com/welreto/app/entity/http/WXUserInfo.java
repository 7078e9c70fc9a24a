/*
 * WeChat token data with an access token, its expires_in as an int, a refresh token, openid, scope
 * and unionid. toString prints all six fields, including both tokens.
 */
package com.welreto.app.entity.http;

public class WXUserInfo {

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;

    /**
     * Quotes the string fields but prints expires_in bare, because it is an int.
     */
    @Override
    public String toString() {
        return  "WXUserInfo{" +
                "access_token='" + access_token + '\'' +
                ", expires_in=" + expires_in +
                ", refresh_token='" + refresh_token + '\'' +
                ", openid='" + openid + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionid + '\'' +
                '}';
    }
}
