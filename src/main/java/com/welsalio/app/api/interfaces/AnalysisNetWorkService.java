/*
 * Retrofit service for requests whose address is known only at call time. Every method takes the
 * whole URL through @Url, so no path is fixed here. Responses are mapped to typed models, wrapped
 * in Result where the server uses that envelope, or returned as a raw ResponseBody for test and
 * get.
 */
package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.OSS;
import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.video.IQIYIVideo;
import com.welsalio.app.api.pojo.video.MangoData;
import com.welsalio.app.api.pojo.video.MangoDatas;
import com.welsalio.app.api.pojo.video.TencentVideo;
import com.welsalio.app.api.pojo.video.VideoAnalysis;
import com.welsalio.app.api.pojo.video.VideoInformation;
import com.welsalio.app.api.pojo.video.YoukuVideo;
import com.welsalio.player.components.app_videoview.SubtitleView;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AnalysisNetWorkService {
    @GET
    Call<OSS> getServers(@Url String url);

    @GET
    Call<Result<VideoAnalysis>> getVideoAnalysis(@Url String url);
 
    @POST
    @FormUrlEncoded
    Call<Result<VideoInformation>> requestVideo(@Url String url, @Field("ids") int id);

    @POST
    Call<ResponseBody> test(@Url String url);

    @POST
    Call<Result<String>> checkUrl(@Url String url);

    @GET
    Call<Result<Map<String, Object>>> getIpAddress(@Url String url);

    /**
     * Headers in the map are added to this one request only; the per-platform re-request methods
     * below take their headers the same way.
     */
    @GET
    Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> map);

    @GET
    Call<SubtitleView.Translate> translate(@Url String url);

    @GET
    Call<IQIYIVideo> reIQIYVRequest(@Url String url, @HeaderMap Map<String, String> map);

    @GET
    Call<MangoData> reMangoVideoRequest(@Url String url, @HeaderMap Map<String, String> map);
    @GET
    Call<MangoDatas> requestMangoPlayUrl(@Url String url);

    @GET
    Call<YoukuVideo> reRequest(@Url String url, @HeaderMap Map<String, String> map);

    @GET
    Call<TencentVideo> reTencentVideoRequest(@Url String url, @HeaderMap Map<String, String>  map);
}
