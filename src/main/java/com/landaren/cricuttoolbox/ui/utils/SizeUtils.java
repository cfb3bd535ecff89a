package com.landaren.cricuttoolbox.ui.utils;

import android.content.res.Resources;

/**
 * Screen size in pixels, stored by MainActivity once the window is measured.
 */
public class SizeUtils {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * The width as a double, for canvas geometry.
     */
    public static double getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
