package com.welreto.app.http.service;

import com.welreto.app.entity.http.WXAuthBean;
import com.welreto.app.entity.http.WXUserInfo;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 微信接口
 */
public interface WXService {
    /**
     * 获取token
     *
     * @param appid     第三方用户唯一标识
     * @param secret    第三方用户密钥
     * @param code      用户同意授权，获取code
     * @param grantType
     * @return
     */
    @GET("sns/oauth2/access_token")
    Observable<WXAuthBean> access_token(@Query("appid") String appid,
                                        @Query("secret") String secret,
                                        @Query("code") String code,
                                        @Query("grant_type") String grantType);

    /**
     * 获取微信用户信息
     *
     * @param access_token
     * @param openid
     * @return
     */
    @GET("sns/userinfo")
    Observable<WXUserInfo> userinfo(@Query("access_token") String access_token,
                                    @Query("openid") String openid);

}
