/*
 * Dialog that offers an edict subscription, which requires the user to log in. Its cancel button
 * only dismisses. Its accept button dismisses and opens LoginActivity, marked with a forwardTo
 * extra. Arguments given to newInstance are stored but never read here.
 */
package com.lorrelio.com.borriana.database;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.User.LoginActivity;

public class EdictSubscriptionsDialog extends DialogFragment {

	public static EdictSubscriptionsDialog newInstance(Bundle args) {
		EdictSubscriptionsDialog f = new EdictSubscriptionsDialog();
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_edict_subscriptions, container, false);

        getDialog().setTitle(getString(R.string.app_name));

		Button buttonClose = v.findViewById(R.id.edict_subscription_button_ko);
		buttonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// accept: go to login
		Button buttonAccept = v.findViewById(R.id.edict_subscription_button_ok);
		// Dismisses first, then starts login from the activity's application context.
		buttonAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				Intent myIntent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
				// The extra's key and value must match what LoginActivity reads to continue to the
				// subscription.
				myIntent.putExtra("forwardTo", "edictSubscription");
				startActivity(myIntent);
			}
		});


        return v;
    }
}
