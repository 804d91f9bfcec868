package com.elmelix.scan.request;

import android.os.Handler;
import android.os.Looper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's requests: its own server (token, user, ads) and the OCR service. Every base URL, the
 * ones the callers pass included, is the one that the system property "scan.server" names
 * (default http://127.0.0.1:8080/, this machine), where stubs/server runs.
 */
public class RetrofitUtil {

    public static String serverUrl() {
        return System.getProperty("scan.server", "http://127.0.0.1:8080/");
    }

    /**
     * Answers arrive on the main thread, as Retrofit does it on Android.
     */
    private static <T> T create(Class<T> service) {
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl(serverUrl()).callbackExecutor(main::post).build().create(service);
    }

    public static Request getRequest() {
        return create(Request.class);
    }

    public static UserRequest getUserRequest() {
        return create(UserRequest.class);
    }

    /**
     * The ad server; its address comes from "scan.server", not from url.
     */
    public static ADRequest getADRequest(String url) {
        return create(ADRequest.class);
    }

    /**
     * The OCR service; its address comes from "scan.server", not from url.
     */
    public static BaiduRequest getBaiduRequest(String url) {
        return create(BaiduRequest.class);
    }

    public interface Request {
        /**
         * An access token for the OCR service.
         */
        @GET("api/token")
        Call<ResponseBody> getToken(@Query("pt") int pt, @Query("type") int type);
    }

    public interface UserRequest {
        @GET("api/user")
        Call<ResponseBody> getUserInfo(@Query("act") String act, @Query("bao") String bao, @Query("token") String token);

        @GET("api/user")
        Call<ResponseBody> getUserInfoByDeviceId(@Query("act") String act, @Query("bao") String bao, @Query("deviceid") String deviceId);

        /**
         * The free uses left today for a key.
         */
        @GET("api/num")
        Call<ResponseBody> getNum(@Query("uid") String uid, @Query("gid") String gid, @Query("key") String key);

        /**
         * One more use of key today, the reward of a watched video.
         */
        @FormUrlEncoded
        @POST("api/num/add")
        Call<ResponseBody> addNum(@Field("uid") String uid, @Field("key") String key);

        @GET("api/vip/detail")
        Call<ResponseBody> getVipInfoDetail(@Query("uid") String uid, @Query("gid") String gid);

        /**
         * The plans one may buy.
         */
        @GET("api/vip/list")
        Call<ResponseBody> getVipInfo(@Query("uid") String uid, @Query("bao") String bao);

        /**
         * act "login" signs in, act "register" makes the account and signs in; both answer a token.
         */
        @FormUrlEncoded
        @POST("api/user")
        Call<ResponseBody> login(@Field("act") String act, @Field("bao") String bao, @Field("name") String name, @Field("pwd") String pwd);

        @FormUrlEncoded
        @POST("api/feedback")
        Call<ResponseBody> feedback(@Field("msg") String msg, @Field("tel") String tel, @Field("token") String token);

        @FormUrlEncoded
        @POST("api/user")
        Call<ResponseBody> cancel(@Field("act") String act, @Field("bao") String bao, @Field("token") String token);
    }

    public interface ADRequest {
        /**
         * The ad switches of a site, by channel.
         */
        @GET("api/ad")
        Call<ResponseBody> getAD(@Query("site") String site, @Query("version") int version);

        @FormUrlEncoded
        @POST("api/ad/update")
        Call<ResponseBody> update(@Field("aid") int aid, @Field("age") int age);
    }

    /**
     * The OCR service's paths and fields, as its public API names them.
     */
    public interface BaiduRequest {
        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/general_basic")
        Call<ResponseBody> ocrNormal(@Query("access_token") String token, @Field("image") String image);

        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/bankcard")
        Call<ResponseBody> ocrBankCard(@Query("access_token") String token, @Field("image") String image);

        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/idcard")
        Call<ResponseBody> ocrIdCard(@Query("access_token") String token, @Field("image") String image, @Field("id_card_side") String side);

        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/vehicle_license")
        Call<ResponseBody> ocrVehicleLicense(@Query("access_token") String token, @Field("image") String image);

        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/driving_license")
        Call<ResponseBody> ocrDrivingLicense(@Query("access_token") String token, @Field("image") String image);

        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/business_license")
        Call<ResponseBody> ocrBusinessLicense(@Query("access_token") String token, @Field("image") String image);

        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/handwriting")
        Call<ResponseBody> ocrHandwriting(@Query("access_token") String token, @Field("image") String image);

        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/business_card")
        Call<ResponseBody> ocrBusinessCard(@Query("access_token") String token, @Field("image") String image);

        @FormUrlEncoded
        @POST("rest/2.0/ocr/v1/receipt")
        Call<ResponseBody> ocrReceipt(@Query("access_token") String token, @Field("image") String image);
    }
}
