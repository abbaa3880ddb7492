/*
 * Binds the layout_dynamic_screen layout, whose root is a CoordinatorLayout, to final references
 * for a FrameLayout container, a floating action button and a toolbar. inflate creates the layout
 * and passes its root to bind. bind finds the three children by ID in that order, then either
 * builds the binding or throws, naming the first one missing. getRoot returns the
 * CoordinatorLayout itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DynamicScreenBinding implements ViewBinding {
    /**
     * bind obtains this by casting the view it was given, so a root of another type throws
     * ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout containerDynamicScreen;

    @NonNull
    public final FloatingActionButton fabDynamicScreen;

    @NonNull
    public final Toolbar toolbar;

    public DynamicScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout containerDynamicScreen,
            @NonNull FloatingActionButton fabDynamicScreen, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.containerDynamicScreen = containerDynamicScreen;
        this.fabDynamicScreen = fabDynamicScreen;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own root for bind rather than parent. A non-null
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.layout_dynamic_screen, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicScreenBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // A failed lookup breaks out with id holding the ID that was not found, and the code after
        // the block reports it.
        missingId: {
            id = R.id.containerDynamicScreen;
            FrameLayout containerDynamicScreen = ViewBindings.findChildViewById(rootView, id);
            if (containerDynamicScreen == null) {
                break missingId;
            }

            id = R.id.fabDynamicScreen;
            FloatingActionButton fabDynamicScreen = ViewBindings.findChildViewById(rootView, id);
            if (fabDynamicScreen == null) {
                break missingId;
            }

            // AssignTestBinding uses the same R.id.toolbar. Each lookup is made within the given
            // root, so the two layouts do not collide.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new DynamicScreenBinding((CoordinatorLayout) rootView, containerDynamicScreen,
                    fabDynamicScreen, toolbar);
        }
        // The message names the missing view by its full resource name, for example one ending in
        // id/fabDynamicScreen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
