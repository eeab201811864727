// Stand-in for FlycoAnimation's ZoomInExit, written for this project's callers: the view shrinks to half size and fades out.
package com.flyco.animation.ZoomExit;

import android.animation.Animator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class ZoomInExit extends BaseAnimatorSet {

    @Override
    protected Animator create(View view) {
        return zoom(view, 1f, 0.5f, 1f, 0f);
    }
}
