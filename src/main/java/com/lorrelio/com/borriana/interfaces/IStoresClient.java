/*
 * Declares one asynchronous GET that fetches stores for a language and date range; both dates are
 * appended after the android flag already in the path.
 */
package com.lorrelio.com.borriana.interfaces;

import com.lorrelio.com.borriana.models.Stores.Stores;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface IStoresClient {

    @GET("/webservices/stores?android")
    void getStores(@Query("lang") String lang, @Query("start_date") String start_date, @Query("end_date") String end_date, Callback<Stores> storesCallback);
}
