/*
 * Holds typed references to the views of the fragment_sms_recharge_bottom_sheet layout: a title, a
 * Material Slider with start and max labels, an SMS count, a redeem button and image, a close
 * icon, a share text, an info text and a divider. inflate builds the tree from that layout and
 * passes its ConstraintLayout root to bind. bind looks up the thirteen required children by id in
 * a fixed order and builds an instance only when all are found. The first missing view stops the
 * lookups and is named in a NullPointerException, so the returned fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.slider.Slider;

public final class SmsRechargeBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnRedeem;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView ivRedeem;

    @NonNull
    public final TextView shareText;

    /**
     * A Material Slider, so its values are read and set through that library's API rather than a
     * platform SeekBar.
     */
    @NonNull
    public final Slider slider;

    @NonNull
    public final TextView tvInfo;

    /**
     * The max and start values each have two text fields, a Value one and a View one, which bind
     * finds under separate ids.
     */
    @NonNull
    public final TextView tvSliderMaxValue;

    @NonNull
    public final TextView tvSliderMaxView;

    @NonNull
    public final TextView tvSliderStartValue;

    @NonNull
    public final TextView tvSliderStartView;

    @NonNull
    public final TextView tvSmsCount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivider;

    /**
     * Stores the views without checking them; only bind guarantees each reference came from a
     * successful lookup.
     */
    public SmsRechargeBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRedeem, @NonNull ImageView closeButton, @NonNull ImageView ivRedeem,
            @NonNull TextView shareText, @NonNull Slider slider, @NonNull TextView tvInfo,
            @NonNull TextView tvSliderMaxValue, @NonNull TextView tvSliderMaxView,
            @NonNull TextView tvSliderStartValue, @NonNull TextView tvSliderStartView,
            @NonNull TextView tvSmsCount, @NonNull TextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnRedeem = btnRedeem;
        this.closeButton = closeButton;
        this.ivRedeem = ivRedeem;
        this.shareText = shareText;
        this.slider = slider;
        this.tvInfo = tvInfo;
        this.tvSliderMaxValue = tvSliderMaxValue;
        this.tvSliderMaxView = tvSliderMaxView;
        this.tvSliderStartValue = tvSliderStartValue;
        this.tvSliderStartView = tvSliderStartView;
        this.tvSmsCount = tvSmsCount;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmsRechargeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the sheet's own root, which bind must
        // search; with true it would return the parent.
        View root = inflater.inflate(R.layout.fragment_sms_recharge_bottom_sheet, parent, false);
        // parent.addView is called directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmsRechargeBottomSheetBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each lookup sets id first, so a break from any check below leaves id pointing at the
        // view that was not found.
        missingId: {
            id = R.id.btn_redeem;
            Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
            if (btnRedeem == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_redeem;
            ImageView ivRedeem = ViewBindings.findChildViewById(rootView, id);
            if (ivRedeem == null) {
                break missingId;
            }

            // Some ids here are camelCase, such as shareText, tv_sliderMaxValue and viewDivider;
            // the R.id names must match the layout exactly or the lookup returns null.
            id = R.id.shareText;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_sliderMaxValue;
            TextView tvSliderMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderMaxValue == null) {
                break missingId;
            }

            id = R.id.tv_sliderMaxView;
            TextView tvSliderMaxView = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderMaxView == null) {
                break missingId;
            }

            id = R.id.tv_sliderStartValue;
            TextView tvSliderStartValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderStartValue == null) {
                break missingId;
            }

            id = R.id.tv_sliderStartView;
            TextView tvSliderStartView = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderStartView == null) {
                break missingId;
            }

            id = R.id.tv_smsCount;
            TextView tvSmsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all thirteen lookups succeed, so a
            // wrong root type throws ClassCastException instead of the missing-view message.
            return new SmsRechargeBottomSheetBinding((ConstraintLayout) rootView, btnRedeem,
                    closeButton, ivRedeem, shareText, slider, tvInfo, tvSliderMaxValue,
                    tvSliderMaxView, tvSliderStartValue, tvSliderStartView, tvSmsCount, tvTitle,
                    viewDivider);
        }
        // getResourceName turns the id into its full name; for a missing tv_smsCount the message
        // ends in id/tv_smsCount, and tv_title and viewDivider are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
