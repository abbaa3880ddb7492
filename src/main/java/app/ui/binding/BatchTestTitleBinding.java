/*
 * Inflates item_batch_test_title, or wraps an existing copy of it, exposing the ConstraintLayout
 * root and its one header TextView. inflate always inflates the view detached and then adds it
 * itself when asked. Both paths end in bind, which throws naming tv_header_text if that child is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for the item_batch_test_title layout. */
public final class BatchTestTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView headerText;

    public BatchTestTitleBinding(@NonNull ConstraintLayout root, @NonNull TextView headerText) {
        this.root = root;
        this.headerText = headerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BatchTestTitleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params without
        // adding the view, and bind gets this layout's own root; when attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_batch_test_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatchTestTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // The root is cast without a check, so a root of another class throws
            // ClassCastException here after the header was found.
            return new BatchTestTitleBinding((ConstraintLayout) rootView, headerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
