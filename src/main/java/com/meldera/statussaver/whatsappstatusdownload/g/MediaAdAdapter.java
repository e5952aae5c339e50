package com.meldera.statussaver.whatsappstatusdownload.g;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.SampleImagePreviewActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.StatusPreviewActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.VideoActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.VideoMultiActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.model.SelectedStatusList;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter to display {@code List<StatusItem>} mixed with native ads.
 */
public class MediaAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds StatusItem and UnifiedNativeAd entries only; any other type gets view type 0 and then
     * fails the StatusItem cast in onBindViewHolder.
     */
    private List<Object> items = new ArrayList<>();
    private Context context;

    private Fragment fragment;
    private int placeholderRes;
    private MediaAdAdapter.OnSelectionChangedListener selectionListener;
    private boolean selectionMode;
    private boolean singleMode;

    /**
     * The fragment must be attached, since its context is read here and used at once for the
     * settings lookup. The list is kept by reference, so later changes to it show only after a
     * notify call.
     */
    public MediaAdAdapter(Fragment fragment, List<Object> items, boolean singleMode) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.items = items;
        this.singleMode = singleMode;

        // The placeholder is chosen once; a dark mode change after construction is not picked up
        // by this adapter.
        boolean darkMode = SettingsProvider.getInstance(context.getApplicationContext()).getSettings().isDarkMode();
        if (!darkMode) {
            placeholderRes = R.drawable.placeholder_sticker;
        } else {
            placeholderRes = R.drawable.placeholder_sticker_dark;
        }
    }

    /**
     * Fills the registered asset views. Headline and call to action are set every time, while the
     * rest may be null. A missing icon, price or store is made INVISIBLE so it keeps its space,
     * but a missing body is GONE.
     */
    static void bindNativeAd(UnifiedNativeAdView adView, UnifiedNativeAd ad) {
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());

        if (ad.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(ad.getMediaContent());
        }

        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(
                    ad.getStore());
        }

        ((View) adView.getStoreView().getParent()).setVisibility(View.VISIBLE);
        // The price/store row was just made visible because a recycled cell may still have it GONE
        // from a previous ad. It is hidden again only when body text shows and there is neither
        // price nor store; with video or no body it stays visible even if empty.
        if (ad.getMediaContent() != null && ad.getMediaContent().hasVideoContent()) {
            adView.getBodyView().setVisibility(View.GONE);
        } else if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            if (ad.getPrice() == null && ad.getStore() == null) {
                ((View) adView.getStoreView().getParent()).setVisibility(View.GONE);
            }
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(ad);
    }

    /**
     * Binding is posted to the ad view's queue, so it runs on a later main-thread turn, not inside
     * onBindViewHolder. If the holder is rebound first, both posts run in order and the last ad
     * wins.
     */
    private void bindAdAsync(final UnifiedNativeAd ad, final UnifiedNativeAdView adView) {
        adView.post(new Runnable() {
            @Override
            public void run() {
                                        bindNativeAd(adView, ad);
            }
        });
    }

    /**
     * Get the full items list (including ads).
     *
     * @return the items displayed by this adapter
     */
    public List<Object> getItems() {
        return items;
    }

    /**
     * Get the StatusItem only items (ignoring ads).
     *
     * @return the StatusItem items displayed by this adapter
     */
    public List<StatusItem> getStatusItems() {
        // Builds a new list in display order with ads skipped, so its indexes differ from adapter
        // positions: for [A, ad, B], B is at position 2 in the adapter but at index 1 here.
        ArrayList<StatusItem> statusItems = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof StatusItem) {
                statusItems.add((StatusItem) item);
            }
        }
        return statusItems;
    }

    /**
     * Get the count of all items, ads included.
     *
     * @return the count of all items displayed by this adapter
     */
    public int getMediaCount() {
        // Counts ads too, so this equals getItemCount, not the number of status items.
        return getItems().size();
    }

    /**
     * Get selected items.
     *
     * @return the selected items
     */
    public List<StatusItem> getSelectedItems() {
        // Built from each item's own flag with ads skipped; the returned list is new and in
        // display order.
        ArrayList<StatusItem> selectedItems = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof StatusItem) {
                StatusItem statusItem = (StatusItem) item;
                if (statusItem.isSelected()) {
                    selectedItems.add(statusItem);
                }
            }
        }
        return selectedItems;
    }

    /**
     * Should we be in selection mode or not.
     *
     * @return true if we are in selection mode, otherwise false
     */
    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Toggle whether or not the item is selected.
     * It notifies the selection listener and refreshes the item.
     *
     * @param item     the item to be selected or unselected
     * @param position the position of the item in the dataset
     * @param view     the view of the item to toggle selection on.
     */
    public void toggleSelectionOnClick(StatusItem item, int position, View view) {
        // position is the one captured when the cell was bound, so it stays right only while every
        // list change is followed by a notify call. The listener gets StatusItem.selectedCount,
        // not a count taken from this adapter's items.
        item.setSelected(!item.isSelected());

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(StatusItem.selectedCount);
        }

        notifyItemChanged(position);
    }

    /**
     * Toggle selection on a long click.
     *
     * @param item     the item to be selected or unselected
     * @param position the position of the item in the dataset
     * @param view     the view of the item to toggle selection on.
     * @return always true, so that the long click is consumed
     */
    public boolean toggleSelectionOnLongClick(StatusItem item, int position, View view) {
        // Same as the click toggle; returning true keeps the long press from also firing the
        // click.
        item.setSelected(!item.isSelected());

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(StatusItem.selectedCount);
        }

        notifyItemChanged(position);
        return true;
    }

    /**
     * Open the item on its own in single mode, otherwise in the preview of all status items.
     *
     * @param item the item to open
     * @param view the clicked view
     */
    public void openItem(final StatusItem item, final View view) {
        // Single mode opens only this item: the video viewer gets the StatusItem, the image viewer
        // only its path. Request code 99 routes results back to the fragment.
        if (singleMode) {

            if (item.isVideo()) {
                Intent intent = new Intent(context, VideoActivityStatus.class);
                intent.putExtra(IntentKeys.EXTRA_MEDIA, item);
                fragment.startActivityForResult(intent, 99);
            } else {
                Intent intent = new Intent(context, SampleImagePreviewActivityStatus.class);
                intent.putExtra(IntentKeys.EXTRA_MEDIA, item.getPath());
                fragment.startActivityForResult(intent, 99);
            }
        } else {
            List<StatusItem> statusItems = getStatusItems();
            if (statusItems != null) {

                // Index among status items only, which matches the list handed to the preview
                // because ads are not in it.
                int itemIndex = statusItems.indexOf(item);

                if (!item.isVideo()) {
                    Intent intent = new Intent(context, StatusPreviewActivityStatus.class);
                    intent.putExtra(IntentKeys.EXTRA_POSITION, itemIndex);
                    intent.putExtra(IntentKeys.EXTRA_SINGLE_MODE, singleMode);
                    intent.putExtra(IntentKeys.EXTRA_MEDIA, new SelectedStatusList(statusItems));
                    fragment.startActivityForResult(intent, 99);
                } else {
                    // Started from the context with no request code, so this viewer returns no
                    // result to the fragment.
                    Intent intent = new Intent(context, VideoMultiActivityStatus.class);
                    intent.putExtra(IntentKeys.EXTRA_MEDIA, new SelectedStatusList(statusItems));
                    intent.putExtra(IntentKeys.EXTRA_POSITION, itemIndex);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Enter selection mode and select the current StatusItem.
     *
     * @param item   the item to be selected
     * @param holder the holder showing the item
     * @param v      the clicked image
     * @return always true, so that the long click is consumed
     */
    public boolean startSelectionFromImage(final StatusItem item, final MediaViewHolder holder, View v) {
        // Shows the marker on this holder at once, then rebinds every cell so all of them switch
        // to selection listeners and hide their play icons. Items already selected stay selected.
        selectionMode = true;
        item.setSelected(true);
        holder.selectionView.setVisibility(View.VISIBLE);

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(StatusItem.selectedCount);
        }

        notifyDataSetChanged();
        return true;
    }

    /**
     * Enter selection mode and select the current StatusItem.
     *
     * @param item   the item to be selected
     * @param holder the holder showing the item
     * @param v      the clicked play icon
     * @return always true, so that the long click is consumed
     */
    public boolean startSelectionFromPlayIcon(final StatusItem item, final MediaViewHolder holder, View v) {
        // Same as starting from the image, reached by a long press on a video's play icon.
        selectionMode = true;
        item.setSelected(true);
        holder.selectionView.setVisibility(View.VISIBLE);

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(StatusItem.selectedCount);
        }

        notifyDataSetChanged();
        return true;
    }

    /**
     * Open item from click on play icon, single/selected items.
     *
     * @param item the item to open
     * @param v    the play icon view
     */
    public void openItemFromPlayIcon(final StatusItem item, View v) {
        // Unlike openItem, single mode sends only videos to the single viewer; an image goes to
        // the multi preview with EXTRA_SINGLE_MODE set. The icon shows only for videos outside
        // selection mode, so videos are the usual case here.
        if (singleMode && item.isVideo()) {
            Intent intent = new Intent(context, VideoActivityStatus.class);
            intent.putExtra(IntentKeys.EXTRA_MEDIA, item);
            fragment.startActivityForResult(intent, 99);
        } else {
            List<StatusItem> statusItems = getStatusItems();
            if (statusItems != null) {

                int itemIndex = statusItems.indexOf(item);

                if (!item.isVideo()) {
                    Intent intent = new Intent(context, StatusPreviewActivityStatus.class);
                    intent.putExtra(IntentKeys.EXTRA_POSITION, itemIndex);
                    intent.putExtra(IntentKeys.EXTRA_SINGLE_MODE, singleMode);
                    intent.putExtra(IntentKeys.EXTRA_MEDIA, new SelectedStatusList(statusItems));
                    fragment.startActivityForResult(intent, 99);
                } else {
                    Intent intent = new Intent(context, VideoMultiActivityStatus.class);
                    intent.putExtra(IntentKeys.EXTRA_MEDIA, new SelectedStatusList(statusItems));
                    intent.putExtra(IntentKeys.EXTRA_POSITION, itemIndex);
                    context.startActivity(intent);
                }
            }
        }
    }

    public void setSelectionListener(MediaAdAdapter.OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Only sets the flag; nothing is rebound or deselected here, so the caller must notify
     * afterwards.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // 1 marks an ad cell and 0 a media cell; onCreateViewHolder must use the same numbers.
        return (items.get(position) instanceof UnifiedNativeAd) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                  final
                  int
                          position) {
        if (holder instanceof MediaViewHolder) {
            final MediaViewHolder mediaHolder = (MediaViewHolder) holder;
            // Media holders are made only for view type 0, so this entry is expected to be a
            // StatusItem.
            final StatusItem item = (StatusItem) items.get(position);

            // Loaded through the application context, so the request is not tied to the fragment's
            // lifecycle; the placeholder also stands in when loading fails.
            Glide.with(context.getApplicationContext())
                    .load(item.getPath())
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .into(mediaHolder.image);

            // Every branch sets both visibilities and all listeners because holders are recycled;
            // any step left out keeps the state of the cell's previous item.
            if (selectionMode) {
                mediaHolder.playIcon.setVisibility(View.GONE);
                if (item.isSelected()) {
                    mediaHolder.selectionView.setVisibility(View.VISIBLE);
                } else {
                    mediaHolder.selectionView.setVisibility(View.GONE);
                }

                mediaHolder.image.setOnClickListener(v -> toggleSelectionOnClick(item, position, v));
                mediaHolder.image.setOnLongClickListener(v -> toggleSelectionOnLongClick(item, position, v));
                // Clears the normal-mode long press so a recycled icon cannot start selection
                // again.
                mediaHolder.playIcon.setOnLongClickListener(null);
            } else {
                mediaHolder.selectionView.setVisibility(View.GONE);
                if (item.isVideo()) {
                    mediaHolder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    mediaHolder.playIcon.setVisibility(View.GONE);
                }

                mediaHolder.image.setOnClickListener(v -> openItem(item, v));
                mediaHolder.image.setOnLongClickListener(v -> startSelectionFromImage(item, mediaHolder, v));
                mediaHolder.playIcon.setOnLongClickListener(v -> startSelectionFromPlayIcon(item, mediaHolder, v));
            }
            // Set in both modes; in selection mode the icon is GONE, so it receives no clicks.
            mediaHolder.playIcon.setOnClickListener(v -> openItemFromPlayIcon(item, v));
        } else if (holder instanceof AdViewHolder) {
            UnifiedNativeAd ad = (UnifiedNativeAd) items.get(position);
            // Ad cells are filled later on the view's queue rather than during this call.
            bindAdAsync(ad, ((AdViewHolder) holder).getAdView());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Ad cells inflate with the parent's context, media cells with the context captured at
            // construction.
            return new MediaAdAdapter.AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified_cell_, parent, false));
        } else {
            return new MediaAdAdapter.MediaViewHolder(LayoutInflater.from(context).inflate(R.layout.cell_media, parent, false));
        }
    }

    /**
     * Selection change listener.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selectedCount);
    }

    /**
     * Registers each asset view once per holder. bindNativeAd casts these to TextView or ImageView
     * on every bind, so each id must exist in ad_unified_cell_.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        private UnifiedNativeAdView adView;

        AdViewHolder(View itemView) {
            super(itemView);

            adView = itemView.findViewById(R.id.ad_view);

            // The MediaView will display a video asset if one is present in the ad, and the
            // first image asset otherwise.
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.getMediaView().setImageScaleType(ImageView.ScaleType.CENTER_CROP);

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
        }

        public UnifiedNativeAdView getAdView() {
            return adView;
        }
    }

    /**
     * Looks the three views up once so binding avoids repeated findViewById calls.
     */
    static class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView playIcon;
        View selectionView;

        private MediaViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            playIcon = view.findViewById(R.id.play_ic);
            selectionView = view.findViewById(R.id.selection);
        }
    }
}
