/*
 * Shows a grid of the statuses that StatusLoader returns for the key "I", with at most one native
 * ad mixed into the same list, and runs a multi-select mode whose action bar is inflated into a
 * container owned by the host activity. Loading runs on a background thread, and the result is
 * handed back to showStatuses on the UI thread; that method replaces the list, attaches the
 * selection listener and requests an ad. Selection changes reach updateSelectionToolbar, which
 * keeps the action bar and its more-menu in step with the static StatusItem.selectedCount. Each
 * action (share, save, delete, rearrange, close, back) first leaves selection mode and clears the
 * bar. It then unselects the items on a worker thread and posts notifyDataSetChanged back through
 * the RecyclerView, because adapter notifications must run on the main thread.
 */
package com.meldera.statussaver.whatsappstatusdownload.saved;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MainActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.MultiRepostActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.g.MediaAdAdapter;
import com.meldera.statussaver.whatsappstatusdownload.settings.AppSettings;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.data.StatusLoader;
import com.meldera.statussaver.whatsappstatusdownload.model.SelectedStatusList;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.model.WhatsAppHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.BackPressHandler;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.StatusFileUtils;
import com.meldera.statussaver.whatsappstatusdownload.rating.ProgressDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StatusImagesFragment extends Fragment implements BackPressHandler {

    /**
     * Read once in onCreateView; it picks which messaging app the empty-state button launches and
     * whether ads are loaded at all.
     */
    private AppSettings settings;

    //adapter
    private List<Object> items;
    /**
     * Built around the same items list the fragment fills, so clearing or inserting into items and
     * then calling notifyDataSetChanged is how every refresh reaches the grid. That list holds
     * StatusItem entries and, after an ad loads, one UnifiedNativeAd.
     */
    private MediaAdAdapter adapter;

    /**
     * All three views are null if onCreateView returned early because there was no context or
     * activity.
     */
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View emptyView;


    //Toolbar menu
    private FrameLayout toolbarContainer;
    /**
     * Created only when the action bar is first inflated, so it stays null until the first
     * selection; updateSelectionToolbar checks for null before touching it.
     */
    private PopupMenu moreMenu;

    //Ad Loader
    private AdLoader nativeAdLoader;

    /**
     * Called through the adapter's selection listener each time the selected count changes. It
     * shows or removes the activity-level action bar and keeps the select-all and unselect-all
     * menu entries mutually exclusive.
     */
    private void updateSelectionToolbar() {
        // Records that the status tabs now own the shared toolbar; onResume compares against this
        // before it wipes the toolbar and resets the count.
        MainActivityStatus.selectionToolbarOwner = MainActivityStatus.statusTabsOwner;

        //Select count
        if (this.moreMenu != null) {
            // Unselect-all is offered once every media item is selected: with 4 media and 4
            // selected, unselect-all shows and select-all hides; with 3 of 4 selected, it is the
            // other way round.
            if (StatusItem.selectedCount >= this.adapter.getMediaCount()) {
                this.moreMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(true);
                this.moreMenu.getMenu().findItem(R.id.action_select_all).setVisible(false);
            } else {
                this.moreMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
                this.moreMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(false);
            }
        }

        //if Show layout
        if (this.toolbarContainer.getChildCount() == 0) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_status_toolbar, toolbarContainer);
            v.bringToFront();
            View closeBtn = v.findViewById(R.id.config_close);
            final TextView countChip = v.findViewById(R.id.selection_count);


            View deleteBtn = v.findViewById(R.id.config_delete);
            View downloadBtn = v.findViewById(R.id.config_download);
            View shareBtn = v.findViewById(R.id.config_share);

            // If the count is already zero, the freshly inflated bar is torn down again and the
            // items are unselected in the background, and the return skips wiring the buttons.
            if (StatusItem.selectedCount <= 0) {
                adapter.setSelectionMode(false);
                countChip.setText("0");
                toolbarContainer.removeAllViews();


                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                        StatusImagesFragment.this.clearSelectionOnEmpty();
                    }
                }).start();
                return;


            }


            // Every button listener receives this same count label so that each action can reset
            // it to "0" when it ends selection mode.
            countChip.setText(String.valueOf(StatusItem.selectedCount));
            shareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    StatusImagesFragment.this.onShareClicked(countChip, view);
                }
            });

            View moreBtn = v.findViewById(R.id.config_more);
            // Gravity.TOP anchors the popup above the more button; select-all starts visible
            // because the bar has just been inflated for a partial selection.
            this.moreMenu = new PopupMenu(getContext(), moreBtn, Gravity.TOP);
            this.moreMenu.getMenuInflater().inflate(R.menu.status_menu_more, this.moreMenu.getMenu());
            this.moreMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
            this.moreMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(false);
            this.moreMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public final boolean onMenuItemClick(MenuItem menuItem) {
                    return StatusImagesFragment.this.onMoreMenuItemClick(countChip, menuItem);
                }
            });

            moreBtn.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View v) {
                    StatusImagesFragment.this.onMoreClicked(v);
                }
            });

            downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    StatusImagesFragment.this.onDownloadClicked(countChip, view);
                }
            });

            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                   StatusImagesFragment.this.onDeleteClicked(countChip, view);
                }
            });

            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                   StatusImagesFragment.this.onCloseClicked(countChip, view);
                }
            });

        } else {


            // The label is looked up in the container on every call because it belongs to the
            // inflated layout, not to a field.
            TextView countChip = this.toolbarContainer.findViewById(R.id.selection_count);
            countChip.setText(String.valueOf(StatusItem.selectedCount));
            if (StatusItem.selectedCount <= 0) {
                adapter.setSelectionMode(false);
                countChip.setText("0");
                toolbarContainer.removeAllViews();

                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                       StatusImagesFragment.this.clearSelectionOnUpdate();
                    }
                }).start();


            }
        }
    }




    /**
     * Hiding the tab while selecting ends selection mode and clears the shared toolbar, so another
     * tab does not inherit this tab's bar.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The context check guards the adapter access, since the adapter only exists after
        // onCreateView has run with a context.
        if (getContext() != null) {
            if (!isVisibleToUser) {
                if (this.adapter.isSelectionMode()) {
                    adapter.setSelectionMode(false);
                    toolbarContainer.removeAllViews();
                    new Thread(new Runnable() {
                        @Override
                        public final void run() {
                           StatusImagesFragment.this.clearSelectionAfterHide();
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Statuses are reloaded on every resume, so files added or removed while the fragment was in
     * the background show up.
     */
    @Override
    public void onResume() {
        super.onResume();

        new Thread(new Runnable() {
            @Override
            public final void run() {
                StatusImagesFragment.this.reloadStatuses();
            }
        }).start();


        // Only clears the toolbar when the status tabs own it, which leaves a bar set up by
        // another screen untouched; the static count is reset here as well so that it matches the
        // empty bar.
        if (this.toolbarContainer != null && MainActivityStatus.selectionToolbarOwner == MainActivityStatus.statusTabsOwner) {
            this.toolbarContainer.removeAllViews();
            StatusItem.selectedCount = 0;
        }
    }


    /**
     * Uses the NameNotFoundException thrown by getPackageInfo as the not-installed signal: the
     * method returns true when info is found and false on that exception.
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            getActivity().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Worker-thread half of leaving selection mode when the tab is hidden; the redraw is posted to
     * the RecyclerView so that it runs on the main thread.
     */
    public void clearSelectionAfterHide() {
        StatusItem.unselectAll(adapter.getItems());

        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
               StatusImagesFragment.this.refreshList();
            }
        });
    }

    /**
     * Runs on a worker thread. Loading uses the application context, and the result is only
     * delivered while an activity is still attached; otherwise the loaded list is dropped.
     */
    public void reloadStatuses() {
        if (getContext() != null) {
            final List<StatusItem> statuses = StatusLoader.loadStatuses(getContext().getApplicationContext(), "I");
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                      StatusImagesFragment.this.showStatuses(statuses);
                    }
                });
            }
        }
    }

    /**
     * Does nothing at a zero count. Sharing passes the selected items with false as the third
     * argument, then ends selection mode straight away rather than waiting for the share to
     * finish.
     */
    public void onShareClicked(final TextView textView, View view) {
        if (StatusItem.selectedCount > 0) {
            StatusFileUtils.shareStatuses(getContext(), adapter.getSelectedItems(), false);
            adapter.setSelectionMode(false);
            textView.setText("0");
            toolbarContainer.removeAllViews();
            new Thread(new Runnable() {
                @Override
                public final void run() {
                   StatusImagesFragment.this.resetSelection();
                }
            }).start();
        }
    }

    /**
     * Shared cleanup used after share, rearrange, close and back: the items are unselected off the
     * main thread, then the redraw is posted to the UI.
     */
    public void resetSelection() {
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                StatusImagesFragment.this.refreshList();
            }
        });
    }

    public void refreshListOnUpdate() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs on a worker thread while the progress dialog is showing; the boolean result of
     * saveStatuses is carried to onStatusesSaved on the UI thread to pick the toast text.
     */
    public void saveSelectedStatuses(final TextView textView, final ProgressDialog progressDialog) {
        final boolean saved = StatusFileUtils.saveStatuses(getContext(), adapter.getSelectedItems());
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                   StatusImagesFragment.this.onStatusesSaved(textView, progressDialog, saved);
                }
            });
        }
    }


    /**
     * Handles the three more-menu entries, and it returns true for every item, including ones it
     * does not match, so the popup always treats the click as consumed.
     */
    public boolean onMoreMenuItemClick(TextView textView, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_select_all) {
            // Select-all marks every item, and the label shows the adapter's media count rather
            // than the list size, so an ad entry in the list is not counted.
            adapter.setSelectionMode(true);
            StatusItem.selectAll(adapter.getItems());
            adapter.notifyDataSetChanged();
            textView.setText(String.valueOf(adapter.getMediaCount()));
            moreMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(true);
            moreMenu.getMenu().findItem(R.id.action_select_all).setVisible(false);
            return true;
        }
        if (menuItem.getItemId() == R.id.action_unselect_all) {
            // Unselect-all keeps selection mode on, so the bar stays open with a count of 0 while
            // the flags are cleared on a worker thread.
            adapter.setSelectionMode(true);
            textView.setText("0");


            new Thread(new Runnable() {
                @Override
                public final void run() {
                    StatusImagesFragment.this.unselectAllItems();
                }
            }).start();

            moreMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(false);
            moreMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
            return true;
        }
        // Rearrange hands the selected items to MultiRepostActivityStatus, wrapped in
        // SelectedStatusList under IntentKeys.EXTRA_MEDIA. The selection is read into the intent
        // before the background reset clears it.
        if (menuItem.getItemId() == R.id.action_rearrange) {
            if (StatusItem.selectedCount > 0) {
                adapter.setSelectionMode(false);
                textView.setText("0");
                toolbarContainer.removeAllViews();

                Intent intent = new Intent(getContext(), MultiRepostActivityStatus.class);
                intent.putExtra(IntentKeys.EXTRA_MEDIA, new SelectedStatusList(adapter.getSelectedItems()));
                startActivity(intent);


                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                       StatusImagesFragment.this.resetSelection();
                    }
                }).start();
            }
        }
        return true;
    }


    public void onMoreClicked(View view) {
        moreMenu.show();
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
    }


    /**
     * The dialog is made non-cancelable so it stays up until onStatusesSaved dismisses it after
     * the worker thread finishes copying.
     */
    public void onDownloadClicked(final TextView textView, View view) {
        if (StatusItem.selectedCount > 0) {
            if (getContext() != null) {
                final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.string.copying);
                progressDialog.setCancelable(false);
                progressDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public final void run() {
                       StatusImagesFragment.this.saveSelectedStatuses(textView, progressDialog);
                    }
                }).start();
            }
        }
    }

    /**
     * Used when the bar was inflated at a zero count; it clears the flags in the background and
     * then redraws on the UI thread.
     */
    public void clearSelectionOnEmpty() {
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
                StatusImagesFragment.this.refreshListOnEmpty();
            }
        });
    }

    /**
     * Runs on the UI thread once saving ends. It resets selection, dismisses the dialog, shows a
     * toast for success or failure, and then tries an interstitial 2000 ms later.
     */
    public void onStatusesSaved(final TextView textView, final ProgressDialog progressDialog, boolean saved) {
        adapter.setSelectionMode(false);
        textView.setText("0");
        toolbarContainer.removeAllViews();
        new Thread(new Runnable() {
            @Override
            public final void run() {
                StatusImagesFragment.this.unselectAllItems();
            }
        }).start();
        progressDialog.dismiss();
        Toast.makeText(getContext(), saved ? R.string.save_seccess_ok : R.string.save_error, Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread here (this method runs via runOnUiThread), so
        // the delayed interstitial also runs on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                StatusImagesFragment.this.showInterstitial();
            }
        }, 2000);
    }

    public void refreshListOnEmpty() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Close button: ends selection mode and clears the bar at once, while the per-item flags are
     * reset in the background.
     */
    public void onCloseClicked(final TextView textView, View view) {
        adapter.setSelectionMode(false);
        textView.setText("0");
        toolbarContainer.removeAllViews();
        new Thread(new Runnable() {
            @Override
            public final void run() {
               StatusImagesFragment.this.resetSelection();
            }
        }).start();
    }

    public void clearSelectionAfterDelete() {
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
               StatusImagesFragment.this.refreshListOnUpdate();
            }
        });
    }

    /**
     * Confirmation first: a count of 1 picks the single-item message, and a count of 2 or more
     * picks the plural one. The delete itself happens only if the positive button is pressed.
     */
    public void onDeleteClicked(final TextView textView, final View view) {
        if (StatusItem.selectedCount > 0) {
            if (getContext() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(StatusItem.selectedCount > 1 ? R.string.delet_status_multi : R.string.delet_status_one);
                builder.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                       StatusImagesFragment.this.onDeleteConfirmed(textView, dialogInterface, which);
                    }
                });
                builder.setNegativeButton(R.string.dismiss, null);
                final AlertDialog dialog = builder.create();
                // The negative button can only be recolored after the dialog is shown, because
                // AlertDialog creates its buttons during show, so the color is set in the show
                // listener.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public final void onShow(DialogInterface dialogInterface) {
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Runs on a worker thread with the copy taken in onDeleteConfirmed. The files are deleted
     * first, and the UI cleanup is posted only if an activity is still attached.
     */
    public void deleteSelectedStatuses(final List<StatusItem> list, final TextView textView, final ProgressDialog progressDialog) {
        StatusFileUtils.deleteStatuses(getContext(), list);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    StatusImagesFragment.this.onStatusesDeleted(textView, progressDialog);
                }
            });
        }
    }

    public void refreshListOnUnselect() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the per-item flags off the main thread and then posts the redraw, leaving the
     * selection mode flag as the caller set it.
     */
    public void unselectAllItems() {
        StatusItem.unselectAll(adapter.getItems());
        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
               StatusImagesFragment.this.refreshListOnUnselect();
            }
        });


    }

    /**
     * Replaces the grid contents with a newly loaded list. The empty view follows the incoming
     * list alone, so an ad never counts as content.
     */
    public void showStatuses(List<StatusItem> list) {
        if (list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // Ads left over from the previous list are destroyed before clear() drops them, so each
        // reload releases the old ad before loadNativeAd may request a new one.
        for (Object item : items) {
            if (item instanceof UnifiedNativeAd) {
                ((UnifiedNativeAd) item).destroy();
            }
        }
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        // The listener is attached again on each reload; each selection change it reports goes to
        // updateSelectionToolbar.
        adapter.setSelectionListener(new MediaAdAdapter.OnSelectionChangedListener() {
            @Override
            public final void onSelectionChanged(int selectedCount) {
               StatusImagesFragment.this.updateSelectionToolbar();
            }
        });
        // Requested after the list is filled, because loadNativeAd skips the request when items is
        // empty.
        loadNativeAd();


    }

    /**
     * Same as showStatuses but also stops the pull-to-refresh spinner; it is only reached from the
     * swipe handler.
     */
    public void onStatusesRefreshed(List<StatusItem> list) {
        showStatuses(list);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Removes the selected items from the adapter's list and redraws before any file is touched,
     * so the grid updates while the progress dialog covers the slower delete on the worker thread.
     */
    public void onDeleteConfirmed(final TextView textView, DialogInterface dialogInterface, int which) {
        final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.string.deleting);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The selection is copied before removeAll, so the list handed to the delete thread is
        // fixed at the moment of confirmation even as the adapter's list changes.
        final ArrayList selectedItems = new ArrayList(adapter.getSelectedItems());
        adapter.getItems().removeAll(adapter.getSelectedItems());

        adapter.notifyDataSetChanged();

        new Thread(new Runnable() {
            @Override
            public final void run() {
              StatusImagesFragment.this.deleteSelectedStatuses(selectedItems, textView, progressDialog);
            }
        }).start();
    }

    /**
     * Used when the bar was already showing and the count fell to zero; it clears the flags in the
     * background and then redraws on the UI thread.
     */
    public void clearSelectionOnUpdate() {
        StatusItem.unselectAll(adapter.getItems());

        recyclerView.post(new Runnable() {
            @Override
            public final void run() {
               StatusImagesFragment.this.refreshListOnUpdate();
            }
        });
    }

    /**
     * UI-thread end of a delete: resets selection, dismisses the dialog, and then sets the empty
     * view from the list that remains after removeAll.
     */
    public void onStatusesDeleted(final TextView textView, final ProgressDialog progressDialog) {
        adapter.setSelectionMode(false);
        textView.setText("0");
        toolbarContainer.removeAllViews();
        new Thread(new Runnable() {
            @Override
            public final void run() {
               StatusImagesFragment.this.clearSelectionAfterDelete();
            }
        }).start();
        progressDialog.dismiss();
        Toast.makeText(getContext(), R.string.status_deleted, Toast.LENGTH_SHORT).show();
        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }





    /**
     * Returns false, leaving back handling to the host, when no action bar is showing. Otherwise
     * it closes selection mode and returns true to consume the press.
     */
    @Override
    public boolean onBackPressed() {
        if (this.toolbarContainer == null || this.toolbarContainer.getChildCount() <= 0) {
            return false;
        }
        adapter.setSelectionMode(false);
        toolbarContainer.removeAllViews();
        new Thread(new Runnable() {
            @Override
            public final void run() {
               StatusImagesFragment.this.resetSelection();
            }
        }).start();
        return true;
    }


    /**
     * Sets up every field the other methods rely on. If there is no context or activity it returns
     * the bare layout, and the recycler view, adapter and items stay null.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_images_status, viewGroup, false);
        if (getContext() == null || getActivity() == null) {
            return rootView;
        }
        this.recyclerView = rootView.findViewById(R.id.rv);
        this.swipeRefreshLayout = rootView.findViewById(R.id.sr);
        this.emptyView = rootView.findViewById(R.id.empty_pan);
        // The action-bar container is looked up in the activity's layout, not the fragment's, so
        // it is shared with whatever else the activity shows there.
        this.toolbarContainer = getActivity().findViewById(R.id.toolbar_config_container);
        this.settings = SettingsProvider.getInstance(getContext().getApplicationContext()).getSettings();
        this.items = new ArrayList<>();
        this.adapter = new MediaAdAdapter(this, this.items, false);
        // The number of grid columns comes from an integer resource, so it can differ by screen
        // configuration.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getContext().getResources().getInteger(R.integer.status_cell)));
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setHasFixedSize(true);

        //onRefresh
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public final void onRefresh() {
                new Thread(new Runnable() {
                    public final void run() {
                        if (StatusImagesFragment.this.getContext() != null) {
                            final List<StatusItem> statuses = StatusLoader.loadStatuses(StatusImagesFragment.this.getContext().getApplicationContext(), "I");
                            if (StatusImagesFragment.this.getActivity() != null) {
                                StatusImagesFragment.this.getActivity().runOnUiThread(new Runnable() {
                                    public final void run() {
                                        StatusImagesFragment.this.onStatusesRefreshed(statuses);
                                    }
                                });
                            }
                        }
                    }
                }).start();
            }
        });
        //Open Whats
        rootView.findViewById(R.id.empty_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The empty-state button opens the messaging app package that matches the
                // WhatsAppHelper.WA setting, or the other package for any other value, and shows a
                // toast naming the app when that package is not installed.
                if (StatusImagesFragment.this.settings.getWhatsAppType() == WhatsAppHelper.WA) {
                    String packageName = "com.whatsapp";
                    if (StatusImagesFragment.this.isPackageInstalled(packageName)) {
                        StatusImagesFragment.this.startActivity(StatusImagesFragment.this.getActivity().getPackageManager().getLaunchIntentForPackage(packageName));
                    } else {
                        Toast.makeText(StatusImagesFragment.this.getContext(), "WhatsApp Is Not Installed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    String packageName = "com.whatsapp.w4b";
                    if (StatusImagesFragment.this.isPackageInstalled(packageName)) {
                        StatusImagesFragment.this.startActivity(StatusImagesFragment.this.getActivity().getPackageManager().getLaunchIntentForPackage(packageName));
                    } else {
                        Toast.makeText(StatusImagesFragment.this.getContext(), "WhatsApp Business Is Not Installed", Toast.LENGTH_LONG).show();
                    }
                }
            }

        });
        return rootView;
    }

    /**
     * Walks items and destroys the first native ad it meets, then stops the walk before the view
     * is torn down.
     */
    @Override
    public void onDestroyView() {
        Iterator<Object> iterator = this.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (next instanceof UnifiedNativeAd) {
                ((UnifiedNativeAd) next).destroy();
                break;
            }
        }
        super.onDestroyView();
    }

    /**
     * Example: with 3 statuses the ad is appended at index 3; with 12 statuses it is inserted at
     * index 5, moving the sixth status to index 6. The empty view is hidden because the list is no
     * longer empty.
     */
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        if (getContext() != null) {
            // The ad goes at position 5, or at the end of shorter lists
            if (items.size() < 5) {
                items.add(nativeAd);
            } else {
                items.add(5, nativeAd);
            }
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Skips the request for premium users, for an empty list, or while an earlier loader is still
     * loading; otherwise it builds a new loader for the ad unit in the AD_APP_NATIVE string
     * resource and sends a plain AdRequest.
     */
    private void loadNativeAd() {
        if (getContext() != null && !this.settings.isPremium() && this.items.size() > 0) {
            if (this.nativeAdLoader == null || !this.nativeAdLoader.isLoading()) {
                // A loaded ad is passed to onNativeAdLoaded, which places it in the list and
                // redraws the grid.
                this.nativeAdLoader = new AdLoader.Builder(getContext(), getString(R.string.AD_APP_NATIVE)).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                       StatusImagesFragment.this.onNativeAdLoaded(nativeAd);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        StringBuilder message = new StringBuilder("The previous native ad failed to load. Attempting to load another.");
                        message.append(errorCode);

                    }
                }).build();
                this.nativeAdLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }


    /**
     * Shows the interstitial only while an activity is attached and not finishing, since it is
     * called from a delayed runnable that may fire after the user has left.
     */
    public void showInterstitial() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            InterstitialHelper.showAd(getActivity().getApplicationContext());
        }
    }
}
