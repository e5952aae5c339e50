package com.meldera.statussaver.whatsappstatusdownload.g;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.a_2;

import com.bumptech.glide.b_2;
import com.meldera.statussaver.whatsappstatusdownload.IntentKeys;
import com.meldera.statussaver.whatsappstatusdownload.R;
import com.meldera.statussaver.whatsappstatusdownload.Status_activitys.VideoActivityStatus;
import com.meldera.statussaver.whatsappstatusdownload.k.StatusItem;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class StatusSliderAdapter extends a_2 {
    private List<StatusItem> items;
    private Context context;
    private OnSliderClickListener sliderListener;


    public StatusSliderAdapter(Context context, List<StatusItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Object h(final ViewGroup container, final int position) {
        final ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.status_slider, null, false);
        PhotoView image = (PhotoView) layout.findViewById(R.id.image);
        final View playIcon = layout.findViewById(R.id.play_ic);

        final StatusItem item = items.get(position);
        if (item.isVideo()) {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setOnClickListener(v -> openVideo(item, v));
        } else {
            playIcon.setVisibility(View.GONE);
        }

        b_2.t(context.getApplicationContext())
                .p(item.getPath())
                .y0(image);
        image.setOnClickListener(this::onPhotoClick);

        container.addView(layout);
        return layout;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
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
    public int d() {
        return items.size();
    }

    @Override
    public boolean i(View view, Object object) {
        return view == object;
    }

    @Override
    public int e(Object object) {
        return -2;
    }


    public interface OnSliderClickListener {
        void onSliderClick();
    }
}
