/*
 * Binds the views of the bottom_sheet_apk_update layout to typed final fields so callers read
 * fields instead of searching the view tree. inflate builds the layout from the resource and hands
 * its root to bind. bind looks up each required child by id in a fixed order and calls the
 * constructor only when all ten children are present. A missing child stops the lookups at the
 * first gap and throws a NullPointerException naming that id, so a caller gets either a fully
 * populated binding or none. getRoot returns the same ConstraintLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.airbnb.lottie.LottieAnimationView;

public final class BottomSheetApkUpdateBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; if the layout root has any other type,
     * bind fails with a ClassCastException instead of the missing-view error.
     */
    public final ConstraintLayout rootView;

    public final ImageView closeButton;

    public final CardView cvStepsGif;

    /**
     * bind casts the view found under iv_steps_gif, so the layout must declare it as a
     * LottieAnimationView or a subclass.
     */
    public final LottieAnimationView ivStepsGif;

    public final LinearLayout llSaveBtn;

    public final TextView tvBtnSave;

    public final TextView tvDescriptionInfo;

    public final TextView tvDescriptionSteps;

    public final TextView tvTitle;

    public final View viewDivider1;

    public final View viewDivider2;

    /**
     * Stores each reference as given, without checks; only bind guarantees that none of them is
     * null.
     */
    public BottomSheetApkUpdateBinding(ConstraintLayout rootView, ImageView closeButton, CardView cvStepsGif, LottieAnimationView ivStepsGif, LinearLayout llSaveBtn, TextView tvBtnSave, TextView tvDescriptionInfo, TextView tvDescriptionSteps, TextView tvTitle, View viewDivider1, View viewDivider2) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.cvStepsGif = cvStepsGif;
        this.ivStepsGif = ivStepsGif;
        this.llSaveBtn = llSaveBtn;
        this.tvBtnSave = tvBtnSave;
        this.tvDescriptionInfo = tvDescriptionInfo;
        this.tvDescriptionSteps = tvDescriptionSteps;
        this.tvTitle = tvTitle;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }

    /**
     * i is reassigned before every lookup, so when a lookup returns null, every remaining lookup
     * is skipped and i still holds the id that failed, ready for the message below.
     */
    public static BottomSheetApkUpdateBinding bind(View view) {
        int i = R.id.close_button;
        // ViewBindings.findChildViewById searches the descendants of view for the id and returns
        // null when none has it.
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.close_button);
        if (imageView != null) {
            i = R.id.cv_steps_gif;
            CardView cardView = (CardView)ViewBindings.findChildViewById(view, R.id.cv_steps_gif);
            if (cardView != null) {
                i = R.id.iv_steps_gif;
                LottieAnimationView lottieAnimationView = (LottieAnimationView)ViewBindings.findChildViewById(view, R.id.iv_steps_gif);
                if (lottieAnimationView != null) {
                    i = R.id.ll_save_btn;
                    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_save_btn);
                    if (linearLayout != null) {
                        i = R.id.tv_btn_save;
                        TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_btn_save);
                        if (textView4 != null) {
                            i = R.id.tv_description_info;
                            TextView textView5 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_description_info);
                            if (textView5 != null) {
                                i = R.id.tv_description_steps;
                                TextView textView6 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_description_steps);
                                if (textView6 != null) {
                                    i = R.id.tv_title;
                                    TextView textView7 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (textView7 != null) {
                                        i = R.id.view_divider_1;
                                        View view1 = ViewBindings.findChildViewById(view, R.id.view_divider_1);
                                        if (view1 != null) {
                                            i = R.id.view_divider_2;
                                            View view2 = ViewBindings.findChildViewById(view, R.id.view_divider_2);
                                            // Reached only after all ten lookups succeed; the cast
                                            // of view itself to ConstraintLayout happens only at
                                            // this point.
                                            if (view2 != null)
                                                return new BottomSheetApkUpdateBinding((ConstraintLayout)view, imageView, cardView, lottieAnimationView, linearLayout, textView4, textView5, textView6, textView7, view1, view2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_title is absent, i was set to R.id.tv_title just before its lookup, and
        // getResourceName turns it into the package:id/tv_title form used in the message.
        String str = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Inflates with attachToRoot false so parent, when given, only supplies layout params;
     * attaching then happens through addView, which needs a non-null parent whenever
     * attachToParent is true, and bind runs after the root is already in parent.
     */
    public static BottomSheetApkUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_apk_update, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Returns the same object bind received, typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
