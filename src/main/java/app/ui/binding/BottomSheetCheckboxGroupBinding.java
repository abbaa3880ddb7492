/*
 * Holds direct references to every view of the checkbox-group bottom sheet: the apply button,
 * three check boxes, a class radio group with two choices, the close icon and the header texts.
 * Callers reach it through inflate, which builds the layout and hands the root to bind, or by
 * calling bind on a view inflated elsewhere. bind looks up sixteen children and the LinearLayout
 * root. Each field is final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * A view binding for layout_bottomsheet_checkbox_group.xml
 */
public final class BottomSheetCheckboxGroupBinding
implements ViewBinding
{
	/**
	 * The layout's top-level view. bind casts the view it receives to LinearLayout, so a root of
	 * any other type throws ClassCastException.
	 */
	public final LinearLayout root;

	public final Button btnApply;

	public final MaterialCheckBox cbClass, cbEvents, cbTests;

	public final ImageView ivClose;

	public final LinearLayout llApply, llClass, llClassesGrp, llEvents, llHeader, llTests;

	public final MaterialRadioButton rbAllClasses, rbMyClasses;

	public final RadioGroup rbGrp;

	public final TextView tvClearAll, tvOptionHeader;

	/**
	 * Stores each reference as given and does no checks. bind passes only non-null views, and a
	 * direct caller must do the same for that rule to hold.
	 */
	public BottomSheetCheckboxGroupBinding(LinearLayout root, Button btnApply, MaterialCheckBox cbClass, MaterialCheckBox cbEvents,
		MaterialCheckBox cbTests, ImageView ivClose, LinearLayout llApply, LinearLayout llClass, LinearLayout llClassesGrp, LinearLayout llEvents,
		LinearLayout llHeader, LinearLayout llTests, MaterialRadioButton rbAllClasses, RadioGroup rbGrp, MaterialRadioButton rbMyClasses, TextView tvClearAll,
		TextView tvOptionHeader)
	{
		this.root = root;
		this.btnApply = btnApply;
		this.cbClass = cbClass;
		this.cbEvents = cbEvents;
		this.cbTests = cbTests;
		this.ivClose = ivClose;
		this.llApply = llApply;
		this.llClass = llClass;
		this.llClassesGrp = llClassesGrp;
		this.llEvents = llEvents;
		this.llHeader = llHeader;
		this.llTests = llTests;
		this.rbAllClasses = rbAllClasses;
		this.rbGrp = rbGrp;
		this.rbMyClasses = rbMyClasses;
		this.tvClearAll = tvClearAll;
		this.tvOptionHeader = tvOptionHeader;
	}

	/**
	 * Looks the children up one by one in a fixed order and stops at the first one that is absent,
	 * so only that one is reported even if several are missing. For example, if btn_apply is found
	 * but cb_class is absent, id still holds R.id.cb_class when the break leaves the block, and
	 * the message names that resource.
	 */
	public static BottomSheetCheckboxGroupBinding bind(View rootView)
	{
		// Each lookup records its id so that a missing view can be reported by name.
		int id;
		missingId:
		{
			id = R.id.btn_apply;
			Button btnApply = ViewBindings.findChildViewById(rootView, id);
			if (btnApply == null)
			{
				break missingId;
			}

			id = R.id.cb_class;
			MaterialCheckBox cbClass = ViewBindings.findChildViewById(rootView, id);
			if (cbClass == null)
			{
				break missingId;
			}

			id = R.id.cb_events;
			MaterialCheckBox cbEvents = ViewBindings.findChildViewById(rootView, id);
			if (cbEvents == null)
			{
				break missingId;
			}

			id = R.id.cb_tests;
			MaterialCheckBox cbTests = ViewBindings.findChildViewById(rootView, id);
			if (cbTests == null)
			{
				break missingId;
			}

			id = R.id.iv_close;
			ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
			if (ivClose == null)
			{
				break missingId;
			}

			id = R.id.ll_apply;
			LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
			if (llApply == null)
			{
				break missingId;
			}

			id = R.id.ll_class;
			LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
			if (llClass == null)
			{
				break missingId;
			}

			id = R.id.ll_classes_grp;
			LinearLayout llClassesGrp = ViewBindings.findChildViewById(rootView, id);
			if (llClassesGrp == null)
			{
				break missingId;
			}

			id = R.id.ll_events;
			LinearLayout llEvents = ViewBindings.findChildViewById(rootView, id);
			if (llEvents == null)
			{
				break missingId;
			}

			id = R.id.ll_header;
			LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
			if (llHeader == null)
			{
				break missingId;
			}

			id = R.id.ll_tests;
			LinearLayout llTests = ViewBindings.findChildViewById(rootView, id);
			if (llTests == null)
			{
				break missingId;
			}

			id = R.id.rb_all_classes;
			MaterialRadioButton rbAllClasses = ViewBindings.findChildViewById(rootView, id);
			if (rbAllClasses == null)
			{
				break missingId;
			}

			id = R.id.rb_grp;
			RadioGroup rbGrp = ViewBindings.findChildViewById(rootView, id);
			if (rbGrp == null)
			{
				break missingId;
			}

			id = R.id.rb_my_classes;
			MaterialRadioButton rbMyClasses = ViewBindings.findChildViewById(rootView, id);
			if (rbMyClasses == null)
			{
				break missingId;
			}

			id = R.id.tv_clear_all;
			TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
			if (tvClearAll == null)
			{
				break missingId;
			}

			id = R.id.tv_option_header;
			TextView tvOptionHeader = ViewBindings.findChildViewById(rootView, id);
			if (tvOptionHeader == null)
			{
				break missingId;
			}

			// The root is cast only after all children are found, so a root of the wrong type
			// fails here with ClassCastException rather than with the missing-view error.
			return new BottomSheetCheckboxGroupBinding((LinearLayout) rootView, btnApply, cbClass, cbEvents, cbTests, ivClose, llApply, llClass, llClassesGrp, llEvents, llHeader, llTests, rbAllClasses, rbGrp, rbMyClasses, tvClearAll, tvOptionHeader);
		}
		// Reached only through a break. getResourceName turns the numeric id into its full
		// resource name for the message, so a layout mismatch fails at bind time rather than at
		// first use of a field.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static BottomSheetCheckboxGroupBinding inflate(LayoutInflater inflater)
	{
		// Inflates with no parent, so the root is not attached and gets no layout params from a
		// container.
		return inflate(inflater, null, false);
	}

	public static BottomSheetCheckboxGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// Passing false keeps the returned view the layout's own root, which bind casts, while the
		// parent still supplies layout params. When attachToParent is true, parent must be
		// non-null because addView is called on it.
		View root = inflater.inflate(R.layout.layout_bottomsheet_checkbox_group, parent, false);
		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	@Override
	public LinearLayout getRoot()
	{
		return root;
	}
}
