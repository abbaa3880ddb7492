/*
 * Binds the activity_payments_listing layout, a LinearLayout containing a toolbar and a
 * RecyclerView, into typed fields. inflate creates the tree and passes its root to bind, which
 * looks up both children and either throws a NullPointerException naming the first absent id or
 * returns a binding with both set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentsListingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvInstalments;

    @NonNull
    public final Toolbar toolbar;

    public PaymentsListingBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvInstalments, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.rvInstalments = rvInstalments;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsListingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params suited to parent while
        // still returning the root itself; addView below needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_payments_listing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentsListingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can report which one is missing.
        int id;
        missingId: {
            // rvInstalments is checked before toolbar, so with both missing the message names
            // rvInstalments.
            id = R.id.rvInstalments;
            RecyclerView rvInstalments = ViewBindings.findChildViewById(rootView, id);
            if (rvInstalments == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast instead of looked up, since findChildViewById skips it; a root that
            // is not a LinearLayout throws ClassCastException instead of the missing-view error.
            return new PaymentsListingBinding((LinearLayout) rootView, rvInstalments, toolbar);
        }
        // Reached only through a break, so id is the lookup that failed and getResourceName gives
        // its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
