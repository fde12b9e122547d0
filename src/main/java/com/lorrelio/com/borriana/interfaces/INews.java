package com.lorrelio.com.borriana.interfaces;

import com.lorrelio.com.borriana.models.News.NewsList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface INews {

    /**
     * The Java names startDate and endDate are sent under the keys start_date and end_date.
     */
    @GET("/webservices/news")
    void getNews(@Query("lang") String lang, @Query("start_date") String startDate, @Query("end_date") String endDate, Callback<NewsList> newsList);

    @GET("/webservices/news/permalink/{lang}/{id}")
    void getNewsPermalink(@Path("lang") String lang,@Path("id") String id, Callback<String> permalinkCallback);
}
