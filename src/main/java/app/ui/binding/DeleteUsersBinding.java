/*
 * Caches the fifteen child views of the user-deletion screen, among them the toolbar, the search
 * view, the users list and the count and empty-state texts, alongside its LinearLayout root.
 * inflate builds the screen and forwards its root to bind, and bind can also wrap a root that was
 * inflated elsewhere. Lookups run in a fixed order, and the first absent view aborts binding with
 * an exception that names it. As a result, any instance that bind returns holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * A view binding for activity_delete_user.xml
 */
public final class DeleteUsersBinding
implements ViewBinding
{
	/**
	 * bind casts the received view to LinearLayout only after every child lookup succeeds.
	 */
	public final LinearLayout root;

	public final ImageView ivDeleteUsers, ivFilter;

	public final LinearLayout layoutSearch, layoutSearchContainer, llDeleteUsers, llFilters, llHeader;

	public final RecyclerView rvUsers;

	public final SearchView searchView;

	public final Toolbar toolbar;

	public final TextView tvCount, tvDeleteUsers, tvFilter, tvNoUsers, tvSearch;

	/**
	 * Assigns the references as passed, with no null checks; only bind verifies that each view
	 * exists.
	 */
	public DeleteUsersBinding(LinearLayout root, ImageView ivDeleteUsers, ImageView ivFilter, LinearLayout layoutSearch,
		LinearLayout layoutSearchContainer, LinearLayout llDeleteUsers, LinearLayout llFilters, LinearLayout llHeader,
		RecyclerView rvUsers, SearchView searchView, Toolbar toolbar, TextView tvCount, TextView tvDeleteUsers,
		TextView tvFilter, TextView tvNoUsers, TextView tvSearch)
	{
		this.root = root;
		this.ivDeleteUsers = ivDeleteUsers;
		this.ivFilter = ivFilter;
		this.layoutSearch = layoutSearch;
		this.layoutSearchContainer = layoutSearchContainer;
		this.llDeleteUsers = llDeleteUsers;
		this.llFilters = llFilters;
		this.llHeader = llHeader;
		this.rvUsers = rvUsers;
		this.searchView = searchView;
		this.toolbar = toolbar;
		this.tvCount = tvCount;
		this.tvDeleteUsers = tvDeleteUsers;
		this.tvFilter = tvFilter;
		this.tvNoUsers = tvNoUsers;
		this.tvSearch = tvSearch;
	}

	/**
	 * The ids mix two naming styles, such as ivDeleteUsers and layout_search. Each lookup uses the
	 * exact resource name, so renaming an id in the layout must be matched here. If search_view is
	 * absent after the eight earlier lookups succeed, id equals R.id.search_view when the break
	 * runs, and the toolbar and later views are never looked up.
	 */
	public static DeleteUsersBinding bind(View rootView)
	{
		// Each lookup records its id so that a missing view can be reported by name.
		int id;
		missingId:
		{
			id = R.id.ivDeleteUsers;
			ImageView ivDeleteUsers = ViewBindings.findChildViewById(rootView, id);
			if (ivDeleteUsers == null)
			{
				break missingId;
			}

			id = R.id.ivFilter;
			ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
			if (ivFilter == null)
			{
				break missingId;
			}

			id = R.id.layout_search;
			LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
			if (layoutSearch == null)
			{
				break missingId;
			}

			id = R.id.layout_search_container;
			LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
			if (layoutSearchContainer == null)
			{
				break missingId;
			}

			id = R.id.llDeleteUsers;
			LinearLayout llDeleteUsers = ViewBindings.findChildViewById(rootView, id);
			if (llDeleteUsers == null)
			{
				break missingId;
			}

			id = R.id.llFilters;
			LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
			if (llFilters == null)
			{
				break missingId;
			}

			id = R.id.llHeader;
			LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
			if (llHeader == null)
			{
				break missingId;
			}

			id = R.id.rv_users;
			RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
			if (rvUsers == null)
			{
				break missingId;
			}

			// The appcompat SearchView type is required here. A view of another class under this
			// id makes the typed assignment throw ClassCastException.
			id = R.id.search_view;
			SearchView searchView = ViewBindings.findChildViewById(rootView, id);
			if (searchView == null)
			{
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null)
			{
				break missingId;
			}

			id = R.id.tv_count;
			TextView tvCount = ViewBindings.findChildViewById(rootView, id);
			if (tvCount == null)
			{
				break missingId;
			}

			id = R.id.tvDeleteUsers;
			TextView tvDeleteUsers = ViewBindings.findChildViewById(rootView, id);
			if (tvDeleteUsers == null)
			{
				break missingId;
			}

			id = R.id.tvFilter;
			TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
			if (tvFilter == null)
			{
				break missingId;
			}

			id = R.id.tv_no_users;
			TextView tvNoUsers = ViewBindings.findChildViewById(rootView, id);
			if (tvNoUsers == null)
			{
				break missingId;
			}

			id = R.id.tv_search;
			TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
			if (tvSearch == null)
			{
				break missingId;
			}

			return new DeleteUsersBinding((LinearLayout) rootView, ivDeleteUsers, ivFilter, layoutSearch, layoutSearchContainer, llDeleteUsers, llFilters, llHeader, rvUsers, searchView, toolbar, tvCount, tvDeleteUsers, tvFilter, tvNoUsers, tvSearch);
		}
		// Runs only after a break, when id still holds the failed lookup's id. The resource name
		// in the message identifies which view the layout lacks.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public static DeleteUsersBinding inflate(LayoutInflater inflater)
	{
		// Inflates detached and without parent layout params.
		return inflate(inflater, null, false);
	}

	public static DeleteUsersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// attachToRoot stays false so the inflater returns the layout root itself for bind;
		// attaching happens afterwards through addView, which needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_delete_user, parent, false);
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
