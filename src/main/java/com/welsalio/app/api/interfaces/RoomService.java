/*
 * Retrofit service for rooms: one form POST lists every room for an api key and app id, and
 * another fetches one room by its id. Both return the Result envelope.
 */
package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.video.Room;
import com.welsalio.app.api.pojo.video.RoomListData;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RoomService {
    @FormUrlEncoded
    @POST("api.php/room/getRoomAll")
    Call<Result<RoomListData>> getRoomAll(@Field("api_key") String apiKey, @Field("app_id") String appId);

    @FormUrlEncoded
    @POST("api.php/room/searchRoom")
    Call<Result<Room>> searchRoom(@Field("room_id") String roomId);
}
