/*
 * Inflates item_terms_conditions_header, or binds an existing copy, and keeps its ConstraintLayout
 * root and the tv_description TextView. inflate passes the new view to bind. bind throws with the
 * id's resource name if that TextView is absent; otherwise it casts the root and builds the
 * object.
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

/** View binding for the item_terms_conditions_header layout. */
public final class TermsConditionsHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView descriptionText;

    public TermsConditionsHeaderBinding(
            @NonNull ConstraintLayout root, @NonNull TextView descriptionText) {
        this.root = root;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TermsConditionsHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never given to the inflater; the view is added afterwards, which needs
        // a non-null parent, and bind then sees the new root rather than the parent.
        View root = inflater.inflate(R.layout.item_terms_conditions_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TermsConditionsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
            // after the description was found.
            return new TermsConditionsHeaderBinding((ConstraintLayout) rootView, descriptionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
