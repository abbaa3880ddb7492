/*
 * A ScrollView that tells a registered listener whenever a scroll leaves the end of its content in
 * view.
 */
package co.valmera.app.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** The scroll view that message dialogs declare under this name. */
public class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told when the content has been scrolled to its end. */
    public interface OnBottomReachedListener {
        void onBottomReached();
    }

    private OnBottomReachedListener onBottomReachedListener;

    public void setOnBottomReachedListener(OnBottomReachedListener listener) {
        onBottomReachedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The last child is the content; with no children it is null and nothing is reported.
        View child = getChildAt(getChildCount() - 1);
        if (onBottomReachedListener != null && child != null
                && child.getBottom() <= getHeight() + getScrollY()) {
            onBottomReachedListener.onBottomReached();
        }
    }
}
