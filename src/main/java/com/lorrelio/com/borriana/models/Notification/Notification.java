package com.lorrelio.com.borriana.models.Notification;

import static com.lorrelio.com.borriana.models.SQL.escape;

import com.google.gson.annotations.SerializedName;

/**
 * A push notification as listed by /webservices/notifications (a top-level JSON array). The JSON
 * keys are the columns of the notification table: cod is "id" and date is "data".
 */
public class Notification {

    @SerializedName("id")
    private int cod;
    private String title;
    private String content;
    @SerializedName("data")
    private String date;
    private String sign;
    private String sent;

    public void setCod(int cod) {
        this.cod = cod;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSent() {
        return sent;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    /**
     * INSERT for the notification table, naming every column.
     */
    public String toSQL() {
        return "INSERT INTO notification (id, title, content, data, sign, sent) VALUES ("
                + cod + ", "
                + escape(title) + ", "
                + escape(content) + ", "
                + escape(date) + ", "
                + escape(sign) + ", "
                + escape(sent) + ")";
    }
}
