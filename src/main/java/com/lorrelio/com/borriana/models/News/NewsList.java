/*
 * Wraps the news array; the list starts empty and the getter returns that same list.
 */
package com.lorrelio.com.borriana.models.News;

import java.util.ArrayList;

/**
 * Response of /webservices/news: {"news": [ ... ]}.
 */
public class NewsList {

    private ArrayList<News> news = new ArrayList<>();

    public ArrayList<News> getNews() {
        return news;
    }
}
