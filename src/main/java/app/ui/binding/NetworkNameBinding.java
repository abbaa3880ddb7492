/*
 * Wraps a view whose ConstraintLayout root also serves as container, together with one text view
 * found by the tvNetworkName ID. Only bind is offered, so the caller must already hold the
 * inflated view. bind throws, naming that ID, if the text view is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class NetworkNameBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView networkNameText;

    public NetworkNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView networkNameText) {
        this.rootView = rootView;
        this.container = container;
        this.networkNameText = networkNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkNameBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        missingId: {
            // container comes from casting the root, not from a lookup, so it and rootView are one
            // object. A root that is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tvNetworkName;
            TextView networkNameText = ViewBindings.findChildViewById(rootView, id);
            if (networkNameText == null) {
                break missingId;
            }

            return new NetworkNameBinding((ConstraintLayout) rootView, container, networkNameText);
        }
        // With tvNetworkName absent, the message ends in id/tvNetworkName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
