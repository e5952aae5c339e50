/*
 * Drives the main status screen under Robolectric and checks what its drawer items, toolbar
 * buttons and back presses lead to. Each test starts from a main activity built in setUp after the
 * shared Device state is reset. The select helper fires a drawer item by id, and nextStarted reads
 * back what that item launched. Launched screens are identified by class name for explicit intents
 * and by action plus data for implicit ones; dialogs are identified by the latest dialog
 * Robolectric recorded. The rating tests depend on order: the rating is set before a button is
 * clicked, and a later choice is checked only on a newly started main screen.
 */
package com.meldera.statussaver.whatsappstatusdownload;

import static com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper.WA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.DirectChatActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.InfoActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MainActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.SettingActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.rating.ExitDialog;
import com.meldera.statussaver.whatsappstatusdownload.rating.FeedbackDialog;
import com.meldera.statussaver.whatsappstatusdownload.rating.HelpDialog;
import com.meldera.statussaver.whatsappstatusdownload.rating.RatingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's drawer and toolbar, the back press, and the rating and feedback dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The activity under test; tests that first add statuses reassign it with a newly started main
     * screen so it lists them.
     */
    private MainActivityStatus main;

    @Before
    public void setUp() throws Exception {
        // Reset comes before start so each test begins from the same device state, not from files
        // or settings left by an earlier test.
        Device.reset();
        main = Device.start(MainActivityStatus.class, null);
    }

    /**
     * Runs the drawer item's action through the NavigationView menu as a tap would, with no flags.
     */
    private void select(int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Robolectric queues every intent the activity started, so each call consumes one and the next
     * call sees the following one.
     */
    private String nextStarted() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Explicit intents come back as their target class name; implicit ones as the action, a
        // space, then the data string, which is the form the VIEW assertions below compare
        // against.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
    }

    @Test
    public void drawerAndToolbarItemsOpenWhatTheyName() {
        // Share is read directly rather than through nextStarted because its action and text extra
        // are what is checked.
        select(R.id.nav_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.share_app_string), share.getStringExtra(Intent.EXTRA_TEXT));
        select(R.id.nav_direct);
        assertEquals(DirectChatActivityStatus.class.getName(), nextStarted());
        select(R.id.nav_setting);
        assertEquals(SettingActivityStatus.class.getName(), nextStarted());
        select(R.id.nav_info);
        assertEquals(InfoActivityStatus.class.getName(), nextStarted());
        select(R.id.nav_more_app);
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/developer?id=Example+Publisher", nextStarted());
        // Dialog items start no activity, so they are checked through the latest shown dialog
        // instead of the intent queue.
        select(R.id.nav_help);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
        select(R.id.nav_rate);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        select(R.id.nav_feedback);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);

        // The toolbar buttons repeat two drawer items and must reach the same targets.
        main.findViewById(R.id.menu_direct).performClick();
        assertEquals(DirectChatActivityStatus.class.getName(), nextStarted());
        main.findViewById(R.id.menu_help).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
    }

    @Test
    public void backClosesTheDrawerThenTheSelectionThenLeavesThroughTheExitDialog() throws Exception {
        // The screen from setUp had no statuses; one is added and the screen restarted so the grid
        // has an item to long-press.
        Device.status(WA, "a.jpg", 1_000_000);
        main = Device.start(MainActivityStatus.class, null);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is fully open before the first back press.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Closing animates, so settling, forcing a scroll step and settling again lets it finish
        // before isDrawerOpen is read.
        Device.settle();
        drawer.computeScroll();
        Device.settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The fragment at index 1 is the tab whose grid lists the image, so a.jpg sits at position
        // 0.
        RecyclerView grid = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performLongClick();
        Device.settle();
        // With the drawer closed, this back press must clear the selection, leaving the toolbar
        // config container empty and the activity still open.
        main.onBackPressed();
        Device.settle();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.toolbar_config_container)).getChildCount());
        assertFalse(main.isFinishing());

        // With nothing left to close, back shows the exit dialog as a fragment tagged ExitDialog;
        // its positive button finishes the activity.
        main.onBackPressed();
        Device.settle();
        ExitDialog exit = (ExitDialog) main.getSupportFragmentManager().findFragmentByTag("ExitDialog");
        ((AlertDialog) exit.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle();
        assertTrue(main.isFinishing());
    }

    /**
     * Opens the rating dialog and sets the bar without submitting, so the caller picks which
     * button to press.
     */
    private RatingDialog rate(float stars) {
        select(R.id.nav_rate);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        return dialog;
    }

    @Test
    public void fiveStarsOpenTheStorePageAndFewerTheFeedbackDialog() {
        // Five stars leads to the store page for this package and three stars to the feedback
        // dialog, so the target depends on the rating set before the click.
        rate(5).findViewById(R.id.rate).performClick();
        assertEquals("android.intent.action.VIEW http://play.google.com/store/apps/details?id=" + main.getPackageName(), nextStarted());

        rate(3).findViewById(R.id.rate).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
    }

    @Test
    public void laterMakesTheNextBackShowTheRatingAndDismissDoesNot() throws Exception {
        // Dismiss must not bring the rating back; the check still passes if the latest dialog is
        // the dismissed RatingDialog, as long as it is not showing.
        rate(0).findViewById(R.id.dismiss).performClick();
        main.onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog() instanceof RatingDialog && ShadowDialog.getLatestDialog().isShowing());

        // Later is checked on a newly started main screen, so whatever it records must outlive the
        // activity that recorded it.
        rate(0).findViewById(R.id.later).performClick();
        main = Device.start(MainActivityStatus.class, null);
        main.onBackPressed();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof RatingDialog && shown.isShowing());
        // Closing the rating dialog lets that back press go through, so the activity ends up
        // finishing.
        shown.dismiss();
        Device.settle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackIsSentAsAnEmailWithTheWrittenText() throws Exception {
        select(R.id.nav_feedback);
        AlertDialog feedback = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(android.R.id.edit)).setText("More themes, please");
        feedback.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("More themes, please", mail.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, Robolectric throws for intents no activity handles; the
        // feedback code must catch this and show the toast instead.
        shadowOf(main.getApplication()).checkActivities(true);
        select(R.id.nav_feedback);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.settle();
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast());
    }
}
