/*
 * Declares form POSTs that fetch notifications and a user's incidences, plus a GET that deletes an
 * incidence. List replies are converted into List objects before they reach the Callback.
 */
package com.lorrelio.com.borriana.interfaces;

import com.lorrelio.com.borriana.models.Incidence.Incidence;
import com.lorrelio.com.borriana.models.Notification.Notification;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface INotificationClient {

    @FormUrlEncoded
    @POST("/webservices/notifications")
    void getNotifications(@Field("start_date") String start_date, @Field("end_date") String end_date, Callback<List<Notification>> notificationCallback);


    /**
     * Posts to the same path as getNotifications and differs only by adding the id and salt fields
     * to the date-range body.
     */
    @FormUrlEncoded
    @POST("/webservices/notifications")
    void getNotificationsForLoggedInUser(@Field("id") int id, @Field("salt") String salt, @Field("start_date") String start_date, @Field("end_date") String end_date, Callback<List<Notification>> notificationCallback);

    @FormUrlEncoded
    @POST("/webservices/incidences")
    void getIncidences(@Field("id") int id, @Field("salt") String salt, @Field("lang") String lang, Callback<List<Incidence>> incidenceCallback);

    /**
     * The incidence id fills the {id} path segment, while user_id and lang are appended as query
     * parameters.
     */
    @GET("/webservices/incidences/delete/{id}")
    void deleteIncidence(@Path("id") String id, @Query("user_id") String user_id, @Query("lang") String lang, Callback<String> stringCallback);
}
