/*
 * Binds an already inflated row whose root is a LinearLayout to one image view and two text views;
 * with no inflate method, callers inflate the row themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivDp;

    @NonNull
    public final TextView tvJoiningStatus;

    @NonNull
    public final TextView tvName;

    public MemberItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDp,
            @NonNull TextView tvJoiningStatus, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDp = ivDp;
        this.tvJoiningStatus = tvJoiningStatus;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The three lookups run in order and the first null ends the block, so a row missing both
     * tv_joining_status and tv_name reports only tv_joining_status.
     */
    @NonNull
    public static MemberItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can report which one is missing.
        int id;
        missingId: {
            id = R.id.iv_dp;
            ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
            if (ivDp == null) {
                break missingId;
            }

            id = R.id.tv_joining_status;
            TextView tvJoiningStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvJoiningStatus == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because findChildViewById searches only
            // descendants; a root of another type throws ClassCastException here.
            return new MemberItemBinding((LinearLayout) rootView, ivDp, tvJoiningStatus, tvName);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
