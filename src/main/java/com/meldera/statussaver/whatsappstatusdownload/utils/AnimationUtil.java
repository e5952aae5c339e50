/*
 * Gives a long-press haptic tick through the activity's decor view; nothing is animated.
 */
package com.meldera.statussaver.whatsappstatusdownload.utils;

import android.app.Activity;
import android.view.HapticFeedbackConstants;

public class AnimationUtil {
    /**
     * The feedback given when a drag starts.
     */
    public static void startDragAnimation(Activity activity) {
        activity.getWindow().getDecorView().performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }
}
