/*
 * Holds a Context for small UI helpers: short and long toasts, and a rating prompt. rateMe shows a
 * dialog with three choices. Each choice records its answer in the default shared preferences, so
 * the outcome lasts across launches. Only the rate choice leaves the app, to open the store
 * listing.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class MyMethods {

    Context context;

    public MyMethods(Context context) {
        this.context = context;
    }

    public void makeToast(String s) {
        Toast t = Toast.makeText(context, s, Toast.LENGTH_SHORT);
        t.show();
    }

    public void makeToastLong(String s) {
        Toast t = Toast.makeText(context, s, Toast.LENGTH_LONG);
        t.show();
    }

    public void rateMe() {


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Rate 21 Day Complete Reboot");
        builder.setMessage("If you like this app please take a moment and rate it on Google Play.");
        // The dialog is not cancelable, so back or an outside tap cannot close it. The user must
        // pick one of the three buttons, and each button writes its own preference.
        builder.setCancelable(false);


        builder.setNegativeButton(
                "No,\nThanks",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = settings.edit();
                        // Declining sets both flags, so the stored record can tell a decline apart
                        // from a rating, which sets only ratedIt.
                        editor.putBoolean("ratedIt", true);
                        editor.putBoolean("ratedItDeclined", true);
                        editor.apply();
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton(
                "Rate it\nnow",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean("ratedIt", true);
                        editor.apply();
                        dialog.dismiss();

                        // The market scheme opens the store app. When no app handles it,
                        // ActivityNotFoundException is caught and the same listing opens as a web
                        // page in a browser.
                        Uri uri = Uri.parse("market://details?id=com.obleza.a21daycompletereboot");
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            context.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.obleza.a21daycompletereboot")));
                        }
                        dialog.dismiss();
                    }
                });


        builder.setNeutralButton(
                "Remind\nMe Later",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

                        // Each press moves the reminder day 4 later than the stored one. With
                        // nothing stored, the default 3 becomes 7, and a second press makes it 11.
                        int ratedIt_reminderDay = settings.getInt("ratedIt_reminderDay", 3);  //will get value else default

                        SharedPreferences.Editor editor = settings.edit();
                        editor.putInt("ratedIt_reminderDay", (ratedIt_reminderDay + 4));

                        // apply writes in the background, so the dialog closes without waiting for
                        // the disk.
                        editor.apply();
                        dialog.dismiss();
                    }
                });

        builder.show();
    }
}
