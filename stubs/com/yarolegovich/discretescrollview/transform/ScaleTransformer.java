// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves:
// scales each item between maxScale when centred and minScale a full item away.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private final float minScale;
    private final float maxScale;
    private final Pivot.X pivotX;
    private final Pivot.Y pivotY;

    private ScaleTransformer(float minScale, float maxScale, Pivot.X pivotX, Pivot.Y pivotY) {
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public void transformItem(View item, float position) {
        pivotX.apply(item);
        pivotY.apply(item);
        float closeness = 1f - Math.abs(position);
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float minScale = 0.8f;
        private float maxScale = 1f;
        private Pivot.X pivotX = Pivot.X.CENTER;
        private Pivot.Y pivotY = Pivot.Y.CENTER;

        public Builder setMinScale(float scale) {
            minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivot) {
            pivotX = pivot;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivot) {
            pivotY = pivot;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(minScale, maxScale, pivotX, pivotY);
        }
    }
}
