/*
 * Binds the dynamic_card_recently_added_course_new layout: a ConstraintLayout root with twelve
 * required children. These are two ImageViews, two LinearLayouts, one RecyclerView, six TextViews
 * and a plain divider View. inflate creates the root, optionally adds it to the parent, and then
 * passes it to bind. bind finds each child by id in a fixed nested order and throws at the first
 * one that is absent. The RecyclerView is only located here; this class sets no adapter or layout
 * manager on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecentCourseBinding implements ViewBinding {
    /**
     * The same view given to bind, cast to ConstraintLayout only after all twelve children are
     * found.
     */
    public final ConstraintLayout root;
    /**
     * Field names differ from the ids behind them, for example courseImage comes from
     * iv_course_image and discountedPrice from tv_disc_price, so search bind for the id rather
     * than the field name.
     */
    public final ImageView courseImage;
    public final ImageView iconCoupon;
    public final LinearLayout couponDiscountLayout;
    public final LinearLayout priceInfoLayout;
    public final RecyclerView tagsList;
    public final TextView continueLearning;
    public final TextView couponDiscount;
    public final TextView courseTitle;
    public final TextView discountedPrice;
    public final TextView discount;
    public final TextView price;
    /**
     * The only child kept as a plain View; bind applies no cast to it.
     */
    public final View bottomDivider;

    /**
     * Assigns the arguments by position without checks. discountedPrice, discount and price are
     * adjacent TextView parameters, so a swap among them compiles but shows values in the wrong
     * places.
     */
    public RecentCourseBinding(ConstraintLayout root, ImageView courseImage, ImageView iconCoupon, LinearLayout couponDiscountLayout, LinearLayout priceInfoLayout, RecyclerView tagsList, TextView continueLearning, TextView couponDiscount, TextView courseTitle, TextView discountedPrice, TextView discount, TextView price, View bottomDivider) {
        this.root = root;
        this.courseImage = courseImage;
        this.iconCoupon = iconCoupon;
        this.couponDiscountLayout = couponDiscountLayout;
        this.priceInfoLayout = priceInfoLayout;
        this.tagsList = tagsList;
        this.continueLearning = continueLearning;
        this.couponDiscount = couponDiscount;
        this.courseTitle = courseTitle;
        this.discountedPrice = discountedPrice;
        this.discount = discount;
        this.price = price;
        this.bottomDivider = bottomDivider;
    }

    public static RecentCourseBinding bind(View view) {
        // i tracks the id being searched so the final throw can name it.
        int i = R.id.iv_course_image;
        // Lookups are nested, so each runs only after the previous one succeeds, and only the
        // first absent child is ever reported.
        ImageView courseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_course_image);
        if (courseImage != null) {
            i = R.id.iv_icon_coupon;
            ImageView iconCoupon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_coupon);
            if (iconCoupon != null) {
                i = R.id.ll_coupon_discount;
                LinearLayout couponDiscountLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_coupon_discount);
                if (couponDiscountLayout != null) {
                    i = R.id.ll_price_info;
                    LinearLayout priceInfoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_price_info);
                    if (priceInfoLayout != null) {
                        i = R.id.rv_tags;
                        RecyclerView tagsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_tags);
                        if (tagsList != null) {
                            i = R.id.tv_continue_learning;
                            TextView continueLearning = (TextView) ViewBindings.findChildViewById(view, R.id.tv_continue_learning);
                            if (continueLearning != null) {
                                i = R.id.tv_coupon_discount;
                                TextView couponDiscount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_coupon_discount);
                                if (couponDiscount != null) {
                                    i = R.id.tv_course_title;
                                    TextView courseTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_course_title);
                                    if (courseTitle != null) {
                                        i = R.id.tv_disc_price;
                                        TextView discountedPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_disc_price);
                                        if (discountedPrice != null) {
                                            i = R.id.tv_discount;
                                            TextView discount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_discount);
                                            if (discount != null) {
                                                i = R.id.tv_price;
                                                // Worked case: if tv_price is absent, the ten
                                                // lookups before it succeeded and i holds
                                                // R.id.tv_price; view_bottom_divider is never
                                                // searched, and the message names tv_price.
                                                TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                                                if (price != null) {
                                                    i = R.id.view_bottom_divider;
                                                    View bottomDivider = ViewBindings.findChildViewById(view, R.id.view_bottom_divider);
                                                    if (bottomDivider != null) {
                                                        // A child found under an id but of another class
                                                        // fails its cast with ClassCastException instead of
                                                        // reaching this constructor call.
                                                        return new RecentCourseBinding((ConstraintLayout) view, courseImage, iconCoupon, couponDiscountLayout, priceInfoLayout, tagsList, continueLearning, couponDiscount, courseTitle, discountedPrice, discount, price, bottomDivider);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The full resource name of the id left in i is appended to the message, so the failing
        // layout entry can be read off directly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * This is the only inflate overload here, so callers always pass parent and the attach flag.
     * parent must be non-null when attachToParent is true, because addView is called on it before
     * bind runs.
     */
    public static RecentCourseBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.dynamic_card_recently_added_course_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
