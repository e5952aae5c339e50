/*
 * Robolectric tests that drive the splash activity down its three launch paths: no network, a
 * refused storage permission, and a normal start that reaches MainActivityStatus. A normal start
 * goes through launch, which starts a local update server with a given version, builds the splash,
 * waits for the intent the splash fires and starts the main activity from it. Before each test,
 * setUp calls Device.reset and grants write-storage permission, so a test that needs a failure
 * must cut the network or deny the permission itself. tearDown stops the server the last launch
 * left behind.
 */
package com.meldera.statussaver.whatsappstatusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MainActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.SplashActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.rating.HelpDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher: the network check, the update information, and the main screen it goes on to.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Holds the server from the most recent launch, which tearDown stops; it stays null in tests
     * that never call launch.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Device.reset();
        // Granted up front so that the splash goes past its permission request; the refusal test
        // denies it again before building the splash.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Null in the network and permission tests, which never start a server.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The server has to be up before the splash is built, because the version it serves decides
     * whether the main screen shows the update view, as the 1.2 and 9.9 tests show.
     */
    private MainActivityStatus launch(String serverVersion) throws Exception {
        server = Device.updateServer(serverVersion);
        Robolectric.buildActivity(SplashActivityStatus.class).setup();
        Intent next = Device.awaitNextActivity();
        // Fails here if the splash went on to any screen other than the main one.
        assertEquals(MainActivityStatus.class.getName(), next.getComponent().getClassName());
        return Device.start(MainActivityStatus.class, next);
    }

    @Test
    public void withoutNetworkTheSplashSaysSoAndOkEndsIt() {
        // A null active network stands for having no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(SplashActivityStatus.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Network Not Available! Please Check your Internet Connection!!",
                ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
        // Pressing the alert's confirm button has to finish the splash.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingTheStoragePermissionEndsTheSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivityStatus.class).setup().get();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the request but never answers it, so the test feeds in the denial by
        // hand, with request code 8.
        splash.onRequestPermissionsResult(8, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withNetworkItGoesOnToTheMainScreenAndHelpsOnTheFirstStartOnly() throws Exception {
        MainActivityStatus main = launch("1.2");
        // With 1.2 served, the update view is absent and the tab layout is shown instead.
        assertNull(main.findViewById(R.id.updateApp));
        assertNotNull(main.findViewById(R.id.tabLayout));
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Clears the recorded dialogs so that the second launch, made without another
        // Device.reset, is judged only on its own dialogs; null then shows that the help dialog
        // appears on the first start only.
        ShadowDialog.reset();
        launch("1.2");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionShowsTheUpdateScreenWhoseButtonOpensItsAddress() throws Exception {
        // With 9.9 served, the update view exists, and its button has to start an ACTION_VIEW
        // intent for the served address.
        MainActivityStatus main = launch("9.9");
        main.findViewById(R.id.updateApp).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://update.example/app", opened.getDataString());
    }
}
