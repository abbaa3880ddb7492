/*
 * Holds final references to the five date views of the item_date_list layout and to its
 * LinearLayout root. inflate creates that layout and passes its root to bind. bind looks up each
 * child by ID in a fixed order and throws, naming the first one that is missing. Only the
 * three-argument inflate exists here, so callers must supply the parent (or null) and the attach
 * flag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class DateItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final RelativeLayout rlDate;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvMonth;

    public DateItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDate,
            @NonNull RelativeLayout rlDate, @NonNull TextView tvDate, @NonNull TextView tvDay,
            @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.llDate = llDate;
        this.rlDate = rlDate;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the item's own root rather than parent. A non-null parent
        // still supplies the layout params.
        View root = inflater.inflate(R.layout.item_date_list, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateItemBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // A failed lookup leaves its ID in id and breaks out to the error code below, so lookups
        // after the first missing view are skipped.
        missingId: {
            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.rl_date;
            RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
            if (rlDate == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout. That check
            // happens only after all five children were found.
            return new DateItemBinding((LinearLayout) rootView, llDate, rlDate, tvDate, tvDay,
                    tvMonth);
        }
        // The message carries the full resource name, for example one ending in id/tv_month when
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
