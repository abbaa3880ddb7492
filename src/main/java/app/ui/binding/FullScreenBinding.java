/*
 * Gives typed access to the single background image of the activity_full_screen layout. inflate
 * creates the tree, and bind finds the image by id under the RelativeLayout root and wraps both,
 * throwing when the image is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FullScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public final ImageView ivFsBackground;

    public FullScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFsBackground) {
        this.rootView = rootView;
        this.ivFsBackground = ivFsBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies layout parameters only. The view is added below, and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullScreenBinding bind(@NonNull View rootView) {
        int id;
        // With one required view, this block either returns at once or falls through to the throw
        // with id equal to R.id.iv_fs_background.
        missingId: {
            id = R.id.iv_fs_background;
            ImageView ivFsBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivFsBackground == null) {
                break missingId;
            }

            return new FullScreenBinding((RelativeLayout) rootView, ivFsBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
