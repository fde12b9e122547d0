/*
 * Shows a location notice titled with the app name, with a "don't show again" checkbox. When
 * accept is pressed with the box ticked, location_dialog_show_again is set to false in the default
 * shared preferences before the dialog closes. An unticked box leaves the preference as it was.
 */
package com.lorrelio.com.borriana.database;

import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.lorrelio.com.borriana.R;

public class LocationDialog extends DialogFragment
{

    private CheckBox dontShowAgain;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_location, container, false);


        dontShowAgain = view.findViewById( R.id.location_dontshowagain );

        getDialog().setTitle(getString(R.string.app_name));


        final Button positiveButton = view.findViewById(R.id.button_accept);
        positiveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The box is read only at the moment accept is pressed, so ticking and unticking
                // before that has no effect.
                if( dontShowAgain.isChecked() )
                {
                    // Save sharepreferences config for don't show again this message!
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LocationDialog.this.getActivity().getApplicationContext());
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("location_dialog_show_again", false);
                    // commit writes synchronously and returns once the value is stored, so code
                    // that checks the preference right after the dialog closes sees the new value.
                    editor.commit();
                }
                LocationDialog.this.dismiss();
            }
        });

        return view;
    }


}
