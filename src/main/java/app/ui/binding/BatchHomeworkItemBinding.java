/*
 * Holds typed references to the views of the item_batch_homework layout, so callers reach them
 * without their own id lookups. inflate builds the view tree from that layout and passes its root
 * to bind. bind finds each required child by id in a fixed order and wraps the footer subtree in
 * its own PlainViewBinding. It builds an instance only when every lookup succeeds; otherwise it
 * stops at the first missing view and throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class BatchHomeworkItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PlainViewBinding footer;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final TextView tvAssigneeName;

    @NonNull
    public final TextView tvHomeworkName;

    @NonNull
    public final TextView tvHwStatus;

    @NonNull
    public final TextView tvSubmissions;

    @NonNull
    public final TextView tvTime;

    public BatchHomeworkItemBinding(@NonNull LinearLayout rootView,
            @NonNull PlainViewBinding footer, @NonNull LinearLayout llTime,
            @NonNull TextView tvAssigneeName, @NonNull TextView tvHomeworkName,
            @NonNull TextView tvHwStatus, @NonNull TextView tvSubmissions,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.footer = footer;
        this.llTime = llTime;
        this.tvAssigneeName = tvAssigneeName;
        this.tvHomeworkName = tvHomeworkName;
        this.tvHwStatus = tvHwStatus;
        this.tvSubmissions = tvSubmissions;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while the
        // call still returns the item's own root; with true the inflater would return the parent
        // and bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_batch_homework, parent, false);
        // parent.addView is called directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatchHomeworkItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block to the throw below; the return at its end is
        // the only exit on success.
        missingId: {
            id = R.id.layout_footer_root;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            PlainViewBinding binding_footer = PlainViewBinding.bind(footer);

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.tv_assignee_name;
            TextView tvAssigneeName = ViewBindings.findChildViewById(rootView, id);
            if (tvAssigneeName == null) {
                break missingId;
            }

            id = R.id.tv_homework_name;
            TextView tvHomeworkName = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeworkName == null) {
                break missingId;
            }

            id = R.id.tv_hw_status;
            TextView tvHwStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvHwStatus == null) {
                break missingId;
            }

            id = R.id.tv_submissions;
            TextView tvSubmissions = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmissions == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has passed, so a root that is not a
            // LinearLayout fails with ClassCastException instead of the missing-view message.
            return new BatchHomeworkItemBinding((LinearLayout) rootView, binding_footer, llTime,
                    tvAssigneeName, tvHomeworkName, tvHwStatus, tvSubmissions, tvTime);
        }
        // id still holds the lookup that failed, so the message names the first missing view in
        // lookup order; for a missing tv_time the resource name ends in id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
