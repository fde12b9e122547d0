/*
 * Declares one form POST that sends a suggestion. The message argument is sent under the key body
 * together with id and salt, and the reply arrives as a raw String.
 */
package com.lorrelio.com.borriana.interfaces;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface ISuggestions {

    @FormUrlEncoded
    @POST("/webservices/suggestions")
    void sendSuggestion(@Field("name") String name, @Field("email") String email, @Field("subject") String subject, @Field("body") String message, @Field("id") int id, @Field("salt") String salt, @Field("language") String language, Callback<String> mailCallback);
}
