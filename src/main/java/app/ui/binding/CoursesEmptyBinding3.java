/*
 * Wraps an already inflated empty-state layout: a FrameLayout root holding one image and two text
 * views, each found once by id in bind and kept in a public final field. bind is the only way in,
 * so the caller must inflate the layout itself and pass its root, and getRoot hands that same root
 * back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoursesEmptyBinding3 implements ViewBinding {
    public final FrameLayout root;
    public final ImageView emptyImage;
    public final TextView emptySubtitle;
    public final TextView emptyTitle;

    public CoursesEmptyBinding3(FrameLayout root, ImageView emptyImage, TextView emptySubtitle, TextView emptyTitle) {
        this.root = root;
        this.emptyImage = emptyImage;
        this.emptySubtitle = emptySubtitle;
        this.emptyTitle = emptyTitle;
    }

    public static CoursesEmptyBinding3 bind(View view) {
        // i is set to each id just before that id is searched, so the exception below names the
        // view that failed. The order is image, then subtitle, then title, and a missing image
        // means the two text views are never searched.
        int i = R.id.courses_empty_imageView;
        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(view, R.id.courses_empty_imageView);
        if (emptyImage != null) {
            i = R.id.courses__empty_subtitle_text;
            TextView emptySubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.courses__empty_subtitle_text);
            if (emptySubtitle != null) {
                i = R.id.courses_empty_title_text;
                TextView emptyTitle = (TextView) ViewBindings.findChildViewById(view, R.id.courses_empty_title_text);
                if (emptyTitle != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another class throws ClassCastException here, not the NullPointerException.
                    return new CoursesEmptyBinding3((FrameLayout) view, emptyImage, emptySubtitle, emptyTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
