/*
 * Binds the four views of a FrameLayout that shows an image, a title, a subtitle and a text used
 * as a button. Only bind is offered, so the layout must already be inflated. bind finds each child
 * by ID in a fixed order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class EmptyBatchesBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    /**
     * Typed as TextView, not Button; the view in the layout must be a TextView or subclass, or the
     * lookup's assignment throws ClassCastException.
     */
    public final TextView emptyButton;

    public final ImageView emptyImage;

    public final TextView emptySubtitleText;

    public final TextView emptyTitleText;

    public EmptyBatchesBinding(FrameLayout rootLayout, TextView emptyButton,
            ImageView emptyImage, TextView emptySubtitleText,
            TextView emptyTitleText) {
        this.rootLayout = rootLayout;
        this.emptyButton = emptyButton;
        this.emptyImage = emptyImage;
        this.emptySubtitleText = emptySubtitleText;
        this.emptyTitleText = emptyTitleText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * id always holds the ID of the lookup in progress, so the throw after the block reports the
     * view that came back null.
     */
    public static EmptyBatchesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.empty_batches_button;
            TextView emptyButton = ViewBindings.findChildViewById(rootView, R.id.empty_batches_button);
            if (emptyButton != null) {
                id = R.id.empty_batches_imageView;
                ImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.empty_batches_imageView);
                if (emptyImage != null) {
                    id = R.id.empty_batches_subtitle_text;
                    TextView emptySubtitleText = ViewBindings.findChildViewById(rootView, R.id.empty_batches_subtitle_text);
                    if (emptySubtitleText != null) {
                        id = R.id.empty_batches_title_text;
                        TextView emptyTitleText = ViewBindings.findChildViewById(rootView, R.id.empty_batches_title_text);
                        if (emptyTitleText != null) {
                            // The root is cast to FrameLayout only after all four children are
                            // found.
                            return new EmptyBatchesBinding((FrameLayout) rootView, emptyButton,
                                    emptyImage, emptySubtitleText, emptyTitleText);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
