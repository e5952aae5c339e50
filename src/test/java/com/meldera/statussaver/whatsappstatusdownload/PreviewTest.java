/*
 * Checks the screens a status opens into from the main screen's tabs. In these tests, tab 0 leads
 * to the video list, tab 1 to the image preview, and tab 2 to the saved image or video screen,
 * chosen by file type. open taps a grid item and then starts whatever activity that tap requested,
 * because Robolectric only records the start. shared unwraps the chooser's inner intent, and
 * assertReadable checks that the sent stream resolves to the status's name and size. setUp
 * registers a WhatsApp package so reposts can target it; one test removes it again.
 */
package com.meldera.statussaver.whatsappstatusdownload;

import static com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper.WA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MainActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.config.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The screens a status opens in from the tabs: image preview, saved image, video and video list.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Before
    public void setUp() throws Exception {
        Device.reset();
        // An installed com.whatsapp package lets repost intents name it as their package.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    /**
     * Opens the status at the position of the main screen's tab as a tap on it does.
     */
    private Activity open(int tab, int position) throws Exception {
        // A new main screen on each call, so statuses and saved files created earlier in the test
        // are listed.
        MainActivityStatus main = Device.start(MainActivityStatus.class, null);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        Device.settle();
        RecyclerView grid = main.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The target class is loaded by name, so the one helper serves every preview screen.
        return Device.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /**
     * Pops the next started activity, expected to be a chooser, and returns the intent it wraps;
     * the caller must have just triggered a share.
     */
    private static Intent shared(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Looks the status up by the address the intent sends, as the app that gets it does.
     */
    private static void assertReadable(File status, Intent sent) {
        // Queries the stream Uri as a receiving app would; the row must exist and report the
        // file's name and byte length.
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(sent.getParcelableExtra(Intent.EXTRA_STREAM), null, null, null, null)) {
            assertTrue(row != null && row.moveToFirst());
            assertEquals(status.getName(), row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(status.length(), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /**
     * The latest dialog must be the delete confirmation; after it is accepted, the screen must
     * return RESULT_OK and finish.
     */
    private static void confirmDelete(Activity screen) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /**
     * Creates the saved folder if needed and writes a one-byte file, enough for it to exist and be
     * listed on tab 2.
     */
    private static File saved(String name) throws Exception {
        new File(StoragePaths.SAVED_STATUS_DIR).mkdirs();
        File file = new File(StoragePaths.SAVED_STATUS_DIR, name);
        Files.write(file.toPath(), new byte[]{1});
        return file;
    }

    @Test
    public void imagePreviewSavesSharesRepostsAndDeletesTheShownStatus() throws Exception {
        // The status made with the larger number is listed first, so position 1 is second.jpg.
        Device.status(WA, "first.jpg", 2_000_000);
        File second = Device.status(WA, "second.jpg", 1_000_000);
        Activity preview = open(1, 1);

        // Save copies the shown file into the saved folder under the same name.
        preview.findViewById(R.id.save).performClick();
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(StoragePaths.SAVED_STATUS_DIR, "second.jpg").exists());

        preview.findViewById(R.id.share).performClick();
        assertTrue(((Uri) shared(preview).getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("second.jpg"));

        // Repost targets the WhatsApp package, and its stream must still be readable by name and
        // size.
        shadowOf(preview).clickMenuItem(R.id.action_repost);
        Intent repost = shared(preview);
        assertEquals("com.whatsapp", repost.getPackage());
        assertReadable(second, repost);

        preview.findViewById(R.id.delete).performClick();
        confirmDelete(preview);
        assertFalse(second.exists());
    }

    @Test
    public void aFailedSaveSaysSoAndARepostWithoutWhatsAppGoesToAnyApp() throws Exception {
        File status = Device.status(WA, "gone.jpg", 1_000_000);
        // WhatsApp is removed before the screen opens, and the file is deleted after, so the
        // preview shows a status whose source is gone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.whatsapp");
        Activity preview = open(1, 0);
        status.delete();
        preview.findViewById(R.id.save).performClick();
        assertEquals("Status could not be saved", ShadowToast.getTextOfLatestToast());
        shadowOf(preview).clickMenuItem(R.id.action_repost);
        // Without a WhatsApp package the repost intent has no package, so the chooser can offer
        // any app.
        assertNull(shared(preview).getPackage());
    }

    @Test
    public void savedImageSharesToWhatsAppSharesAndDeletes() throws Exception {
        File image = saved("kept.jpg");
        // The only saved file is at position 0 of tab 2, and a .jpg opens the saved image screen.
        Activity preview = open(2, 0);

        // The wa button and the repost item both send the image; only wa is checked for the
        // WhatsApp package.
        preview.findViewById(R.id.wa).performClick();
        Intent repost = shared(preview);
        assertEquals("com.whatsapp", repost.getPackage());
        assertReadable(image, repost);
        shadowOf(preview).clickMenuItem(R.id.action_repost);
        assertReadable(image, shared(preview));
        preview.findViewById(R.id.share).performClick();
        assertTrue(shared(preview).<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("kept.jpg"));

        preview.findViewById(R.id.delete).performClick();
        confirmDelete(preview);
        assertFalse(image.exists());
    }

    @Test
    public void videoScreenPlaysTheSavedVideoAndRepostsSharesAndDeletesIt() throws Exception {
        File video = saved("clip.mp4");
        // The same tab and position as the image test, but an .mp4 opens the video screen.
        Activity screen = open(2, 0);
        Player player = ((PlayerView) screen.findViewById(R.id.player_view)).getPlayer();
        // Paths are compared so that any Uri form pointing at the same file passes.
        assertEquals(Uri.fromFile(video).getPath(), player.getCurrentMediaItem().playbackProperties.uri.getPath());

        shadowOf(screen).clickMenuItem(R.id.action_repost);
        Intent repost = shared(screen);
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals("video/*", repost.getType());
        assertReadable(video, repost);
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shared(screen);
        assertEquals("video/*", share.getType());
        assertTrue(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("clip.mp4"));
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        confirmDelete(screen);
        assertFalse(video.exists());
    }

    @Test
    public void videoListPlaysTheTabsVideosFromTheChosenOneAndSavesIt() throws Exception {
        Device.status(WA, "new.mp4", 2_000_000);
        File old = Device.status(WA, "old.mp4", 1_000_000);
        // Position 1 of tab 0 is old.mp4; the player gets both tab videos as a playlist and starts
        // on the tapped one, hence two windows and index 1.
        Activity screen = open(0, 1);
        Player player = ((PlayerView) screen.findViewById(R.id.player_view)).getPlayer();
        assertEquals(2, player.getCurrentTimeline().getWindowCount());
        assertEquals(1, player.getCurrentWindowIndex());

        // Download saves the video that is currently playing.
        shadowOf(screen).clickMenuItem(R.id.action_download);
        assertTrue(new File(StoragePaths.SAVED_STATUS_DIR, "old.mp4").exists());
        shadowOf(screen).clickMenuItem(R.id.action_repost);
        Intent repost = shared(screen);
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals("video/*", repost.getType());
        assertReadable(old, repost);
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shared(screen);
        assertEquals("video/*", share.getType());
        assertTrue(share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("old.mp4"));
    }

    @Test
    public void aPremiumUserSavesFromEachScreenAndLeavesItWithoutAnInterstitial() throws Exception {
        // commit writes the premium flag synchronously, so it is stored before any screen reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("premium", true).commit();
        saved("kept.mp4");
        Activity video = open(2, 0);
        // countInterstitials runs before each back press, and the final check expects none were
        // shown for a premium user on all three screens.
        Device.countInterstitials();
        video.onBackPressed();

        Device.status(WA, "shown.jpg", 1_000_000);
        Activity preview = open(1, 0);
        preview.findViewById(R.id.save).performClick();
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
        // Cleared so the next check proves the download item showed its own toast, not the save
        // button's.
        ShadowToast.reset();
        shadowOf(preview).clickMenuItem(R.id.action_download);
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(StoragePaths.SAVED_STATUS_DIR, "shown.jpg").exists());
        Device.countInterstitials();
        preview.onBackPressed();

        Device.status(WA, "played.mp4", 1_000_000);
        Activity videos = open(0, 0);
        shadowOf(videos).clickMenuItem(R.id.action_download);
        assertTrue(new File(StoragePaths.SAVED_STATUS_DIR, "played.mp4").exists());
        Device.countInterstitials();
        videos.onBackPressed();
        assertEquals(0, Device.interstitialsShown);
    }
}
