/*
 * Holds the views of the course editing screen, including its toolbar, scrolling content and done
 * button, plus nested bindings for each form section and five section headers. The one-argument
 * inflate forwards to the three-argument form with no parent, and that form hands the tree to
 * bind. For each included layout, bind finds the include's root by id and passes it to that
 * layout's own bind. A failure inside a section therefore comes from the nested binder, while a
 * missing direct child ends in this class's error path. Each instance is fixed once built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/** View binding for {@link R.layout#activity_edit_course}. */
public final class EditCourseBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final Button bDone;

    @NonNull
    public final LinearLayout llBDone;

    @NonNull
    public final LinearLayout llCourseDetails;

    /**
     * Built by passing the view found under ll_course_details_section to CourseFormBinding.bind,
     * not by a direct typed lookup.
     */
    @NonNull
    public final CourseFormBinding courseDetailsSection;

    @NonNull
    public final OfflineDownloadSectionBinding offlineDownloadSection;

    @NonNull
    public final OfflineShipmentBinding offlineShipmentSection;

    @NonNull
    public final LinearLayout llCourseRestriction;

    @NonNull
    public final VideoRestrictionBinding restrictionSection;

    @NonNull
    public final LinearLayout llCourseSharing;

    @NonNull
    public final GlobalCourseSettingsBinding sharingSection;

    /**
     * The five header fields share one binding type, but each wraps a different included view,
     * matched by its own ll_header_ id in bind.
     */
    @NonNull
    public final SectionListItemBinding headerCourseDetails;

    @NonNull
    public final SectionListItemBinding headerOfflineShipment;

    @NonNull
    public final SectionListItemBinding headerPdfDownload;

    @NonNull
    public final SectionListItemBinding headerRestriction;

    @NonNull
    public final SectionListItemBinding headerSharing;

    @NonNull
    public final LinearLayout llOfflinePaymentShipment;

    @NonNull
    public final LinearLayout llPdfDownloadInfo;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final Toolbar toolbarEdit;

    /**
     * Stores the references as given without checking them. Only bind enforces that every view is
     * present before an instance exists.
     */
    public EditCourseBinding(@NonNull CoordinatorLayout root, @NonNull Button bDone,
            @NonNull LinearLayout llBDone, @NonNull LinearLayout llCourseDetails,
            @NonNull CourseFormBinding courseDetailsSection,
            @NonNull OfflineDownloadSectionBinding offlineDownloadSection,
            @NonNull OfflineShipmentBinding offlineShipmentSection,
            @NonNull LinearLayout llCourseRestriction,
            @NonNull VideoRestrictionBinding restrictionSection,
            @NonNull LinearLayout llCourseSharing,
            @NonNull GlobalCourseSettingsBinding sharingSection,
            @NonNull SectionListItemBinding headerCourseDetails,
            @NonNull SectionListItemBinding headerOfflineShipment,
            @NonNull SectionListItemBinding headerPdfDownload,
            @NonNull SectionListItemBinding headerRestriction,
            @NonNull SectionListItemBinding headerSharing,
            @NonNull LinearLayout llOfflinePaymentShipment,
            @NonNull LinearLayout llPdfDownloadInfo, @NonNull NestedScrollView svContent,
            @NonNull Toolbar toolbarEdit) {
        this.root = root;
        this.bDone = bDone;
        this.llBDone = llBDone;
        this.llCourseDetails = llCourseDetails;
        this.courseDetailsSection = courseDetailsSection;
        this.offlineDownloadSection = offlineDownloadSection;
        this.offlineShipmentSection = offlineShipmentSection;
        this.llCourseRestriction = llCourseRestriction;
        this.restrictionSection = restrictionSection;
        this.llCourseSharing = llCourseSharing;
        this.sharingSection = sharingSection;
        this.headerCourseDetails = headerCourseDetails;
        this.headerOfflineShipment = headerOfflineShipment;
        this.headerPdfDownload = headerPdfDownload;
        this.headerRestriction = headerRestriction;
        this.headerSharing = headerSharing;
        this.llOfflinePaymentShipment = llOfflinePaymentShipment;
        this.llPdfDownloadInfo = llPdfDownloadInfo;
        this.svContent = svContent;
        this.toolbarEdit = toolbarEdit;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // For a screen root with no parent: nothing is attached, and the root gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root. Attaching happens afterwards
        // and only on request, so the binding's root is always this layout's root.
        View root = inflater.inflate(R.layout.activity_edit_course, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditCourseBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first absent view. id is updated before
        // each lookup, so the error path below knows which one failed.
        missingId: {
            id = R.id.b_done;
            Button bDone = ViewBindings.findChildViewById(rootView, id);
            if (bDone == null) {
                break missingId;
            }

            id = R.id.ll_b_done;
            LinearLayout llBDone = ViewBindings.findChildViewById(rootView, id);
            if (llBDone == null) {
                break missingId;
            }

            id = R.id.ll_course_details;
            LinearLayout llCourseDetails = ViewBindings.findChildViewById(rootView, id);
            if (llCourseDetails == null) {
                break missingId;
            }

            // Looked up as a plain View because it is only passed on to CourseFormBinding.bind,
            // never stored itself.
            id = R.id.ll_course_details_section;
            View llCourseDetailsSection = ViewBindings.findChildViewById(rootView, id);
            if (llCourseDetailsSection == null) {
                break missingId;
            }
            // If the nested bind throws, the exception leaves this method unchanged and none of
            // the later ids here are checked.
            CourseFormBinding courseDetailsSection = CourseFormBinding.bind(llCourseDetailsSection);

            id = R.id.ll_course_offline_download;
            View llCourseOfflineDownload = ViewBindings.findChildViewById(rootView, id);
            if (llCourseOfflineDownload == null) {
                break missingId;
            }
            // Same two steps as the course form: find the include's root, then delegate to its
            // binder.
            OfflineDownloadSectionBinding offlineDownloadSection = OfflineDownloadSectionBinding.bind(llCourseOfflineDownload);

            id = R.id.ll_course_offline_shipment;
            View llCourseOfflineShipment = ViewBindings.findChildViewById(rootView, id);
            if (llCourseOfflineShipment == null) {
                break missingId;
            }
            // The shipment include is handled the same way. Its binder's result, not the raw view,
            // is what the constructor receives.
            OfflineShipmentBinding offlineShipmentSection = OfflineShipmentBinding.bind(llCourseOfflineShipment);

            id = R.id.ll_course_restriction;
            // The restriction area has two separate ids. The container ll_course_restriction is
            // kept as a LinearLayout, and the include ll_course_restriction_section is wrapped by
            // VideoRestrictionBinding.
            LinearLayout llCourseRestriction = ViewBindings.findChildViewById(rootView, id);
            if (llCourseRestriction == null) {
                break missingId;
            }

            id = R.id.ll_course_restriction_section;
            View llCourseRestrictionSection = ViewBindings.findChildViewById(rootView, id);
            if (llCourseRestrictionSection == null) {
                break missingId;
            }
            VideoRestrictionBinding restrictionSection = VideoRestrictionBinding.bind(llCourseRestrictionSection);

            id = R.id.ll_course_sharing;
            // The sharing area follows the restriction pattern: a container kept as a LinearLayout
            // and a separate include bound through GlobalCourseSettingsBinding.
            LinearLayout llCourseSharing = ViewBindings.findChildViewById(rootView, id);
            if (llCourseSharing == null) {
                break missingId;
            }

            id = R.id.ll_course_sharing_section;
            View llCourseSharingSection = ViewBindings.findChildViewById(rootView, id);
            if (llCourseSharingSection == null) {
                break missingId;
            }
            GlobalCourseSettingsBinding sharingSection = GlobalCourseSettingsBinding.bind(llCourseSharingSection);

            id = R.id.ll_header_course_details;
            View llHeaderCourseDetails = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderCourseDetails == null) {
                break missingId;
            }
            // Each header include goes through the same SectionListItemBinding.bind, giving five
            // separate instances, each tied to a different included view.
            SectionListItemBinding headerCourseDetails = SectionListItemBinding.bind(llHeaderCourseDetails);

            id = R.id.ll_header_course_offline_shipment;
            View llHeaderCourseOfflineShipment = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderCourseOfflineShipment == null) {
                break missingId;
            }
            SectionListItemBinding headerOfflineShipment = SectionListItemBinding.bind(llHeaderCourseOfflineShipment);

            id = R.id.ll_header_course_pdf_download;
            View llHeaderCoursePdfDownload = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderCoursePdfDownload == null) {
                break missingId;
            }
            SectionListItemBinding headerPdfDownload = SectionListItemBinding.bind(llHeaderCoursePdfDownload);

            id = R.id.ll_header_course_restriction;
            View llHeaderCourseRestriction = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderCourseRestriction == null) {
                break missingId;
            }
            SectionListItemBinding headerRestriction = SectionListItemBinding.bind(llHeaderCourseRestriction);

            id = R.id.ll_header_course_sharing;
            View llHeaderCourseSharing = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderCourseSharing == null) {
                break missingId;
            }
            SectionListItemBinding headerSharing = SectionListItemBinding.bind(llHeaderCourseSharing);

            id = R.id.ll_offline_payment_shipment;
            LinearLayout llOfflinePaymentShipment = ViewBindings.findChildViewById(rootView, id);
            if (llOfflinePaymentShipment == null) {
                break missingId;
            }

            id = R.id.ll_pdf_download_info;
            LinearLayout llPdfDownloadInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPdfDownloadInfo == null) {
                break missingId;
            }

            id = R.id.sv_content;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.toolbar_edit;
            Toolbar toolbarEdit = ViewBindings.findChildViewById(rootView, id);
            if (toolbarEdit == null) {
                break missingId;
            }

            // The cast throws unless rootView is a CoordinatorLayout. The nineteen values are
            // passed by position, and several share a type (LinearLayout, SectionListItemBinding),
            // so swapping two still compiles but puts views in the wrong fields.
            return new EditCourseBinding((CoordinatorLayout) rootView, bDone, llBDone,
                    llCourseDetails, courseDetailsSection, offlineDownloadSection,
                    offlineShipmentSection, llCourseRestriction, restrictionSection, llCourseSharing,
                    sharingSection, headerCourseDetails, headerOfflineShipment, headerPdfDownload,
                    headerRestriction, headerSharing, llOfflinePaymentShipment,
                    llPdfDownloadInfo, svContent, toolbarEdit);
        }
        // Reached only via a break, never after a nested bind has thrown. For example, if every
        // earlier view exists but ll_header_course_sharing does not, that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
