/*
 * Shows a set of selected statuses passed in the intent as a SelectedStatusList: a large preview
 * of one item and a horizontal strip of thumbnails that can be tapped, removed or dragged to
 * reorder. currentStatus is shared by the preview, the play icon and the preview click handler.
 * Every edit changes statusList in place, and that same list is backed by SmallMediaAdapter, so
 * send and repost share items in the order shown on screen. An interstitial is requested when the
 * screen opens and again on back.
 */
package com.meldera.statussaver.whatsappstatusdownload.Status_activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldera.statussaver.whatsappstatusdownload.BaseActivity;
import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.g.SmallMediaAdapter;
import com.meldera.statussaver.whatsappstatusdownload.settings.AppSettings;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.model.SelectedStatusList;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.meldera.statussaver.whatsappstatusdownload.utils.AnimationUtil;
import com.meldera.statussaver.whatsappstatusdownload.utils.InterstitialHelper;
import com.meldera.statussaver.whatsappstatusdownload.utils.StatusFileUtils;

import java.util.List;

public class MultiRepostActivityStatus extends BaseActivity {
    public List<StatusItem> statusList;
    public SmallMediaAdapter statusAdapter;
    private RecyclerView recyclerView;
    private ImageView previewImage;
    private View playIcon;
    /**
     * The item shown in the large preview. It is set to the first item on open, to a tapped
     * thumbnail, or back to the first item after a removal.
     */
    private StatusItem currentStatus;
    /**
     * Placeholder and error drawable for Glide, chosen to match the dark or light theme.
     */
    private int placeholderResId;

    /**
     * Holds the last thumbnail dimmed by a drag so its alpha can be restored when the drag ends.
     */
    public SmallMediaAdapter.SmallMediaViewHolder selectedViewHolder;


    /**
     * Expects currentStatus to be set; every call comes right after it is assigned.
     */
    private void updatePlayIconVisibility() {
        if (currentStatus.isVideo()) {
            playIcon.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        InterstitialHelper.showAd(getApplicationContext());

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings settings = SettingsProvider.getInstance(getApplicationContext()).getSettings();
        if (settings.isDarkMode()) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }
        setContentView(R.layout.activity_repost_share_status);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                MultiRepostActivityStatus.this.onBackPressed();
            }


        });

        recyclerView = findViewById(R.id.rv);
        previewImage = findViewById(R.id.previewImage);
        playIcon = findViewById(R.id.play_ic);
        if (!settings.isDarkMode()) {
            placeholderResId = R.drawable.placeholder_sticker;
        } else {
            placeholderResId = R.drawable.placeholder_sticker_dark;
        }
        // Without a list, or with an empty one, there is nothing to preview, so the activity
        // closes before any view that depends on currentStatus is wired.
        SelectedStatusList selectedStatuses = (SelectedStatusList) getIntent().getSerializableExtra(IntentKeys.EXTRA_MEDIA);
        if (selectedStatuses == null) {
            finish();
            return;
        }
        this.statusList = selectedStatuses.items;
        if (this.statusList.isEmpty()) {
            finish();
            return;
        }
        currentStatus = this.statusList.get(0);
        com.bumptech.glide.Glide.with(getApplicationContext())

                .load(currentStatus.getPath())
                .placeholder(placeholderResId)
                .error(placeholderResId)

                .into(previewImage);
        updatePlayIconVisibility();
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentStatus != null) {
                    Intent intent;
                    // A video passes the whole StatusItem to the player, while an image passes
                    // only its path to the image preview.
                    if (currentStatus.isVideo()) {
                        intent = new Intent(MultiRepostActivityStatus.this, VideoActivityStatus.class);
                        intent.putExtra(IntentKeys.EXTRA_MEDIA, currentStatus);
                    } else {
                        intent = new Intent(MultiRepostActivityStatus.this, SampleImagePreviewActivityStatus.class);
                        intent.putExtra(IntentKeys.EXTRA_MEDIA, currentStatus.getPath());
                    }
                    startActivity(intent);
                }
            }
        });
        statusAdapter = new SmallMediaAdapter(this, this.statusList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(statusAdapter);
        statusAdapter.setImageClickListener(new SmallMediaAdapter.OnImageClickListener() {
            @Override
            public final void onImageClick(StatusItem item) {
                if (item != null) {
                    com.bumptech.glide.Glide.with(getApplicationContext())
                            .load(item.getPath())
                            .placeholder(placeholderResId)
                            .error(placeholderResId)
                            .into(previewImage);
                    currentStatus = item;
                    updatePlayIconVisibility();
                }
            }
        });
        statusAdapter.setCloseListener(new SmallMediaAdapter.OnCloseListener() {
            @Override
            public final void onClose(int position) {
                // Removes by the adapter's reported position. The full refresh then rebinds the
                // strip. When the last item goes the screen closes; otherwise the preview resets
                // to the first item, not to a neighbour.
                MultiRepostActivityStatus.this.statusList.remove(position);
                statusAdapter.notifyDataSetChanged();
                if (statusList.isEmpty()) {
                    finish();
                    return;
                }
                currentStatus = statusList.get(0);
                com.bumptech.glide.Glide.with(getApplicationContext())
                        .load(currentStatus.getPath())
                        .placeholder(placeholderResId)
                        .error(placeholderResId)
                        .into(previewImage);
                updatePlayIconVisibility();
            }


        });

        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // Reports drag-only flags along the horizontal axis (START and END) with no swipe
            // directions. Each time the helper queries a thumbnail holder, it also dims that
            // thumbnail to 0.6 and starts the drag animation; other holder types get 0 and cannot
            // move.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (!(viewHolder instanceof SmallMediaAdapter.SmallMediaViewHolder)) {
                    return 0;
                }
                selectedViewHolder = (SmallMediaAdapter.SmallMediaViewHolder) viewHolder;
                selectedViewHolder.image.setAlpha(0.6f);
                AnimationUtil.startDragAnimation(MultiRepostActivityStatus.this);
                return ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.START | ItemTouchHelper.END);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {


                super.onSelectedChanged(viewHolder, actionState);
                // When the drag ends, the helper reports the idle state, and the dimmed thumbnail
                // is returned to full opacity.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (selectedViewHolder != null) {
                        selectedViewHolder.image.setAlpha(1.0f);
                    }
                }

            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // A null last entry acts as a fixed end slot: a drop at or past it is pulled back
                // one place. For example, with 4 entries and null at index 3, a drop on 3 swaps
                // with index 2 instead.
                int tarIndex = target.getAdapterPosition();
                if (statusList.get(statusList.size() - 1) == null && tarIndex >= statusList.size() - 1) {
                    tarIndex--;
                }
                // The list and the adapter are moved with the same indices so the strip and the
                // order used for sharing stay in step.
                java.util.Collections.swap(statusList, source.getAdapterPosition(), tarIndex);
                statusAdapter.notifyItemMoved(source.getAdapterPosition(), tarIndex);
                return true;
            }


        }).attachToRecyclerView(recyclerView);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The boolean is the only difference between the two buttons: false for send and
                // true for repost, each sharing the current list order.
                StatusFileUtils.shareStatuses(MultiRepostActivityStatus.this, statusList, false);
            }
        });
        findViewById(R.id.repost).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StatusFileUtils.shareStatuses(MultiRepostActivityStatus.this, statusList, true);
            }
        });
        // Asks the helper to show an interstitial once setup is done; onBackPressed asks again
        // before leaving.
        InterstitialHelper.showAd(getApplicationContext());

    }
}
