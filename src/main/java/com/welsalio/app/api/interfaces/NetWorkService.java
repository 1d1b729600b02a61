package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.classification.ClassificationSpecial;
import com.welsalio.app.api.pojo.index_data.IndexData;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.api.pojo.obj.BackstageConfig;
import com.welsalio.app.api.pojo.obj.BackstageConfig2;
import com.welsalio.app.api.pojo.obj.Notice;
import com.welsalio.app.api.pojo.obj.Version;
import com.welsalio.app.api.pojo.video.Scheduling;
import com.welsalio.app.api.pojo.video.VideoBulletScreen;
import com.welsalio.app.api.pojo.video.VideoComment;
import com.welsalio.app.api.pojo.video.VideoInformation;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The content API. Paths resolve under the base URL's path (see UserNetWorkService). Page
 * numbers go in pg, as in UserNetWorkService.getVideoComment.
 */
public interface NetWorkService {
    @POST("api.php/provide/get")
    Call<Result<Object>> get();

    @FormUrlEncoded
    @POST("api.php/provide/indexData")
    Call<Result<IndexData>> getIndexData(@Field("type_id") Integer typeId);

    @FormUrlEncoded
    @POST("api.php/provide/videoData")
    Call<Result<List<VideoData>>> getVideoData(@Field("type_id") Integer typeId, @Field("pg") int page);

    @FormUrlEncoded
    @POST("api.php/provide/indexMoreData")
    Call<Result<List<VideoData>>> getIndexMoreData(@Field("type_id") int typeId, @Field("pg") int page, @Field("title") String title);

    @FormUrlEncoded
    @POST("api.php/provide/search")
    Call<Result<List<VideoData>>> getSearchData(@Field("wd") String keyword);

    /**
     * The id is sent as "ids", as in AnalysisNetWorkService.requestVideo.
     */
    @FormUrlEncoded
    @POST("api.php/provide/videoDetail")
    Call<Result<VideoInformation>> getVideoDetailedData(@Field("ids") int vodId);

    /**
     * ids holds the watched video ids joined with commas.
     */
    @FormUrlEncoded
    @POST("api.php/provide/videoRecommend")
    Call<Result<List<VideoData>>> getVideoRecommend(@Field("type_id") int typeId, @Field("vod_class") String vodClass, @Field("vod_name") String vodName, @Field("ids") String ids);

    /**
     * Same call as UserNetWorkService.getVideoComment without the episode.
     */
    @FormUrlEncoded
    @POST("api.php/provide/comment")
    Call<Result<VideoComment>> getVideoComment(@Field("vid") int vodId, @Field("pg") int page, @Field("pid") int pid, @Field("order") String order);

    /**
     * 一集的弹幕 (播放源 sid, 第 nid 集, 从 0 起), 按出现时间 (PlayerUtils.stringForTime 的 "mm:ss") 分组
     */
    @FormUrlEncoded
    @POST("api.php/provide/danmaku")
    Call<Result<Map<String, List<VideoBulletScreen>>>> getDanmaku(@Field("vid") int vodId, @Field("sid") String sourceId, @Field("nid") int index);

    @FormUrlEncoded
    @POST("api.php/provide/schedulingTable")
    Call<Result<List<Scheduling>>> getSchedulingTable(@Field("type_id") int typeId);

    @POST("api.php/provide/special")
    Call<Result<List<ClassificationSpecial>>> getSpecialData();

    @FormUrlEncoded
    @POST("api.php/provide/topicInfo")
    Call<Result<List<VideoData>>> getTopicInfo(@Field("topic_id") int topicId);

    @POST("api.php/settings/notice")
    Call<Result<List<Notice>>> getNotice();

    @FormUrlEncoded
    @POST("api.php/settings/version")
    Call<Result<Version>> getVersion(@Field("server_id") String serverId);

    /**
     * A null contact is left out of the form.
     */
    @FormUrlEncoded
    @POST("api.php/settings/feedback")
    Call<Result<String>> submitFeedback(@Field("info") String info, @Field("content") String content, @Field("type_id") int typeId, @Field("contact") String contact);

    @FormUrlEncoded
    @POST("api.php/settings/adFeedbackTips")
    Call<Result<String>> getAdFeedbackTips(@Field("type") String type);

    @FormUrlEncoded
    @POST("api.php/settings/adStat")
    Call<Result<Object>> adStat(@Field("supplier") String supplier, @Field("name") String name);

    /**
     * The backstage settings of the server this service was made for.
     */
    @POST("api.php/settings/config")
    Call<Result<BackstageConfig>> getConfig();

    @FormUrlEncoded
    @POST("api.php/settings/grayscale")
    Call<Result<BackstageConfig2>> getGrayscale(@Field("province") String province, @Field("city") String city);

    /**
     * IP place lookup at a full address (OSS ip_url1 / ip_url2); data holds country, province,
     * city and district.
     */
    @GET
    Call<Result<Map<String, Object>>> getLocation(@Url String url);
}
