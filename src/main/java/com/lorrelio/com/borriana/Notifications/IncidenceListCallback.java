/*
 * Receives the incidence list requested after an incidence push and mirrors it into the local
 * database. It records the refresh time, then for each incidence either replaces its stored
 * information and history or inserts it as new. Afterwards it broadcasts the push's extras so
 * listeners can reload. A null list stores nothing and sends no broadcast, although the refresh
 * time is already updated; an empty list still broadcasts.
 */
package com.lorrelio.com.borriana.Notifications;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorrelio.com.borriana.database.IncidenceDatabaseHandler;
import com.lorrelio.com.borriana.models.Incidence.Incidence;
import com.lorrelio.com.borriana.models.Incidence.IncidenceHistory;
import com.lorrelio.com.borriana.utils.Preferences;
import com.lorrelio.com.borriana.utils.main.DateUtils;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class IncidenceListCallback implements Callback<List<Incidence>> {

    final Bundle extras;
    final GcmIntentService service;

    IncidenceListCallback(final GcmIntentService service, final Bundle extras) {

        this.service = service;
        this.extras = extras;
    }

    @Override
    public void success(List<Incidence> incis, Response response) {


        Preferences.getInstance(service.getApplicationContext()).setValue
                ("incidences_last_updated", DateUtils.getDateTimeNow());

        IncidenceDatabaseHandler myDbHelper = IncidenceDatabaseHandler.getInstance(
                service.getApplicationContext());

        if (incis != null ){

            if (incis.size() > 0){

                for (Incidence incidenceItem : incis){

                    if (myDbHelper.existsIncidence(incidenceItem.getCod())){

                        // Clearing before re-inserting makes the server's lines the complete
                        // history, so a line added earlier from the push itself is not duplicated.
                        myDbHelper.clearIncidenceHistoryForIncidence(incidenceItem.getCod());
                        // Stored information is overwritten with the server's version of the
                        // incidence.
                        myDbHelper.updateIncidenceInformation(incidenceItem);

                        for (IncidenceHistory incidenceHistory : incidenceItem.getInc_historial_lines()) {

                            myDbHelper.insertIncidenceHistory(incidenceHistory);
                        }

                    }else{

                        // Incidences not yet stored are inserted with all their history lines.
                        myDbHelper.insertIncidence(incidenceItem);

                        for (IncidenceHistory incidenceHistory : incidenceItem.getInc_historial_lines()) {

                            myDbHelper.insertIncidenceHistory(incidenceHistory);
                        }
                    }
                }
            }


            Intent intent = new Intent("com.lorrelio.com.borriana.incidence.received");
            intent.putExtras(extras);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The broadcast is sent only after every incidence has been written.
            service.sendBroadcast(intent);

        }
    }

    @Override
    public void failure(RetrofitError error) {

        Log.d("DEBUG", "Error! " + error.toString());
    }
}
