/*
 * Declares a call to the YouTube Data API that pages through a playlist's items.
 */
package com.lorrelio.com.borriana.interfaces;

import com.lorrelio.com.borriana.models.Videos.Videos;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface IVideos {

    String endpoint = "https://www.googleapis.com/youtube/v3";

    /**
     * The fixed part and the fields filter stay in the path; key, playlistId, maxResults and
     * pageToken are appended as query parameters.
     */
    @GET("/playlistItems?part=snippet&fields=eventId%2Citems(id%2Csnippet%2Cstatus)%2CnextPageToken%2CpageInfo%2CprevPageToken%2CtokenPagination")
    void getUploadedVideos(@Query("key") String key, @Query("playlistId") String playlistId, @Query("maxResults") String maxResults, @Query("pageToken") String pageToken, Callback<Videos> videos);
}
