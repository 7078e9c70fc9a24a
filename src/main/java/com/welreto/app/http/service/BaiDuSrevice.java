/*
 * Retrofit declarations for Baidu AI cloud image and face endpoints, each a POST that carries the
 * token as an access_token query parameter. Body segmentation and selfie anime send a caller-built
 * okhttp RequestBody under a form-urlencoded Content-Type header, so the caller must encode the
 * form fields itself. Merge, editattr, detect and superclear send a Gson JsonObject under a JSON
 * header. Body segmentation and selfie anime responses map straight to their own entity, while the
 * face endpoints arrive wrapped in BDHttpResult.
 */
package com.welreto.app.http.service;

import com.google.gson.JsonObject;
import com.welreto.app.entity.bd.BDHttpResult;
import com.welreto.app.entity.bd.BodSeg;
import com.welreto.app.entity.bd.Detect;
import com.welreto.app.entity.bd.Editattr;
import com.welreto.app.entity.bd.Fuse;
import com.welreto.app.entity.bd.SelfieAnime;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 百度接口
 */
public interface BaiDuSrevice {
    /**
     * 人像分割
     *
     * @param access_token
     * @param requestBody
     * @return
     */
    @POST("rest/2.0/image-classify/v1/body_seg")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Observable<BodSeg> bodSeg(@Query("access_token") String access_token, @Body RequestBody requestBody);

    /**
     * 人脸融合
     *
     * @param access_token
     * @param requestBody
     * @return
     */
    @POST("rest/2.0/face/v1/merge")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BDHttpResult<Fuse>> fuse(@Query("access_token") String access_token, @Body JsonObject requestBody);

    /**
     * 百度－人像动漫化
     *
     * @param access_token
     * @param requestBody
     * @return
     */
    @POST("rest/2.0/image-process/v1/selfie_anime")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    Observable<SelfieAnime> selfieAnime(@Query("access_token") String access_token, @Body RequestBody requestBody);

    /**
     * 百度－人脸属性编辑
     *
     * @param access_token
     * @param requestBody
     * @return
     */
    @POST("rest/2.0/face/v1/editattr")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BDHttpResult<Editattr>> editattr(@Query("access_token") String access_token, @Body JsonObject requestBody);

    /**
     * 人脸检测
     *
     * @param access_token
     * @param requestBody
     * @return
     */
    @POST("rest/2.0/face/v3/detect")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BDHttpResult<Detect>> detect(@Query("access_token") String access_token, @Body JsonObject requestBody);

    /**
     * Takes the same request shape as editattr, a JSON body plus the token query. Its response is
     * parsed into the same BDHttpResult<Editattr> type, so callers read the result through
     * Editattr's fields.
     */
    @POST("rest/2.0/face/v1/superclear")
    @Headers("Content-Type: application/json; charset=utf-8")
    Observable<BDHttpResult<Editattr>> superclear(@Query("access_token") String access_token, @Body JsonObject requestBody);
}
