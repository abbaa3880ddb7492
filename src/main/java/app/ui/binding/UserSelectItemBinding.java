/*
 * Binds a list-item layout whose root is a LinearLayout holding two image views and a text view.
 * inflate builds the item detached, optionally adds it to a parent, and passes it to bind. bind
 * looks up iv_dp, iv_selected and tv_name in that order and calls the constructor only when all
 * three are found. The first missing id ends the search with an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class UserSelectItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivDp;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the references without null checks. bind provides non-null values.
     */
    public UserSelectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDp,
            @NonNull ImageView ivSelected, @NonNull TextView tvName) {
        this.root = rootView;
        this.ivDp = ivDp;
        this.ivSelected = ivSelected;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }


    /**
     * rootView must be a LinearLayout. The cast happens in the return, after all three lookups
     * succeed.
     */
    @NonNull
    public static UserSelectItemBinding bind(@NonNull View rootView) {
        // On the first view not found, id is left naming it for the error below.
        int id;
        missingId:
        {
            // If iv_dp exists but iv_selected does not, id still holds iv_selected when the break
            // runs, so the message names iv_selected.
            id = R.id.iv_dp;
            ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
            if (ivDp != null) {
                id = R.id.iv_selected;
                ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
                if (ivSelected != null) {
                    id = R.id.tv_name;
                    TextView tvName = ViewBindings.findChildViewById(rootView, id);
                    if (tvName != null) {
                        // Reached only when all three children were found.
                        return new UserSelectItemBinding((LinearLayout) rootView, ivDp, ivSelected,
                                tvName);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the missing view by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is then called on it.
     */
    @NonNull
    public static UserSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the item itself, not parent. parent, if given,
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.item_user_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child surfaces here as bind's exception, after any addView to parent has
        // already run.
        return bind(root);
    }
}
