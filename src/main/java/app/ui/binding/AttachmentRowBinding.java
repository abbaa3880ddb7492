/*
 * Gives the views of one attachment row as final fields, so callers can reach them without
 * repeated id lookups. Control runs from inflate, which builds the row from its layout, to bind,
 * which checks every required child by id in a fixed order. bind either returns a filled instance
 * or throws on the first absent view. Instances share nothing; each holds the views of one row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for {@link R.layout#row_attachments}. */
public final class AttachmentRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivAttachment;

    @NonNull
    public final ImageView ivAttachmentType;

    @NonNull
    public final ImageView ivDownloadAttachment;

    @NonNull
    public final ImageView ivRemoveAttachment;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final ProgressBar pbDownloading;

    @NonNull
    public final TextView tvAttachment;

    public AttachmentRowBinding(@NonNull LinearLayout root, @NonNull ImageView ivAttachment,
            @NonNull ImageView ivAttachmentType, @NonNull ImageView ivDownloadAttachment,
            @NonNull ImageView ivRemoveAttachment, @NonNull LinearLayout llOptions,
            @NonNull ProgressBar pbDownloading, @NonNull TextView tvAttachment) {
        this.root = root;
        this.ivAttachment = ivAttachment;
        this.ivAttachmentType = ivAttachmentType;
        this.ivDownloadAttachment = ivDownloadAttachment;
        this.ivRemoveAttachment = ivRemoveAttachment;
        this.llOptions = llOptions;
        this.pbDownloading = pbDownloading;
        this.tvAttachment = tvAttachment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AttachmentRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout parameters for
        // the root, and makes inflate return the row's own root rather than the parent.
        View root = inflater.inflate(R.layout.row_attachments, parent, false);
        // Whenever attachToParent is true the caller must supply a parent, since addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Running bind right after inflation means a layout that lacks any required id fails here,
        // not later at first use of a field.
        return bind(root);
    }

    @NonNull
    public static AttachmentRowBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to one shared error path. id always
        // holds the last id tried, so the message names the first view not found. Example: if
        // iv_attachment and iv_attachment_type are found but iv_download_attachment is not, the
        // block is left with id set to iv_download_attachment.
        missingId: {
            id = R.id.iv_attachment;
            ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachment == null) {
                break missingId;
            }

            id = R.id.iv_attachment_type;
            ImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachmentType == null) {
                break missingId;
            }

            id = R.id.iv_download_attachment;
            ImageView ivDownloadAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadAttachment == null) {
                break missingId;
            }

            id = R.id.iv_remove_attachment;
            ImageView ivRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveAttachment == null) {
                break missingId;
            }

            id = R.id.ll_options;
            LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
            if (llOptions == null) {
                break missingId;
            }

            id = R.id.pb_downloading;
            ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
            if (pbDownloading == null) {
                break missingId;
            }

            id = R.id.tv_attachment;
            TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachment == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a LinearLayout, so bind must
            // be given the row's own root, not its parent.
            return new AttachmentRowBinding((LinearLayout) rootView, ivAttachment, ivAttachmentType,
                    ivDownloadAttachment, ivRemoveAttachment, llOptions, pbDownloading,
                    tvAttachment);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message, and the failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
