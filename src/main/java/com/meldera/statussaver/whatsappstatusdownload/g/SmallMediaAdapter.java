/*
 * Shows a list of StatusItem entries as small thumbnails in a RecyclerView, each with a video
 * marker and a close button. Glide loads each item's path into the thumbnail. The placeholder is
 * chosen once in the constructor from the dark mode setting. Taps on the thumbnail go to the
 * listener set through setImageClickListener, and taps on the close button go to the one set
 * through setCloseListener. If no listener is set, the tap is ignored. The adapter reads the
 * caller's list directly and does not change it.
 */
package com.meldera.statussaver.whatsappstatusdownload.g;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.settings.SettingsProvider;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;

import java.util.ArrayList;
import java.util.List;

public class SmallMediaAdapter extends RecyclerView.Adapter<SmallMediaAdapter.SmallMediaViewHolder> {
    private List<StatusItem> items = new ArrayList<>();
    private Context context;
    private int placeholderRes;
    private SmallMediaAdapter.OnImageClickListener imageClickListener;
    private SmallMediaAdapter.OnCloseListener closeListener;


    public SmallMediaAdapter(Context context, List<StatusItem> items) {
        this.context = context;
        // The list is held by reference, so the caller must notify this adapter after adding or
        // removing entries.
        this.items = items;

        // The placeholder is fixed at construction, so this instance does not pick up a later
        // change of the dark mode setting.
        boolean darkMode = SettingsProvider.getInstance(context.getApplicationContext()).getSettings().isDarkMode();
        if (!darkMode) {
            placeholderRes = R.drawable.placeholder_sticker;
        } else {
            placeholderRes = R.drawable.placeholder_sticker_dark;
        }
    }

    @Override
    public SmallMediaAdapter.SmallMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType
    ) {
        return new SmallMediaAdapter.SmallMediaViewHolder(LayoutInflater.from(context).inflate(R.layout.cell_small_media, parent, false));
    }

    @Override
    public void onBindViewHolder(SmallMediaAdapter.SmallMediaViewHolder holder,
                  int
                          position) {
        final StatusItem item = items.get(position);

        // The same placeholder shows while the image loads and stays if loading fails, for example
        // for a path that can no longer be read.
        Glide.with(context.getApplicationContext())
                .load(item.getPath())
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(holder.image);

        // Both branches set the visibility because a recycled holder keeps the play icon state of
        // the item it showed before.
        if (item.isVideo()) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }

        holder.image.setOnClickListener(v -> onImageClick(item, v));
        // The position is captured at bind time. If items are removed without rebinding, the close
        // listener receives the old index.
        holder.closeButton.setOnClickListener(v -> onCloseClick(position, v));
    }


    public void setImageClickListener(SmallMediaAdapter.OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setCloseListener(SmallMediaAdapter.OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Passes the tapped item itself rather than its position to the listener.
     */
    public void onImageClick(StatusItem item, View v) {
        if (imageClickListener != null) {
            imageClickListener.onImageClick(item);
        }
    }

    public void onCloseClick(int pos, View v) {
        if (closeListener != null) {
            closeListener.onClose(pos);
        }
    }

    public static class SmallMediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView closeButton;
        public ImageView playIcon;

        private SmallMediaViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            playIcon = view.findViewById(R.id.ic_video);
            closeButton = view.findViewById(R.id.close);
        }
    }

    public interface OnCloseListener {
        void onClose(int position);
    }

    public interface OnImageClickListener {
        void onImageClick(StatusItem item);
    }
}
