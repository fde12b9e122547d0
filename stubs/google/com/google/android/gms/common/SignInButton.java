/*
 * Stand-in for Play services' Google sign-in button (sign-in services are not rebuilt): a plain
 * button, so that the fragment_login layout inflates.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
