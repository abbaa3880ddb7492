/*
 * Stops the user from swiping a ViewPager by declining every touch, while setCurrentItem still
 * changes pages.
 */
package co.valmera.app.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that the user cannot swipe: pages change only through setCurrentItem. */
public class NonHorizontalSwipableViewPager extends ViewPager {
    public NonHorizontalSwipableViewPager(Context context) {
        super(context);
    }

    public NonHorizontalSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false means the pager never takes gestures from its children, so scrolling and
        // clicks inside a page still reach them.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming nothing here means a drag on the pager itself never moves between pages.
        return false;
    }
}
