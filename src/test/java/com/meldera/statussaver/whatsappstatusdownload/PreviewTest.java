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
import android.net.Uri;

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
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
    }

    /**
     * Opens the status at the position of the main screen's tab as a tap on it does.
     */
    private Activity open(int tab, int position) throws Exception {
        MainActivityStatus main = Device.start(MainActivityStatus.class, null);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        Device.settle();
        RecyclerView grid = main.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Device.start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static Intent shared(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void confirmDelete(Activity screen) throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    private static File saved(String name) throws Exception {
        new File(StoragePaths.SAVED_STATUS_DIR).mkdirs();
        File file = new File(StoragePaths.SAVED_STATUS_DIR, name);
        Files.write(file.toPath(), new byte[]{1});
        return file;
    }

    @Test
    public void imagePreviewSavesSharesRepostsAndDeletesTheShownStatus() throws Exception {
        Device.status(WA, "first.jpg", 2_000_000);
        File second = Device.status(WA, "second.jpg", 1_000_000);
        Activity preview = open(1, 1);

        preview.findViewById(R.id.save).performClick();
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(StoragePaths.SAVED_STATUS_DIR, "second.jpg").exists());

        preview.findViewById(R.id.share).performClick();
        assertTrue(((Uri) shared(preview).getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("second.jpg"));

        shadowOf(preview).clickMenuItem(R.id.action_repost);
        Intent repost = shared(preview);
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(second.getPath(), repost.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());

        preview.findViewById(R.id.delete).performClick();
        confirmDelete(preview);
        assertFalse(second.exists());
    }

    @Test
    public void aFailedSaveSaysSoAndARepostWithoutWhatsAppGoesToAnyApp() throws Exception {
        File status = Device.status(WA, "gone.jpg", 1_000_000);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.whatsapp");
        Activity preview = open(1, 0);
        status.delete();
        preview.findViewById(R.id.save).performClick();
        assertEquals("Status could not be saved", ShadowToast.getTextOfLatestToast());
        shadowOf(preview).clickMenuItem(R.id.action_repost);
        assertNull(shared(preview).getPackage());
    }

    @Test
    public void savedImageSharesToWhatsAppSharesAndDeletes() throws Exception {
        File image = saved("kept.jpg");
        Activity preview = open(2, 0);

        preview.findViewById(R.id.wa).performClick();
        assertEquals("com.whatsapp", shared(preview).getPackage());
        preview.findViewById(R.id.share).performClick();
        assertTrue(shared(preview).<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("kept.jpg"));

        preview.findViewById(R.id.delete).performClick();
        confirmDelete(preview);
        assertFalse(image.exists());
    }

    @Test
    public void videoScreenPlaysTheSavedVideoAndRepostsSharesAndDeletesIt() throws Exception {
        File video = saved("clip.mp4");
        Activity screen = open(2, 0);
        Player player = ((PlayerView) screen.findViewById(R.id.player_view)).getPlayer();
        assertEquals(Uri.fromFile(video).getPath(), player.getCurrentMediaItem().playbackProperties.uri.getPath());

        shadowOf(screen).clickMenuItem(R.id.action_repost);
        assertEquals("com.whatsapp", shared(screen).getPackage());
        shadowOf(screen).clickMenuItem(R.id.action_share);
        assertTrue(shared(screen).<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("clip.mp4"));
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        confirmDelete(screen);
        assertFalse(video.exists());
    }

    @Test
    public void videoListPlaysTheTabsVideosFromTheChosenOneAndSavesIt() throws Exception {
        Device.status(WA, "new.mp4", 2_000_000);
        File old = Device.status(WA, "old.mp4", 1_000_000);
        Activity screen = open(0, 1);
        Player player = ((PlayerView) screen.findViewById(R.id.player_view)).getPlayer();
        assertEquals(2, player.getCurrentTimeline().getWindowCount());
        assertEquals(1, player.getCurrentWindowIndex());

        shadowOf(screen).clickMenuItem(R.id.action_download);
        assertTrue(new File(StoragePaths.SAVED_STATUS_DIR, "old.mp4").exists());
        shadowOf(screen).clickMenuItem(R.id.action_repost);
        Intent repost = shared(screen);
        assertEquals("com.whatsapp", repost.getPackage());
        assertEquals(old.getPath(), repost.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
        shadowOf(screen).clickMenuItem(R.id.action_share);
        assertTrue(shared(screen).<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath().endsWith("old.mp4"));
    }
}
