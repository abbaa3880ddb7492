/*
 * Gives typed access to the ten child views of the test-instructions screen and to its
 * RelativeLayout root. These include the toolbar, texts for the test name, duration, question
 * count and instructions, a sections list, and the attempt button with its container. Instances
 * come from inflate, which delegates to bind, or from calling bind on an existing root. bind stops
 * at the first missing id and throws, so no partly filled binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * A view binding for activity_instructions.xml
 */
public final class InstructionsBinding
implements ViewBinding
{
	/**
	 * bind casts the root to RelativeLayout after all lookups, so changing the layout's top-level
	 * element type breaks binding with ClassCastException.
	 */
	public final RelativeLayout root;

	public final Button btnAttemptTest;

	public final LinearLayout llAttemptTest, llInstructions;

	public final RecyclerView rvSections;

	public final Toolbar toolbar;

	public final TextView tvInstructions, tvNumQues, tvSectionsLabel, tvTestDuration, tvTestName;

	public InstructionsBinding(RelativeLayout root, Button btnAttemptTest, LinearLayout llAttemptTest,
		LinearLayout llInstructions, RecyclerView rvSections, Toolbar toolbar, TextView tvInstructions,
		TextView tvNumQues, TextView tvSectionsLabel, TextView tvTestDuration, TextView tvTestName)
	{
		this.root = root;
		this.btnAttemptTest = btnAttemptTest;
		this.llAttemptTest = llAttemptTest;
		this.llInstructions = llInstructions;
		this.rvSections = rvSections;
		this.toolbar = toolbar;
		this.tvInstructions = tvInstructions;
		this.tvNumQues = tvNumQues;
		this.tvSectionsLabel = tvSectionsLabel;
		this.tvTestDuration = tvTestDuration;
		this.tvTestName = tvTestName;
	}

	/**
	 * Searches the children in field order. If only tv_test_name were missing, the nine earlier
	 * lookups succeed, id ends as R.id.tv_test_name, and the exception names that resource.
	 */
	public static InstructionsBinding bind(View rootView)
	{
		// Each lookup records its id so that a missing view can be reported by name.
		int id;
		missingId:
		{
			id = R.id.btn_attempt_test;
			Button btnAttemptTest = ViewBindings.findChildViewById(rootView, id);
			if (btnAttemptTest == null)
			{
				break missingId;
			}

			id = R.id.ll_attempt_test;
			LinearLayout llAttemptTest = ViewBindings.findChildViewById(rootView, id);
			if (llAttemptTest == null)
			{
				break missingId;
			}

			id = R.id.ll_instructions;
			LinearLayout llInstructions = ViewBindings.findChildViewById(rootView, id);
			if (llInstructions == null)
			{
				break missingId;
			}

			id = R.id.rv_sections;
			RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
			if (rvSections == null)
			{
				break missingId;
			}

			// The lookup covers only the tree under rootView, so the toolbar id can also be used
			// by other layouts.
			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null)
			{
				break missingId;
			}

			id = R.id.tv_instructions;
			TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
			if (tvInstructions == null)
			{
				break missingId;
			}

			id = R.id.tv_num_ques;
			TextView tvNumQues = ViewBindings.findChildViewById(rootView, id);
			if (tvNumQues == null)
			{
				break missingId;
			}

			id = R.id.tv_sections_label;
			TextView tvSectionsLabel = ViewBindings.findChildViewById(rootView, id);
			if (tvSectionsLabel == null)
			{
				break missingId;
			}

			id = R.id.tv_test_duration;
			TextView tvTestDuration = ViewBindings.findChildViewById(rootView, id);
			if (tvTestDuration == null)
			{
				break missingId;
			}

			id = R.id.tv_test_name;
			TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
			if (tvTestName == null)
			{
				break missingId;
			}

			return new InstructionsBinding((RelativeLayout) rootView, btnAttemptTest, llAttemptTest, llInstructions, rvSections, toolbar, tvInstructions, tvNumQues, tvSectionsLabel, tvTestDuration, tvTestName);
		}
		// Reached only through a break, with id naming the first view that was not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static InstructionsBinding inflate(LayoutInflater inflater)
	{
		// Inflates detached and without parent layout params.
		return inflate(inflater, null, false);
	}

	public static InstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// attachToRoot stays false so that bind receives the layout root it casts; attaching is
		// done afterwards through addView, and only when requested.
		View root = inflater.inflate(R.layout.activity_instructions, parent, false);
		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	@Override
	public RelativeLayout getRoot()
	{
		return root;
	}
}
