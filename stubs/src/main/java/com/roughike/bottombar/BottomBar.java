// Stand-in for BottomBar (com.roughike): the bar at the bottom of the main screen, a LinearLayout of tabs.
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {
    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
