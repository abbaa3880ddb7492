/*
 * Binds the fragment_select_chapter_test layout: a RelativeLayout root holding a FrameLayout and a
 * sub-layout that gets its own ProgressBarBinding. bind resolves both children, then builds the
 * nested binding from the second one before it creates the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;

public final class SelectChapterTestBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Holds a binding rather than a view, so the progress views are reached through its fields.
     */
    @NonNull
    public final ProgressBarBinding progressBarLayout;

    public SelectChapterTestBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
            @NonNull ProgressBarBinding progressBarLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.progressBarLayout = progressBarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectChapterTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_chapter_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectChapterTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.progressbar_layout;
            // Looked up as a plain View because it only serves as the root handed to
            // ProgressBarBinding.bind.
            View progressBarLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayout == null) {
                break missingId;
            }
            // Any error that ProgressBarBinding.bind raises for its own children passes straight
            // out. The missing-view throw below covers only frame_layout and progressbar_layout.
            ProgressBarBinding binding_progressBarLayout = ProgressBarBinding.bind(progressBarLayout);

            // Casting the root to RelativeLayout is the last step, done only after both children
            // resolve.
            return new SelectChapterTestBinding((RelativeLayout) rootView, frameLayout,
                    binding_progressBarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
