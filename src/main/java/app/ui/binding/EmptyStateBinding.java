/*
 * Binds the four views of an empty-state panel to typed fields. There is no inflate, so callers
 * pass a root that was inflated or included elsewhere. bind returns the binding, or throws for the
 * first required child it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public final TextView emptyButton;
    public final ImageView emptyImageView;
    public final TextView emptySubtitleText;
    public final TextView emptyTitleText;

    public EmptyStateBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyButton,
            @NonNull ImageView emptyImageView, @NonNull TextView emptySubtitleText,
            @NonNull TextView emptyTitleText) {
        this.rootView = rootView;
        this.emptyButton = emptyButton;
        this.emptyImageView = emptyImageView;
        this.emptySubtitleText = emptySubtitleText;
        this.emptyTitleText = emptyTitleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in field order: button, image, subtitle, title. If the subtitle is
     * absent, for example, id is left at R.id.empty_subtitle_text and the exception names that
     * resource.
     */
    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_button;
            TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
            if (emptyButton == null) {
                break missingId;
            }

            id = R.id.empty_imageView;
            ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyImageView == null) {
                break missingId;
            }

            id = R.id.empty_subtitle_text;
            TextView emptySubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (emptySubtitleText == null) {
                break missingId;
            }

            id = R.id.empty_title_text;
            TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitleText == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException rather than
            // the missing-view NullPointerException.
            return new EmptyStateBinding((FrameLayout) rootView, emptyButton, emptyImageView,
                    emptySubtitleText, emptyTitleText);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
