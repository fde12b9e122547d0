package com.lorrelio.com.borriana.models;

import android.database.DatabaseUtils;

/**
 * The models' SQL helpers write their values through this: a quoted, escaped string, or NULL.
 */
public final class SQL {

    private SQL() {
    }

    public static String escape(String value) {
        return value == null ? "NULL" : DatabaseUtils.sqlEscapeString(value);
    }
}
