/*
 * Declares the poll lookup: a form POST for the active poll plus an endpoint string built from
 * AppUtilites.getPath().
 */
package com.lorrelio.com.borriana.interfaces;

import com.lorrelio.com.borriana.models.Polls.PollInfo;
import com.lorrelio.com.borriana.utils.AppUtilites;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Query;

public interface IPolls {

    /**
     * As an interface field this is implicitly static and final, so it is computed once when the
     * interface is initialised.
     */
    String endpoint = AppUtilites.getPath() + "/webservices/polls/active/render/TOKEN";

    @FormUrlEncoded
    @POST("/webservices/polls/active")
    void getActivePoll(@Query("lang") String lang, @Field("token") String token, Callback<PollInfo> pollCallback);

}
