/*
 * Declares the account calls: login, logout, registration, existence check, account deletion,
 * device token upload, profile fetch and update, and password reset. Logout, deletion and profile
 * calls identify the user by an id and salt pair. Every reply arrives as a raw String through the
 * Callback.
 */
package com.lorrelio.com.borriana.interfaces;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.mime.TypedFile;

public interface ILogin {

    /**
     * The device_token and device_id arguments go out under the field keys token and id_device.
     */
    @FormUrlEncoded
    @POST("/webservices/login")
    void login(@Field("username") String username, @Field("password") String password, @Field("token") String device_token, @Field("id_device") String device_id, @Field("platform") String platform, @Field("version") String version, @Field("language") String language, Callback<String> callback);

    @FormUrlEncoded
    @POST("/webservices/logout")
    void logout(@Field("id") int id, @Field("salt") String salt, @Field("token") String token, Callback<String> stringCallback);

    /**
     * The map entries and the avatar file are sent as separate multipart parts.
     */
    @Multipart
    @POST("/webservices/register")
    void registerUser(@PartMap Map<String, String> newUser, @Part("avatar") TypedFile img, Callback<String> callback);

    @FormUrlEncoded
    @POST("/webservices/user/exists")
    void checkUserExistence(@Field("username") String username, @Field("password") String password, Callback<String> stringCallback);

    @FormUrlEncoded
    @POST("/webservices/user/delete-account")
    void deleteAccount(@Field("id") int id, @Field("salt") String salt, @Field("email") String email, Callback<String> stringCallback);

    /**
     * user_id is sent under the key user, next to the same device, platform, version and language
     * fields that login sends.
     */
    @FormUrlEncoded
    @POST("/webservices/login/token")
    void sendTokenToServer(@Field("token") String token, @Field("id_device") String device_id, @Field("platform") String platform, @Field("version") String version, @Field("language") String language, @Field("user") int user_id, Callback<String> callback);

    @FormUrlEncoded
    @POST("/webservices/user/profile/get")
    void getUserProfile(@Field("id") int id, @Field("salt") String salt, Callback<String> userCallback);

    @FormUrlEncoded
    @POST("/webservices/user/profile/password_reset")
    void resetPassword(@Field("email") String email, Callback<String> callback);

    /**
     * Uses the same multipart shape as registerUser, with the changed values in the map and the
     * avatar as a file part.
     */
    @Multipart
    @POST("/webservices/user/profile/update")
    void saveProfile(@PartMap Map<String, String> newUser, @Part("avatar") TypedFile img, Callback<String> callback);
}
