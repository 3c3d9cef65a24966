/*
 * Keeps an ExpandableLayout's state field in step with an expand or collapse animation: start
 * records the running state, and an uncancelled end records the final state and snaps expansion to
 * targetState.
 */
package ui.animation;

import android.animation.Animator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandableAnimatorListener implements Animator.AnimatorListener {

    public final ExpandableLayout layout;
    public final int targetState;
    /**
     * Android calls onAnimationEnd after onAnimationCancel, so this flag stops a cancelled run
     * from snapping to the target.
     */
    public boolean cancelled;

    public ExpandableAnimatorListener(ExpandableLayout expandableLayout, int targetState) {
        layout = expandableLayout;
        this.targetState = targetState;
    }


    @Override
    public final void onAnimationStart(Animator animation) {
        // Target 0 gives state 1 while running and 0 at the end; any other target gives 2, then 3.
        layout.state = (targetState == 0) ? 1 : 2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            layout.state = (targetState == 0) ? 0 : 3;
            layout.setExpansion(targetState);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        cancelled = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }
}
