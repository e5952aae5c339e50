/*
 * Robolectric tests of the main screen's status tabs, each starting from the emptied storage that
 * Device.reset gives. Helpers find a shown tab by type, read its grid as file names with "ad" for
 * other items, switch pages without animation, and simulate a held touch. The tests cover
 * newest-first listing split by type, the empty panel, the newer media folder, switching to
 * WhatsApp Business and the saved tab. They also cover the selection bar's count, save, share,
 * delete and rearrange actions.
 */
package com.meldera.statussaver.whatsappstatusdownload;

import static com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper.WA;
import static com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper.WB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MainActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MultiRepostActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.config.StoragePaths;
import com.meldera.statussaver.whatsappstatusdownload.g.MediaAdAdapter;
import com.meldera.statussaver.whatsappstatusdownload.model.SelectedStatusList;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.saved.SavedStatusFragment;
import com.meldera.statussaver.whatsappstatusdownload.saved.StatusImagesFragment;
import com.meldera.statussaver.whatsappstatusdownload.saved.StatusVideosFragment;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen's tabs: what they list, and the selection in them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set by startMain or by tests that build the activity themselves. Every helper reads it, so
     * it must be set before they run.
     */
    private MainActivityStatus main;

    @Before
    public void setUp() throws Exception {
        Device.reset();
    }

    private MainActivityStatus startMain() throws InterruptedException {
        main = Device.start(MainActivityStatus.class, null);
        return main;
    }

    private <T extends Fragment> T tab(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, so a page the pager has not created, or has
            // torn down, is not returned.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private RecyclerView grid(Class<? extends Fragment> type) {
        return tab(type).getView().findViewById(R.id.rv);
    }

    private List<String> listed(Class<? extends Fragment> type) {
        List<String> names = new ArrayList<>();
        // Non-StatusItem entries become "ad", so an expected list ends in "ad" wherever the
        // adapter holds one.
        for (Object item : ((MediaAdAdapter) grid(type).getAdapter()).getItems()) {
            names.add(item instanceof StatusItem ? new File(((StatusItem) item).getPath()).getName() : "ad");
        }
        return names;
    }

    private void showTab(int position) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        Device.settle();
    }

    private View cell(int position) {
        // Position 0 in the images grid is the newest image. A cell that is not laid out has no
        // view holder, and this line would then throw.
        return grid(StatusImagesFragment.class).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
    }

    /**
     * Holds a finger on the view past the long-press time, then lifts it.
     */
    private static void press(View view) throws InterruptedException {
        // Both events share one down time, so the view sees them as one gesture.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The main looper advances one second between down and up, past the long-press timeout, so
        // the long press fires before the lift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Device.settle();
    }

    private String count() {
        // Reads the count as the selection bar shows it, not the static counter.
        return ((TextView) main.findViewById(R.id.selection_count)).getText().toString();
    }

    @Test
    public void imagesAndVideosTabsListTheStatusFolderNewestFirst() throws Exception {
        // By time the files order as .nomedia, new.png, clip.mp4, old.jpg. .nomedia, though
        // newest, is expected in neither tab.
        Device.status(WA, "old.jpg", 1_000_000);
        Device.status(WA, "new.png", 3_000_000);
        Device.status(WA, "clip.mp4", 2_000_000);
        Device.status(WA, ".nomedia", 4_000_000);
        startMain();
        // Each tab lists its statuses and then one "ad" item.
        assertEquals(Arrays.asList("clip.mp4", "ad"), listed(StatusVideosFragment.class));
        assertEquals(Arrays.asList("new.png", "old.jpg", "ad"), listed(StatusImagesFragment.class));
        assertEquals(View.GONE, tab(StatusImagesFragment.class).getView().findViewById(R.id.empty_pan).getVisibility());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyPanel() throws Exception {
        startMain();
        assertEquals(View.VISIBLE, tab(StatusImagesFragment.class).getView().findViewById(R.id.empty_pan).getVisibility());
        assertTrue(listed(StatusImagesFragment.class).isEmpty());
    }

    @Test
    public void statusesInTheNewerMediaFolderAreFoundWhereTheOlderOneIsMissing() throws Exception {
        // Only the newer Android/media path exists, so the older-folder check in prepare fails and
        // the newer path is chosen.
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        folder.mkdirs();
        new File(folder, "moved.jpg").createNewFile();
        ActivityController<MainActivityStatus> controller = Robolectric.buildActivity(MainActivityStatus.class).setup();
        main = controller.get();
        Device.settle();
        // The list is checked only after a pause and resume of the activity.
        controller.pause().resume();
        Device.settle();
        assertEquals(Arrays.asList("moved.jpg", "ad"), listed(StatusImagesFragment.class));
    }

    @Test
    public void switchingToWhatsAppBusinessReloadsTheTabsAndIsRemembered() throws Exception {
        Device.status(WA, "personal.jpg", 1_000_000);
        // Both apps get a file at the same time, so only the folder it came from tells them apart.
        Device.status(WB, "business.jpg", 1_000_000);
        startMain();
        assertEquals(Arrays.asList("personal.jpg", "ad"), listed(StatusImagesFragment.class));
        // Leaves the first tab before switching apps; afterwards currentPage is expected to match
        // the pager's current item.
        showTab(2);

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_wb, 0);
        Device.settle();
        assertEquals(((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem(), main.currentPage);
        assertEquals(Arrays.asList("business.jpg", "ad"), listed(StatusImagesFragment.class));
        // Remembered means the settings from SettingsProvider now hold WB.
        assertEquals(WB, SettingsProvider.getInstance(main).getSettings().getWhatsAppType());
    }

    @Test
    public void savedTabListsTheSavedStatuses() throws Exception {
        new File(StoragePaths.SAVED_STATUS_DIR).mkdirs();
        // The file goes straight into the saved folder, not through saveStatus.
        new File(StoragePaths.SAVED_STATUS_DIR, "kept.jpg").createNewFile();
        startMain();
        showTab(2);
        assertEquals(Arrays.asList("kept.jpg", "ad"), listed(SavedStatusFragment.class));
    }

    @Test
    public void aLongPressStartsTheSelectionWhichCountsAndSelectsAllOrNone() throws Exception {
        Device.status(WA, "a.jpg", 1_000_000);
        Device.status(WA, "b.jpg", 2_000_000);
        // c.mp4 is newest but belongs to the videos tab, so the images tab shows b.jpg at 0 and
        // a.jpg at 1.
        Device.status(WA, "c.mp4", 3_000_000);
        startMain();
        // A long press on the only video's play icon starts selection at one item and must not
        // open a viewer, hence the null next-activity check.
        press(grid(StatusVideosFragment.class).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play_ic));
        assertEquals("1", count());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Back is expected to leave selection mode before the images tab is used.
        main.onBackPressed();
        showTab(1);
        press(cell(0));
        assertEquals("1", count());
        assertNull(shadowOf(main).getNextStartedActivity());
        // While selecting, a plain click adds a.jpg and makes two. The later long press on the
        // same cell takes it off again, back to one.
        cell(1).performClick();
        assertEquals("2", count());
        Device.settle();
        press(cell(1));
        assertEquals("1", count());

        main.findViewById(R.id.config_more).performClick();
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        // Unselect all zeroes the static counter. Select all then marks the two images and skips
        // the ad entry, which is not a StatusItem.
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_unselect_all));
        Device.settle();
        assertEquals(0, StatusItem.selectedCount);
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_select_all));
        assertEquals(2, StatusItem.selectedCount);
    }

    @Test
    public void saveCopiesAndShareSendsTheSelectedStatuses() throws Exception {
        File a = Device.status(WA, "a.jpg", 1_000_000);
        Device.status(WA, "b.jpg", 2_000_000);
        startMain();
        showTab(1);
        // cell(1) is a.jpg, the older image, so only a.jpg is expected in the saved folder.
        cell(1).performLongClick();
        Device.settle();
        main.findViewById(R.id.config_download).performClick();
        Device.settle();
        assertEquals(Arrays.asList("a.jpg"), Arrays.asList(new File(StoragePaths.SAVED_STATUS_DIR).list()));
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
        // A directory named b.jpg in the saved folder makes the copy of b.jpg fail, so the save
        // reports failure.
        new File(StoragePaths.SAVED_STATUS_DIR, "b.jpg").mkdirs();
        cell(0).performLongClick();
        Device.settle();
        main.findViewById(R.id.config_download).performClick();
        Device.settle();
        assertEquals("Status could not be saved", ShadowToast.getTextOfLatestToast());

        // a.jpg is long-pressed again, and the shared intent is expected to carry just its URI,
        // ending in its name.
        cell(1).performLongClick();
        Device.settle();
        main.findViewById(R.id.config_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser intent carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue(share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0).toString().endsWith(a.getName()));
    }

    @Test
    public void deleteAsksThenRemovesAndRearrangeOpensTheRepostScreen() throws Exception {
        File a = Device.status(WA, "a.jpg", 1_000_000);
        File b = Device.status(WA, "b.jpg", 2_000_000);
        startMain();
        showTab(1);
        // cell(0) is b.jpg, the newer image. Deletion waits for the dialog's positive button, so
        // b.jpg still exists until that press.
        cell(0).performLongClick();
        Device.settle();
        main.findViewById(R.id.config_delete).performClick();
        assertTrue(b.exists());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle();
        assertFalse(b.exists());
        // With b.jpg gone, a.jpg moves up to position 0.
        assertEquals(Arrays.asList("a.jpg", "ad"), listed(StatusImagesFragment.class));

        cell(0).performLongClick();
        Device.settle();
        main.findViewById(R.id.config_more).performClick();
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.action_rearrange));
        // Rearrange is expected to open MultiRepostActivityStatus with the selection as a
        // SelectedStatusList under EXTRA_MEDIA.
        Intent repost = shadowOf(main).getNextStartedActivity();
        assertEquals(MultiRepostActivityStatus.class.getName(), repost.getComponent().getClassName());
        assertEquals(a.getPath(), ((SelectedStatusList) repost.getSerializableExtra(IntentKeys.EXTRA_MEDIA)).items.get(0).getPath());
    }
}
