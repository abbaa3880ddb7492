/*
 * Gives typed access to the views of the item_appdownloads_filter layout. inflate builds the view
 * tree and hands it to bind, which checks that the one required child exists and packs the root
 * and that child into a holder whose fields cannot change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.edvin.yaakj.R;

public final class AppDownloadsFilterItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout optionLayout;

    @NonNull
    public final TextView optionText;

    public AppDownloadsFilterItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout optionLayout,
            @NonNull TextView optionText) {
        this.rootView = rootView;
        this.optionLayout = optionLayout;
        this.optionText = optionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppDownloadsFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params. Attaching is
        // done by hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_appdownloads_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDownloadsFilterItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself serves as optionLayout, so it needs no lookup, and the cast throws
            // if the layout's root is not a LinearLayout.
            LinearLayout optionLayout = (LinearLayout) rootView;

            id = R.id.tv_option_text;
            TextView optionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (optionText == null) {
                break missingId;
            }

            return new AppDownloadsFilterItemBinding((LinearLayout) rootView, optionLayout, optionText);
        }
        // Reached only through the break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
