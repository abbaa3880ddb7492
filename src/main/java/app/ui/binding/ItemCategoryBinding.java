/*
 * Wraps an item_category view whose root is itself the option text, so no child lookup is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;

/**
 * Binding for one option chip of a multiple-choice survey question; the root is the option's text.
 */
public final class ItemCategoryBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvOption;

    /**
     * The two arguments may be different views, but bind always passes the same one for both.
     */
    public ItemCategoryBinding(@NonNull TextView rootView, @NonNull TextView tvOption) {
        this.rootView = rootView;
        this.tvOption = tvOption;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        // The root must be a TextView, or the cast throws ClassCastException. That single view
        // then fills both rootView and tvOption.
        TextView tvOption = (TextView) rootView;
        return new ItemCategoryBinding(tvOption, tvOption);
    }
}
