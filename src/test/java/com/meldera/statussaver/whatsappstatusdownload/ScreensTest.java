/*
 * Exercises the secondary screens and the background auto-save service under Robolectric. The
 * repost screen gets its selection as a SelectedStatusList extra, and its drag callback is pulled
 * out of ItemTouchHelper by reflection so moves can be driven directly. names turns a multi-file
 * share into the ordered list of file names it sends. Settings results are read back through
 * SettingsProvider. The auto-save test moves files into the status folder atomically and polls the
 * saved folder with sleeps, since saving happens off the test thread.
 */
package com.meldera.statussaver.whatsappstatusdownload;

import static com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper.WA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.DirectChatActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.InfoActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MainActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MultiRepostActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.SettingActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_services.AutoSaveService;
import com.meldera.statussaver.whatsappstatusdownload.config.StoragePaths;
import com.meldera.statussaver.whatsappstatusdownload.model.SelectedStatusList;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The repost, direct chat, settings and info screens, and the auto-save service.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Device.reset();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
    }

    /**
     * Unwraps the chooser's inner intent and lists the last path segment of each streamed Uri,
     * keeping their order.
     */
    private static List<String> names(Intent chooser) {
        List<String> names = new ArrayList<>();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        for (Uri uri : share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            names.add(uri.getLastPathSegment());
        }
        return names;
    }

    @Test
    public void repostScreenReordersByDragRemovesAndSendsTheListInItsOrder() throws Exception {
        // Three statuses, a, b and c in that order, form the selection the repost screen starts
        // with.
        List<StatusItem> items = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.mp4", "c.jpg"}) {
            items.add(new StatusItem(Device.status(WA, name, 1_000_000).getPath()));
        }
        Intent intent = new Intent(app, MultiRepostActivityStatus.class).putExtra(IntentKeys.EXTRA_MEDIA, new SelectedStatusList(items));
        MultiRepostActivityStatus screen = Device.start(MultiRepostActivityStatus.class, intent);
        RecyclerView list = screen.findViewById(R.id.rv);
        // The helper is the list's first item decoration, and its callback is in the private field
        // mCallback.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Non-zero movement flags mean the first row can be dragged; the screen must also have
        // given long-press haptic feedback.
        assertNotEquals(0, drag.getMovementFlags(list, first));
        assertEquals(HapticFeedbackConstants.LONG_PRESS, shadowOf(screen.getWindow().getDecorView()).lastHapticFeedbackPerformed());
        // Moving position 0 onto 1 gives b, a, c; closing the row now at position 2 removes c,
        // leaving b.mp4, a.jpg.
        drag.onMove(list, first, list.findViewHolderForAdapterPosition(1));
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.close).performClick();
        Device.settle();

        screen.findViewById(R.id.send).performClick();
        assertEquals(Arrays.asList("b.mp4", "a.jpg"), names(shadowOf(screen).getNextStartedActivity()));
        // Repost must keep the same order as send and also target WhatsApp.
        screen.findViewById(R.id.repost).performClick();
        Intent repost = shadowOf(screen).getNextStartedActivity();
        assertEquals(Arrays.asList("b.mp4", "a.jpg"), names(repost));
        assertEquals("com.whatsapp", repost.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getPackage());
    }

    @Test
    public void directChatOpensWhatsAppWithTheNumberAndMessage() throws Exception {
        DirectChatActivityStatus chat = Device.start(DirectChatActivityStatus.class, null);
        EditText number = chat.findViewById(R.id.number);
        EditText message = chat.findViewById(R.id.messagetxt);
        message.setText("Hi there");
        chat.findViewById(R.id.wa).performClick();
        // Without a number the field shows an error and nothing is started.
        assertEquals("Please enter number", number.getError().toString());
        assertNull(shadowOf(chat).getNextStartedActivity());

        number.setText("2025550143");
        chat.findViewById(R.id.wa).performClick();
        Intent whatsApp = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The data string doubles as the failure message; the pattern needs the space encoded as +
        // and the number after one or more digits the app puts in front.
        assertTrue(whatsApp.getDataString(), whatsApp.getDataString().matches("whatsapp://send/\\?text=Hi\\+there&phone=\\d+2025550143"));
        // wb sends the same input to the business package.
        chat.findViewById(R.id.wb).performClick();
        assertEquals("com.whatsapp.w4b", shadowOf(chat).getNextStartedActivity().getPackage());

        chat.findViewById(R.id.removemsg).performClick();
        assertEquals("", message.getText().toString());

        // From here, intents no activity handles throw, and the screen must turn that into a
        // toast.
        shadowOf(app).checkActivities(true);
        chat.findViewById(R.id.wa).performClick();
        assertEquals("Please install WhatsApp", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsSaveAndApplyTheThemeAndBackAfterAChangeRestartsTheMainScreen() throws Exception {
        SettingActivityStatus first = Device.start(SettingActivityStatus.class, null);
        Device.forgetActivities();
        // Tapping the dark card saves dark mode, queues a refresh intent and finishes this screen.
        first.findViewById(R.id.cardView).performClick();
        assertTrue(SettingsProvider.getInstance(app).getSettings().isDarkMode());
        Intent refresh = shadowOf(first).getNextStartedActivity();
        assertTrue(first.isFinishing());

        // The screen restarted from that refresh intent must reflect the saved choice in its
        // switch and check marks.
        SettingActivityStatus settings = Device.start(SettingActivityStatus.class, refresh);
        assertTrue(((Switch) settings.findViewById(R.id.dark_mode_switch)).isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.theme_dark_check).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.theme_light_check).getVisibility());
        // Back after a theme change starts the main screen.
        settings.onBackPressed();
        assertEquals(MainActivityStatus.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.cardView1).performClick();
        assertTrue(!SettingsProvider.getInstance(app).getSettings().isDarkMode());
    }

    @Test
    public void autoSaveSwitchStartsAndStopsTheService() throws Exception {
        SettingActivityStatus settings = Device.start(SettingActivityStatus.class, null);
        settings.findViewById(R.id.auto_save).performClick();
        assertTrue(SettingsProvider.getInstance(app).getSettings().isAutoSaveEnabled());
        assertEquals(AutoSaveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        settings.findViewById(R.id.auto_save).performClick();
        assertTrue(!SettingsProvider.getInstance(app).getSettings().isAutoSaveEnabled());
        assertEquals(AutoSaveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void autoSaveServiceShowsItsNotificationAndSavesANewStatusOnce() throws Exception {
        File folder = Device.status(WA, "old.jpg", 1_000_000).getParentFile();
        // start only records the service intent under Robolectric, so the service is built from
        // that intent and given onCreate and onStartCommand with flags 0 and start id 1.
        AutoSaveService.start(app);
        AutoSaveService service = Robolectric.buildService(AutoSaveService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        assertEquals("Auto save", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle());

        File arrived = new File(StoragePaths.SAVED_STATUS_DIR, "new.jpg");
        moveIn(folder, "new.jpg", "first");
        // Polls up to 100 times at 50 ms, about five seconds, then waits 200 ms more so the copy
        // is complete before it is read.
        for (int i = 0; i < 100 && !arrived.exists(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        assertEquals("first", new String(Files.readAllBytes(arrived.toPath()), StandardCharsets.UTF_8));
        // A second file under the same name must not replace the first save, so the copy still
        // reads first.
        moveIn(folder, "new.jpg", "second");
        Thread.sleep(500);
        assertEquals("first", new String(Files.readAllBytes(arrived.toPath()), StandardCharsets.UTF_8));
        // Even after another start request, onDestroy must stop watching, so a file arriving
        // afterwards is not saved.
        AutoSaveService.start(app);
        service.onDestroy();
        moveIn(folder, "later.jpg", "third");
        Thread.sleep(500);
        assertTrue(!new File(StoragePaths.SAVED_STATUS_DIR, "later.jpg").exists());
    }

    /**
     * Writes a temp file next to the status folder and moves it in with ATOMIC_MOVE, so the folder
     * never holds a half-written file; REPLACE_EXISTING lets the same name arrive twice.
     */
    private static void moveIn(File folder, String name, String content) throws Exception {
        File written = File.createTempFile("status", ".jpg", folder.getParentFile());
        Files.write(written.toPath(), content.getBytes(StandardCharsets.UTF_8));
        Files.move(written.toPath(), new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    @Test
    public void infoScreenShowsTheVersionAndOpensThePrivacyPage() throws Exception {
        InfoActivityStatus info = Device.start(InfoActivityStatus.class, null);
        assertEquals("1.2", ((TextView) info.findViewById(R.id.version)).getText().toString());
        // The licences entry opens the privacy page as a VIEW intent with its address as data.
        info.findViewById(R.id.licences).performClick();
        assertEquals("https://policy.example/2021/05/privacy-policy.html?m=1", shadowOf(info).getNextStartedActivity().getDataString());
    }
}
