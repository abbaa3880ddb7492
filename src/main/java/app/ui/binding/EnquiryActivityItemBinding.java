/*
 * Wraps one row of the item_enquiry_activity_list layout in a holder whose fields are fixed at
 * creation. The row has an image, a title, date and time texts, a follow-up status text and a
 * color view. inflate builds the row, and bind resolves its six children in order, failing on the
 * first that is absent.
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

import co.edvin.yaakj.R;

public final class EnquiryActivityItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView activityImage;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView activityDate;

    @NonNull
    public final TextView activityTime;

    @NonNull
    public final TextView followUpStatus;

    @NonNull
    public final View activityColorView;

    /**
     * All six views and the root are stored as given. The holder has no setters, so pointing at
     * another view tree takes a new binding.
     */
    public EnquiryActivityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView activityImage,
            @NonNull TextView activityTitle, @NonNull TextView activityDate, @NonNull TextView activityTime,
            @NonNull TextView followUpStatus, @NonNull View activityColorView) {
        this.rootView = rootView;
        this.activityImage = activityImage;
        this.activityTitle = activityTitle;
        this.activityDate = activityDate;
        this.activityTime = activityTime;
        this.followUpStatus = followUpStatus;
        this.activityColorView = activityColorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnquiryActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. With attachToParent false, the returned root has
        // no parent yet.
        View root = inflater.inflate(R.layout.item_enquiry_activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnquiryActivityItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // civ_activity is cast to ImageView, so any ImageView subclass in the layout passes
            // the cast.
            id = R.id.civ_activity;
            ImageView activityImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (activityImage == null) {
                break missingId;
            }

            id = R.id.tv_activity;
            TextView activityTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.tv_activity_date;
            TextView activityDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (activityDate == null) {
                break missingId;
            }

            id = R.id.tv_activity_time;
            TextView activityTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (activityTime == null) {
                break missingId;
            }

            // tv_followup_status_update is the fifth lookup. If it is absent, the four views
            // already found are dropped and the message names this id.
            id = R.id.tv_followup_status_update;
            TextView followUpStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (followUpStatus == null) {
                break missingId;
            }

            id = R.id.view_activity_color;
            // view_activity_color needs no cast because its field type is View.
            View activityColorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (activityColorView == null) {
                break missingId;
            }

            // The root is cast here, after all lookups, so the layout's top element must be a
            // LinearLayout.
            return new EnquiryActivityItemBinding((LinearLayout) rootView, activityImage, activityTitle,
                    activityDate, activityTime, followUpStatus, activityColorView);
        }
        // id here is always the one whose lookup returned null, because each id is assigned just
        // before its search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
