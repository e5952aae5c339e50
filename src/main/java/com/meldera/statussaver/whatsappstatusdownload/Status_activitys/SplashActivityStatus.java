/*
 * Serves as the startup screen: it counts the launch, applies the saved theme, sets up AdManager,
 * and then gates startup on storage permission and network access. On API 23 and above it requests
 * WRITE_EXTERNAL_STORAGE if that is missing and continues in onRequestPermissionsResult; otherwise
 * it continues directly. With a connection, FetchVersionTask downloads a JSON document into the
 * static appVersion and updateUrl fields and then opens MainActivityStatus after a one-second
 * pause. Without a connection, a dialog is shown whose OK button finishes this activity.
 */
package com.meldera.statussaver.whatsappstatusdownload.Status_activitys;

import android.Manifest.permission;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.meldera.statussaver.whatsappstatusdownload.AdManager;
import com.meldera.statussaver.whatsappstatusdownload.BaseActivity;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.utils.StatusFileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivityStatus extends BaseActivity {

    /**
     * These public statics are overwritten by FetchVersionTask with the server's appversion and
     * updateapp values, and keep these defaults if the fetch or the parse fails.
     */
    public static String appVersion = "1.0";
    public static String updateUrl = "https://play.google.com/store/apps/details?id=";


    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network it returns false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        else {
            return false;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsProvider settingsProvider = SettingsProvider.getInstance(getApplicationContext());
        // Counted on every creation of this activity, before the theme or any check, so launches
        // are counted even when startup stops at the permission or network step.
        settingsProvider.countLaunch();

        if (settingsProvider.getSettings().isDarkMode()) {
            setTheme(R.style.DarkTheme);
        }
        else {
            setTheme(R.style.LightTheme);
        }

        setContentView(R.layout.activity_splash_status);

        // AdManager is set up before the permission and network checks, so it is initialised even
        // when startup ends at the dialog.
        AdManager.getInstance().init(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


        // Runtime permissions exist only from API 23; older versions take the else branch and go
        // straight to the network check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 8 is passed, but onRequestPermissionsResult does not check it and
                // looks only at the first grant result.
                ActivityCompat.requestPermissions(this, new String[] { permission.WRITE_EXTERNAL_STORAGE }, 8);
            }
            else {

                try {

                    if (isNetworkAvailable(SplashActivityStatus.this)) {

                        new FetchVersionTask().execute();

                    }
                    else {

                        // The dialog cannot be dismissed by a touch outside and has no cancel
                        // button, so OK, which finishes this activity, is the only way out.
                        SweetAlertDialog alertDialog = new SweetAlertDialog(SplashActivityStatus.this
                                , SweetAlertDialog.WARNING_TYPE);
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setTitleText("OOps!");
                        alertDialog.setContentText("Network Not Available! Please Check your Internet Connection!!");
                        alertDialog.setConfirmText("OK");
                        alertDialog.showCancelButton(false);

                        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                finish();
                            }
                        })
                                .show();

                    }

                }
                catch (Exception ex) {

                    ex.printStackTrace();

                }

            }

        }
        else {
            // On versions below API 23 this runs the same network check and dialog as the
            // already-granted branch above.
            try {
                if (isNetworkAvailable(SplashActivityStatus.this)) {
                    new FetchVersionTask().execute();
                }
                else {

                    SweetAlertDialog alertDialog = new SweetAlertDialog(SplashActivityStatus.this
                            , SweetAlertDialog.WARNING_TYPE);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setTitleText("OOps!");
                    alertDialog.setContentText("Network Not Available! Please Check your Internet Connection!!");
                    alertDialog.setConfirmText("OK");
                    alertDialog.showCancelButton(false);

                    alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            finish();
                        }
                    }).show();

                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, or an empty result array from an interrupted request, takes the else branch
        // and finishes the splash screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            try {
                if (isNetworkAvailable(SplashActivityStatus.this)) {
                    new FetchVersionTask().execute();
                }
                else {

                    SweetAlertDialog alertDialog = new SweetAlertDialog(SplashActivityStatus.this
                            , SweetAlertDialog.WARNING_TYPE);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setTitleText("OOps!");
                    alertDialog.setContentText("Network Not Available! Please Check your Internet Connection!!");
                    alertDialog.setConfirmText("OK");
                    alertDialog.showCancelButton(false);

                    alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();
                            finish();
                        }
                    })
                            .show();

                }

            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
        else {
            finish();
        }

    }

    /**
     * A non-static inner AsyncTask, so it can call getResources, startActivity and finish on the
     * enclosing activity.
     */
    public class FetchVersionTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Every failure is only printed, and doInBackground always returns null, so
            // onPostExecute still runs and opens the main screen with whatever values the statics
            // hold.
            try {

                String json = null;
                StringBuilder sb = new StringBuilder();

                try
                {

                    // The address is StatusFileUtils.BASE_URL followed by the app string resource.
                    URL url = new URL(StatusFileUtils.BASE_URL + getResources().getString(R.string.app));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();


                    InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream));

                    String line;
                    // readLine drops line breaks, so the lines are joined directly; in JSON,
                    // newlines outside strings are only whitespace.
                    while ((line = rd.readLine()) != null) {
                        sb.append(line);
                    }
                    rd.close();
                    connection.disconnect();

                    json = sb.toString();

                    // Parsing runs whenever the body was read. A non-JSON body throws before
                    // either static changes, while a missing updateapp key leaves appVersion
                    // already updated and updateUrl unchanged.
                    if (json != null) {
                        JSONObject jsonObject = new JSONObject(sb.toString());
                        appVersion = jsonObject.getString("appversion");
                        updateUrl = jsonObject.getString("updateapp");
                    }

                }
                catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The one-second delay runs on a plain Thread so the UI thread is not blocked; if the
            // sleep is interrupted, the main screen is not opened.
            new Thread() {
                public void run() {
                    try {
                        sleep(1000);
                        Intent mainIntent = new Intent(SplashActivityStatus.this, MainActivityStatus.class);
                        startActivity(mainIntent);
                        finish();

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }


            }.start();

        }
    }

}
