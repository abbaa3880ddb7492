/*
 * Builds a typed holder for the views of the fragment_dynamic_cards layout. inflate creates the
 * tree and passes its root to bind. bind casts the root itself to a RelativeLayout for the
 * container field, then finds ten required children by ID and stores them through the constructor.
 * layout_course and searchView are includes held as their own binding objects. Any lookup that
 * returns null breaks out of the labelled block, leaving id set to that view's ID for the
 * exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FragmentWelleNiaBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Always the same object as rootView, since bind takes it from the root rather than from a
     * lookup.
     */
    public final RelativeLayout container;

    public final CardView fixedContent;

    public final ImageView imgFooter;

    public final ProgressLoadingBinding layoutCourse;

    public final LinearLayout llFooter;

    public final LinearLayout llTextContainer;

    public final RecyclerView recyclerView;

    /**
     * Binding of the include found under searchView, not a SearchView widget.
     */
    public final SearchBarBinding2 searchView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView tvEmblem;

    public final TextView tvHeadingText;

    public FragmentWelleNiaBinding(RelativeLayout rootView,
            RelativeLayout container, CardView fixedContent,
            ImageView imgFooter, ProgressLoadingBinding layoutCourse,
            LinearLayout llFooter, LinearLayout llTextContainer,
            RecyclerView recyclerView, SearchBarBinding2 searchView,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvEmblem,
            TextView tvHeadingText) {
        this.rootView = rootView;
        this.container = container;
        this.fixedContent = fixedContent;
        this.imgFooter = imgFooter;
        this.layoutCourse = layoutCourse;
        this.llFooter = llFooter;
        this.llTextContainer = llTextContainer;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvEmblem = tvEmblem;
        this.tvHeadingText = tvHeadingText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentWelleNiaBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind gets this layout's root; attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_dynamic_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelleNiaBinding bind(View rootView) {
        // Leaving this block means the view whose ID is in id is missing.
        int id;
        missingId: {
            // The container is the root itself, not a child, so it needs no lookup or null check.
            // A root that is not a RelativeLayout throws ClassCastException here, before any ID is
            // checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.fixed_content;
            CardView fixedContent = ViewBindings.findChildViewById(rootView, id);
            if (fixedContent == null) {
                break missingId;
            }

            id = R.id.img_footer;
            ImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
            if (imgFooter == null) {
                break missingId;
            }

            id = R.id.layout_course;
            View layoutCourse = ViewBindings.findChildViewById(rootView, id);
            if (layoutCourse == null) {
                break missingId;
            }
            // The nested bind runs immediately, before the footer and later lookups.
            ProgressLoadingBinding binding_layoutCourse = ProgressLoadingBinding.bind(layoutCourse);

            id = R.id.ll_footer;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.ll_textContainer;
            LinearLayout llTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTextContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchView;
            View searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            SearchBarBinding2 binding_searchView = SearchBarBinding2.bind(searchView);

            id = R.id.swipe_refresh_layout;
            // Resolved like the other children through rootView's descendants, so a view with this
            // ID anywhere below the root matches, not only a direct child.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_emblem;
            TextView tvEmblem = ViewBindings.findChildViewById(rootView, id);
            if (tvEmblem == null) {
                break missingId;
            }

            id = R.id.tv_heading_text;
            TextView tvHeadingText = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingText == null) {
                break missingId;
            }

            return new FragmentWelleNiaBinding((RelativeLayout) rootView, container,
                    fixedContent, imgFooter, binding_layoutCourse, llFooter, llTextContainer,
                    recyclerView, binding_searchView, swipeRefreshLayout, tvEmblem, tvHeadingText);
        }
        // id names the first required ID, in the order above, that was not found. container never
        // appears here because it is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
