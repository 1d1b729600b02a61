/*
 * Retrofit interface for the short drama list; it form-posts the page number as pg and returns
 * that page's dramas.
 */
package com.welsalio.short_video.http;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.short_video.http.entry.ShortVideo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ShortVideoService {
    @FormUrlEncoded
    @POST("api.php/provide/shortList")
    Call<Result<List<ShortVideo>>> getShortList(@Field("pg") int page);
}
