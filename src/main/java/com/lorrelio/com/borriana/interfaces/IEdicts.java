/*
 * Declares the Retrofit calls for edicts: a dated listing, a permalink lookup, and two form POSTs
 * for categories and category subscriptions. Each call answers asynchronously through its trailing
 * Callback.
 */
package com.lorrelio.com.borriana.interfaces;

import com.lorrelio.com.borriana.models.Edicts.EdictCategories;
import com.lorrelio.com.borriana.models.Edicts.Edicts;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface IEdicts {

    @GET("/webservices/edicts")
    void getEdicts(@Query("lang") String lang, @Query("start_date") String start_date, @Query("end_date") String end_date, Callback<Edicts> edictsCallback);

    /**
     * The lang and id arguments fill the {lang} and {id} path segments, and the reply is kept as a
     * raw String.
     */
    @GET("/webservices/edicts/permalink/{lang}/{id}")
    void getEdictsPermalink(@Path("lang") String lang, @Path("id") String id, Callback<String> permalinkCallback);

    @FormUrlEncoded
    @POST("/webservices/edicts/categories")
    void getCategories(@Field("id") int id, @Field("salt") String salt, Callback<EdictCategories> categoriesCallback);

    /**
     * Every map entry becomes one form field, so the caller chooses the keys the server receives.
     */
    @FormUrlEncoded
    @POST("/webservices/edicts/category/subscribe")
    void saveSubscription(@FieldMap Map<String,String> subscription, Callback<String> stringCallback);
}
