/*
 * Shows the device's video statuses, loaded by StatusLoader with the "V" type, in a grid, and
 * places a native ad in the list unless the settings report premium. It also drives a multi-select
 * toolbar inflated into a container owned by the host activity. Loading runs on a plain background
 * thread, and the result is handed back through runOnUiThread into showStatuses, which refills the
 * list the adapter was built with. Selection state is split between the static
 * StatusItem.selectedCount and the adapter's selection mode. Share, save, delete, rearrange,
 * close, back and hide each leave selection mode, empty the toolbar container, clear item flags on
 * a worker thread, then post notifyDataSetChanged back to the RecyclerView.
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

public class StatusVideosFragment extends Fragment implements BackPressHandler {
    /**
     * Static count of statuses from the last showStatuses call. It is taken after the list is
     * refilled and before any ad is inserted, so it counts statuses only.
     */
    public static int statusCount;
    /**
     * Toolbar container found in the activity's layout, not this fragment's. Its child count
     * serves as the "toolbar showing" flag in updateSelectionToolbar and onBackPressed.
     */
    private FrameLayout toolbarContainer;
    /**
     * Null until the selection toolbar is first inflated. It is rebuilt on each inflate, and its
     * Select all / Unselect all items are toggled to match the selection.
     */
    private PopupMenu moreMenu;
    private AppSettings settings;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;

    private MediaAdAdapter adapter;
    private View emptyPanel;
    /**
     * Kept so loadNativeAd can skip a new request while this loader is still loading.
     */
    private AdLoader adLoader;

    /**
     * The same list instance is passed to MediaAdAdapter in onCreateView and holds both StatusItem
     * and UnifiedNativeAd entries. It is changed in place and never reassigned, so every change
     * must be followed by a notify on the adapter.
     */
    private List<Object> items;

    /**
     * Asks the PackageManager for the package and maps NameNotFoundException to false. It calls
     * getActivity(), so the fragment must be attached.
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
     * Runs on the UI thread. It toggles the empty panel from the incoming list, replaces the
     * contents of items, refreshes the adapter, re-registers the selection listener and requests a
     * fresh native ad.
     */
    public void showStatuses(List<StatusItem> list) {
        if (list.isEmpty()) {
            this.emptyPanel.setVisibility(View.VISIBLE);
        } else {
            this.emptyPanel.setVisibility(View.GONE);
        }
        // Ads still in the list are destroyed before clear() drops the last references to them.
        for (Object item : this.items) {
            if (item instanceof UnifiedNativeAd) {
                ((UnifiedNativeAd) item).destroy();
            }
        }
        this.items.clear();
        this.items.addAll(list);
        statusCount = this.items.size();
        this.adapter.notifyDataSetChanged();
        this.settings.getWhatsAppType().prepare();
        // Each selection change reported by the adapter ends up in updateSelectionToolbar.
        this.adapter.setSelectionListener(selectedCount -> onAdapterSelectionChanged(selectedCount));
        // Requested after the list is refilled, so the ad that arrives is inserted into the new
        // contents.
        loadNativeAd();
    }

    public void onAdapterSelectionChanged(int selectedCount) {
        updateSelectionToolbar();
    }

    private void loadNativeAd() {
        // Skips when detached, when premium, when the list is empty, or while an earlier request
        // is still loading. For example, with 3 statuses and no request in flight, a new loader is
        // built and replaces the field.
        if (getContext() == null || this.settings.isPremium() || this.items.size() <= 0 || this.adLoader != null && this.adLoader.isLoading()) {
            return;
        }
        // A loaded ad is passed to addNativeAd, which inserts it into items.
        this.adLoader = new AdLoader.Builder(getContext(), getString(R.string.AD_APP_NATIVE)).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override // com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
            public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                StatusVideosFragment.this.addNativeAd(unifiedNativeAd);
            }
        }).withAdListener(new AdListener() {
            @Override // com.google.android.gms.ads.AdListener
            public void onAdFailedToLoad(int errorCode) {
                new StringBuilder().append("The previous native ad failed to load. Attempting to load another.").append(errorCode);
            }
        }).build();
        this.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Syncs the selection toolbar with StatusItem.selectedCount. If the container is empty, it
     * inflates the toolbar and wires its buttons. Otherwise it updates the count label. Either
     * way, a count of zero or less tears the toolbar down and clears the selection flags.
     */
    private void updateSelectionToolbar() {
        // Records that the status tabs own the toolbar, which onResume checks before resetting it.
        MainActivityStatus.selectionToolbarOwner = MainActivityStatus.statusTabsOwner;
        if (this.moreMenu != null) {
            // Once every media item is selected, only Unselect all is offered. For example, 4
            // selected out of 4 media shows Unselect all, while 3 of 4 shows Select all.
            if (StatusItem.selectedCount >= this.adapter.getMediaCount()) {
                this.moreMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(true);
                this.moreMenu.getMenu().findItem(R.id.action_select_all).setVisible(false);
            } else {
                this.moreMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
                this.moreMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(false);
            }
        }
        // No children means no toolbar yet. Inflating with the container as root attaches the new
        // toolbar to it.
        if (this.toolbarContainer.getChildCount() == 0) {
            View toolbarView = LayoutInflater.from(getActivity()).inflate(R.layout.item_status_toolbar, this.toolbarContainer);
            toolbarView.bringToFront();
            final View closeButton = toolbarView.findViewById(R.id.config_close);
            final TextView textView = toolbarView.findViewById(R.id.selection_count);
            final View deleteButton = toolbarView.findViewById(R.id.config_delete);
            final View downloadButton = toolbarView.findViewById(R.id.config_download);
            View shareButton = toolbarView.findViewById(R.id.config_share);
            // Nothing is selected at inflate time, so the toolbar is removed again right away and
            // its buttons are never wired.
            if (StatusItem.selectedCount <= 0) {
                this.adapter.setSelectionMode(false);
                textView.setText("0");
                this.toolbarContainer.removeAllViews();
                // Flags are cleared off the UI thread. reloadAfterClear then posts the adapter
                // refresh back through the RecyclerView.
                new Thread(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        StatusVideosFragment.this.reloadAfterClear();
                    }
                }).start();
                return;
            }
            // textView is captured by every button listener below, so each action can reset the
            // label to "0".
            textView.setText(String.valueOf(StatusItem.selectedCount));
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    StatusVideosFragment.this.shareSelected(textView, view);
                }
            });
            View moreButton = toolbarView.findViewById(R.id.config_more);
            // A new PopupMenu is anchored to the More button each time the toolbar is inflated,
            // starting with Select all visible.
            this.moreMenu = new PopupMenu(getContext(), moreButton, Gravity.TOP);
            this.moreMenu.getMenuInflater().inflate(R.menu.status_menu_more, this.moreMenu.getMenu());
            this.moreMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
            this.moreMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(false);
            this.moreMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override // android.widget.PopupMenu.OnMenuItemClickListener
                public final boolean onMenuItemClick(MenuItem menuItem) {
                    return StatusVideosFragment.this.onMoreMenuItemClick(textView, menuItem);
                }
            });
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    StatusVideosFragment.this.showMoreMenu(view);
                }
            });
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    StatusVideosFragment.this.saveSelected(textView, view);
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    StatusVideosFragment.this.confirmDeleteSelected(textView, view);
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    StatusVideosFragment.this.closeSelection(textView, view);
                }
            });
            return;
        }
        // The toolbar already exists, so only the count label is updated. The listeners wired at
        // inflate time stay in place.
        TextView countView = this.toolbarContainer.findViewById(R.id.selection_count);
        countView.setText(String.valueOf(StatusItem.selectedCount));
        // Covers the last item being deselected while the toolbar is showing.
        if (StatusItem.selectedCount <= 0) {
            this.adapter.setSelectionMode(false);
            countView.setText("0");
            this.toolbarContainer.removeAllViews();
            new Thread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    StatusVideosFragment.this.reloadAfterDeselect();
                }
            }).start();
        }
    }

    /**
     * Close button handler: leaves selection mode, removes the toolbar, and clears flags in the
     * background.
     */
    public void closeSelection(TextView textView, View view) {
        this.adapter.setSelectionMode(false);
        textView.setText("0");
        this.toolbarContainer.removeAllViews();
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.reloadAfterClose();
            }
        }).start();
    }

    /**
     * Runs on a worker thread. It clears the selected flag on every adapter item, then posts the
     * refresh to the RecyclerView's UI thread. The other reloadAfter methods repeat this pattern
     * for their own triggers.
     */
    public void reloadAfterClose() {
        StatusItem.unselectAll(this.adapter.getItems());
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.notifyAfterClose();
            }
        });
    }

    /**
     * Runs on the UI thread after the flags from a close have been cleared.
     */
    public void notifyAfterClose() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation only when something is selected. A count above 1 picks the plural
     * message; for example, 3 selected uses delet_status_multi and 1 uses delet_status_one.
     */
    public void confirmDeleteSelected(final TextView textView, View view) {
        if (StatusItem.selectedCount > 0 && getContext() != null) {
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage(StatusItem.selectedCount > 1 ? R.string.delet_status_multi : R.string.delet_status_one).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int which) {
                    StatusVideosFragment.this.onDeleteConfirmed(textView, dialogInterface, which);
                }
            }).setNegativeButton(R.string.dismiss, null).create();
            // Dialog buttons exist only once the dialog is shown, so the grey tint on the Dismiss
            // button is applied in the show listener.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override // android.content.DialogInterface.OnShowListener
                public final void onShow(DialogInterface dialogInterface) {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                }
            });
            dialog.show();
        }
    }

    /**
     * Shows a non-cancelable "copying" dialog and copies the selected files on a worker thread.
     * The dialog is dismissed in onSaveFinished.
     */
    public void saveSelected(final TextView textView, View view) {
        if (StatusItem.selectedCount > 0 && getContext() != null) {
            final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.string.copying);
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    StatusVideosFragment.this.saveInBackground(textView, progressDialog);
                }
            }).start();
        }
    }

    /**
     * moreMenu is created when the toolbar is inflated, and that happens before its More button
     * can be clicked.
     */
    public void showMoreMenu(View view) {
        this.moreMenu.show();
    }

    /**
     * Handles the More menu and returns true for every item. Select all marks every item and shows
     * the media count. Unselect all keeps selection mode on but shows 0 and clears flags in the
     * background. Rearrange sends the selection to MultiRepostActivityStatus.
     */
    public boolean onMoreMenuItemClick(TextView textView, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_select_all) {
            this.adapter.setSelectionMode(true);
            // Selection is applied synchronously here, unlike the background clears, so the
            // adapter refresh on the next line already reflects it.
            StatusItem.selectAll(this.adapter.getItems());
            this.adapter.notifyDataSetChanged();
            textView.setText(String.valueOf(this.adapter.getMediaCount()));
            this.moreMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(true);
            this.moreMenu.getMenu().findItem(R.id.action_select_all).setVisible(false);
            return true;
        } else if (menuItem.getItemId() == R.id.action_unselect_all) {
            this.adapter.setSelectionMode(true);
            textView.setText("0");
            new Thread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    StatusVideosFragment.this.reloadAfterUnselectAll();
                }
            }).start();
            this.moreMenu.getMenu().findItem(R.id.action_unselect_all).setVisible(false);
            this.moreMenu.getMenu().findItem(R.id.action_select_all).setVisible(true);
            return true;
        } else {
            // Rearrange does nothing unless at least one item is selected.
            if (menuItem.getItemId() == R.id.action_rearrange && StatusItem.selectedCount > 0) {
                this.adapter.setSelectionMode(false);
                textView.setText("0");
                this.toolbarContainer.removeAllViews();
                Intent intent = new Intent(getContext(), MultiRepostActivityStatus.class);
                // The selected items are packed into the intent before the clearing thread starts,
                // so the flags are still set when getSelectedItems runs.
                intent.putExtra(IntentKeys.EXTRA_MEDIA, new SelectedStatusList(this.adapter.getSelectedItems()));
                startActivity(intent);
                new Thread(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        StatusVideosFragment.this.reloadAfterRearrange();
                    }
                }).start();
                return true;
            }
            // Any other item, or Rearrange with nothing selected, is consumed without action.
            return true;
        }
    }

    /**
     * Background clear for Unselect all. Selection mode itself stays on.
     */
    public void reloadAfterUnselectAll() {
        StatusItem.unselectAll(this.adapter.getItems());
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.notifyAfterUnselectAll();
            }
        });
    }

    /**
     * UI-thread refresh after Unselect all.
     */
    public void notifyAfterUnselectAll() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Background clear used when the toolbar is torn down at inflate time with a zero count.
     */
    public void reloadAfterClear() {
        StatusItem.unselectAll(this.adapter.getItems());
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.notifyAfterClear();
            }
        });
    }

    /**
     * UI-thread refresh after that teardown.
     */
    public void notifyAfterClear() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Background clear after the selection has been sent to the repost screen.
     */
    public void reloadAfterRearrange() {
        StatusItem.unselectAll(this.adapter.getItems());
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.notifyAfterRearrange();
            }
        });
    }

    /**
     * UI-thread refresh after rearrange.
     */
    public void notifyAfterRearrange() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Background clear after sharing.
     */
    public void reloadAfterShare() {
        StatusItem.unselectAll(this.adapter.getItems());
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.notifyAfterShare();
            }
        });
    }

    /**
     * UI-thread refresh after sharing.
     */
    public void notifyAfterShare() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Passes the selected items to StatusFileUtils.shareStatuses with false as the third argument,
     * then tears the selection down. The share call receives the list before the flags are
     * cleared.
     */
    public void shareSelected(TextView textView, View view) {
        if (StatusItem.selectedCount > 0) {
            StatusFileUtils.shareStatuses(getContext(), this.adapter.getSelectedItems(), false);
            this.adapter.setSelectionMode(false);
            textView.setText("0");
            this.toolbarContainer.removeAllViews();
            new Thread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    StatusVideosFragment.this.reloadAfterShare();
                }
            }).start();
        }
    }

    /**
     * Pull-to-refresh handler. Loading runs off the UI thread, and onStatusesRefreshed stops the
     * spinner afterwards.
     */
    public void onSwipeRefresh() {
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.refreshStatusesFromStorage();
            }
        }).start();
    }

    /**
     * Runs on the worker thread started in onResume and reads "V" statuses with the application
     * context. If the activity is gone by the time loading finishes, the result is dropped.
     */
    public void loadStatusesInitial() {
        if (getContext() != null) {
            final List statuses = StatusLoader.loadStatuses(getContext().getApplicationContext(), "V");
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    StatusVideosFragment.this.showStatuses(statuses);
                }
            });
        }
    }

    /**
     * Same load as loadStatusesInitial, but it finishes through onStatusesRefreshed so the swipe
     * spinner is stopped.
     */
    public void refreshStatusesFromStorage() {
        if (getContext() != null) {
            final List statuses = StatusLoader.loadStatuses(getContext().getApplicationContext(), "V");
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    StatusVideosFragment.this.onStatusesRefreshed(statuses);
                }
            });
        }
    }

    /**
     * UI thread: shows the new list, then ends the refresh animation.
     */
    public void onStatusesRefreshed(List list) {
        showStatuses(list);
        this.swipeRefresh.setRefreshing(false);
    }

    /**
     * Inserts the ad at index 5, or appends it to shorter lists. For example, with 3 statuses it
     * lands at index 3; with 12 it goes to index 5 and the sixth status moves to index 6. The
     * empty panel is hidden because the list now has an entry.
     */
    public void addNativeAd(UnifiedNativeAd unifiedNativeAd) {
        if (getContext() != null) {
            // The ad goes at position 5, or at the end of shorter lists
            if (this.items.size() < 5) {
                this.items.add(unifiedNativeAd);
            } else {
                this.items.add(5, unifiedNativeAd);
            }
            this.adapter.notifyDataSetChanged();
            this.emptyPanel.setVisibility(View.GONE);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (getContext() == null || visible || !this.adapter.isSelectionMode()) {
            return;
        }
        this.adapter.setSelectionMode(false);
        this.toolbarContainer.removeAllViews();
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.reloadAfterHide();
            }
        }).start();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.loadStatusesInitial();
            }
        }).start();
        if (this.toolbarContainer != null && MainActivityStatus.selectionToolbarOwner == MainActivityStatus.statusTabsOwner) {
            this.toolbarContainer.removeAllViews();
            StatusItem.selectedCount = 0;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_images_status, viewGroup, false);
        if (getContext() != null && getActivity() != null) {
            this.recyclerView = rootView.findViewById(R.id.rv);
            this.swipeRefresh = rootView.findViewById(R.id.sr);
            this.emptyPanel = rootView.findViewById(R.id.empty_pan);
            this.toolbarContainer = getActivity().findViewById(R.id.toolbar_config_container);
            this.settings = SettingsProvider.getInstance(getContext().getApplicationContext()).getSettings();
            this.items = new ArrayList<>();
            this.adapter = new MediaAdAdapter(this, this.items, false);
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getContext().getResources().getInteger(R.integer.status_cell)));
            this.recyclerView.setAdapter(this.adapter);
            this.recyclerView.setHasFixedSize(true);
            this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
                public final void onRefresh() {
                    StatusVideosFragment.this.onSwipeRefresh();
                }
            });
            // The empty-state button launches the WhatsApp variant chosen in settings, or shows a
            // toast when that package is missing.
            rootView.findViewById(R.id.empty_btn).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // Only WhatsAppHelper.WA opens "com.whatsapp"; every other type falls through
                    // to the Business package.
                    if (StatusVideosFragment.this.settings.getWhatsAppType() == WhatsAppHelper.WA) {
                        if (StatusVideosFragment.this.isPackageInstalled("com.whatsapp")) {
                            StatusVideosFragment.this.startActivity(StatusVideosFragment.this.getActivity().getPackageManager().getLaunchIntentForPackage("com.whatsapp"));
                            return;
                        } else {
                            Toast.makeText(StatusVideosFragment.this.getContext(), "WhatsApp Is Not Installed", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    if (StatusVideosFragment.this.isPackageInstalled("com.whatsapp.w4b")) {
                        StatusVideosFragment.this.startActivity(StatusVideosFragment.this.getActivity().getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b"));
                    } else {
                        Toast.makeText(StatusVideosFragment.this.getContext(), "WhatsApp Business Is Not Installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        return rootView;
    }

    public void reloadAfterDeselect() {
        StatusItem.unselectAll(this.adapter.getItems());
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.notifyAfterDeselect();
            }
        });
    }

    public void notifyAfterDeselect() {
        this.adapter.notifyDataSetChanged();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Walks items and stops right after destroying the first native ad it finds.
        Iterator<Object> it = this.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object item = it.next();
            if (item instanceof UnifiedNativeAd) {
                ((UnifiedNativeAd) item).destroy();
                break;
            }
        }
        super.onDestroyView();
    }

    public void reloadAfterHide() {
        StatusItem.unselectAll(this.adapter.getItems());
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.notifyAfterHide();
            }
        });
    }

    public void notifyAfterHide() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed() {
        if (this.toolbarContainer != null && this.toolbarContainer.getChildCount() > 0) {
            this.adapter.setSelectionMode(false);
            this.toolbarContainer.removeAllViews();
            new Thread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    StatusVideosFragment.this.reloadAfterBackPress();
                }
            }).start();
            return true;
        }
        return false;
    }

    /**
     * Background clear after a back press.
     */
    public void reloadAfterBackPress() {
        StatusItem.unselectAll(this.adapter.getItems());
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.notifyAfterBackPress();
            }
        });
    }

    /**
     * UI-thread refresh after a back press.
     */
    public void notifyAfterBackPress() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Copies the selection before removing those items from the adapter's list, so the worker
     * thread deletes a list that no longer changes. The grid updates at once, before any file is
     * deleted, and the dialog stays up until onDeleteFinished.
     */
    public void onDeleteConfirmed(final TextView textView, DialogInterface dialogInterface, int which) {
        final ProgressDialog progressDialog = new ProgressDialog(getContext(), R.string.deleting);
        progressDialog.setCancelable(false);
        progressDialog.show();
        final ArrayList selectedItems = new ArrayList(this.adapter.getSelectedItems());
        this.adapter.getItems().removeAll(this.adapter.getSelectedItems());
        this.adapter.notifyDataSetChanged();
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.deleteInBackground(selectedItems, textView, progressDialog);
            }
        }).start();
    }

    /**
     * Background clear after deletion.
     */
    public void reloadAfterDelete() {
        StatusItem.unselectAll(this.adapter.getItems());
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.notifyAfterDelete();
            }
        });
    }

    /**
     * UI-thread refresh after deletion.
     */
    public void notifyAfterDelete() {
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Worker thread: copies the selected files. The boolean result is carried to the UI thread for
     * the toast, and nothing is shown if the activity has detached.
     */
    public void saveInBackground(final TextView textView, final ProgressDialog progressDialog) {
        final boolean saved = StatusFileUtils.saveStatuses(getContext(), this.adapter.getSelectedItems());
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.onSaveFinished(textView, progressDialog, saved);
            }
        });
    }

    /**
     * Worker thread: deletes the files in the list captured by onDeleteConfirmed, then reports
     * back on the UI thread if the activity is still attached.
     */
    public void deleteInBackground(List list, final TextView textView, final ProgressDialog progressDialog) {
        StatusFileUtils.deleteStatuses(getContext(), list);
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.onDeleteFinished(textView, progressDialog);
            }
        });
    }

    /**
     * UI thread: ends selection, dismisses the progress dialog, and toasts success or error from
     * the flag. For example, saved false shows save_error.
     */
    public void onSaveFinished(TextView textView, ProgressDialog progressDialog, boolean saved) {
        this.adapter.setSelectionMode(false);
        textView.setText("0");
        this.toolbarContainer.removeAllViews();
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.reloadAfterSave();
            }
        }).start();
        progressDialog.dismiss();
        Toast.makeText(getContext(), saved ? R.string.save_seccess_ok : R.string.save_error, Toast.LENGTH_SHORT).show();
        // The Handler is created on the UI thread, so the interstitial is attempted 2000 ms later
        // on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.showInterstitialAd();
            }
        }, 2000L);
    }

    /**
     * Because it runs 2 seconds after the save, it first checks that the activity still exists and
     * is not finishing.
     */
    public void showInterstitialAd() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            InterstitialHelper.showAd(getActivity().getApplicationContext());
        }
    }

    /**
     * UI thread: ends selection and dismisses the dialog. The empty panel is then set from items,
     * which reflects the removal done in onDeleteConfirmed.
     */
    public void onDeleteFinished(TextView textView, ProgressDialog progressDialog) {
        this.adapter.setSelectionMode(false);
        textView.setText("0");
        this.toolbarContainer.removeAllViews();
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.reloadAfterDelete();
            }
        }).start();
        progressDialog.dismiss();
        Toast.makeText(getContext(), R.string.status_deleted, Toast.LENGTH_SHORT).show();
        if (this.items.isEmpty()) {
            this.emptyPanel.setVisibility(View.VISIBLE);
        } else {
            this.emptyPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Background clear after saving.
     */
    public void reloadAfterSave() {
        StatusItem.unselectAll(this.adapter.getItems());
        this.recyclerView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                StatusVideosFragment.this.notifyAfterSave();
            }
        });
    }

    /**
     * UI-thread refresh after saving.
     */
    public void notifyAfterSave() {
        this.adapter.notifyDataSetChanged();
    }
}
