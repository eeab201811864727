// Stand-in for FlycoAnimation's BaseAnimatorSet, written for this project's callers: an animation played on a dialog's view.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public abstract class BaseAnimatorSet {

    /** 由子类给出作用于 view 的动画 */
    protected abstract Animator create(View view);

    public void playOn(View view, Animator.AnimatorListener listener) {
        Animator animator = create(view);
        animator.setDuration(200);
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /** 缩放加淡入淡出 */
    protected static Animator zoom(View view, float fromScale, float toScale, float fromAlpha, float toAlpha) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", fromScale, toScale),
                ObjectAnimator.ofFloat(view, "scaleY", fromScale, toScale),
                ObjectAnimator.ofFloat(view, "alpha", fromAlpha, toAlpha));
        return set;
    }
}
