package com.lorrelio.com.borriana.models.Incidence;

import static com.lorrelio.com.borriana.models.SQL.escape;

import com.google.gson.annotations.SerializedName;

/**
 * One line of an incidence's history. The JSON keys are the columns of incidence_history; date is
 * "created_at". A status above 0 marks a line written by city services.
 */
public class IncidenceHistory {

    private int incidence_id;
    private int status;
    private int substatus;
    private String content;
    @SerializedName("created_at")
    private String date;
    private String sent;

    public IncidenceHistory() {
    }

    /**
     * Line built from a push notification; substatus stays 0.
     */
    public IncidenceHistory(int incidence_id, int status, String content, String date, String sent) {
        this.incidence_id = incidence_id;
        this.status = status;
        this.content = content;
        this.date = date;
        this.sent = sent;
    }

    public void setIncidence_id(int incidence_id) {
        this.incidence_id = incidence_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubstatus(int substatus) {
        this.substatus = substatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    /**
     * INSERT for the incidence_history table, naming every column.
     */
    public String getInsertSQL() {
        return "INSERT INTO incidence_history (incidence_id, content, created_at, sent, status, "
                + "substatus) VALUES ("
                + incidence_id + ", "
                + escape(content) + ", "
                + escape(date) + ", "
                + escape(sent) + ", "
                + status + ", "
                + substatus + ")";
    }

    /**
     * UPDATE of the line with this primary key (incidence_id, status, sent).
     */
    public String getUpdateSQL() {
        return "UPDATE incidence_history SET "
                + "content=" + escape(content) + ", "
                + "created_at=" + escape(date) + ", "
                + "substatus=" + substatus
                + " WHERE incidence_id=" + incidence_id
                + " AND status=" + status
                + " AND sent=" + escape(sent);
    }
}
