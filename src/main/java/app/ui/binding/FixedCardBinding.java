/*
 * Binds a course promotion card whose root is a ConstraintLayout, exposing its close icon, course
 * thumbnail, info container and buy-now, price and title texts as public fields. bind, the only
 * entry point, takes an already inflated view and resolves six children by id in a fixed order. It
 * throws with the resource name of the first child that is missing. There is no inflate helper, so
 * the caller owns inflation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FixedCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both arguments.
     */
    public final ConstraintLayout fixedCard;
    public final ImageView ivCloseFixedCard;
    public final ImageView ivCourseThumbnailFixedCard;
    public final LinearLayout llCourseInfoFixedCard;
    public final TextView tvBuyNowFixedCard;
    public final TextView tvCoursePriceFixedCard;
    public final TextView tvCourseTitleFixedCard;

    public FixedCardBinding(ConstraintLayout rootView, ConstraintLayout fixedCard, ImageView ivCloseFixedCard, ImageView ivCourseThumbnailFixedCard, LinearLayout llCourseInfoFixedCard, TextView tvBuyNowFixedCard, TextView tvCoursePriceFixedCard, TextView tvCourseTitleFixedCard) {
        this.rootView = rootView;
        this.fixedCard = fixedCard;
        this.ivCloseFixedCard = ivCloseFixedCard;
        this.ivCourseThumbnailFixedCard = ivCourseThumbnailFixedCard;
        this.llCourseInfoFixedCard = llCourseInfoFixedCard;
        this.tvBuyNowFixedCard = tvBuyNowFixedCard;
        this.tvCoursePriceFixedCard = tvCoursePriceFixedCard;
        this.tvCourseTitleFixedCard = tvCourseTitleFixedCard;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FixedCardBinding bind(View rootView) {
        // Casting before any lookup means a root of the wrong type fails at once with
        // ClassCastException, even when every child id is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // Each step stores the id it is about to look up, so on fall-through id names the view
        // that was null. With all six present, the method returns before reaching the throw.
        int id = R.id.iv_close_fixed_card;
        ImageView ivCloseFixedCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCloseFixedCard != null) {
            id = R.id.iv_course_thumbnail_fixed_card;
            ImageView ivCourseThumbnailFixedCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCourseThumbnailFixedCard != null) {
                id = R.id.ll_course_info_fixed_card;
                LinearLayout llCourseInfoFixedCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llCourseInfoFixedCard != null) {
                    id = R.id.tv_buy_now_fixed_card;
                    TextView tvBuyNowFixedCard = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvBuyNowFixedCard != null) {
                        id = R.id.tv_course_price_fixed_card;
                        TextView tvCoursePriceFixedCard = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvCoursePriceFixedCard != null) {
                            id = R.id.tv_course_title_fixed_card;
                            TextView tvCourseTitleFixedCard = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvCourseTitleFixedCard != null) {
                                return new FixedCardBinding(constraintLayout, constraintLayout, ivCloseFixedCard, ivCourseThumbnailFixedCard, llCourseInfoFixedCard, tvBuyNowFixedCard, tvCoursePriceFixedCard, tvCourseTitleFixedCard);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the exception
        // text reads as a layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
