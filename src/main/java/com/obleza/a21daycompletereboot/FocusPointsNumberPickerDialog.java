package com.obleza.a21daycompletereboot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Picks a measurement to one decimal, e.g. 32.5: a whole-number wheel and a tenths wheel. It opens
 * at nowNumber and hands back the number as a decimal string, with mode and whichTextView as
 * given, so the listener knows which field to fill.
 */
public class FocusPointsNumberPickerDialog {

    public interface OnMyNumberSetListener {
        void onNumberSet(String number, int mode, int whichTextView);
    }

    private Activity activity;
    private OnMyNumberSetListener listener;
    private String nowNumber;
    private int mode;
    private int whichTextView;
    private String title;

    public FocusPointsNumberPickerDialog(Activity activity, OnMyNumberSetListener listener, String nowNumber,
                                         int mode, int whichTextView, String title) {
        this.activity = activity;
        this.listener = listener;
        this.nowNumber = nowNumber;
        this.mode = mode;
        this.whichTextView = whichTextView;
        this.title = title;
    }

    public void show() {
        View v = activity.getLayoutInflater().inflate(R.layout.number_picker_dialog, null);
        final NumberPicker npWhole = (NumberPicker) v.findViewById(R.id.np_whole);
        final NumberPicker npDecimal = (NumberPicker) v.findViewById(R.id.np_decimal);
        npWhole.setMinValue(0);
        npWhole.setMaxValue(999);
        npDecimal.setMinValue(0);
        npDecimal.setMaxValue(9);

        // In tenths, so 32.5 starts the wheels at 32 and 5.
        long tenths = Math.round(Double.parseDouble(nowNumber) * 10);
        npWhole.setValue((int) (tenths / 10));
        npDecimal.setValue((int) (tenths % 10));

        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(v)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onNumberSet(npWhole.getValue() + "." + npDecimal.getValue(), mode, whichTextView);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
