/*
 * Binds the divider layout, whose LinearLayout root must contain a child with id divider. bind
 * checks that single child and throws a NullPointerException naming it when it is absent, and
 * inflate builds the layout and then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class DividerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final View divider;

    /**
     * Holds the same object as rootView, since bind passes the bound view for both parameters.
     */
    public final LinearLayout linearLayout;

    public DividerBinding(LinearLayout rootView, View divider, LinearLayout linearLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.linearLayout = linearLayout;
    }

    public static DividerBinding bind(View view) {
        View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
        if (dividerView != null) {
            // Casts the same view as the next line; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout linearLayout = (LinearLayout)view;
            return new DividerBinding((LinearLayout)view, dividerView, linearLayout);
        }
        String str = view.getResources().getResourceName(R.id.divider);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    public static DividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.divider, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
