/*
 * Binds the item_filter_radio layout, whose LinearLayout root holds one required RadioButton.
 * inflate builds the row and passes it to bind, which fails with a NullPointerException naming
 * rb_item if that button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FilterRadioItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadioButton rbItem;

    public FilterRadioItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbItem) {
        this.rootView = rootView;
        this.rbItem = rbItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterRadioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the row root; addView below
        // attaches it only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_filter_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterRadioItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rb_item;
            // This is the only lookup, so a failure message can only name rb_item.
            RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
            if (rbItem == null) {
                break missingId;
            }

            // The root is cast after the lookup, so a wrong root type throws ClassCastException.
            return new FilterRadioItemBinding((LinearLayout) rootView, rbItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
