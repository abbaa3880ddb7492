/*
 * Inflates layout_info_with_button_bottomsheet, or binds an existing copy, and exposes its
 * ConstraintLayout root plus six child views: two images and four text views. inflate hands the
 * new view to bind, which looks up each child in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. The result holds only references and reads no view state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class InstallmentInfoBottomSheetBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from close_button as an ImageView; a view of another class under that id makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * Bound from installment_button but typed TextView, so the layout may use any TextView
     * subclass there, a Button included.
     */
    @NonNull
    public final TextView installmentButton;

    @NonNull
    public final ImageView installmentStatusIcon;

    @NonNull
    public final TextView installmentDescription;

    @NonNull
    public final TextView installmentTitle;

    @NonNull
    public final TextView viewInstallments;

    public InstallmentInfoBottomSheetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView closeButton,
            @NonNull TextView installmentButton,
            @NonNull ImageView installmentStatusIcon,
            @NonNull TextView installmentDescription,
            @NonNull TextView installmentTitle,
            @NonNull TextView viewInstallments) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.installmentButton = installmentButton;
        this.installmentStatusIcon = installmentStatusIcon;
        this.installmentDescription = installmentDescription;
        this.installmentTitle = installmentTitle;
        this.viewInstallments = viewInstallments;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InstallmentInfoBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached even when attachToParent is true, then added by hand, so bind always
        // receives the new layout's own root rather than the parent; with attachToParent true, a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_info_with_button_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InstallmentInfoBottomSheetBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the throw after the block can name the view that was
        // absent.
        int id;
        missingId:
        {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.installment_button;
            TextView installmentButton = ViewBindings.findChildViewById(rootView, id);
            if (installmentButton == null) {
                break missingId;
            }

            id = R.id.installment_status_icon;
            ImageView installmentStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (installmentStatusIcon == null) {
                break missingId;
            }

            // The description and title lookups follow the three button and icon lookups; if
            // several are missing, the message names the earliest one in this sequence.
            id = R.id.tv_installment_description;
            TextView installmentDescription = ViewBindings.findChildViewById(rootView, id);
            if (installmentDescription == null) {
                break missingId;
            }

            id = R.id.tv_installment_title;
            TextView installmentTitle = ViewBindings.findChildViewById(rootView, id);
            if (installmentTitle == null) {
                break missingId;
            }

            id = R.id.tv_view_installments;
            TextView viewInstallments = ViewBindings.findChildViewById(rootView, id);
            if (viewInstallments == null) {
                break missingId;
            }

            // The root cast is unchecked; a root of another type throws ClassCastException only
            // after all six children were found.
            return new InstallmentInfoBottomSheetBinding(
                    (ConstraintLayout) rootView,
                    closeButton,
                    installmentButton,
                    installmentStatusIcon,
                    installmentDescription,
                    installmentTitle,
                    viewInstallments);
        }
        // Reached only through a break; for example, a sheet lacking tv_view_installments reports
        // that id after the other five were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
