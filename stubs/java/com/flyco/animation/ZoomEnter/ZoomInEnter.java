// Stand-in for FlycoAnimation's ZoomInEnter, written for this project's callers: the view grows from half size and fades in.
package com.flyco.animation.ZoomEnter;

import android.animation.Animator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomInEnter extends BaseAnimatorSet {

    @Override
    protected Animator create(View view) {
        return zoom(view, 0.5f, 1f, 0f, 1f);
    }
}
