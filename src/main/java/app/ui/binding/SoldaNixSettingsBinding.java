/*
 * Binds the activity_batch_tabs_settings layout, whose root is a RelativeLayout, to its
 * RecyclerView and toolbar. The one-argument inflate inflates with no parent, the three-argument
 * form inflates against a parent and attaches only on request, and both hand the new root to bind,
 * which either returns a complete binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SoldaNixSettingsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rvTabsOrder;

    @NonNull
    public final Toolbar toolbar;

    public SoldaNixSettingsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rvTabsOrder, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.rvTabsOrder = rvTabsOrder;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoldaNixSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoldaNixSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false keeps the returned view as the new root,
        // which is what bind expects; inflating with attach true would return parent instead.
        View root = inflater.inflate(R.layout.activity_batch_tabs_settings, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoldaNixSettingsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can report which one is missing.
        int id;
        missingId: {
            // The RecyclerView is looked up first, so it is the one named when both views are
            // missing.
            id = R.id.rv_tabs_order;
            RecyclerView rvTabsOrder = ViewBindings.findChildViewById(rootView, id);
            if (rvTabsOrder == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The RelativeLayout cast is the last check; a root of another type fails here with
            // ClassCastException.
            return new SoldaNixSettingsBinding((RelativeLayout) rootView, rvTabsOrder, toolbar);
        }
        // Only reached through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
