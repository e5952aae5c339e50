/*
 * Builds an alert dialog with one text field and a Send button. Send hands the typed text, under a
 * fixed subject, to an e-mail app through a mailto SENDTO intent. When no app can take that
 * intent, a short toast says so instead of the start failing.
 */
package com.meldera.statussaver.whatsappstatusdownload.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * Sends the feedback the user writes as an e-mail.
 */
public class FeedbackDialog extends AlertDialog {

    public FeedbackDialog(Context context) {
        super(context);
        EditText text = new EditText(context);
        text.setId(android.R.id.edit);
        text.setHint("Your feedback");
        setTitle("Feedback");
        setView(text);
        setButton(BUTTON_POSITIVE, "Send", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@meldera.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Status Saver feedback");
            // The text is read when Send is pressed, not when the dialog is built, so it carries
            // whatever was typed last.
            intent.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No email app found", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
