/*
 * Gives a view a bounds outline and a state-driven elevation animation. The animation is either
 * built in code from a target elevation or inflated from the stateListAnimator attribute of the
 * view's style.
 */
package app.elevation;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import resources.AttrIds;
import resources.IntegerIds;

import styling.StyledAttributes;

public class ViewElevation {

    public static final int[] stateListAnimatorAttrs = new int[]{
            android.R.attr.stateListAnimator
    };

    public static void setBoundsOutline(View target){
        target.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }

    public static void setElevationStates(View target, float elevation){
        final int animTime = target.getResources().getInteger(IntegerIds.elevationAnimDuration);
        StateListAnimator anim = new StateListAnimator();
        // Enabled, flat and not raised: no elevation
        anim.addState(new int[]{android.R.attr.enabled, AttrIds.stateFlat, -AttrIds.stateRaised}, ObjectAnimator.ofFloat(target, "elevation", 0f).setDuration(animTime));
        // State sets are matched in the order added, so this entry applies only to enabled views
        // the flat rule above did not catch. The empty set below matches anything left, such as
        // disabled views, and drops elevation to zero without animating.
        anim.addState(new int[]{android.R.attr.enabled}, ObjectAnimator.ofFloat(target, "elevation", elevation).setDuration(animTime));
        anim.addState(new int[]{}, ObjectAnimator.ofFloat(target, "elevation", 0f).setDuration(0));
        target.setStateListAnimator(anim);
    }

    public static void inflateStateListAnimator(View view, AttributeSet attrs, int defStyleAttr, int defStyleRes){
        Context ctx = view.getContext();
        final TypedArray a = StyledAttributes.obtain(ctx, attrs, stateListAnimatorAttrs,
                defStyleAttr, defStyleRes);
        try {
            // Index 0 is the only entry in stateListAnimatorAttrs. Without a value the view keeps
            // its current animator.
            if (a.hasValue(0)) {
                final StateListAnimator stateListAnimator = AnimatorInflater.loadStateListAnimator(ctx, a.getResourceId(0, 0));
                view.setStateListAnimator(stateListAnimator);
            }
        } finally {
            a.recycle();
        }
    }
}
