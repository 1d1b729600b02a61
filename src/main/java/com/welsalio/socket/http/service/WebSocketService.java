/*
 * Retrofit interface for the room server: the paged room list, filtered by type, and entering a
 * room to get its token.
 */
package com.welsalio.socket.http.service;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.socket.together.fragment.RoomFragment;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WebSocketService {
    @FormUrlEncoded
    @POST("api.php/room/getRoomList")
    Call<Result<RoomFragment.RoomListResult>> getRoomList(@Field("type_pid") Integer typePid, @Field("type_id") Integer typeId, @Field("pg") int page);

    /**
     * Sends room_number and user_id; the reply's data holds the room "token".
     */
    @FormUrlEncoded
    @POST("api.php/room/intoRoom")
    Call<Result<Map<String, Object>>> intoRoom(@FieldMap Map<String, Object> params);
}
