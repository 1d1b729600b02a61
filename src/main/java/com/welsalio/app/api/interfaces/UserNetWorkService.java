/*
 * Retrofit service for account, comment, invitation, sharing, cash and error-log calls against the
 * app's own API. Every call is a POST that returns a typed model, mostly inside the Result
 * envelope, and sends its parameters as form fields. Methods with no parameters leave out
 * @FormUrlEncoded and post without a form body, because Retrofit rejects a form-encoded method
 * that has no @Field.
 */
package com.welsalio.app.api.interfaces;

import com.welsalio.app.api.pojo.Result;
import com.welsalio.app.api.pojo.obj.Verification;
import com.welsalio.app.api.pojo.user.CashInfo;
import com.welsalio.app.api.pojo.user.CashRecord;
import com.welsalio.app.api.pojo.user.InvitationInfo;
import com.welsalio.app.api.pojo.user.InvitationRecord;
import com.welsalio.app.api.pojo.user.PointsRecord;
import com.welsalio.app.api.pojo.user.User;
import com.welsalio.app.api.pojo.user.UserShareInfo;
import com.welsalio.app.api.pojo.video.CommentNumberValue;
import com.welsalio.app.api.pojo.video.VideoComment;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserNetWorkService {
    /**
     * A path without a leading slash, like this one, resolves relative to the base URL's path,
     * while a path starting with a slash resolves from the host root. The two forms reach the same
     * endpoint only when the base URL has no path beyond the host.
     */
    @FormUrlEncoded
    @POST("api.php/user/login")
    Call<Result<User>> login(@Field("user_phone") String mobile, @Field("user_pwd") String pwd);

    @POST("/api.php/user/getUserInfo")
    Call<Result<User>> getUserInfo();

    @POST("/api.php/user/logout")
    Call<Result<String>> exitLogin();

    @FormUrlEncoded
    @POST("api.php/user/register")
    Call<Result<String>> register(@Field("user_phone") String mobile, @Field("user_pwd") String userPwd, @Field("mobile_code") String mobileCode, @Field("verify_key") String key);

    /**
     * This call and getRetrievePwdCode return a Verification rather than a Result, so their
     * responses are parsed with a different shape from the other calls.
     */
    @FormUrlEncoded
    @POST("api.php/user/getMobileCode")
    Call<Verification> getMobileCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("api.php/user/getRetrievePwdCode")
    Call<Verification> getRetrievePwdCode(@Field("mobile") String mobile);

    /**
     * Unlike register, which sends user_phone, this call sends the account in user_name.
     */
    @FormUrlEncoded
    @POST("/api.php/user/retrievePwd")
    Call<Result<String>> retrievePwd(@Field("user_name") String userName, @Field("user_pwd") String password, @Field("mobile_code") String mobileCode, @Field("verify_key") String verifyKey);

    /**
     * Requests page pg of comments for a video; pid, order and episodes are passed to the server
     * unchanged.
     */
    @FormUrlEncoded
    @POST("api.php/provide/comment")
    Call<Result<VideoComment>> getVideoComment(@Field("vid") int vod_id, @Field("pg") int pageNumber, @Field("pid") int pid, @Field("order") String order, @Field("episodes") int episodes);

    /**
     * type is a free string chosen by the caller; nothing here limits its values.
     */
    @FormUrlEncoded
    @POST("/api.php/provide/commentDigg")
    Call<Result<CommentNumberValue>> operationComment(@Field("vid") int vod_id, @Field("cid") int commentId, @Field("type") String type);

    @FormUrlEncoded
    @POST("/api.php/provide/submitComments")
    Call<Result<String>> submitComments(@Field("vid") int videoId, @Field("content") String content, @Field("pid") int pid, @Field("episodes") int episodes);

    @FormUrlEncoded
    @POST("/api.php/provide/deleteComments")
    Call<Result<String>> deleteComments(@Field("vid") int videoId, @Field("cid") int commentId);

    /**
     * All six fields are declared on every update, and Retrofit leaves a null argument out of the
     * form body.
     */
    @FormUrlEncoded
    @POST("/api.php/user/info_update")
    Call<Result<String>> infoUpdate(@Field("user_nick_name") String nickName, @Field("user_email") String email, @Field("user_qq") String qq, @Field("user_weixin") String weixin, @Field("user_alipay") String alipay, @Field("alipay_name") String alipayName);

    /**
     * No check that new_pwd and new_pwd2 match is made here; both are sent as given.
     */
    @FormUrlEncoded
    @POST("/api.php/user/pwd_update")
    Call<Result<String>> pwdUpdate(@Field("old_pwd") String oldPwd, @Field("new_pwd") String newPwd, @Field("new_pwd2") String newPwd2);

    @FormUrlEncoded
    @POST("/api.php/user/invitation")
    Call<Result<String>> invitation(@Field("invitation_code") String invitationCode);

    @POST("/api.php/user/invitationRecord")
    Call<Result<List<InvitationRecord>>> invitationRecord();

    @POST("/api.php/user/pointsRecord")
    Call<Result<List<PointsRecord>>> pointsRecord();

    @FormUrlEncoded
    @POST("/api.php/provide/generalization_info")
    Call<Result<UserShareInfo>> getShareInfo(@Field("share_id") String shareId);

    @FormUrlEncoded
    @POST("/api.php/provide/share_list")
    Call<Result<List<InvitationInfo>>> getShareList(@Field("share_id") String shareId);

    @POST("/api.php/user/cashRecord")
    Call<Result<List<CashRecord>>> cashRecord();

    @FormUrlEncoded
    @POST("/api.php/provide/cash_list")
    Call<Result<List<CashInfo>>> getCashList(@Field("share_id") String shareId);

    /**
     * The payload is typed as Object, so callers receive it in whatever generic form the converter
     * produces.
     */
    @FormUrlEncoded
    @POST("/api.php/provide/generalization_cash")
    Call<Result<Object>> cash(@Field("share_id") String shareId, @Field("alipay") String alipay_account, @Field("nick_name") String alipay_name);

    /**
     * Sends an error report as six form fields; version carries the code argument and device_type
     * carries versionType, so the parameter names do not match the field names.
     */
    @FormUrlEncoded
    @POST("/api.php/settings/error_logs")
    Call<Result<String>> uploadException(@Field("device_info") String deviceInfo, @Field("version") String code, @Field("device_id") String deviceId, @Field("exception_name") String exception, @Field("text") String errorInfo, @Field("device_type") String versionType);
}
