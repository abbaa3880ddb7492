/*
 * Binds an existing ConstraintLayout row for paying installments to typed fields: its icon, arrow,
 * title and subtext. There is no inflate, so the caller supplies an already inflated view. bind
 * checks each required child by id in order, treats the root itself as containerLayout, and throws
 * with the name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class PayInstallmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView installmentSubText;
    public final AppCompatImageView ivPayInstallmentsIcon;
    public final AppCompatImageView ivPayRightArrow;
    /**
     * Refers to the same object as rootView, so changes made through either field act on the one
     * root view.
     */
    public final ConstraintLayout containerLayout;
    public final TextView tvPayInstallmentTitle;

    public PayInstallmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView installmentSubText,
            @NonNull AppCompatImageView ivPayInstallmentsIcon,
            @NonNull AppCompatImageView ivPayRightArrow,
            @NonNull ConstraintLayout containerLayout,
            @NonNull TextView tvPayInstallmentTitle) {
        this.rootView = rootView;
        this.installmentSubText = installmentSubText;
        this.ivPayInstallmentsIcon = ivPayInstallmentsIcon;
        this.ivPayRightArrow = ivPayRightArrow;
        this.containerLayout = containerLayout;
        this.tvPayInstallmentTitle = tvPayInstallmentTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayInstallmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.installment_subText;
            TextView installmentSubText = ViewBindings.findChildViewById(rootView, id);
            if (installmentSubText == null) {
                break missingId;
            }

            id = R.id.iv_pay_installments_icon;
            AppCompatImageView ivPayInstallmentsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPayInstallmentsIcon == null) {
                break missingId;
            }

            id = R.id.iv_pay_right_arrow;
            AppCompatImageView ivPayRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivPayRightArrow == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, so a root of another type throws
            // ClassCastException at this point. id keeps R.id.iv_pay_right_arrow until the next
            // step, so this view can never be the one reported missing.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.tv_pay_installment_title;
            TextView tvPayInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayInstallmentTitle == null) {
                break missingId;
            }

            return new PayInstallmentBinding((ConstraintLayout) rootView, installmentSubText,
                    ivPayInstallmentsIcon, ivPayRightArrow, containerLayout, tvPayInstallmentTitle);
        }
        // Reached only through a break; id at this point is the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
