// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the easing the charts' entry animations use.
package com.github.mikephil.charting.animation;

public final class Easing {
    private Easing() {}

    public enum EasingOption {
        /**
         * The library's EasingOption holds many more curves than this one.
         */
        EaseInOutQuad;

        /** Maps the animation's elapsed fraction to the drawn fraction. */
        public float apply(float t) {
            return t < 0.5f ? 2f * t * t : 1f - (float) Math.pow(-2f * t + 2f, 2) / 2f;
        }
    }
}
