/*
 * Holds the two text views of a terms row under a ConstraintLayout root. inflate creates the row
 * from its layout, optionally adds it to the parent, and calls bind, which finds both views or
 * throws naming the one it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TermsItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvBullet;

    public final TextView tvTermsPointer;

    public TermsItemBinding(ConstraintLayout rootView, TextView tvBullet, TextView tvTermsPointer) {
        this.rootView = rootView;
        this.tvBullet = tvBullet;
        this.tvTermsPointer = tvTermsPointer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks tv_bullet before tv_terms_pointer, so if both are absent the message names tv_bullet.
     * The root cast to ConstraintLayout happens only after both are found.
     */
    public static TermsItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_bullet;
            TextView tvBullet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBullet == null) {
                break missingId;
            }

            id = R.id.tv_terms_pointer;
            TextView tvTermsPointer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTermsPointer == null) {
                break missingId;
            }

            return new TermsItemBinding((ConstraintLayout) rootView, tvBullet, tvTermsPointer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TermsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while returning
        // the row itself for bind. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
