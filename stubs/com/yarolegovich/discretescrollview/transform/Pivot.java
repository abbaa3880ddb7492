// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves:
// the point of an item that a ScaleTransformer scales about.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class Pivot {
    private Pivot() {
    }

    public enum X {
        LEFT, CENTER, RIGHT;

        void apply(View item) {
            item.setPivotX(this == LEFT ? 0f : this == RIGHT ? item.getWidth() : item.getWidth() / 2f);
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        void apply(View item) {
            item.setPivotY(this == TOP ? 0f : this == BOTTOM ? item.getHeight() : item.getHeight() / 2f);
        }
    }
}
