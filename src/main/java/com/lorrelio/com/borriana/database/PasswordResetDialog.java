/*
 * Asks for an email address and, when it passes AppUtilites.isValidEmail, hands it to the hosting
 * LoginActivity's resetPassword and closes. An invalid address opens a separate alert and leaves
 * this dialog open so the user can correct it. Cancel just closes the dialog.
 */
package com.lorrelio.com.borriana.database;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lorrelio.com.borriana.R;
import com.lorrelio.com.borriana.User.LoginActivity;
import com.lorrelio.com.borriana.utils.AppUtilites;

public class PasswordResetDialog extends DialogFragment
{
    private static Activity activity;

    static public PasswordResetDialog newInstance() {
        PasswordResetDialog passwordResetDialog = new PasswordResetDialog();
        return passwordResetDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activity = this.getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_reset_password, container, false);

        final EditText email = view.findViewById(R.id.password_reset_email);
        getDialog().setTitle(getString(R.string.login_reset_dialog_title));

        Button button = view.findViewById(R.id.button_accept);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The check runs on the Editable from the field; the text becomes a String only
                // when it is passed to resetPassword.
                if ( !AppUtilites.isValidEmail( email.getText() ) ){
                    showPasswordResetEmailInvalidDialog();
                } else {
                    // The cast means this dialog must be shown from a LoginActivity; any other
                    // host throws ClassCastException here.
                    LoginActivity loginActivity = (LoginActivity)getActivity();
                    loginActivity.resetPassword(email.getText().toString());
                    //Close the dialog
                    PasswordResetDialog.this.dismiss();
                }
            }
        });

        button = view.findViewById(R.id.button_cancel);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Close the dialog
                PasswordResetDialog.this.dismiss();
            }
        });

        return view;
    }
    /**
     * Builds a non-cancelable alert with its title and body from string resources, so pressing
     * back or tapping outside cannot close it. The empty Ok listener is enough, because
     * AlertDialog dismisses itself when a button is pressed. The reset dialog underneath stays
     * open.
     */
    private void showPasswordResetEmailInvalidDialog(){
        AlertDialog.Builder avisoSelect = new AlertDialog.Builder(this.getActivity());
        avisoSelect.setTitle(this.getResources().getString(R.string.login_dialog_fieldserror_email_title)).setMessage(this.getResources().getString(R.string.login_dialog_fieldserror_email_body))
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
        AlertDialog alertSelect = avisoSelect.create();
        alertSelect.show();
    }
}
