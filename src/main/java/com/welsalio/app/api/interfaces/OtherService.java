/*
 * Retrofit service with one form-encoded POST that sends device_id under api.php/other and returns
 * the Result envelope with untyped data.
 */
package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.Result;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OtherService {
    @FormUrlEncoded
    @POST("api.php/other/qrCodeReportingVivo")
    Call<Result<Object>> qrCodeReportingVivo(@Field("device_id") String deviceId);
}
