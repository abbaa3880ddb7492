/*
 * Binds the activity_structure_installments layout: a LinearLayout root with nine required
 * children. These are a header LinearLayout, a RecyclerView, a Toolbar and six TextViews. Both
 * inflate overloads funnel into bind, which finds the children by id in nested order and reports
 * the first one absent. The binding only holds references; it fills no text and sets no adapter.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StructureInstallmentsBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout header;
    public final RecyclerView installmentsList;
    /**
     * This is the AppCompat Toolbar, so a layout entry declared as the platform
     * android.widget.Toolbar would fail the cast in bind.
     */
    public final Toolbar toolbar;
    public final TextView feeAmount;
    public final TextView numInstallments;
    public final TextView taxAmount;
    public final TextView taxAmountLabel;
    public final TextView templateName;
    public final TextView totalAmount;

    /**
     * Six TextView parameters follow one another, so a mistaken order here still compiles but
     * mislabels fee, tax and total fields.
     */
    public StructureInstallmentsBinding(LinearLayout root, LinearLayout header, RecyclerView installmentsList, Toolbar toolbar, TextView feeAmount, TextView numInstallments, TextView taxAmount, TextView taxAmountLabel, TextView templateName, TextView totalAmount) {
        this.root = root;
        this.header = header;
        this.installmentsList = installmentsList;
        this.toolbar = toolbar;
        this.feeAmount = feeAmount;
        this.numInstallments = numInstallments;
        this.taxAmount = taxAmount;
        this.taxAmountLabel = taxAmountLabel;
        this.templateName = templateName;
        this.totalAmount = totalAmount;
    }

    public static StructureInstallmentsBinding bind(View view) {
        // i always holds the id whose lookup is in progress, which is what the exception message
        // reports.
        int i = R.id.layout_header;
        LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_header);
        if (header != null) {
            i = R.id.rv_structure_installments;
            RecyclerView installmentsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_structure_installments);
            if (installmentsList != null) {
                i = R.id.toolbar;
                // The cast to the AppCompat Toolbar throws ClassCastException if the found view is
                // another class, rather than the missing-view NullPointerException.
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    i = R.id.tv_fee_amount;
                    TextView feeAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fee_amount);
                    if (feeAmount != null) {
                        i = R.id.tv_num_installments;
                        TextView numInstallments = (TextView) ViewBindings.findChildViewById(view, R.id.tv_num_installments);
                        if (numInstallments != null) {
                            i = R.id.tv_tax_amount;
                            TextView taxAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tax_amount);
                            if (taxAmount != null) {
                                i = R.id.tv_tax_amount_label;
                                // Worked case: if tv_tax_amount_label is absent, the six lookups
                                // before it succeeded and i holds its id. template name and total
                                // amount are never searched, and the message names
                                // tv_tax_amount_label.
                                TextView taxAmountLabel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tax_amount_label);
                                if (taxAmountLabel != null) {
                                    i = R.id.tv_template_name;
                                    TextView templateName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_template_name);
                                    if (templateName != null) {
                                        i = R.id.tv_total_amount;
                                        TextView totalAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total_amount);
                                        if (totalAmount != null) {
                                            // Reached only when all nine lookups are non-null; the
                                            // root is cast to LinearLayout here, last of all.
                                            return new StructureInstallmentsBinding((LinearLayout) view, header, installmentsList, toolbar, feeAmount, numInstallments, taxAmount, taxAmountLabel, templateName, totalAmount);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the numeric id into its package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static StructureInstallmentsBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a parent and
        // the caller must add it to a window or container itself.
        return inflate(layoutInflater, null, false);
    }

    public static StructureInstallmentsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater never attaches the view itself; attaching happens
        // only through the explicit addView below, before bind runs.
        View root = layoutInflater.inflate(R.layout.activity_structure_installments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
