/*
 * Declares the Retrofit calls for the contacts web service: one GET fetches the contacts for a
 * language, and one form POST submits a contact message. Both report back asynchronously through
 * their Callback.
 */
package com.lorrelio.com.borriana.interfaces;

import com.lorrelio.com.borriana.models.Contacts.Contacts;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface IContacts {

    @GET("/webservices/contacts/contacts")
    void getContacts(@Query("lang") String lang, Callback<Contacts> contactsCallback);

    /**
     * Each argument becomes a form body field under its annotation key, so id and salt go out
     * alongside the message text.
     */
    @FormUrlEncoded
    @POST("/webservices/contacts")
    void sendContactToWebservice(@Field("id_contact") String id_contact, @Field("name") String name, @Field("email") String email, @Field("telephone") String telephone, @Field("subject") String subject, @Field("body") String body, @Field("id") int id, @Field("salt") String salt, @Field("language") String language, Callback<String> stringCallback);
}
