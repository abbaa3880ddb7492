/*
 * Binds a list item whose LinearLayout root holds a RadioGroup and a name text. inflate creates
 * the item layout and passes its root to bind, which resolves both children by id and throws
 * naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleVerticalItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RadioGroup rgUrlGroup;
    public final TextView tvName;

    public SingleVerticalItemBinding(LinearLayout rootView, RadioGroup rgUrlGroup, TextView tvName) {
        this.rootView = rootView;
        this.rgUrlGroup = rgUrlGroup;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SingleVerticalItemBinding bind(View rootView) {
        int id = R.id.rg_url_group;
        RadioGroup rgUrlGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
        if (rgUrlGroup != null) {
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                // The LinearLayout cast runs after both lookups, so a wrong root type shows up as
                // ClassCastException only when both children exist.
                return new SingleVerticalItemBinding((LinearLayout) rootView, rgUrlGroup, tvName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SingleVerticalItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards keeps bind working on
        // the item root. parent still supplies layout parameters and must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_single_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
