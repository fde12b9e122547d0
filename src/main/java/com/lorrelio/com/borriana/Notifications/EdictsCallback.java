/*
 * Receives the result of the edicts request that GcmIntentService sends after an edict push. On
 * success it records the refresh time and remembers the publish date of the first returned edict
 * as the newest one. It then stores the list and broadcasts the push's extras, but only when the
 * database reports that the insert succeeded. A failure is only logged.
 */
package com.lorrelio.com.borriana.Notifications;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorrelio.com.borriana.database.EdictsDatabaseHandler;
import com.lorrelio.com.borriana.models.Edicts.Edict;
import com.lorrelio.com.borriana.models.Edicts.Edicts;
import com.lorrelio.com.borriana.utils.Preferences;
import com.lorrelio.com.borriana.utils.main.DateUtils;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class EdictsCallback implements Callback<Edicts> {

    /**
     * Provides the application context and is the sender of the broadcast.
     */
    final GcmIntentService service;
    /**
     * The push's extras are passed on unchanged to whoever receives the broadcast.
     */
    final Bundle extras;

    EdictsCallback(final GcmIntentService service, final Bundle extras){

        this.service = service;
        this.extras = extras;
    }

    @Override
    public void success(Edicts edictsObject, Response response) {

        ArrayList<Edict> edictArrayList = edictsObject.getEdicts();
        Preferences myPreferences = Preferences.getInstance(service.getApplicationContext());

        myPreferences.setValue("edicts_last_updated", DateUtils.getDateTimeNow());

        if (edictArrayList.size() > 0){
            // The first element is treated as the latest. GcmIntentService sends this value with
            // the next edicts request, and it stays unchanged when the list is empty.
            myPreferences.setValue("edicts_last_published", edictArrayList.get(0).getPublish_at());
            Log.d("DEBUG","Last Published :" + edictArrayList.get(0).getPublish_at());


        }

        if (EdictsDatabaseHandler.getInstance(service.getApplicationContext()).insertEdicts(
                edictArrayList)){

            Intent intent = new Intent("com.lorrelio.com.borriana.notifications.edict.received");
            intent.putExtras(extras);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.sendBroadcast(intent);

        }
    }

    @Override
    public void failure(RetrofitError error) {

        Log.d("DEBUG", "Error! " + error.toString());

    }
}
