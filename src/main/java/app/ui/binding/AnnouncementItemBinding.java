/*
 * Wraps an inflated announcement row by finding its required child views once by resource id and
 * keeping them in final fields. bind takes the row's root view, checks each id in a fixed order,
 * builds a nested footer binding from the footer subview, and returns a filled instance. The first
 * id that is not found stops the lookup with an exception that names it. Both rootView and
 * rootLayout are the same root object cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnnouncementItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CommonFooterBinding commonFooter;

    public final LinearLayout announcementContainer;

    public final LinearLayout attachmentStatus;

    public final LinearLayout imageContainer;

    /**
     * Not found by id: it is the root itself, so it is always the same object that getRoot
     * returns.
     */
    public final LinearLayout rootLayout;

    public final TextView tvAnnouncementDetails;

    public final TextView tvAnnouncementText;

    public AnnouncementItemBinding(LinearLayout rootView, CommonFooterBinding commonFooter,
            LinearLayout announcementContainer, LinearLayout attachmentStatus,
            LinearLayout imageContainer, LinearLayout rootLayout, TextView tvAnnouncementDetails,
            TextView tvAnnouncementText) {
        this.rootView = rootView;
        this.commonFooter = commonFooter;
        this.announcementContainer = announcementContainer;
        this.attachmentStatus = attachmentStatus;
        this.imageContainer = imageContainer;
        this.rootLayout = rootLayout;
        this.tvAnnouncementDetails = tvAnnouncementDetails;
        this.tvAnnouncementText = tvAnnouncementText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searches the descendants of rootView for each id in turn, and id holds the id being tried at
     * each step. When a lookup returns null, the break leaves id on that id for the message below.
     * Only the first absent view is reported, even if several are missing.
     */
    public static AnnouncementItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.common_footer;
            View commonFooter = ViewBindings.findChildViewById(rootView, id);
            if (commonFooter == null) {
                break missingId;
            }
            // The footer subview gets its own binding here, so the footer's required views are
            // checked before any of the later ids.
            CommonFooterBinding binding_commonFooter = CommonFooterBinding.bind(commonFooter);

            id = R.id.ll_announcement_container;
            LinearLayout announcementContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (announcementContainer == null) {
                break missingId;
            }

            id = R.id.ll_attachment_status;
            LinearLayout attachmentStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (attachmentStatus == null) {
                break missingId;
            }

            id = R.id.ll_image_container;
            LinearLayout imageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            // Cast from the root without an id check, so a root that is not a LinearLayout fails
            // here with a ClassCastException before the text views are searched.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tv_announcement_details;
            TextView tvAnnouncementDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementDetails == null) {
                break missingId;
            }

            id = R.id.tv_announcement_text;
            TextView tvAnnouncementText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAnnouncementText == null) {
                break missingId;
            }

            return new AnnouncementItemBinding((LinearLayout) rootView, binding_commonFooter,
                    announcementContainer, attachmentStatus, imageContainer, rootLayout,
                    tvAnnouncementDetails, tvAnnouncementText);
        }
        // For example, a row without tv_announcement_text gives "Missing required view with ID:
        // <package>:id/tv_announcement_text", because getResourceName returns package, type and
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
