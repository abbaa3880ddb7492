/*
 * Holds the views of a pre-evaluation item card: an icon and three texts for the header,
 * sub-heading and submit time, under a CardView root. bind casts the root before any lookup, then
 * finds the four children in order and throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * A view binding for a pre-evaluation item card.
 */
public final class PreEvalItemBinding
implements ViewBinding
{
	public final CardView root;

	/**
	 * When built by bind, this is the same CardView object as root; both names refer to one card.
	 */
	public final CardView rootAlias;

	public final ImageView ivPreEvalIcon;

	public final TextView tvPreEvalHeader, tvPreEvalSubHeading, tvSubmitTime;

	public PreEvalItemBinding(CardView root, CardView rootAlias, ImageView ivPreEvalIcon, TextView tvPreEvalHeader,
		TextView tvPreEvalSubHeading, TextView tvSubmitTime)
	{
		this.root = root;
		this.rootAlias = rootAlias;
		this.ivPreEvalIcon = ivPreEvalIcon;
		this.tvPreEvalHeader = tvPreEvalHeader;
		this.tvPreEvalSubHeading = tvPreEvalSubHeading;
		this.tvSubmitTime = tvSubmitTime;
	}

	/**
	 * A root that is not a CardView throws ClassCastException at once, before any child lookup.
	 * The other bindings here cast their root only after all lookups succeed.
	 */
	public static PreEvalItemBinding bind(View rootView)
	{
		// The root card is also exposed as a second field.
		CardView rootAlias = (CardView) rootView;
		// Each lookup records its id so that a missing view can be reported by name.
		int id;
		missingId:
		{
			id = R.id.ivPreEvalIcon;
			ImageView ivPreEvalIcon = ViewBindings.findChildViewById(rootView, id);
			if (ivPreEvalIcon == null)
			{
				break missingId;
			}

			id = R.id.tvPreEvalHeader;
			TextView tvPreEvalHeader = ViewBindings.findChildViewById(rootView, id);
			if (tvPreEvalHeader == null)
			{
				break missingId;
			}

			id = R.id.tvPreEvalSubHeading;
			TextView tvPreEvalSubHeading = ViewBindings.findChildViewById(rootView, id);
			if (tvPreEvalSubHeading == null)
			{
				break missingId;
			}

			id = R.id.tvSubmitTime;
			TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
			if (tvSubmitTime == null)
			{
				break missingId;
			}

			// rootAlias fills both the root and alias parameters, so getRoot and rootAlias return
			// the same card.
			return new PreEvalItemBinding(rootAlias, rootAlias, ivPreEvalIcon, tvPreEvalHeader, tvPreEvalSubHeading, tvSubmitTime);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public CardView getRoot()
	{
		return root;
	}
}
