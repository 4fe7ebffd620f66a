// Replacement for the Animatoo transition library, which no registry here serves: it sets the
// activity's pending transition to a slide-down pair of animations, kept in stubs/res/anim.
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {

    public static void animateSlideDown(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.slide_down_enter, R.anim.slide_down_exit);
    }
}
