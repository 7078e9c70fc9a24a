package com.welreto.app.widget

import android.animation.Animator

/**
 * Animator.AnimatorListener with empty callbacks, so callers override only the ones they need.
 */
open class MyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
