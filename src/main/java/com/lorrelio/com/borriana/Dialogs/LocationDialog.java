/*
 * Shows a location notice with a "don't show again" checkbox. Accepting closes it, and when the
 * box is ticked it first stores false under "location_dialog_show_again" in the default
 * SharedPreferences.
 */
package com.lorrelio.com.borriana.Dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.lorrelio.com.borriana.R;

public class LocationDialog extends DialogFragment {

   // Views
   private CheckBox dontShowAgain;

   public LocationDialog() {

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.dialog_location, container, false);

      dontShowAgain = v.findViewById(R.id.location_dontshowagain);

      getDialog().setTitle(getString(R.string.app_name));

      Button button = v.findViewById(R.id.button_accept);
      button.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            // An unticked box writes nothing, so an earlier false stays in place.
            if (dontShowAgain.isChecked()) {
               // commit() writes synchronously and returns a success flag that is not checked
               // here.
               PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).edit().putBoolean("location_dialog_show_again", false).commit();
            }

            dismiss();
         }
      });

      return v;
   }
}
