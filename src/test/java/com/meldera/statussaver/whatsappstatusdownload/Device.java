package com.meldera.statussaver.whatsappstatusdownload;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.StatusFileUtils;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Collection;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * What the tests and the start need of the device: files, the update server on this machine, time.
 */
public class Device {

    /**
     * Serves the update information on this machine and points the app at it.
     */
    public static HttpServer updateServer(String appVersion) throws IOException {
        // Port 0 takes any free port, bound to loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] body = ("{\"appversion\":\"" + appVersion + "\",\"updateapp\":\"https://update.example/app\"}").getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            // The length is known up front, so the body goes out with a fixed Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Every fetch after this reaches this server until BASE_URL is set again; reset does not
        // restore it.
        StatusFileUtils.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return server;
    }

    /**
     * A status file of the given app, modified at the given time.
     */
    public static File status(WhatsAppHelper app, String name, long modified) throws IOException {
        // The path is joined as a string, so getStatusPath must begin and end with a separator.
        File file = new File(Environment.getExternalStorageDirectory() + app.getStatusPath() + name);
        file.getParentFile().mkdirs();
        // The name is written as content, so each file is non-empty and differs from the others.
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        // In milliseconds; the tabs order statuses newest first by this time.
        file.setLastModified(modified);
        return file;
    }

    /**
     * One temporary folder per JVM, emptied rather than replaced between tests.
     */
    private static Path external;

    /**
     * Gives each test the same, emptied external storage (the app keeps paths below it, as on a
     * device), no activities left for a theme change to recreate, no selection and no interstitial.
     */
    public static void reset() throws Exception {
        if (external == null) {
            external = Files.createTempDirectory("external");
        }
        try (Stream<Path> files = Files.walk(external)) {
            // Reverse order puts children before their folder, so each folder is empty when
            // deleted; the root stays.
            files.sorted(Comparator.reverseOrder()).filter(file -> !file.equals(external)).forEach(file -> file.toFile().delete());
        }
        ShadowEnvironment.setExternalStorageDirectory(external);
        forgetActivities();
        // A night mode set by an earlier test would otherwise carry over.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        StatusItem.selectedCount = 0;
        InterstitialHelper.release();
        interstitialsShown = 0;
    }

    /**
     * Keeps a theme change from recreating the activities started so far, which Robolectric cannot
     * do for finished ones.
     */
    public static void forgetActivities() throws Exception {
        // Reads a private AppCompat field by name; a rename in the library breaks this with
        // NoSuchFieldException.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    public static int interstitialsShown;

    /**
     * Readies an IronSource interstitial and counts from now on how often it is shown.
     */
    public static void countInterstitials() {
        // Every listener call but onInterstitialAdOpened is answered with null.
        IronSource.setInterstitialListener((InterstitialListener) Proxy.newProxyInstance(InterstitialListener.class.getClassLoader(), new Class<?>[]{InterstitialListener.class},
                (proxy, method, args) -> method.getName().equals("onInterstitialAdOpened") ? interstitialsShown++ : null));
        IronSource.loadInterstitial();
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) throws InterruptedException {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        settle();
        return started;
    }

    /**
     * @return the activity the app starts next, waiting for it up to ten seconds
     */
    public static Intent awaitNextActivity() throws InterruptedException {
        // 200 rounds of 50 ms: ten seconds, plus the time spent idling.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each started intent is handed out only once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Lets the threads that the screens start finish and post their results.
     */
    public static void settle() throws InterruptedException {
        // Background threads run on real time, the main looper on Robolectric's clock: ten rounds
        // give 300 ms of the first and one second of the second.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
