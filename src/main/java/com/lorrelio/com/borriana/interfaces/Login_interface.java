/*
 * Declares calls to PHP scripts for session tokens, login, password recovery, update checks, user
 * preferences, mail and incidence upload. Each call answers asynchronously with a raw String.
 */
package com.lorrelio.com.borriana.interfaces;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface Login_interface {

    /**
     * Takes no request arguments; only the Callback receives the reply.
     */
    @POST("/APP_set_session_form.php")
    void get_session_token(Callback<String> stringCallback);

    @FormUrlEncoded
    @POST("/APP_check_forgot_android.php")
    void forgot_password(@Field("token") String token, @Field("email") String email, Callback<String> mailCallback);

    /**
     * Each map entry becomes one form field, so the caller supplies the login keys.
     */
    @FormUrlEncoded
    @POST("/APP_check_login_android.php")
    void check_login(@FieldMap Map<String, String> login, Callback<String> loginCallback);

    @GET("/APP_set_user_session.php")
    void set_session(@Query("token") String token, @Query("userapp_app") String userappApp, @Query("userapp_id") String userappId, Callback<String> tokenCallback);

    /**
     * The int arguments are appended to the query string as decimal text.
     */
    @GET("/APP_check_updates.php")
    void checkUpdates(@Query("section") String section, @Query("id") int id, @Query("language") int language, @Query("APP_id") int appId, Callback<String> updateCallback);

    @FormUrlEncoded
    @POST("/APP_preferencias_save_android.php")
    void save_user(@FieldMap Map<String, String> data, Callback<String> userCallback);

    /**
     * The Java names name and message map to the form keys nombre and sugerencia.
     */
    @FormUrlEncoded
    @POST("/APP_send_mail.php")
    void send_mail(@Field("nombre") String name, @Field("email") String email, @Field("sugerencia") String message, Callback<String> mailCallback);

    /**
     * The image is sent as the archivo part, beside one part per map entry.
     */
    @Multipart
    @POST("/APP_incidencia_save_android.php")
    public void save_incidence(@PartMap Map<String, String> data, @Part("archivo") TypedFile image, Callback<String> callback);
}
