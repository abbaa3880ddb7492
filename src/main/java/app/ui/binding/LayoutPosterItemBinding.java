/*
 * Binds a poster item: a ConstraintLayout root holding a CardView and an ImageView. inflate
 * creates layout_poster_item, and bind resolves both children, throwing a NullPointerException
 * that names the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class LayoutPosterItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView cvContainer;

    @NonNull
    public final ImageView ivPoster;

    public LayoutPosterItemBinding(@NonNull ConstraintLayout root,
            @NonNull CardView cvContainer, @NonNull ImageView ivPoster) {
        this.root = root;
        this.cvContainer = cvContainer;
        this.ivPoster = ivPoster;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching, so the parent's layout params apply and the item's own root is
     * returned. A true attachToParent needs a non-null parent because addView is called on it.
     */
    @NonNull
    public static LayoutPosterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_poster_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * cv_container is checked before iv_poster, so when both are absent the message names
     * cv_container.
     */
    @NonNull
    public static LayoutPosterItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cv_container;
            CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvContainer == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new LayoutPosterItemBinding((ConstraintLayout) rootView, cvContainer, ivPoster);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
