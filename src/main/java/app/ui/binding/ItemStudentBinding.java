/*
 * Wraps one student row: a LinearLayout root with two images, two text views and a
 * ConstraintLayout. inflate creates item_student and passes it to bind. bind resolves each
 * required child in order and throws a NullPointerException naming the first id it cannot find, so
 * any binding it returns has every field set.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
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

public final class ItemStudentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivDots;

    @NonNull
    public final ImageView ivStudentImage;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvWaitingToJoin;

    @NonNull
    public final ConstraintLayout clFollowUp;

    /**
     * clFollowUp is the last parameter but the first field assigned; because each final field is
     * written exactly once, the assignment order has no effect.
     */
    public ItemStudentBinding(@NonNull LinearLayout root, @NonNull ImageView ivDots,
            @NonNull ImageView ivStudentImage, @NonNull TextView tvStudentName,
            @NonNull TextView tvWaitingToJoin, @NonNull ConstraintLayout clFollowUp) {
        this.clFollowUp = clFollowUp;
        this.root = root;
        this.ivDots = ivDots;
        this.ivStudentImage = ivStudentImage;
        this.tvStudentName = tvStudentName;
        this.tvWaitingToJoin = tvWaitingToJoin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates against the parent without attaching, so the row gets the parent's layout params
     * and the call returns the row itself. The row is added only when attachToParent is true,
     * which then needs a non-null parent.
     */
    @NonNull
    public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_student, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run iv_dots, iv_student_image, tv_student_name, tv_waiting_to_join, cl_follow_up. A
     * layout lacking both the first and the last child is reported as missing iv_dots.
     */
    @NonNull
    public static ItemStudentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_dots;
            ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
            if (ivDots == null) {
                break missingId;
            }

            id = R.id.iv_student_image;
            ImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
            if (ivStudentImage == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tv_waiting_to_join;
            TextView tvWaitingToJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingToJoin == null) {
                break missingId;
            }

            id = R.id.cl_follow_up;
            ConstraintLayout clFollowUp = ViewBindings.findChildViewById(rootView, id);
            if (clFollowUp == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException for any other root type.
            return new ItemStudentBinding((LinearLayout) rootView, ivDots, ivStudentImage,
                    tvStudentName, tvWaitingToJoin, clFollowUp);
        }
        // id still holds the lookup that failed, and it is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
