/*
 * Holds typed references to the 27 child views of the coupon_creation layout plus its
 * RelativeLayout root, so screen code reads fields instead of searching the view tree. Either
 * inflate overload builds the layout and passes the root to bind. bind checks each required id in
 * a fixed order and calls the constructor only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id. The instance keeps no other state, and every
 * field is final, so the references stay fixed for the lifetime of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CouponCreationBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; getRoot returns this same object, and it is
     * the view that inflate may add to a parent.
     */
    public final RelativeLayout rootView;

    /**
     * RGroup and couponType are both RadioGroups resolved from separate ids, and the four
     * RadioButtons are bound on their own, so bind never checks which group a given button belongs
     * to.
     */
    public final RadioGroup RGroup;

    public final RadioButton assignAll;

    public final RadioButton assignSpecific;

    public final Button button;

    public final CardView buttonContainer;

    public final CheckBox chkCouponUnlimited;

    public final CheckBox chkPerStudent;

    public final EditText couponCode;

    /**
     * The binding only exposes these error TextViews; nothing here sets their text or visibility.
     */
    public final TextView couponCodeError;

    public final EditText couponName;

    public final TextView couponNameError;

    public final RadioGroup couponType;

    public final EditText editCodeMaximum;

    public final TextView editCodeMaximumError;

    public final EditText editStudentMaximum;

    public final TextView editStudentMaximumError;

    public final ImageView greenTick;

    public final ImageView ivCouponType;

    public final ImageView ivCourseSelectionInfo;

    public final RadioButton privateCoupon;

    public final RadioButton publicCoupon;

    public final RelativeLayout rlUsagePerStudentCheckbox;

    public final ScrollView scrollView;

    /**
     * Typed as android.widget.Switch, so the layout must declare the toggle view as that class or
     * a subclass for the cast in bind to succeed.
     */
    public final Switch toggle;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; a layout that declares
     * the platform class under this id makes bind throw ClassCastException.
     */
    public final Toolbar toolbar;

    public final TextView tvChkCouponUnlimited;

    public final TextView tvChkPerStudent;

    /**
     * Copies each reference into its field in parameter order, without checks; only the path
     * through bind guarantees that none is null.
     */
    public CouponCreationBinding(RelativeLayout rootView, RadioGroup RGroup, RadioButton assignAll, RadioButton assignSpecific, Button button, CardView buttonContainer, CheckBox chkCouponUnlimited, CheckBox chkPerStudent, EditText couponCode, TextView couponCodeError, EditText couponName, TextView couponNameError, RadioGroup couponType, EditText editCodeMaximum, TextView editCodeMaximumError, EditText editStudentMaximum, TextView editStudentMaximumError, ImageView greenTick, ImageView ivCouponType, ImageView ivCourseSelectionInfo, RadioButton privateCoupon, RadioButton publicCoupon, RelativeLayout rlUsagePerStudentCheckbox, ScrollView scrollView, Switch toggle, Toolbar toolbar, TextView tvChkCouponUnlimited, TextView tvChkPerStudent) {
        this.rootView = rootView;
        this.RGroup = RGroup;
        this.assignAll = assignAll;
        this.assignSpecific = assignSpecific;
        this.button = button;
        this.buttonContainer = buttonContainer;
        this.chkCouponUnlimited = chkCouponUnlimited;
        this.chkPerStudent = chkPerStudent;
        this.couponCode = couponCode;
        this.couponCodeError = couponCodeError;
        this.couponName = couponName;
        this.couponNameError = couponNameError;
        this.couponType = couponType;
        this.editCodeMaximum = editCodeMaximum;
        this.editCodeMaximumError = editCodeMaximumError;
        this.editStudentMaximum = editStudentMaximum;
        this.editStudentMaximumError = editStudentMaximumError;
        this.greenTick = greenTick;
        this.ivCouponType = ivCouponType;
        this.ivCourseSelectionInfo = ivCourseSelectionInfo;
        this.privateCoupon = privateCoupon;
        this.publicCoupon = publicCoupon;
        this.rlUsagePerStudentCheckbox = rlUsagePerStudentCheckbox;
        this.scrollView = scrollView;
        this.toggle = toggle;
        this.toolbar = toolbar;
        this.tvChkCouponUnlimited = tvChkCouponUnlimited;
        this.tvChkPerStudent = tvChkPerStudent;
    }

    /**
     * Resolves the 27 children in the order of the nested ifs below. id is reassigned before each
     * lookup, so when one returns null, every remaining lookup is skipped and control drops to the
     * throw with id naming the view that was missing. Reordering the lookups changes which id is
     * reported when several views are missing at once.
     */
    public static CouponCreationBinding bind(View view) {
        int id = R.id.RGroup;
        // findChildViewById searches the descendants of view for the id and returns null when no
        // descendant has it.
        RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(view, R.id.RGroup);
        if (radioGroup != null) {
            id = R.id.assignAll;
            RadioButton radioButton1 = (RadioButton)ViewBindings.findChildViewById(view, R.id.assignAll);
            if (radioButton1 != null) {
                id = R.id.assignSpecific;
                RadioButton radioButton2 = (RadioButton)ViewBindings.findChildViewById(view, R.id.assignSpecific);
                if (radioButton2 != null) {
                    // The fully qualified co.edvin.yaakj.R is the same class as the imported R, so
                    // this id comes from the same resource table as every other id here.
                    id = co.edvin.yaakj.R.id.button;
                    Button button = (Button)ViewBindings.findChildViewById(view, co.edvin.yaakj.R.id.button);
                    if (button != null) {
                        id = R.id.button_container;
                        CardView cardView = (CardView)ViewBindings.findChildViewById(view, R.id.button_container);
                        if (cardView != null) {
                            id = R.id.chk_coupon_unlimited;
                            CheckBox checkBox1 = (CheckBox)ViewBindings.findChildViewById(view, R.id.chk_coupon_unlimited);
                            if (checkBox1 != null) {
                                id = R.id.chk_per_student;
                                CheckBox checkBox2 = (CheckBox)ViewBindings.findChildViewById(view, R.id.chk_per_student);
                                if (checkBox2 != null) {
                                    id = R.id.couponCode;
                                    EditText editText1 = (EditText)ViewBindings.findChildViewById(view, R.id.couponCode);
                                    if (editText1 != null) {
                                        id = R.id.couponCodeError;
                                        TextView textView1 = (TextView)ViewBindings.findChildViewById(view, R.id.couponCodeError);
                                        if (textView1 != null) {
                                            id = R.id.couponName;
                                            EditText editText2 = (EditText)ViewBindings.findChildViewById(view, R.id.couponName);
                                            if (editText2 != null) {
                                                id = R.id.couponNameError;
                                                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.couponNameError);
                                                if (textView2 != null) {
                                                    id = R.id.couponType;
                                                    // A second RadioGroup, distinct from the one found
                                                    // under RGroup; both must exist for the binding to
                                                    // be built.
                                                    RadioGroup radioGroup1 = (RadioGroup)ViewBindings.findChildViewById(view, R.id.couponType);
                                                    if (radioGroup1 != null) {
                                                        id = R.id.editCodeMaximum;
                                                        EditText editText3 = (EditText)ViewBindings.findChildViewById(view, R.id.editCodeMaximum);
                                                        if (editText3 != null) {
                                                            id = R.id.editCodeMaximumError;
                                                            TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.editCodeMaximumError);
                                                            if (textView3 != null) {
                                                                id = R.id.editStudentMaximum;
                                                                EditText editText4 = (EditText)ViewBindings.findChildViewById(view, R.id.editStudentMaximum);
                                                                if (editText4 != null) {
                                                                    id = R.id.editStudentMaximumError;
                                                                    TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.editStudentMaximumError);
                                                                    if (textView4 != null) {
                                                                        id = R.id.greenTick;
                                                                        ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(view, R.id.greenTick);
                                                                        if (imageView1 != null) {
                                                                            id = R.id.ivCouponType;
                                                                            ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.ivCouponType);
                                                                            if (imageView2 != null) {
                                                                                id = R.id.ivCourseSelectionInfo;
                                                                                ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, R.id.ivCourseSelectionInfo);
                                                                                if (imageView3 != null) {
                                                                                    id = R.id.privateCoupon;
                                                                                    RadioButton radioButton3 = (RadioButton)ViewBindings.findChildViewById(view, R.id.privateCoupon);
                                                                                    if (radioButton3 != null) {
                                                                                        id = R.id.publicCoupon;
                                                                                        RadioButton radioButton4 = (RadioButton)ViewBindings.findChildViewById(view, R.id.publicCoupon);
                                                                                        if (radioButton4 != null) {
                                                                                            id = R.id.rl_usage_per_student_checkbox;
                                                                                            // The RelativeLayout under
                                                                                            // rl_usage_per_student_checkbox is bound as its own
                                                                                            // field, separate from chkPerStudent and
                                                                                            // tvChkPerStudent, which are looked up by their own
                                                                                            // ids.
                                                                                            RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.rl_usage_per_student_checkbox);
                                                                                            if (relativeLayout != null) {
                                                                                                id = R.id.scroll_view;
                                                                                                ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, R.id.scroll_view);
                                                                                                if (scrollView != null) {
                                                                                                    id = R.id.toggle;
                                                                                                    // Cast to android.widget.Switch; a view of an
                                                                                                    // unrelated class under this id throws
                                                                                                    // ClassCastException here rather than reaching the
                                                                                                    // missing-view message.
                                                                                                    Switch switch1 = (Switch)ViewBindings.findChildViewById(view, R.id.toggle);
                                                                                                    if (switch1 != null) {
                                                                                                        id = R.id.toolbar;
                                                                                                        Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                        if (toolbar != null) {
                                                                                                            id = R.id.tv_chk_coupon_unlimited;
                                                                                                            TextView textView5 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_chk_coupon_unlimited);
                                                                                                            if (textView5 != null) {
                                                                                                                id = R.id.tv_chk_per_student;
                                                                                                                TextView textView6 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_chk_per_student);
                                                                                                                // The final lookup: reached only when all 26 earlier
                                                                                                                // ones succeeded, and only then is view cast to
                                                                                                                // RelativeLayout and the binding built.
                                                                                                                if (textView6 != null)
                                                                                                                    return new CouponCreationBinding((RelativeLayout)view, radioGroup, radioButton1, radioButton2, button, cardView, checkBox1, checkBox2, editText1, textView1, editText2, textView2, radioGroup1, editText3, textView3, editText4, textView4, imageView1, imageView2, imageView3, radioButton3, radioButton4, relativeLayout, scrollView, switch1, toolbar, textView5, textView6);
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
            }
        }
        // Example: if the layout lacks greenTick, id was set to R.id.greenTick before that lookup,
        // so the message ends with its package:id/greenTick name; getResourceName throws
        // Resources.NotFoundException if view's resources do not know the id.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Convenience overload with a null parent and no attaching, so the root gets no layout params
     * from a parent, and the caller must place it in a hierarchy itself.
     */
    public static CouponCreationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent, when given, only supplies layout params for the
     * root. Attaching then happens through addView, which needs a non-null parent whenever
     * attachToParent is true. Because addView runs before bind, a missing child can throw after
     * the root has already been added to parent.
     */
    public static CouponCreationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coupon_creation, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    /**
     * Returns the same RelativeLayout that bind received; the binding holds no other root.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
