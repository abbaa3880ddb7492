/*
 * Wraps the activity_add_edit_course_plan screen, a ConstraintLayout holding an app bar, a
 * toolbar, a checkbox, three edit fields, a date type spinner and the layouts and labels around
 * them, in one object with a final field per view. inflate builds the tree and hands it to bind.
 * bind looks up all nineteen children by id in a fixed order and stops at the first one that is
 * absent. Only when every lookup succeeds does it call the constructor, so each field of a binding
 * returned by inflate or bind refers to a live view inside the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding implementation for layout `R.layout.activity_add_edit_course_plan`.
 */
public final class AddEditCoursePlanBinding implements ViewBinding {
    /**
     * The same object that getRoot returns. Any view reached through the other fields is a
     * descendant of it.
     */
    public final ConstraintLayout root;

    public final AppBarLayout appBar;

    public final CheckBox cbInfo;

    public final EditText etDiscount;

    public final EditText etPrice;

    public final EditText etYearMonth;

    public final LinearLayout llCourseValidity;

    public final LinearLayout llPriceDiscount;

    public final LinearLayout llPriceDiscountView;

    /**
     * Typed as FrameLayout, so the layout must give this id to a FrameLayout or a subclass of it.
     */
    public final FrameLayout llSpinnerTypeDate;

    public final AppCompatSpinner spinnerDateType;

    public final Toolbar toolbar;

    public final TextView tvCourseValidity;

    public final TextView tvDiscount;

    public final TextView tvEffectivePrice;

    public final TextView tvEffectivePriceAmount;

    public final TextView tvErrorInfo;

    public final TextView tvInternetHandlingInfo;

    public final TextView tvPrice;

    public final TextView tvSelectDateType;

    /**
     * Parameters follow the same order in which bind performs its lookups. When adding a view,
     * keep the field, the parameter, the lookup and the constructor call in step.
     */
    public AddEditCoursePlanBinding(ConstraintLayout root, AppBarLayout appBar, CheckBox cbInfo, EditText etDiscount, EditText etPrice, EditText etYearMonth, LinearLayout llCourseValidity, LinearLayout llPriceDiscount, LinearLayout llPriceDiscountView, FrameLayout llSpinnerTypeDate, AppCompatSpinner spinnerDateType, Toolbar toolbar, TextView tvCourseValidity, TextView tvDiscount, TextView tvEffectivePrice, TextView tvEffectivePriceAmount, TextView tvErrorInfo, TextView tvInternetHandlingInfo, TextView tvPrice, TextView tvSelectDateType) {
        this.root = root;
        this.appBar = appBar;
        this.cbInfo = cbInfo;
        this.etDiscount = etDiscount;
        this.etPrice = etPrice;
        this.etYearMonth = etYearMonth;
        this.llCourseValidity = llCourseValidity;
        this.llPriceDiscount = llPriceDiscount;
        this.llPriceDiscountView = llPriceDiscountView;
        this.llSpinnerTypeDate = llSpinnerTypeDate;
        this.spinnerDateType = spinnerDateType;
        this.toolbar = toolbar;
        this.tvCourseValidity = tvCourseValidity;
        this.tvDiscount = tvDiscount;
        this.tvEffectivePrice = tvEffectivePrice;
        this.tvEffectivePriceAmount = tvEffectivePriceAmount;
        this.tvErrorInfo = tvErrorInfo;
        this.tvInternetHandlingInfo = tvInternetHandlingInfo;
        this.tvPrice = tvPrice;
        this.tvSelectDateType = tvSelectDateType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Convenience form for callers with no container, such as an activity that passes getRoot to
     * setContentView. The root is inflated detached and gets no layout params from a parent.
     */
    public static AddEditCoursePlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddEditCoursePlanBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Attach stays false here even when attachToParent is true, so the root is added to parent
        // only once, below. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_add_edit_course_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is found with ViewBindings.findChildViewById under rootView. That call returns
     * its result as the declared local type, so a view whose class does not match fails with
     * ClassCastException at the assignment rather than taking the break path.
     */
    public static AddEditCoursePlanBinding bind(View rootView) {
        // On a missing view, id is left at that view's id for the error below.
        int id;
        missingId: {
            // Lookups run in the order of their ids. When several views are absent, that order
            // decides which single id the error reports.
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.cb_info;
            CheckBox cbInfo = ViewBindings.findChildViewById(rootView, id);
            if (cbInfo == null) {
                break missingId;
            }

            id = R.id.et_discount;
            EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
            if (etDiscount == null) {
                break missingId;
            }

            id = R.id.et_price;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.et_year_month;
            EditText etYearMonth = ViewBindings.findChildViewById(rootView, id);
            if (etYearMonth == null) {
                break missingId;
            }

            id = R.id.ll_course_validity;
            LinearLayout llCourseValidity = ViewBindings.findChildViewById(rootView, id);
            if (llCourseValidity == null) {
                break missingId;
            }

            id = R.id.ll_price_discount;
            LinearLayout llPriceDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llPriceDiscount == null) {
                break missingId;
            }

            id = R.id.ll_price_discount_view;
            LinearLayout llPriceDiscountView = ViewBindings.findChildViewById(rootView, id);
            if (llPriceDiscountView == null) {
                break missingId;
            }

            // Despite the ll prefix, this id is bound as a FrameLayout. Changing the view's type
            // in the layout means changing the local, the field and the constructor parameter
            // together.
            id = R.id.ll_spinner_type_date;
            FrameLayout llSpinnerTypeDate = ViewBindings.findChildViewById(rootView, id);
            if (llSpinnerTypeDate == null) {
                break missingId;
            }

            id = R.id.spinner_date_type;
            AppCompatSpinner spinnerDateType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDateType == null) {
                break missingId;
            }

            // The toolbar is a child found by id, not the root. An activity would usually pass
            // this field to setSupportActionBar itself.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_course_validity;
            TextView tvCourseValidity = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseValidity == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_effective_price;
            TextView tvEffectivePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectivePrice == null) {
                break missingId;
            }

            id = R.id.tv_effective_price_amount;
            TextView tvEffectivePriceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectivePriceAmount == null) {
                break missingId;
            }

            id = R.id.tv_error_info;
            TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorInfo == null) {
                break missingId;
            }

            id = R.id.tv_internet_handling_info;
            TextView tvInternetHandlingInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInternetHandlingInfo == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_select_date_type;
            TextView tvSelectDateType = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectDateType == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout as the layout's top element. The argument
            // order must match the constructor, because several neighbouring parameters share a
            // type (three EditText, eight TextView), and a swap would still compile.
            return new AddEditCoursePlanBinding((ConstraintLayout) rootView, appBar, cbInfo, etDiscount,
                    etPrice, etYearMonth, llCourseValidity, llPriceDiscount, llPriceDiscountView,
                    llSpinnerTypeDate, spinnerDateType, toolbar, tvCourseValidity, tvDiscount,
                    tvEffectivePrice, tvEffectivePriceAmount, tvErrorInfo, tvInternetHandlingInfo, tvPrice,
                    tvSelectDateType);
        }
        // The message names only the first missing id, in package:type/entry form. For example, if
        // et_price and tv_price were both absent, it would cite et_price, because that lookup
        // comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
