/*
 * Binds a payment installment row whose ConstraintLayout root holds a duration text, an
 * installment icon, a right arrow and a title. bind resolves four children by id and throws naming
 * the first missing one. The root is also exposed a second time as installmentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InstallmentItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView durationInstallment;
    public final AppCompatImageView ivPaymentInstallmentsIcon;
    public final AppCompatImageView ivRightArrow;
    /**
     * Same object as rootView, since bind passes the one cast root for both arguments.
     */
    public final ConstraintLayout installmentLayout;
    public final TextView tvInstallmentTitle;

    public InstallmentItemBinding(ConstraintLayout rootView, TextView durationInstallment, AppCompatImageView ivPaymentInstallmentsIcon, AppCompatImageView ivRightArrow, ConstraintLayout installmentLayout, TextView tvInstallmentTitle) {
        this.rootView = rootView;
        this.durationInstallment = durationInstallment;
        this.ivPaymentInstallmentsIcon = ivPaymentInstallmentsIcon;
        this.ivRightArrow = ivRightArrow;
        this.installmentLayout = installmentLayout;
        this.tvInstallmentTitle = tvInstallmentTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static InstallmentItemBinding bind(View rootView) {
        int id = R.id.duration_installment;
        TextView durationInstallment = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (durationInstallment != null) {
            id = R.id.iv_payment_installments_icon;
            AppCompatImageView ivPaymentInstallmentsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPaymentInstallmentsIcon != null) {
                id = R.id.iv_right_arrow;
                AppCompatImageView ivRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivRightArrow != null) {
                    // This cast sits between the third and fourth lookups. A non-ConstraintLayout
                    // root therefore throws ClassCastException here, even when
                    // tv_installment_title is also missing.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = R.id.tv_installment_title;
                    TextView tvInstallmentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvInstallmentTitle != null) {
                        return new InstallmentItemBinding(constraintLayout, durationInstallment, ivPaymentInstallmentsIcon, ivRightArrow, constraintLayout, tvInstallmentTitle);
                    }
                }
            }
        }
        // id holds whichever of the four lookups returned null, because each id is assigned just
        // before its own search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
