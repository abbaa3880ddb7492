/*
 * Binds the layout_bottom_sheet_share_free_test layout: a ConstraintLayout root with twenty-one
 * required children. These are one ConstraintLayout, five image views, two LinearLayouts, three
 * separator views and ten text views. Either inflate overload hands the inflated root to bind.
 * bind resolves the children by ID in alphabetical order of the IDs, which is also the
 * constructor's parameter order, and throws NullPointerException naming the first absent ID. The
 * class only holds references; it sets no text, images or listeners.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class ShareFreeTestSheetBinding implements ViewBinding {
    /**
     * bind obtains this by casting the view it was given, so a root of another type throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is a second ConstraintLayout, found by ID like every other child. Only rootView comes
     * from the cast.
     */
    @NonNull
    public final ConstraintLayout clWhatsappShare;

    @NonNull
    public final ImageView ivAttemptsIcon;

    @NonNull
    public final ImageView ivCloseShare;

    @NonNull
    public final ImageView ivTestIcon;

    @NonNull
    public final ImageView ivTestTimeIcon;

    @NonNull
    public final ImageView ivWhatsappIcon;

    @NonNull
    public final LinearLayout llCopyLink;

    @NonNull
    public final LinearLayout llWhatsappShare;

    /**
     * Typed as plain View, as are seperator2 and seperator3, so any view class at those IDs
     * passes. The field names match the IDs seperator1 to seperator3 exactly, and the IDs must
     * stay in step with the layout.
     */
    @NonNull
    public final View seperator1;

    @NonNull
    public final View seperator2;

    @NonNull
    public final View seperator3;

    @NonNull
    public final TextView tvAttempts;

    @NonNull
    public final TextView tvCopyLink;

    @NonNull
    public final TextView tvNoOfAttemptsQue;

    @NonNull
    public final TextView tvOr;

    @NonNull
    public final TextView tvShareText;

    @NonNull
    public final TextView tvShareUrlText;

    @NonNull
    public final TextView tvTestName;

    @NonNull
    public final TextView tvTestTime;

    @NonNull
    public final TextView tvTestTimeQue;

    @NonNull
    public final TextView tvWhatsappShare;

    /**
     * Takes the root followed by the twenty-one children in alphabetical order of their IDs. With
     * ten TextView parameters, a swapped argument still compiles, so keep every call in the order
     * bind uses.
     */
    public ShareFreeTestSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clWhatsappShare, @NonNull ImageView ivAttemptsIcon,
            @NonNull ImageView ivCloseShare, @NonNull ImageView ivTestIcon,
            @NonNull ImageView ivTestTimeIcon, @NonNull ImageView ivWhatsappIcon,
            @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llWhatsappShare,
            @NonNull View seperator1, @NonNull View seperator2, @NonNull View seperator3,
            @NonNull TextView tvAttempts, @NonNull TextView tvCopyLink,
            @NonNull TextView tvNoOfAttemptsQue, @NonNull TextView tvOr, @NonNull TextView tvShareText,
            @NonNull TextView tvShareUrlText, @NonNull TextView tvTestName,
            @NonNull TextView tvTestTime, @NonNull TextView tvTestTimeQue,
            @NonNull TextView tvWhatsappShare) {
        this.rootView = rootView;
        this.clWhatsappShare = clWhatsappShare;
        this.ivAttemptsIcon = ivAttemptsIcon;
        this.ivCloseShare = ivCloseShare;
        this.ivTestIcon = ivTestIcon;
        this.ivTestTimeIcon = ivTestTimeIcon;
        this.ivWhatsappIcon = ivWhatsappIcon;
        this.llCopyLink = llCopyLink;
        this.llWhatsappShare = llWhatsappShare;
        this.seperator1 = seperator1;
        this.seperator2 = seperator2;
        this.seperator3 = seperator3;
        this.tvAttempts = tvAttempts;
        this.tvCopyLink = tvCopyLink;
        this.tvNoOfAttemptsQue = tvNoOfAttemptsQue;
        this.tvOr = tvOr;
        this.tvShareText = tvShareText;
        this.tvShareUrlText = tvShareUrlText;
        this.tvTestName = tvTestName;
        this.tvTestTime = tvTestTime;
        this.tvTestTimeQue = tvTestTimeQue;
        this.tvWhatsappShare = tvWhatsappShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareFreeTestSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareFreeTestSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the sheet's own root rather than parent, and
        // bind needs that root. A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_share_free_test, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareFreeTestSheetBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // Each failed lookup breaks out of this block with id still set to the ID just searched
        // for. The remaining lookups are skipped, and the code after the block throws.
        missingId: {
            id = R.id.cl_whatsapp_share;
            // Assigning the result to a ConstraintLayout variable also casts it, so a different
            // view class at cl_whatsapp_share throws ClassCastException rather than the missing-ID
            // error.
            ConstraintLayout clWhatsappShare = ViewBindings.findChildViewById(rootView, id);
            if (clWhatsappShare == null) {
                break missingId;
            }

            id = R.id.iv_attempts_icon;
            ImageView ivAttemptsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAttemptsIcon == null) {
                break missingId;
            }

            id = R.id.iv_close_share;
            ImageView ivCloseShare = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseShare == null) {
                break missingId;
            }

            id = R.id.iv_test_icon;
            ImageView ivTestIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTestIcon == null) {
                break missingId;
            }

            id = R.id.iv_test_time_icon;
            ImageView ivTestTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTestTimeIcon == null) {
                break missingId;
            }

            id = R.id.iv_whatsapp_icon;
            ImageView ivWhatsappIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivWhatsappIcon == null) {
                break missingId;
            }

            id = R.id.ll_copy_link;
            LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (llCopyLink == null) {
                break missingId;
            }

            id = R.id.ll_whatsapp_share;
            LinearLayout llWhatsappShare = ViewBindings.findChildViewById(rootView, id);
            if (llWhatsappShare == null) {
                break missingId;
            }

            // The separators are assigned to View, so unlike the typed lookups around them they
            // fail only when the ID is absent.
            id = R.id.seperator1;
            View seperator1 = ViewBindings.findChildViewById(rootView, id);
            if (seperator1 == null) {
                break missingId;
            }

            id = R.id.seperator2;
            View seperator2 = ViewBindings.findChildViewById(rootView, id);
            if (seperator2 == null) {
                break missingId;
            }

            id = R.id.seperator3;
            View seperator3 = ViewBindings.findChildViewById(rootView, id);
            if (seperator3 == null) {
                break missingId;
            }

            id = R.id.tv_attempts;
            TextView tvAttempts = ViewBindings.findChildViewById(rootView, id);
            if (tvAttempts == null) {
                break missingId;
            }

            id = R.id.tv_copy_link;
            TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyLink == null) {
                break missingId;
            }

            id = R.id.tv_no_of_attempts_que;
            TextView tvNoOfAttemptsQue = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOfAttemptsQue == null) {
                break missingId;
            }

            id = R.id.tv_or;
            TextView tvOr = ViewBindings.findChildViewById(rootView, id);
            if (tvOr == null) {
                break missingId;
            }

            id = R.id.tv_share_text;
            TextView tvShareText = ViewBindings.findChildViewById(rootView, id);
            if (tvShareText == null) {
                break missingId;
            }

            id = R.id.tv_share_url_text;
            TextView tvShareUrlText = ViewBindings.findChildViewById(rootView, id);
            if (tvShareUrlText == null) {
                break missingId;
            }

            id = R.id.tv_test_name;
            TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
            if (tvTestName == null) {
                break missingId;
            }

            id = R.id.tv_test_time;
            TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTime == null) {
                break missingId;
            }

            id = R.id.tv_test_time_que;
            TextView tvTestTimeQue = ViewBindings.findChildViewById(rootView, id);
            if (tvTestTimeQue == null) {
                break missingId;
            }

            id = R.id.tv_whatsapp_share;
            TextView tvWhatsappShare = ViewBindings.findChildViewById(rootView, id);
            if (tvWhatsappShare == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeeded. The root cast here is the last
            // check, and it can still throw.
            return new ShareFreeTestSheetBinding((ConstraintLayout) rootView, clWhatsappShare,
                    ivAttemptsIcon, ivCloseShare, ivTestIcon, ivTestTimeIcon, ivWhatsappIcon,
                    llCopyLink, llWhatsappShare, seperator1, seperator2, seperator3, tvAttempts,
                    tvCopyLink, tvNoOfAttemptsQue, tvOr, tvShareText, tvShareUrlText, tvTestName,
                    tvTestTime, tvTestTimeQue, tvWhatsappShare);
        }
        // getResourceName gives the full name in the form package:type/name. For example, with
        // tv_or absent, the message ends in id/tv_or.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
