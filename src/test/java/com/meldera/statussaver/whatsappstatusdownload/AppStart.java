/*
 * Starts the app from its launcher entry against real status files. It copies the files from the
 * folder named by the statuses property into the WhatsApp status folder, serves version 1.2 from a
 * local update server, and grants storage write permission. It builds the launcher activity, waits
 * for the activity that one starts, and builds that too. It then prints, for each tab, the listed
 * file names, with "[ad]" for other items and a note when the empty panel shows.
 */
package com.meldera.statussaver.whatsappstatusdownload;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldera.statussaver.whatsappstatusdownload.g.MediaAdAdapter;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the app as Android does, on the status files of a folder, and prints what its main screen shows:
 * {@code mvn -q test -Dtest=AppStart -Dstatuses=FOLDER}
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Uses the path WA holds at this point, which is the older folder until prepare picks
        // another.
        File statusFolder = new File(Environment.getExternalStorageDirectory() + WhatsAppHelper.WA.getStatusPath());
        statusFolder.mkdirs();
        // Files.copy without options throws when a file of that name is already in the status
        // folder.
        for (File file : new File(System.getProperty("statuses")).listFiles()) {
            Files.copy(file.toPath(), new File(statusFolder, file.getName()).toPath());
        }
        HttpServer server = Device.updateServer("1.2");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name, so the run follows whichever activity the manifest
        // marks as the launcher.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // awaitNextActivity returns null if nothing starts within its wait, and the next line
        // would then throw.
        Intent next = Device.awaitNextActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Device.settle();
        server.stop(0);

        System.out.println("Screen: " + main.getClass().getSimpleName());
        // Assumes the main screen keeps its tabs in a ViewPager backed by a FragmentPagerAdapter,
        // whose getItem hands back fragments that already have views.
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter();
        for (int i = 0; i < tabs.getCount(); i++) {
            View page = tabs.getItem(i).getView();
            MediaAdAdapter adapter = (MediaAdAdapter) ((RecyclerView) page.findViewById(R.id.rv)).getAdapter();
            StringBuilder line = new StringBuilder(tabs.getPageTitle(i) + ":");
            for (Object item : adapter.getItems()) {
                // Any item that is not a StatusItem prints as "[ad]"; a status prints as its file
                // name only, without the folder.
                line.append(' ').append(item instanceof StatusItem ? new File(((StatusItem) item).getPath()).getName() : "[ad]");
            }
            if (page.findViewById(R.id.empty_pan).getVisibility() == View.VISIBLE) {
                line.append(" (nothing yet)");
            }
            System.out.println(line);
        }
    }
}
