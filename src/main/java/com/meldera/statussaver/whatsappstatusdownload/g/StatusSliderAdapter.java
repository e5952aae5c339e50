/*
 * Pages through a list of StatusItem entries in a ViewPager, inflating one zoomable PhotoView per
 * page and loading the item's path with Glide. Video items get a play icon that opens
 * VideoActivityStatus with the item as an extra. A tap on the image calls the slider listener if
 * one is set. Each page view is both added to the container and returned as its key, which
 * isViewFromObject compares by identity.
 */
package com.meldera.statussaver.whatsappstatusdownload.g;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.VideoActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.model.StatusItem;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class StatusSliderAdapter extends PagerAdapter {
    private List<StatusItem> items;
    private Context context;
    private OnSliderClickListener sliderListener;


    public StatusSliderAdapter(Context context, List<StatusItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The page is inflated without a parent and attached below, because instantiateItem must
        // add the page to the container itself.
        final ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.status_slider, null, false);
        PhotoView image = layout.findViewById(R.id.image);
        final View playIcon = layout.findViewById(R.id.play_ic);

        final StatusItem item = items.get(position);
        if (item.isVideo()) {
            playIcon.setVisibility(View.VISIBLE);
            // The click handler is set only for videos. On photo pages the icon is GONE and
            // receives no clicks.
            playIcon.setOnClickListener(v -> openVideo(item, v));
        } else {
            playIcon.setVisibility(View.GONE);
        }

        Glide.with(context.getApplicationContext())
                .load(item.getPath())
                .into(image);
        image.setOnClickListener(this::onPhotoClick);

        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned as this page's key.
        container.removeView((ViewGroup) object);
    }

    public void openVideo(StatusItem item, View v) {
        Intent intent = new Intent(context, VideoActivityStatus.class);
        intent.putExtra(IntentKeys.EXTRA_MEDIA, item);
        context.startActivity(intent);
    }

    public void onPhotoClick(View v) {
        if (sliderListener != null) {
            sliderListener.onSliderClick();
        }
    }

    public List<StatusItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so removed
        // or reordered items do not leave stale views on screen.
        return POSITION_NONE;
    }


    public interface OnSliderClickListener {
        void onSliderClick();
    }
}
