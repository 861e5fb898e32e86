/*
 * Shows or hides a view by setting its visibility directly, with no animation. Every method
 * returns null despite the ViewAnimator return type, and a null view is ignored.
 */
package com.obrinex.catface.features.editupdate;

import android.view.View;

import com.github.florent37.viewanimator.ViewAnimator;

public class ValueAnim {


    public enum ValueAnimatorType {
        SHOW,
        GONE
    }

    public static ValueAnim create(){
        return new ValueAnim();
    }


    public ViewAnimator start(View view, ValueAnimatorType valueAnimatorType){
        // Any type other than SHOW, including null, takes the hide branch.
        return valueAnimatorType == ValueAnimatorType.SHOW ? showView(view) : goneView(view);
    }


    public ViewAnimator showView( View view){
        if(view == null){
            return null;
        }

        view.setVisibility(View.VISIBLE);

        return null;
    }

    public ViewAnimator goneView(View view){
        if(view == null){
            return null;
        }
        view.setVisibility(View.GONE);

        return null;
    }

}
