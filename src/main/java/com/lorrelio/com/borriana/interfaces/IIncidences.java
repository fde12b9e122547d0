/*
 * Declares multipart and GET calls that file a new incidence with an image, fetch incidence
 * categories, and send a user image or message. Every reply arrives as a raw String through the
 * Callback.
 */
package com.lorrelio.com.borriana.interfaces;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

public interface IIncidences {

    @Multipart
    @POST("/webservices/incidences/new")
    void sendIncidenceToWebservice(@PartMap Map<String, String> data, @Part("image") TypedFile image, Callback<String> callback);

    @GET("/webservices/incidences/categories")
    void getIncidenceCategories(@Query("lang") String lang, Callback<String> stringCallback);

    @Multipart
    @POST("/webservices/incidences/user_image")
    void sendUserImage(@PartMap Map<String, String> data, @Part("image") TypedFile image, Callback<String> callback);

    /**
     * Unlike the other two multipart calls, this one carries no image part; each map entry is sent
     * as its own part.
     */
    @Multipart
    @POST("/webservices/incidences/user_message")
    void sendUserMessage(@PartMap Map<String, String> data, Callback<String> callback);
}
