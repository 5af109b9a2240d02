package com.eldatia.calculator;

import android.animation.TypeEvaluator;
import android.view.View;

/**
 * Evaluates a height between two values and gives it to the view, so that a ValueAnimator
 * resizes the history panel.
 */
public class HeightEvaluator implements TypeEvaluator<Integer> {

    private final View view;

    public HeightEvaluator(View view) {
        this.view = view;
    }

    @Override
    public Integer evaluate(float fraction, Integer startHeight, Integer endHeight) {
        int height = (int) (startHeight + (endHeight - startHeight) * fraction);
        view.getLayoutParams().height = height;
        view.requestLayout();
        return height;
    }
}
