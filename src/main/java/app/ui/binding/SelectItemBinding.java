/*
 * Wraps the activity_select_item screen, a LinearLayout root holding a toolbar, a FrameLayout and
 * an included empty view. bind finds the empty view and wraps it with CoursesEmptyBinding4.bind,
 * then finds the frame layout and toolbar by id. It builds the binding only when all three are
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * A nested binding for the included empty layout. Its inner views are reached through this
     * field rather than looked up again.
     */
    public final CoursesEmptyBinding4 emptyViewBinding;

    public final FrameLayout frameLayout;

    public final Toolbar toolbar;

    public SelectItemBinding(LinearLayout rootLayout,
                              CoursesEmptyBinding4 emptyViewBinding,
                              FrameLayout frameLayout, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.emptyViewBinding = emptyViewBinding;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The root is inflated with no parent, for callers such as an activity that sets it as
     * content.
     */
    public static SelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectItemBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectItemBinding bind(View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            id = R.id.empty_view;
            // A null result skips the if body and falls out of the labeled block with id still
            // empty_view, so the error reports that id.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                // The nested binding is built before frame_layout and toolbar are checked, so any
                // failure inside it comes first.
                CoursesEmptyBinding4 binding_emptyView = CoursesEmptyBinding4.bind(emptyView);
                id = R.id.frame_layout;
                FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
                if (frameLayout == null) {
                    break missingId;
                }

                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar == null) {
                    break missingId;
                }

                // The root must be a LinearLayout; otherwise the cast throws ClassCastException
                // after every lookup has passed.
                return new SelectItemBinding((LinearLayout) rootView, binding_emptyView, frameLayout,
                        toolbar);
            }
        }
        // Only the first absent id is named, in the order empty_view, frame_layout, toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
