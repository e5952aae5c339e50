/*
 * Builds a chat link from a phone number and an optional message and opens it in WhatsApp or
 * WhatsApp Business. onCreate picks the theme from the stored settings before inflating the
 * layout. It then ties the number field to the country code picker, so the picker's full number
 * combines the chosen code with the typed digits. It also wires two send buttons, a clear-message
 * button and a close button. Leaving the screen by back or close triggers interstitial ads through
 * IronSource and InterstitialHelper before the activity finishes.
 */
package com.meldera.statussaver.whatsappstatusdownload.Status_activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.meldera.statussaver.whatsappstatusdownload.ActivityHelper;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.settings.AppSettings;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;
import com.hbb20.CountryCodePicker;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DirectChatActivityStatus extends AppCompatActivity {

    /**
     * Public, and set true at the start of each send attempt from either button, including
     * attempts that are rejected because the number is empty.
     */
    public boolean sendRequested = false;
    private CountryCodePicker countryCodePicker;
    private EditText numberInput;
    private EditText messageInput;
    private ImageView removeMessageButton;
    private AppSettings settings;

    /**
     * Runs when the wa frame is tapped.
     */
    public void onSendClicked(){
        // both branches send the message directly
        if(!settings.isPremium()){
            sendToWhatsApp();
        }else{
            sendToWhatsApp();
        }
    }

    public void sendToWhatsApp(){

        sendRequested = true;
        try {
            // Only emptiness is checked, and setError shows the hint on the field itself;
            // returning here means no intent is built.
            if(TextUtils.isEmpty(numberInput.getText())){
                numberInput.setError("Please enter number");
                return;
            }

            // Encoding keeps the message from breaking the query string: "Hi & bye" becomes
            // "Hi+%26+bye", so the & cannot start a new parameter ahead of phone.
            String message = URLEncoder.encode(messageInput.getText().toString(), "UTF-8");
            Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("whatsapp://send/?text=" + message
                            + "&phone="
                            + countryCodePicker.getFullNumber()));
            // FLAG_ACTIVITY_NEW_TASK starts the chat app in its own task rather than stacking it
            // on this activity's task.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Pinning the package makes startActivity throw ActivityNotFoundException when that
            // app is absent, which the catch below turns into an install prompt instead of a
            // chooser.
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please install WhatsApp", Toast.LENGTH_LONG).show();
        } catch (UnsupportedEncodingException e) {
            Toast.makeText(this, "Error while encoding your text message", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Both ad calls happen before super.onBackPressed finishes the activity, so the ad is
        // requested while this screen is still showing.
        IronSource.showInterstitial();
        InterstitialHelper.showAd(getApplicationContext());

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so the inflated views take the dark or
        // light style.
        settings = SettingsProvider.getInstance(getApplicationContext()).getSettings();
        if (settings.isDarkMode()){
            this.setTheme(R.style.DarkTheme);
        }else{
            this.setTheme(R.style.LightTheme);
        }
        setContentView(R.layout.activity_direct_chat_status);
        ActivityHelper.setup(this);

        // One interstitial is loaded up front so that a back press can show it.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError e) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // Reloads after each close so another ad is ready for the next show call.
                IronSource.loadInterstitial();

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError e) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        countryCodePicker = findViewById(R.id.CodePicker);
        numberInput = findViewById(R.id.number);
        messageInput = findViewById(R.id.messagetxt);
        removeMessageButton = findViewById(R.id.removemsg);
        // Registering the field lets the picker format the digits as they are typed and include
        // them in getFullNumber.
        countryCodePicker.registerCarrierNumberEditText(numberInput);
        countryCodePicker.setNumberAutoFormattingEnabled(true);

        FrameLayout wa = findViewById(R.id.wa);
        wa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSendClicked();
            }
        });

        // Same steps as sendToWhatsApp, but it targets the com.whatsapp.w4b package and shows its
        // own install message.
        FrameLayout wb = findViewById(R.id.wb);
        wb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendRequested = true;
                try {
                    if (TextUtils.isEmpty(numberInput.getText())) {
                        numberInput.setError("Please enter number");
                        return;
                    }

                    String message = URLEncoder.encode(messageInput.getText().toString(), "UTF-8");
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("whatsapp://send/?text=" + message
                                    + "&phone="
                                    + countryCodePicker.getFullNumber()));
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.setPackage("com.whatsapp.w4b");
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(DirectChatActivityStatus.this, "Please install WhatsApp Business", Toast.LENGTH_LONG).show();
                } catch (UnsupportedEncodingException e) {
                    Toast.makeText(DirectChatActivityStatus.this, "Error while encoding your text message", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Clears only the message; the number and the chosen country code stay as they are.
        removeMessageButton.setOnClickListener(new ClearMessageListener());
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Sends the close button through onBackPressed so the same ads are shown as on a
                // back press.
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    class ClearMessageListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            messageInput.getText().clear();
        }
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard when the screen loses the foreground, using the number field's
        // window token.
        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(numberInput.getWindowToken(), 0);
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
