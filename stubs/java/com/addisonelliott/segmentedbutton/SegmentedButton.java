// Stand-in for SegmentedButton of the addisonelliott segmented-button library (not served here):
// one segment of a SegmentedButtonGroup, a text label that the group marks when it is selected.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class SegmentedButton extends AppCompatTextView {

    private static final int SELECTED_BACKGROUND = 0xFFE53935;

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSelected(false);
    }

    /** Selected: white text on red; otherwise dark text on light grey. */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? SELECTED_BACKGROUND : 0xFFEEEEEE);
        setTextColor(selected ? Color.WHITE : 0xFF212121);
    }
}
