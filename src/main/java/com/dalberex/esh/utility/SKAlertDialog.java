package com.dalberex.esh.utility;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message in a dialog with one button that closes it.
 */
public class SKAlertDialog {

    public static void showAlert(Context context, String message, String button) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }
}
