/*
 * Wraps the filter-tag card, a CardView root holding one tag TextView, so code that builds tags
 * can set their text through tvTag. inflate creates the card and passes it to bind, which throws
 * with the resource name when tvTag is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * A view binding for layout_filter_tag.xml
 */
public final class FilterTagBinding
implements ViewBinding
{
	public final CardView root;

	public final TextView tvTag;

	public FilterTagBinding(CardView root, TextView tvTag)
	{
		this.root = root;
		this.tvTag = tvTag;
	}

	public static FilterTagBinding bind(View rootView)
	{
		// Each lookup records its id so that a missing view can be reported by name.
		int id;
		missingId:
		{
			id = R.id.tvTag;
			TextView tvTag = ViewBindings.findChildViewById(rootView, id);
			if (tvTag == null)
			{
				break missingId;
			}

			return new FilterTagBinding((CardView) rootView, tvTag);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Only this three-argument form exists, so callers always supply a parent slot. When
	 * attachToParent is true, that parent must be non-null.
	 */
	public static FilterTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.layout_filter_tag, parent, false);
		if (attachToParent)
			parent.addView(root);

		return bind(root);
	}

	@Override
	public CardView getRoot()
	{
		return root;
	}
}
