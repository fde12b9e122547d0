/*
 * Prompts the user about edict subscriptions. The cancel button only closes the prompt. The accept
 * button closes it and opens LoginActivity with a "forwardTo" extra of "edictSubscription".
 */
package com.lorrelio.com.borriana.Dialogs;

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

    public EdictSubscriptionsDialog() {

    }

    /**
     * Stores whatever bundle is given as the fragment arguments, which survive recreation.
     */
    public static EdictSubscriptionsDialog newInstance(Bundle arguments) {
        EdictSubscriptionsDialog f = new EdictSubscriptionsDialog();
        f.setArguments(arguments);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v;

        v = inflater.inflate(R.layout.dialog_edict_subscriptions, container, false);

        getDialog().setTitle(getString(R.string.app_name));

        Button button_ko = v.findViewById(R.id.edict_subscription_button_ko);
        button_ko.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EdictSubscriptionsDialog.this.dismiss();
            }
        });

        // The accept button first closes the prompt and then leaves for the login screen.
        Button button_accept = v.findViewById(R.id.edict_subscription_button_ok);
        button_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() commits its removal asynchronously, so getActivity() on the next line
                // still returns the host activity.
                EdictSubscriptionsDialog.this.dismiss();

                Intent i = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                i.putExtra("forwardTo", "edictSubscription");
                startActivity(i);
            }
        });

        return v;
    }
}
