/*
 * Retrofit declarations for the app's own server, all returning RxJava Observables of HttpResult,
 * so they fit BaseObserver's bound and its status-code routing. Each path is relative and is
 * resolved against the base address given in RetrofitHelper2.getRetrofiService, and nothing is
 * requested until the Observable is subscribed. GET methods put every argument in the query
 * string. addFeed alone is form-encoded and sends its four arguments as POST body fields. Calls
 * whose result has no payload (v, refresh, addFeed) use the raw HttpResult type, so callers get no
 * typed data.
 */
package com.welreto.app.http.service;

import com.welreto.app.entity.http.BackgroundTab;
import com.welreto.app.entity.http.BackgroundTemplete;
import com.welreto.app.entity.http.Banner;
import com.welreto.app.entity.http.Data;
import com.welreto.app.entity.http.HttpResult;
import com.welreto.app.entity.http.Tab;
import com.welreto.app.entity.http.TabList;
import com.welreto.app.entity.http.Templete;
import com.welreto.app.entity.http.TempleteTab;
import com.welreto.app.entity.http.User;
import com.welreto.app.entity.http.WallPaperTab;
import com.welreto.app.entity.http.WallPaperTabList;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Several endpoints are shared by more than one method. userInfo and userInfoV3 both call
 * api/v3/user/userInfo, and getlist and getBackgroundList both call background/getlist but parse
 * different element types. background/gettab is reached by getBackgroundTab with no parameters and
 * by the getTab overload taking version, channel and debug, while the other getTab overload calls
 * fctchannel/gettab with fcname. The boxed Integer parameters in getlist and getWallPaperTabList
 * may be null, and Retrofit then leaves that query out: getlist(v, c, null, 1, d) sends no type.
 */
public interface RetrofiService {

    /**
     * 首页 banner
     *
     * @return Observable
     */
    @GET("api/v1/banner/index")
    Observable<HttpResult<List<Banner>>> banner(@Query("ftype") String ftype);

    /**
     * v.php
     *
     * @return Observable
     */
    @GET("v.php")
    Observable<HttpResult> v(@Query("vid") int vid,
                             @Query("num") int num,
                             @Query("mid") int mid,
                             @Query("time") long time);

    /**
     * config
     *
     * @return Observable
     */
    @GET("api/v1/qimiao/getConfig")
    Observable<HttpResult<Data>> getConfig();

    /**
     * 微信授权
     *
     * @param openid
     * @param token
     * @param unionid
     * @return
     */
    @GET("api/v2/user/weixinlogin")
    Observable<HttpResult<String>> weixinlogin(@Query("openid") String openid,
                                               @Query("token") String token,
                                               @Query("unionid") String unionid);

    /**
     * 个人页用户信息
     *
     * @return
     */
    @GET("api/v3/user/userInfo")
    Observable<HttpResult<User>> userInfo();

    /**
     * 个人页用户信息-3.0
     *
     * @return
     */
    @GET("api/v3/user/userInfo")
    Observable<HttpResult<User>> userInfoV3();

    /**
     * 刷新用户信息
     *
     * @return
     */
    @GET("api/v2/user/refresh")
    Observable<HttpResult> refresh();

    /**
     * 反馈
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1/feedback/addFeedback")
    Observable<HttpResult> addFeed(@Field("content") String content,
                                   @Field("SystemVersion") String SystemVersion,
                                   @Field("SystemModel") String SystemModel,
                                   @Field("VersionName") String VersionName);

    /**
     * 模板列表tab
     *
     * @param fcname
     * @return
     */
    @GET("api/v1/fctchannel/gettab")
    Observable<HttpResult<List<TempleteTab>>> getTab(@Query("fcname") String fcname);

    /**
     * 模板列表列表
     *
     * @param fcname
     * @param tabtype
     * @param page
     * @return
     */
    @GET("api/v1/fctchannel/getlist")
    Observable<HttpResult<List<Templete>>> getList(@Query("fcname") String fcname, @Query("tabtype") int tabtype, @Query("page") int page);

    /**
     * 壁纸列表1
     *
     * @param version
     * @param channel
     * @param type
     * @param page
     * @param debug
     * @return
     */
    @GET("api/v1/background/getlist")
    Observable<HttpResult<List<TabList>>> getlist(
            @Query("version") String version,
            @Query("channel") String channel,
            @Query("type") Integer type,
            @Query("page") Integer page,
            @Query("debug") String debug);

    /**
     * 壁纸列表2
     *
     * @return
     */
    @GET("api/v1/background/getlist")
    Observable<HttpResult<List<BackgroundTemplete>>> getBackgroundList(@Query("type") int type, @Query("page") int page);

    /**
     * 壁纸tab
     *
     * @return
     */
    @GET("api/v1/background/gettab")
    Observable<HttpResult<List<Tab>>> getTab(
            @Query("version") String version,
            @Query("channel") String channel,
            @Query("debug") String debug);

    /**
     * 文字壁纸tab
     *
     * @return
     */
    @GET("api/v1/wallpaper/gettab")
    Observable<HttpResult<List<WallPaperTab>>> getWallPaperTab();

    /**
     * 文字壁纸列表
     *
     * @param version
     * @param channel
     * @param type
     * @param page
     * @param debug
     * @return
     */
    @GET("api/v1/wallpaper/getlist")
    Observable<HttpResult<List<WallPaperTabList>>> getWallPaperTabList(@Query("version") String version,
                                                                       @Query("channel") String channel,
                                                                       @Query("type") Integer type,
                                                                       @Query("page") Integer page,
                                                                       @Query("debug") String debug);

    /**
     * 背景图片tab
     *
     * @return
     */
    @GET("api/v1/background/gettab")
    Observable<HttpResult<List<BackgroundTab>>> getBackgroundTab();
}
