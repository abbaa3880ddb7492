/*
 * Holds typed references to the six required views of the activity_pay_fee screen: a pay button
 * and its container, a transactions list, a toolbar and two text views. inflate creates the tree
 * and passes its root to bind. bind searches for each child by id in a fixed order and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class PayFeeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public final Button btnPayFee;
    public final LinearLayout llBtnPay;
    /**
     * No adapter or layout manager is set here; the caller supplies them.
     */
    public final RecyclerView rvTransactions;
    public final Toolbar toolbar;
    public final TextView tvNote;
    public final TextView tvTransactions;

    public PayFeeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPayFee,
            @NonNull LinearLayout llBtnPay, @NonNull RecyclerView rvTransactions,
            @NonNull Toolbar toolbar, @NonNull TextView tvNote, @NonNull TextView tvTransactions) {
        this.rootView = rootView;
        this.btnPayFee = btnPayFee;
        this.llBtnPay = llBtnPay;
        this.rvTransactions = rvTransactions;
        this.toolbar = toolbar;
        this.tvNote = tvNote;
        this.tvTransactions = tvTransactions;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayFeeBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent and no attach, so the inflated root gets no
        // layout parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayFeeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; attaching is done separately below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_pay_fee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayFeeBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides the message. If both the toolbar and tv_note were missing,
        // id would stop at R.id.toolbar and only that name would be reported.
        missingId: {
            id = R.id.btn_pay_fee;
            Button btnPayFee = ViewBindings.findChildViewById(rootView, id);
            if (btnPayFee == null) {
                break missingId;
            }

            id = R.id.ll_btn_pay;
            LinearLayout llBtnPay = ViewBindings.findChildViewById(rootView, id);
            if (llBtnPay == null) {
                break missingId;
            }

            id = R.id.rv_transactions;
            RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (rvTransactions == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_transactions;
            TextView tvTransactions = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactions == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new PayFeeBinding((RelativeLayout) rootView, btnPayFee, llBtnPay,
                    rvTransactions,
                    toolbar, tvNote, tvTransactions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
