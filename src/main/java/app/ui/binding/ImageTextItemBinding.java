/*
 * Binds an already inflated layout whose root is a ConstraintLayout holding an image and two text
 * views. There is no inflate here, so callers must supply the root. bind checks the three children
 * in order and throws on the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for a layout with an image and two labels; the root is also exposed as {@code layout}. */
public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView8;

    public ImageTextItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
            @NonNull ImageView imageView, @NonNull TextView textView6,
            @NonNull TextView textView8) {
        this.root = root;
        this.layout = layout;
        this.imageView = imageView;
        this.textView6 = textView6;
        this.textView8 = textView8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-id error. The same object is stored as
            // both root and layout.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            // Field and id names differ here: the imageView field holds the child whose id is
            // imageView2.
            id = R.id.imageView2;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // The second cast repeats the one above and cannot fail once that one has passed.
            return new ImageTextItemBinding((ConstraintLayout) rootView, layout, imageView,
                    textView6, textView8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
