/*
 * Common activity that applies the shared status-bar colour right after AppCompat's own onCreate
 * set-up, for subclasses that call super.
 */
package com.meldera.statussaver.whatsappstatusdownload;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common activity.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
    }
}
