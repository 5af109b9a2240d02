package com.eldatia.calculator;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens (mode 0) the history panel to the full content height, or closes it (mode 1) to the
 * display height, from the height it has when the animation is made.
 */
public class CustomAnimation extends Animation {

    private final View panel;
    private final int startHeight, endHeight;

    public CustomAnimation(View panel, int durationMs, int mode) {
        this.panel = panel;
        startHeight = panel.getHeight();
        endHeight = mode == 0 ? MainActivity.contentHeight : MainActivity.minHeight;
        setDuration(durationMs);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        panel.getLayoutParams().height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
        panel.requestLayout();
    }
}
