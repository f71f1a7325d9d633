/*
 * Converts dp to pixels by the system density, rounded: 10 dp at 2.75 gives 28.
 */
package com.norbevex.dropdownmenu;

import android.content.res.Resources;

public class Utils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
