/*
 * Holds the views of the layout_bottomsheet_call_help sheet: a title and subtitle, a close button,
 * a call row and a share row, each with its image and text, plus a card and two dividers. bind
 * checks twelve children in a fixed order. It either returns a holder filled with all of them or
 * throws for the first one it cannot find, and inflate only builds the tree and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

public final class CallHelpBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView callNowImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout callHelpLayout;

    @NonNull
    public final LinearLayout shareWhatsappLayout;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView callNowText;

    @NonNull
    public final TextView shareWhatsappText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View dividerViewTwo;

    @NonNull
    public final ImageView whatsappImage;

    /**
     * Stores the views exactly as given and does no lookups or checks, so a caller other than bind
     * must supply non-null views of the right kinds itself.
     */
    public CallHelpBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callNowImage,
            @NonNull CardView cardView, @NonNull ImageView closeButton, @NonNull LinearLayout callHelpLayout,
            @NonNull LinearLayout shareWhatsappLayout, @NonNull TextView subtitle, @NonNull TextView titleText,
            @NonNull TextView callNowText, @NonNull TextView shareWhatsappText, @NonNull View dividerView,
            @NonNull View dividerViewTwo, @NonNull ImageView whatsappImage) {
        this.rootView = rootView;
        this.callNowImage = callNowImage;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.callHelpLayout = callHelpLayout;
        this.shareWhatsappLayout = shareWhatsappLayout;
        this.subtitle = subtitle;
        this.titleText = titleText;
        this.callNowText = callNowText;
        this.shareWhatsappText = shareWhatsappText;
        this.dividerView = dividerView;
        this.dividerViewTwo = dividerViewTwo;
        this.whatsappImage = whatsappImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallHelpBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached even when attachToParent is true, so the addView below is the only
        // attach; parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_bottomsheet_call_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallHelpBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, and the first miss ends the
            // search. A layout missing both close_button and whatsapp therefore reports only
            // close_button.
            id = R.id.call_now_image;
            ImageView callNowImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (callNowImage == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.ll_call_help;
            // ll_call_help and ll_share_whatsapp are cast to LinearLayout, so the layout must use
            // that class or a subclass there, or the cast throws before the null check.
            LinearLayout callHelpLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (callHelpLayout == null) {
                break missingId;
            }

            id = R.id.ll_share_whatsapp;
            LinearLayout shareWhatsappLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareWhatsappLayout == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_call_now;
            TextView callNowText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (callNowText == null) {
                break missingId;
            }

            id = R.id.tv_share_whatsapp;
            TextView shareWhatsappText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareWhatsappText == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            // The dividers are kept as plain View, so any view type under these ids is accepted
            // without a cast.
            View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.viewDivider2;
            View dividerViewTwo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dividerViewTwo == null) {
                break missingId;
            }

            id = R.id.whatsapp;
            // This is the last lookup. Once it succeeds, only the cast of the root to
            // ConstraintLayout can still fail.
            ImageView whatsappImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (whatsappImage == null) {
                break missingId;
            }

            return new CallHelpBottomSheetBinding((ConstraintLayout) rootView, callNowImage, cardView,
                    closeButton, callHelpLayout, shareWhatsappLayout, subtitle, titleText, callNowText,
                    shareWhatsappText, dividerView, dividerViewTwo, whatsappImage);
        }
        // getResourceName turns the stored numeric id into its full resource name, so the error
        // names the layout id instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view raises an exception instead of producing null, so callers get either a
        // complete holder or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
