/*
 * Declares a single asynchronous GET that fetches places for a language and delivers them as a
 * Places object.
 */
package com.lorrelio.com.borriana.interfaces;

import com.lorrelio.com.borriana.models.Places.Places;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface IPlacesClient {

    @GET("/webservices/places")
    void getPlaces(@Query("lang") String lang, Callback<Places> placesCallback);
}
