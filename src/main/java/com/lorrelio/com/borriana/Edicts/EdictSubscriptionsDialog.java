/*
 * Shows a dialog titled with the app name that offers two choices: the cancel button only closes
 * it, while the confirm button closes it and opens LoginActivity with a "forwardTo" extra of
 * "edictSubscription". newInstance stores the given bundle as the fragment's arguments, though
 * onCreateView never reads them.
 */
package com.lorrelio.com.borriana.Edicts;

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

    /**
     * Build the dialog through this factory so the bundle travels as fragment arguments, which the
     * framework keeps when it recreates the fragment.
     */
    public static EdictSubscriptionsDialog newInstance(Bundle data) {
        EdictSubscriptionsDialog f = new EdictSubscriptionsDialog();
        f.setArguments(data);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_edict_subscriptions, container, false);

        getDialog().setTitle(getString(R.string.app_name));

        Button bCancel = rootView.findViewById(R.id.edict_subscription_button_ko);
        bCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Button bLogin = rootView.findViewById(R.id.edict_subscription_button_ok);
        bLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                Intent intent = new Intent(getActivity().getApplicationContext(), LoginActivity.class);
                intent.putExtra("forwardTo", "edictSubscription");
                startActivity(intent);
            }
        });

        return rootView;
    }
}
