/*
 * One asynchronous GET fetches contents for a date range; the dates are appended as query
 * parameters after the android flag fixed in the path.
 */
package com.lorrelio.com.borriana.interfaces;

import com.lorrelio.com.borriana.models.Contents.Contents;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface IContents {

    @GET("/webservices/contents?android")
    void getContents(@Query("start_date") String start_date, @Query("end_date") String end_date, Callback<Contents> contentsCallback);

}
