// Stand-in for the doodling library's generated view binding of its page layout
// (com.xprep.library.doodling.databinding.DoodleBinding), which no registry serves: inflates
// layout/doodle. Its one caller finds the views itself.
package com.xprep.library.doodling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.xprep.library.doodling.R;

/**
 * Unlike a generated view binding, there is no bind(View) and no field for each view with an id.
 */
public final class DoodleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DoodleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoodleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.doodle, parent, false);
        if (attachToParent) parent.addView(root);
        return new DoodleBinding((FrameLayout) root);
    }
}
