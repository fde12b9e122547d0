package com.lorrelio.com.borriana.utils;

/**
 * Turns an HTML fragment from the server into a page fit for a WebView.
 */
public class HTML {

    /**
     * Wraps the fragment in a UTF-8 page with a device-width viewport. Images, video, frames and
     * tables are kept within the page width and within maxWidth CSS pixels, and images keep their
     * proportions. Null gives an empty page.
     */
    public static String getCleanHTML(String content, int maxWidth) {
        String body = content == null ? "" : content.trim();
        String limit = "max-width:100%;max-width:min(100%," + maxWidth + "px);";

        return "<!DOCTYPE html><html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>"
                + "body{margin:0;padding:0;word-wrap:break-word;overflow-wrap:break-word;}"
                + "img{" + limit + "height:auto;}"
                + "iframe,video,embed,object,table{" + limit + "}"
                + "</style>"
                + "</head><body>"
                + body
                + "</body></html>";
    }
}
