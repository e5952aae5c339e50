/*
 * Shows the saved statuses in a grid and, for non-premium users, slips one native ad into the same
 * list. Statuses are read on worker threads, and the result goes back to the UI thread through
 * onStatusesLoaded, which replaces the contents of statusList. The adapter holds that same list
 * instance. Selecting cells inflates an action toolbar into a container in the activity, and that
 * container is shared with other tabs. Each way out of selection mode follows one pattern: reset
 * the count text, remove the toolbar, unselect items on a worker thread, then post
 * notifyDataSetChanged to the RecyclerView. State is shared across classes through the static
 * StatusItem.selectedCount, shouldReload and MainActivityStatus.selectionToolbarOwner.
 */
package com.meldera.statussaver.whatsappstatusdownload.saved;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MainActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MultiRepostActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.g.MediaAdAdapter;
import com.meldera.statussaver.whatsappstatusdownload.settings.AppSettings;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.data.StatusLoader;
import com.meldera.statussaver.whatsappstatusdownload.model.SelectedStatusList;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.rating.ProgressDialog;
import com.meldera.statussaver.whatsappstatusdownload.utils.BackPressHandler;
import com.meldera.statussaver.whatsappstatusdownload.utils.StatusFileUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BackPressHandler so that a back press first closes the selection toolbar before the
 * host handles it.
 */
public class SavedStatusFragment extends Fragment implements BackPressHandler {

    /**
     * Holds the last value passed to setUserVisibleHint, and onResume reloads only while it is
     * true.
     */
    private boolean visibleToUser;
    /**
     * Static and public, so other code can set it false to skip the reload on the next onResume;
     * onResume sets it back to true every time.
     */
    public static boolean shouldReload = true;
    private RecyclerView recyclerView;

    private MediaAdAdapter adapter;
    private FrameLayout toolbarContainer;
    private PopupMenu popupMenu;

    /**
     * Mixes StatusItem entries with UnifiedNativeAd objects, and it is the very list handed to the
     * adapter, so changing it here and calling updateAdapter is how the grid changes.
     */
    private List<Object> statusList;
    private View emptyPanel;

    private AdLoader adLoader;
    private AppSettings settings;

    /**
     * Set in onStatusesLoaded before any ad is inserted, so it counts statuses only.
     */
    public static int statusCount = 0;

    public SavedStatusFragment() {
        this.visibleToUser = false;
    }

    /**
     * Blocks while StatusLoader reads from storage, so callers run it on a new Thread; it returns
     * quietly if the fragment is detached and drops the result if the activity is gone.
     */
    public void loadStatusesInBackground() {
        if (getContext() == null) return;
        final List<StatusItem> loaded = StatusLoader.loadStatuses(getContext().getApplicationContext());

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> onStatusesLoaded(loaded));
        }

    }

    private void loadNativeAd(){
        // Requests an ad only when attached, not premium and holding at least one status. Skipping
        // while a previous loader is still loading avoids two ads arriving for one list.
        if(getContext() != null && !settings.isPremium()) {

            if(statusList.size()>0) {
                if (adLoader == null || !adLoader.isLoading()) {
                    AdLoader.Builder builder = new AdLoader.Builder(getContext(), getString(R.string.AD_APP_NATIVE)).forUnifiedNativeAd(
                            new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                @Override
                                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                    onNativeAdLoaded(unifiedNativeAd);
                                }
                            });


                    adLoader = builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            new StringBuilder().append("The previous native ad failed to load. Attempting to load another.")
                                    .append(errorCode);
                        }
                    }).build();



                    // A loaded ad is delivered to onNativeAdLoaded, which inserts it into
                    // statusList.
                    adLoader.loadAd(new AdRequest.Builder().build());




                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Both branches call into the adapter, so this relies on onCreateView having assigned it
        // before the hint arrives with a context.
        super.setUserVisibleHint(isVisibleToUser);

        visibleToUser = isVisibleToUser;
        // On hide, open selection mode is closed and the toolbar removed; selection flags are
        // cleared off the UI thread. Every other case with a context (becoming visible) reloads
        // the list.
        if (getContext() != null && !visibleToUser) {

            if (adapter.isSelectionMode()) {
                adapter.setSelectionMode(false);
                toolbarContainer.removeAllViews();
                new Thread(()->refreshOnHidden()).start();
            }
        } else {

            if (getContext() != null) {
                new Thread(()->loadStatusesOnShow()).start();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only for the visible tab. The toolbar is cleared, and the shared selected count
        // zeroed, only when this tab last claimed the toolbar, so another tab's toolbar is left
        // alone.
        if (visibleToUser && shouldReload) {

            new Thread(() -> loadStatusesInBackground()).start();

            if(toolbarContainer!=null && MainActivityStatus.selectionToolbarOwner==MainActivityStatus.savedTabOwner){
                toolbarContainer.removeAllViews();
                StatusItem.selectedCount=0;
            }
        }
        shouldReload = true;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_saved, container, false);

        // If not attached, returns the bare layout, and every field set below stays null.
        if (getContext() == null || getActivity() == null) return layout;

        recyclerView = layout.findViewById(R.id.rv);
        emptyPanel = layout.findViewById(R.id.empty_pan);
        // Looked up in the activity, not this layout, because the selection toolbar is shared
        // between tabs.
        toolbarContainer = getActivity().findViewById(R.id.toolbar_config_container);
        settings = SettingsProvider.getInstance(getContext().getApplicationContext()).getSettings();
        statusList = new ArrayList<>();
        adapter = new MediaAdAdapter(this, statusList, true);


        // Column count comes from an integer resource, so it can differ by screen configuration.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getContext().getResources().getInteger(R.integer.status_cell)));
        recyclerView.setAdapter(adapter);

        adapter.setSelectionListener(SavedStatusFragment.this::onCellSelectionChanged);

        return layout;
    }

    /**
     * The passed count is ignored; updateToolbar reads the static StatusItem.selectedCount
     * instead.
     */
    public void onCellSelectionChanged(int selectedCount) {
        updateToolbar();
    }

    private void updateToolbar() {


        // Marks this tab as owner of the shared toolbar, which onResume checks before clearing it.
        MainActivityStatus.selectionToolbarOwner=MainActivityStatus.savedTabOwner;

        if (popupMenu != null) {
            // Shows "unselect all" once the selected count reaches the adapter's media count. For
            // example, 4 of 4 selected shows unselect, and 3 of 4 shows select.
            if (StatusItem.selectedCount >= adapter.getMediaCount()) {
                popupMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(true);
                popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(false);
            } else {
                popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
                popupMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(false);
            }
        }

        // With a non-null root, inflate attaches the toolbar to toolbarContainer and returns the
        // container itself, so root here is the container.
        if (toolbarContainer.getChildCount() == 0) {//adding the toolbar if required
            View root = LayoutInflater.from(getActivity()).inflate(R.layout.item_status_toolbar, toolbarContainer);
            root.bringToFront();

            View cfg_close = root.findViewById(R.id.config_close);
            TextView txtCount = root.findViewById(R.id.selection_count);
            View cfg_delete = root.findViewById(R.id.config_delete);
            View cfg_download = root.findViewById(R.id.config_download);
            View cfg_share = root.findViewById(R.id.config_share);


            // A change that drops the count to zero while no toolbar exists tears selection mode
            // down at once instead of showing an empty toolbar.
            if(StatusItem.selectedCount<=0) {
                adapter.setSelectionMode(false);
                txtCount.setText("0");
                toolbarContainer.removeAllViews();
                new Thread(() -> scanStatusesAsync()).start();
                return;
            }




            cfg_download.setVisibility(View.GONE);
            txtCount.setText(String.valueOf(StatusItem.selectedCount));

            View cfg_more = root.findViewById(R.id.config_more);
            // The popup is built only when the toolbar is inflated, and the else branch keeps
            // reusing it, so its select/unselect visibility is kept up by the check above.
            popupMenu = new PopupMenu(getContext(), cfg_more, Gravity.TOP);
            popupMenu.getMenuInflater().inflate(R.menu.status_menu_more, popupMenu.getMenu());
            popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
            popupMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(false);

            popupMenu.setOnMenuItemClickListener(item -> handleMenuItem(txtCount, item));

            cfg_more.setOnClickListener(this::onMoreClicked);
            cfg_share.setOnClickListener(v -> onShareClicked(txtCount, v));
            cfg_delete.setOnClickListener(v -> onDeleteClicked(txtCount, v));
            cfg_close.setOnClickListener(v -> onCloseClicked(txtCount, v));
        } else {//just updating the data
            // Toolbar already present: only the count changes, and a count of zero closes
            // selection mode the same way as above.
            TextView txtCount = toolbarContainer.findViewById(R.id.selection_count);
            txtCount.setText(String.valueOf(StatusItem.selectedCount));

            if(StatusItem.selectedCount<=0) {
                adapter.setSelectionMode(false);
                txtCount.setText("0");
                toolbarContainer.removeAllViews();
                new Thread(() -> rescanStatusesAsync()).start();
            }

        }

    }


    public void onMoreClicked(View v) {
        popupMenu.show();
    }


    public void onShareClicked(TextView txtCount, View v) {
        if (StatusItem.selectedCount > 0) {
            StatusFileUtils.shareStatuses(getContext(), adapter.getSelectedItems(), false);
            adapter.setSelectionMode(false);
            txtCount.setText("0");
            toolbarContainer.removeAllViews();
            // Selection flags are cleared on a worker thread, then the grid is refreshed by a post
            // to the RecyclerView.
            new Thread(()->refreshAfterShare()).start();
        }

    }


    private void updateAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void onDeleteClicked(TextView txtCount, View v) {
        if (StatusItem.selectedCount > 0) {

            // Chooses the plural message when more than one item is selected, for example 3
            // selected uses delet_status_multi.
            final AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setMessage(StatusItem.selectedCount > 1 ? R.string.delet_status_multi : R.string.delet_status_one)

                    .setPositiveButton(R.string.delete, (dialog1, which) -> onDeleteConfirmed(txtCount, dialog1, which))
                    .setNegativeButton(R.string.dismiss, null)
                    .create();

            // Dialog buttons exist only once the dialog is shown, so the negative button is
            // recolored in the show listener.
            dialog.setOnShowListener(dialog1 -> {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);

            });
            dialog.show();


        }


    }

    /**
     * Runs on a worker thread. File deletion happens here, and the UI cleanup is handed back to
     * the UI thread, skipped if the activity is gone.
     */
    public void deleteStatusFiles(List<StatusItem> lst, TextView txtCount, ProgressDialog loading) {
        StatusFileUtils.deleteStatuses(getContext(), lst);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                onDeleteSuccess(txtCount, loading);
            });
        }
    }

    /**
     * The selected items were already removed from statusList in onDeleteConfirmed, so the empty
     * check reflects what remains. A list holding only an ad counts as non-empty.
     */
    public void onDeleteSuccess(TextView txtCount, ProgressDialog loading) {
        adapter.setSelectionMode(false);
        txtCount.setText("0");
        toolbarContainer.removeAllViews();
        new Thread(()->refreshAfterDelete()).start();

        loading.dismiss();
        Toast.makeText(getContext(), R.string.status_deleted, Toast.LENGTH_SHORT).show();

        if (statusList.isEmpty()) {
            emptyPanel.setVisibility(View.VISIBLE);
        } else {
            emptyPanel.setVisibility(View.GONE);
        }

    }

    public void onDeleteConfirmed(TextView txtCount, DialogInterface dialog, int id) {
        ProgressDialog loading = new ProgressDialog(getContext(), R.string.deleting);
        loading.setCancelable(false);
        loading.show();

        // A snapshot is taken first because the next line removes these items from the list the
        // adapter reads, and the worker thread still needs them.
        final List<StatusItem> lst = new ArrayList<>(adapter.getSelectedItems());

        // The grid drops the items at once, before the files are deleted in the background.
        adapter.getItems().removeAll(adapter.getSelectedItems());
        updateAdapter();
        new Thread(() -> deleteStatusFiles(lst, txtCount, loading)).start();

    }

    /**
     * Always returns true, including for rearrange when nothing is selected.
     */
    public boolean handleMenuItem(TextView txtCount, MenuItem item) {
        if (item.getItemId() == R.id.action_select_all) {
            adapter.setSelectionMode(true);
            StatusItem.selectAll(adapter.getItems());
            updateAdapter();
            // After select all, the count shown is the adapter's media count rather than
            // StatusItem.selectedCount.
            txtCount.setText(String.valueOf(adapter.getMediaCount()));
            popupMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(true);
            popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(false);
            return true;
        } else if (item.getItemId() == R.id.action_unselect_all) {
            // Unselect all keeps selection mode and the toolbar open, and only clears the flags in
            // the background.
            adapter.setSelectionMode(true);
            txtCount.setText("0");
            new Thread(()->refreshAfterUnselectAll()).start();
            popupMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(false);
            popupMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
            return true;
        } else if (item.getItemId() == R.id.action_rearrange && StatusItem.selectedCount > 0) {

            adapter.setSelectionMode(false);
            txtCount.setText("0");
            toolbarContainer.removeAllViews();

            // The selected items are wrapped in a SelectedStatusList and passed as the EXTRA_MEDIA
            // extra to the repost screen.
            Intent intent = new Intent(getContext(), MultiRepostActivityStatus.class);
            intent.putExtra(IntentKeys.EXTRA_MEDIA, new SelectedStatusList(adapter.getSelectedItems()));
            startActivity(intent);

            new Thread(() -> refreshAfterRearrange()).start();
        }
        return true;
    }

    public void onCloseClicked(TextView txtCount, View v) {
        adapter.setSelectionMode(false);
        txtCount.setText("0");
        toolbarContainer.removeAllViews();
        new Thread(()->refreshAfterClose()).start();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only for request code 99 with RESULT_OK. Here the load runs on the thread that
        // delivers the result, not a worker.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK && getContext() != null) {
            final List<StatusItem> loaded = StatusLoader.loadStatuses(getContext().getApplicationContext());

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> onStatusesLoaded(loaded));
            }
        }
    }

    public void scanStatusesAsync() {
        // Like the other worker helpers below, it clears flags off the UI thread and then posts
        // the adapter refresh to the RecyclerView's UI queue.
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(() -> onScanFinished());
    }

    public void rescanStatusesAsync() {
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(() -> onRescanFinished());
    }

    public void refreshOnHidden() {
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(() -> onHiddenRefreshFinished());
    }

    public void loadStatusesOnShow() {
        // Unlike loadStatusesInBackground, this does not check for a missing context before
        // loading.
        final List<StatusItem> loaded = StatusLoader.loadStatuses(getContext().getApplicationContext());

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> onStatusesLoaded(loaded));
        }
    }


    @Override
    public boolean onBackPressed() {
        // Back is consumed only while a selection toolbar is showing; otherwise false lets the
        // host handle it.
        if (toolbarContainer != null && toolbarContainer.getChildCount() > 0) {
            adapter.setSelectionMode(false);
            toolbarContainer.removeAllViews();
            new Thread(()->refreshAfterBack()).start();


            return true;
        }
        return false;
    }

    public void onStatusesLoaded(List<StatusItem> list) {
        // Emptiness is judged on the incoming statuses, before any ad is added.
        if (list.isEmpty()) {
            emptyPanel.setVisibility(View.VISIBLE);
        } else {
            emptyPanel.setVisibility(View.GONE);
        }
        // Old ads are destroyed before the list is cleared, since clearing drops the only
        // references to them here.
        for (Object item : statusList) {
            if (item instanceof UnifiedNativeAd) {
                ((UnifiedNativeAd) item).destroy();
            }
        }
        statusList.clear();
        statusList.addAll(list);

        statusCount = statusList.size();
        updateAdapter();
        // A new ad is requested after every load, so each reload ends with at most one ad in the
        // list.
        loadNativeAd();
    }

    public void onNativeAdLoaded(UnifiedNativeAd ad) {
        if(getContext()==null)return;

        // The ad goes to the sixth slot once enough items are present
        if (statusList.size() < 5) {
            // With fewer than five items the ad is appended; for example, with 3 statuses it lands
            // at index 3, after all of them.
            statusList.add(ad);
        } else {
            // With 8 statuses, the ad goes to index 5 and the statuses at indexes 5 to 7 shift to
            // 6 to 8.
            statusList.add(5, ad);
        }
        updateAdapter();
        // Hidden whenever an ad is shown, since the grid is no longer empty.
        emptyPanel.setVisibility(View.GONE);
    }



    ///below are ui update
    public void refreshAfterUnselectAll() {
        // Runs on a worker thread started from handleMenuItem; the refresh is posted so
        // notifyDataSetChanged runs on the UI thread.
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(() -> {
            onUnselectFinished();
        });
    }

    public void onUnselectFinished() {
        updateAdapter();
    }

    public void refreshAfterClose() {
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(() -> onCloseFinished());
    }

    public void onCloseFinished() {
        updateAdapter();
    }

    public void refreshAfterShare() {
        // Started by onShareClicked after the share intent is sent, so the grid clears its
        // selection marks while sharing proceeds.
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(() -> onShareFinished());
    }

    public void onShareFinished() {
        updateAdapter();
    }

    public void refreshAfterBack() {
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(() -> onBackRefreshFinished());
    }

    public void onBackRefreshFinished() {
        updateAdapter();
    }

    public void refreshAfterDelete() {
        // Clears flags on items left after onDeleteConfirmed already removed the deleted ones from
        // the list.
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(() -> {
            onDeleteFinished();

        });
    }


    public void onDeleteFinished() {
        updateAdapter();
    }

    public void refreshAfterRearrange() {
        // Started after the repost activity was launched with the selected items, so those items
        // were read before the flags are cleared here.
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(() -> {
            onRearrangeFinished();
        });
    }

    public void onRearrangeFinished() {
        updateAdapter();
    }

    public void onHiddenRefreshFinished() {
        updateAdapter();
    }

    public void onRescanFinished() {
        updateAdapter();
    }

    /**
     * Reached from scanStatusesAsync when updateToolbar found nothing selected on first inflation.
     */
    public void onScanFinished() {
        updateAdapter();
    }


}
