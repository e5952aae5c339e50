// Stand-in for chrisbanes' PhotoView, which no registry here serves: an image view the layouts
// inflate; it does not zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike the real PhotoView, this one neither zooms nor pans on touch.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
