// Stand-in for FancyButtons (mehdi.sakout): a clickable LinearLayout holding a text, with a default and a pressed background color.
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyButton extends LinearLayout {
    private final TextView textView;
    private int defaultColor;
    private Integer focusColor;

    /** Reads android:text and android:textColor from the layout. */
    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setFocusable(true);
        textView = new TextView(context);
        // The library takes its own fb_ attributes such as fb_text and fb_defaultColor; this stub
        // reads only these two.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        ColorStateList textColor = array.getColorStateList(0);
        if (textColor != null) textView.setTextColor(textColor);
        textView.setText(array.getText(1));
        array.recycle();
        addView(textView);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        defaultColor = color;
        updateBackground();
    }

    /** The color shown while the button is pressed. */
    public void setFocusBackgroundColor(int color) {
        focusColor = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        if (focusColor != null) background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(focusColor));
        background.addState(new int[0], new ColorDrawable(defaultColor));
        setBackground(background);
    }
}
