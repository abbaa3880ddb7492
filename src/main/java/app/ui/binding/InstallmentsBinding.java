/*
 * Keeps references to the fourteen views of the activity_payments_installments layout under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind resolves each child in a
 * fixed order and stops with a NullPointerException naming the first id it cannot find. Only when
 * all are found does bind call the constructor, which fixes every reference for the life of the
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * bind passes every found view to the constructor by position. Adding or removing a view therefore
 * means changing the fields, the constructor parameters and the lookups in bind together.
 */
public final class InstallmentsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Filled from the view with id b_done, not btn_done. A layout whose button has only btn_done
     * makes bind fail on b_done.
     */
    @NonNull
    public final Button btnDone;

    @NonNull
    public final LinearLayout layoutHeader;

    /**
     * Only held here; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvFeeRecordInstalments;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFeeRecordAddInstalment;

    @NonNull
    public final TextView tvFeeRecordAmountPaid;

    @NonNull
    public final TextView tvFeeRecordDiscount;

    @NonNull
    public final TextView tvFeeRecordDiscountedAmount;

    @NonNull
    public final TextView tvFeeRecordName;

    @NonNull
    public final TextView tvFeeRecordStudentName;

    @NonNull
    public final TextView tvFeeRecordTaxHeading;

    @NonNull
    public final TextView tvFeeRecordTaxValue;

    @NonNull
    public final TextView tvFeeRecordTotalFee;

    @NonNull
    public final TextView tvFeeRecordTotalStructureFee;

    /**
     * Argument order must match the positional call in bind. Many parameters share the TextView
     * type, so a swapped pair still compiles and puts the wrong text view in a field.
     */
    public InstallmentsBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
            @NonNull LinearLayout layoutHeader, @NonNull RecyclerView rvFeeRecordInstalments,
            @NonNull Toolbar toolbar, @NonNull TextView tvFeeRecordAddInstalment,
            @NonNull TextView tvFeeRecordAmountPaid, @NonNull TextView tvFeeRecordDiscount,
            @NonNull TextView tvFeeRecordDiscountedAmount, @NonNull TextView tvFeeRecordName,
            @NonNull TextView tvFeeRecordStudentName, @NonNull TextView tvFeeRecordTaxHeading,
            @NonNull TextView tvFeeRecordTaxValue, @NonNull TextView tvFeeRecordTotalFee,
            @NonNull TextView tvFeeRecordTotalStructureFee) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.layoutHeader = layoutHeader;
        this.rvFeeRecordInstalments = rvFeeRecordInstalments;
        this.toolbar = toolbar;
        this.tvFeeRecordAddInstalment = tvFeeRecordAddInstalment;
        this.tvFeeRecordAmountPaid = tvFeeRecordAmountPaid;
        this.tvFeeRecordDiscount = tvFeeRecordDiscount;
        this.tvFeeRecordDiscountedAmount = tvFeeRecordDiscountedAmount;
        this.tvFeeRecordName = tvFeeRecordName;
        this.tvFeeRecordStudentName = tvFeeRecordStudentName;
        this.tvFeeRecordTaxHeading = tvFeeRecordTaxHeading;
        this.tvFeeRecordTaxValue = tvFeeRecordTaxValue;
        this.tvFeeRecordTotalFee = tvFeeRecordTotalFee;
        this.tvFeeRecordTotalStructureFee = tvFeeRecordTotalStructureFee;
    }

    /**
     * Returns the LinearLayout that bind received, not a copy or a wrapper.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root gets no layout parameters from a
     * container at this point.
     */
    @NonNull
    public static InstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InstallmentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the layout's own root
        // rather than parent. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_payments_installments, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after any attachment, so a failure can leave root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static InstallmentsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A break leaves the block with id set to the lookup that failed. Falling out of the block
        // any other way is impossible because it ends in a return.
        missingId: {
            // Lookup order fixes which id is reported. If b_done and layout_header are both
            // missing, the message names b_done only.
            id = R.id.b_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.rv_fee_record_instalments;
            RecyclerView rvFeeRecordInstalments = ViewBindings.findChildViewById(rootView, id);
            if (rvFeeRecordInstalments == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_add_instalment;
            TextView tvFeeRecordAddInstalment = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordAddInstalment == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_amount_paid;
            TextView tvFeeRecordAmountPaid = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordAmountPaid == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_discount;
            TextView tvFeeRecordDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordDiscount == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_discounted_amount;
            TextView tvFeeRecordDiscountedAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordDiscountedAmount == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_name;
            TextView tvFeeRecordName = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordName == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_student_name;
            TextView tvFeeRecordStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordStudentName == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_tax_heading;
            TextView tvFeeRecordTaxHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordTaxHeading == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_tax_value;
            TextView tvFeeRecordTaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordTaxValue == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_total_fee;
            TextView tvFeeRecordTotalFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordTotalFee == null) {
                break missingId;
            }

            id = R.id.tv_fee_record_total_structure_fee;
            TextView tvFeeRecordTotalStructureFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeRecordTotalStructureFee == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only after all fourteen children were found.
            // Another root type throws a ClassCastException here.
            return new InstallmentsBinding((LinearLayout) rootView, btnDone, layoutHeader,
                    rvFeeRecordInstalments, toolbar, tvFeeRecordAddInstalment, tvFeeRecordAmountPaid,
                    tvFeeRecordDiscount, tvFeeRecordDiscountedAmount, tvFeeRecordName,
                    tvFeeRecordStudentName, tvFeeRecordTaxHeading, tvFeeRecordTaxValue,
                    tvFeeRecordTotalFee, tvFeeRecordTotalStructureFee);
        }
        // Converts the numeric id to a readable package:id/entry name. A missing
        // tv_fee_record_tax_value gives a message ending in id/tv_fee_record_tax_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
