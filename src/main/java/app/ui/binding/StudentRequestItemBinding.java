/*
 * Binds one row of the item_student_request layout under a LinearLayout root: a name text, a
 * student image, accept and reject images and two separator views. inflate builds the row, and
 * bind fetches six children in a fixed order. It returns a holder with all of them or throws for
 * the first one missing.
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

public final class StudentRequestItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView acceptImage;

    @NonNull
    public final ImageView rejectImage;

    @NonNull
    public final ImageView studentImage;

    @NonNull
    public final TextView studentName;

    @NonNull
    public final View viewSeparator;

    /**
     * Takes views in the same order that bind finds them, with separators first and last, and
     * performs no checks of its own.
     */
    public StudentRequestItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
            @NonNull ImageView acceptImage, @NonNull ImageView rejectImage, @NonNull ImageView studentImage,
            @NonNull TextView studentName, @NonNull View viewSeparator) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.acceptImage = acceptImage;
        this.rejectImage = rejectImage;
        this.studentImage = studentImage;
        this.studentName = studentName;
        this.viewSeparator = viewSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudentRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_student_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudentRequestItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // dividerView and the view named by the id view are the two separators. Both are kept
            // as plain View, so no cast can fail for them.
            id = R.id.dividerView;
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // iv_accept and iv_reject are separate lookups, so a row with only one of them still
            // fails as a whole.
            id = R.id.iv_accept;
            ImageView acceptImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (acceptImage == null) {
                break missingId;
            }

            id = R.id.iv_reject;
            ImageView rejectImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rejectImage == null) {
                break missingId;
            }

            id = R.id.iv_student_image;
            ImageView studentImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studentImage == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView studentName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (studentName == null) {
                break missingId;
            }

            // The field viewSeparator is filled from the id named view, so the field name and the
            // id differ; search the layout for that id when changing it.
            id = R.id.view;
            View viewSeparator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once all six children are found.
            return new StudentRequestItemBinding((LinearLayout) rootView, dividerView, acceptImage,
                    rejectImage, studentImage, studentName, viewSeparator);
        }
        // For example, a row lacking tv_student_name stops after iv_student_image and reports
        // tv_student_name, leaving the view id unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
