/*
 * Declares two asynchronous event calls: a listing filtered by language and date range, and a
 * permalink lookup. The lookup's lang and id fill path segments, and its reply arrives as a raw
 * String.
 */
package com.lorrelio.com.borriana.interfaces;

import com.lorrelio.com.borriana.models.Events.Events;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface IEvents {

    @GET("/webservices/events")
    void getEvents(@Query("lang") String lang, @Query("start_date") String start_date, @Query("end_date") String end_date, Callback<Events> events);

    @GET("/webservices/events/permalink/{lang}/{id}")
    void getEventsPermalink(@Path("lang") String lang, @Path("id") String id, Callback<String> permalinkCallback);
}
