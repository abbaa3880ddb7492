/*
 * Holds direct references to the views of an enquiry detail layout so callers can reach them
 * without repeated lookups. The static bind method looks up the required child ids in a fixed
 * order. It stops at the first id that is absent from the given root and reports that id by
 * resource name in a NullPointerException. When every child is present it builds the binding in
 * one constructor call. The root must be a LinearLayout, and it is stored twice, as root and as
 * llContainer. Nothing is inflated here, so the caller must supply a view that is already
 * inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Every field is final and set only by the constructor, so a binding never changes after it is
 * built.
 */
public final class EnquiryDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout llContact;

    @NonNull
    public final LinearLayout llEnquiryBatchdata;

    @NonNull
    public final LinearLayout llEnquiryEdit;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llMessage;

    @NonNull
    public final TextView tvAddToBatch;

    public final TextView tvDot;
    @NonNull
    public final TextView tvEnquiryBatchdata;

    @NonNull
    public final TextView tvLead;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvSubject;

    /**
     * Only stores the references and checks nothing. A caller using it directly must pass views
     * from the same layout, with root and llContainer the same LinearLayout, as bind does.
     */
    public EnquiryDetailBinding(@NonNull LinearLayout root, @NonNull LinearLayout llContact,
            @NonNull LinearLayout llEnquiryBatchdata, @NonNull LinearLayout llEnquiryEdit,
            @NonNull LinearLayout llHistory, @NonNull LinearLayout llContainer,
            @NonNull LinearLayout llMessage, @NonNull TextView tvAddToBatch, TextView tvDot,@NonNull TextView tvEnquiryBatchdata,
            @NonNull TextView tvLead, @NonNull TextView tvMobile, @NonNull TextView tvName,
            @NonNull TextView tvSource, @NonNull TextView tvSubject) {
        this.root = root;
        this.llContact = llContact;
        this.llEnquiryBatchdata = llEnquiryBatchdata;
        this.llEnquiryEdit = llEnquiryEdit;
        this.llHistory = llHistory;
        this.llContainer = llContainer;
        this.llMessage = llMessage;
        this.tvAddToBatch = tvAddToBatch;
        this.tvDot= tvDot;
        this.tvEnquiryBatchdata = tvEnquiryBatchdata;
        this.tvLead = tvLead;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvSource = tvSource;
        this.tvSubject = tvSubject;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById inside the labelled block missingId.
     * A null result breaks out of the block instead of returning, which leaves id set to the id
     * that failed. For example, if ll_enquiry_edit is absent, the first two lookups succeed, id
     * becomes R.id.ll_enquiry_edit, the break skips every later lookup, and the exception names
     * that entry.
     */
    @NonNull
    public static EnquiryDetailBinding bind(@NonNull View rootView) {
        // Declared outside the block so the code after it can still read the last id that was
        // tried.
        int id;
        missingId: {
            id = R.id.ll_contact;
            LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
            if (llContact == null) {
                break missingId;
            }

            id = R.id.ll_enquiry_batchdata;
            LinearLayout llEnquiryBatchdata = ViewBindings.findChildViewById(rootView, id);
            if (llEnquiryBatchdata == null) {
                break missingId;
            }

            id = R.id.ll_enquiry_edit;
            LinearLayout llEnquiryEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEnquiryEdit == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            // The container is the root itself rather than a child, so it has no id check; a root
            // that is not a LinearLayout fails here with ClassCastException.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.ll_message;
            LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
            if (llMessage == null) {
                break missingId;
            }

            id = R.id.tv_add_to_batch;
            TextView tvAddToBatch = ViewBindings.findChildViewById(rootView, id);
            if (tvAddToBatch == null) {
                break missingId;
            }

            // tv_dot is checked like every other child, so a layout without it is rejected even
            // though the field is not annotated @NonNull.
            id = R.id.tv_dot;
            TextView tvdot = ViewBindings.findChildViewById(rootView, id);
            if (tvdot == null) {
                break missingId;
            }

            id = R.id.tv_enquiry_batchdata;
            TextView tvEnquiryBatchdata = ViewBindings.findChildViewById(rootView, id);
            if (tvEnquiryBatchdata == null) {
                break missingId;
            }

            id = R.id.tv_lead;
            TextView tvLead = ViewBindings.findChildViewById(rootView, id);
            if (tvLead == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.tv_subject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            return new EnquiryDetailBinding((LinearLayout) rootView, llContact, llEnquiryBatchdata,
                    llEnquiryEdit, llHistory, llContainer, llMessage, tvAddToBatch, tvdot, tvEnquiryBatchdata,
                    tvLead, tvMobile, tvName, tvSource, tvSubject);
        }
        // Reached only through a break; getResourceName turns the failing numeric id into its
        // readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
