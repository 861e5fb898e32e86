/*
 * Rating prompt built as an AlertDialog with its own layout, made through create. The buttons are
 * wired in onCreate, so they exist only once the dialog is shown. Both route into one onClick,
 * which records the answer with Hawk, starts an outside activity and then dismisses.
 */
package com.obrinex.catface.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obrinex.catface.R;
import com.obrinex.catface.views.Constants;
import com.orhanobut.hawk.Hawk;

/**
 * Asks the user to rate the app. "Excellent" is kept under STATUS_RATE_APP_EXCELLENT, which stops
 * the dialog from coming back, and opens the app's store page; the bad answer is kept under
 * STATUS_RATE_APP_BAD and opens a feedback mail instead. Cancelling keeps no answer.
 */
public class DialogRate extends AlertDialog implements View.OnClickListener {

    private final Activity activity;

    protected DialogRate(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public static DialogRate create(Activity activity) {
        return new DialogRate(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.btn_rate_excellent).setOnClickListener(this);
        findViewById(R.id.btn_rate_bad).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the excellent button is treated as the bad answer, so another view
        // wired to this listener would land in the mail branch.
        if (v.getId() == R.id.btn_rate_excellent) {
            Hawk.put(Constants.STATUS_RATE_APP_EXCELLENT, true);
            // The store link is built from the running package name, so it follows whatever
            // package the app is installed under.
            Intent store = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
            try {
                activity.startActivity(store);
            } catch (ActivityNotFoundException browserNotFound) {
                Toast.makeText(activity, R.string.browser_not_found, Toast.LENGTH_SHORT).show();
            }
        } else {
            Hawk.put(Constants.STATUS_RATE_APP_BAD, true);
            Intent mail = new Intent(Intent.ACTION_SEND);
            mail.setType(Constants.MAIL_TYPE);
            mail.putExtra(Intent.EXTRA_EMAIL, Constants.MAIL_LIST);
            mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.rate_feedback_subject));
            activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.rate_feedback_chooser)));
        }
        // Runs after either branch, including when no browser was found.
        dismiss();
    }
}
