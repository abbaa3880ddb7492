/*
 * Wraps the item_structure_installment layout: fourteen child views plus its LinearLayout root.
 * The children are three LinearLayouts, eight text views and three divider views. inflate creates
 * the layout detached and hands its root to bind. bind resolves the children one by one by ID, in
 * the order of the constructor's parameters, and throws NullPointerException naming the first ID
 * it cannot find, so a partial binding never exists. Every field is final and is set exactly once
 * in the constructor.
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

public final class InstallmentItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Field names and IDs differ here: installmentDetailsLayout is found through
     * ll_installment_details and itemHeaderLayout through ll_item_header. Search the layout for
     * those IDs, not for the field names.
     */
    @NonNull
    public final LinearLayout installmentDetailsLayout;

    @NonNull
    public final LinearLayout itemHeaderLayout;

    @NonNull
    public final LinearLayout llPayViaEzCredAvailable;

    @NonNull
    public final TextView tvEditInstallment;

    @NonNull
    public final TextView tvFeeAmount;

    @NonNull
    public final TextView tvInstallmentIndex;

    @NonNull
    public final TextView tvNumDaysMonths;

    @NonNull
    public final TextView tvTaxAmount;

    @NonNull
    public final TextView tvTaxAmountLabel;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTriggerDate;

    /**
     * The three dividers are typed as plain View, so any view class at those IDs is accepted
     * without a narrowing cast.
     */
    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider2;

    @NonNull
    public final View viewDivider3;

    /**
     * Stores the views as given and checks none of them. bind is the path that ensures each one
     * was found before this runs.
     */
    public InstallmentItemBinding2(@NonNull LinearLayout rootView,
            @NonNull LinearLayout installmentDetailsLayout,
            @NonNull LinearLayout itemHeaderLayout,
            @NonNull LinearLayout llPayViaEzCredAvailable,
            @NonNull TextView tvEditInstallment, @NonNull TextView tvFeeAmount,
            @NonNull TextView tvInstallmentIndex, @NonNull TextView tvNumDaysMonths,
            @NonNull TextView tvTaxAmount, @NonNull TextView tvTaxAmountLabel,
            @NonNull TextView tvTotalAmount, @NonNull TextView tvTriggerDate,
            @NonNull View viewDivider1, @NonNull View viewDivider2, @NonNull View viewDivider3) {
        this.rootView = rootView;
        this.installmentDetailsLayout = installmentDetailsLayout;
        this.itemHeaderLayout = itemHeaderLayout;
        this.llPayViaEzCredAvailable = llPayViaEzCredAvailable;
        this.tvEditInstallment = tvEditInstallment;
        this.tvFeeAmount = tvFeeAmount;
        this.tvInstallmentIndex = tvInstallmentIndex;
        this.tvNumDaysMonths = tvNumDaysMonths;
        this.tvTaxAmount = tvTaxAmount;
        this.tvTaxAmountLabel = tvTaxAmountLabel;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTriggerDate = tvTriggerDate;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.viewDivider3 = viewDivider3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstallmentItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the item's root rather than parent, which bind requires. A
        // non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_structure_installment, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstallmentItemBinding2 bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // Each failed lookup breaks out with id set to the ID that was not found. The remaining
        // lookups are skipped and the code after the block throws.
        missingId: {
            id = R.id.ll_installment_details;
            // Assigning the lookup result to a LinearLayout variable also casts it. If the view at
            // ll_installment_details is some other class, this throws ClassCastException instead
            // of reaching the missing-ID error.
            LinearLayout installmentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (installmentDetailsLayout == null) {
                break missingId;
            }

            id = R.id.ll_item_header;
            LinearLayout itemHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderLayout == null) {
                break missingId;
            }

            id = R.id.llPayViaEzCredAvailable;
            LinearLayout llPayViaEzCredAvailable = ViewBindings.findChildViewById(rootView, id);
            if (llPayViaEzCredAvailable == null) {
                break missingId;
            }

            id = R.id.tv_edit_installment;
            TextView tvEditInstallment = ViewBindings.findChildViewById(rootView, id);
            if (tvEditInstallment == null) {
                break missingId;
            }

            id = R.id.tv_fee_amount;
            TextView tvFeeAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeAmount == null) {
                break missingId;
            }

            id = R.id.tv_installment_index;
            TextView tvInstallmentIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentIndex == null) {
                break missingId;
            }

            id = R.id.tv_num_days_months;
            TextView tvNumDaysMonths = ViewBindings.findChildViewById(rootView, id);
            if (tvNumDaysMonths == null) {
                break missingId;
            }

            id = R.id.tv_tax_amount;
            TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxAmount == null) {
                break missingId;
            }

            id = R.id.tv_tax_amount_label;
            TextView tvTaxAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTaxAmountLabel == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tv_trigger_date;
            TextView tvTriggerDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTriggerDate == null) {
                break missingId;
            }

            id = R.id.view_divider_1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            id = R.id.view_divider_2;
            View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider2 == null) {
                break missingId;
            }

            id = R.id.view_divider_3;
            View viewDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider3 == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded. Keep the argument order matching
            // the constructor: eight TextView parameters sit side by side, and a swap among them
            // would still compile.
            return new InstallmentItemBinding2((LinearLayout) rootView, installmentDetailsLayout,
                    itemHeaderLayout, llPayViaEzCredAvailable, tvEditInstallment, tvFeeAmount,
                    tvInstallmentIndex, tvNumDaysMonths, tvTaxAmount, tvTaxAmountLabel,
                    tvTotalAmount, tvTriggerDate, viewDivider1, viewDivider2, viewDivider3);
        }
        // The message carries the full resource name, for example one ending in id/view_divider_3
        // when that divider is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
