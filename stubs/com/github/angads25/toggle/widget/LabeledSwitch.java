/* Stand-in for the LabeledSwitch widget of the com.github.angads25 toggle library, which no registry serves:
 * a clickable TextView showing the label of its state, green when on and grey when off. */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LabeledSwitch extends TextView {

    private static final int COLOR_ON = Color.parseColor("#43A047");
    private static final int COLOR_OFF = Color.parseColor("#757575");

    private String labelOn = "ON";
    private String labelOff = "OFF";
    private boolean on = false;

    public LabeledSwitch(Context context) {
        super(context);
        init();
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setClickable(true);
        refresh();
    }

    public void setLabelOn(String label) {
        labelOn = label;
        refresh();
    }

    public void setLabelOff(String label) {
        labelOff = label;
        refresh();
    }

    public void setOn(boolean on) {
        this.on = on;
        refresh();
    }

    private void refresh() {
        setText(on ? labelOn : labelOff);
        setBackgroundColor(on ? COLOR_ON : COLOR_OFF);
    }
}
