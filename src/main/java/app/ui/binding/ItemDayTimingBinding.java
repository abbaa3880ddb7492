/*
 * Gives typed access to the views of one day-timing row: a LinearLayout holding from and to
 * containers with their labels and times, plus a cancel image. inflate creates the layout and
 * hands it to bind. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first absent id; otherwise it builds a binding that never
 * changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ItemDayTimingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivCancelClass;

    @NonNull
    public final RelativeLayout rlDayFrom;

    @NonNull
    public final RelativeLayout rlDayTiming;

    @NonNull
    public final RelativeLayout rlDayTo;

    @NonNull
    public final TextView tvDayFrom;

    @NonNull
    public final TextView tvDayFromTime;

    @NonNull
    public final TextView tvDayTo;

    @NonNull
    public final TextView tvDayToTime;

    /**
     * Stores the given views without checking them; bind is the path that guarantees they are all
     * non-null.
     */
    public ItemDayTimingBinding(@NonNull LinearLayout root, @NonNull ImageView ivCancelClass,
            @NonNull RelativeLayout rlDayFrom, @NonNull RelativeLayout rlDayTiming,
            @NonNull RelativeLayout rlDayTo, @NonNull TextView tvDayFrom,
            @NonNull TextView tvDayFromTime, @NonNull TextView tvDayTo,
            @NonNull TextView tvDayToTime) {
        this.root = root;
        this.ivCancelClass = ivCancelClass;
        this.rlDayFrom = rlDayFrom;
        this.rlDayTiming = rlDayTiming;
        this.rlDayTo = rlDayTo;
        this.tvDayFrom = tvDayFrom;
        this.tvDayFromTime = tvDayFromTime;
        this.tvDayTo = tvDayTo;
        this.tvDayToTime = tvDayToTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToRoot false so that a given parent still supplies layout params while
     * the call returns the row's own root view. The row is then added to the parent only if asked,
     * so a true attachToParent needs a non-null parent because addView is called on it.
     */
    @NonNull
    public static ItemDayTimingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_day_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each null lookup breaks out of the labelled block with id still holding the failing id. Only
     * when all eight lookups succeed does control reach the constructor.
     */
    @NonNull
    public static ItemDayTimingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_cancel_class;
            ImageView ivCancelClass = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelClass == null) {
                break missingId;
            }

            id = R.id.rl_day_from;
            RelativeLayout rlDayFrom = ViewBindings.findChildViewById(rootView, id);
            if (rlDayFrom == null) {
                break missingId;
            }

            // rl_day_timing is checked between the from and to containers, so if both it and
            // rl_day_to are absent the message names rl_day_timing.
            id = R.id.rl_day_timing;
            RelativeLayout rlDayTiming = ViewBindings.findChildViewById(rootView, id);
            if (rlDayTiming == null) {
                break missingId;
            }

            id = R.id.rl_day_to;
            RelativeLayout rlDayTo = ViewBindings.findChildViewById(rootView, id);
            if (rlDayTo == null) {
                break missingId;
            }

            id = R.id.tv_day_from;
            TextView tvDayFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvDayFrom == null) {
                break missingId;
            }

            id = R.id.tv_day_from_time;
            TextView tvDayFromTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDayFromTime == null) {
                break missingId;
            }

            id = R.id.tv_day_to;
            TextView tvDayTo = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTo == null) {
                break missingId;
            }

            id = R.id.tv_day_to_time;
            TextView tvDayToTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDayToTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type fails here with
            // ClassCastException after all the lookups have passed.
            return new ItemDayTimingBinding((LinearLayout) rootView, ivCancelClass, rlDayFrom,
                    rlDayTiming, rlDayTo, tvDayFrom, tvDayFromTime, tvDayTo, tvDayToTime);
        }
        // Converts the id of the failed lookup to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
