/*
 * Wraps the activity_tax_details screen, a LinearLayout holding a toolbar and four edit fields, in
 * one object with a final field per view. inflate creates the tree and passes it to bind. bind
 * finds each child by id and builds the binding only once all five are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaxDetailsBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * The fields are listed in the order of their ids, and bind checks them in that same order.
     */
    public final EditText etAddress;

    public final EditText etBillingDetails;

    public final EditText etGstin;

    public final EditText etTax;

    public final Toolbar toolbar;

    public TaxDetailsBinding(LinearLayout root, EditText etAddress,
                              EditText etBillingDetails, EditText etGstin, EditText etTax,
                              Toolbar toolbar) {
        this.root = root;
        this.etAddress = etAddress;
        this.etBillingDetails = etBillingDetails;
        this.etGstin = etGstin;
        this.etTax = etTax;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, for use as an activity's content view; the root gets no layout
     * params from a container.
     */
    public static TaxDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaxDetailsBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tax_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TaxDetailsBinding bind(View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            // Each lookup stops the block at the first null result, so later ids are not searched
            // once one is missing.
            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_billing_details;
            EditText etBillingDetails = ViewBindings.findChildViewById(rootView, id);
            if (etBillingDetails == null) {
                break missingId;
            }

            id = R.id.et_gstin;
            EditText etGstin = ViewBindings.findChildViewById(rootView, id);
            if (etGstin == null) {
                break missingId;
            }

            id = R.id.et_tax;
            EditText etTax = ViewBindings.findChildViewById(rootView, id);
            if (etTax == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after every
            // lookup has passed. Four arguments share the EditText type, so their order must match
            // the constructor exactly.
            return new TaxDetailsBinding((LinearLayout) rootView, etAddress, etBillingDetails, etGstin,
                    etTax, toolbar);
        }
        // If both et_gstin and toolbar were absent, the message would name et_gstin, because it is
        // looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
