/*
 * Binds the live-stream content layout's required views to typed fields. These are a list, two
 * search containers with a SearchView and a search text, a refresh container, count and info
 * texts, empty-state image and texts, a go-live button and a floating action button. inflate
 * creates the tree and passes its root to bind. bind resolves every child by id and hands the
 * views to the constructor, and getRoot returns the RelativeLayout root. Lookup stops at the first
 * missing id with a NullPointerException that names it, so no partly filled binding is ever
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding class for fragment_live_stream_content.xml
 */
public final class LiveStreamContentBinding implements ViewBinding {
    
    @NonNull
    public final RelativeLayout rootView;
    
    /**
     * Bound from id btn_go_live_empty_state. The field name shortens that id, so search the layout
     * by the full id when editing it.
     */
    @NonNull
    public final Button btnGoLiveEmpty;
    
    /**
     * The lookup casts to the Material FloatingActionButton class. Replacing it in the layout with
     * a plain button would make bind throw ClassCastException.
     */
    @NonNull
    public final FloatingActionButton fabLive;
    
    @NonNull
    public final ImageView ivEmpty;
    
    /**
     * layoutSearch and layoutSearchContainer are separate LinearLayouts with separate ids, and
     * bind needs both to succeed.
     */
    @NonNull
    public final LinearLayout layoutSearch;
    
    @NonNull
    public final LinearLayout layoutSearchContainer;
    
    @NonNull
    public final LinearLayout llData;
    
    @NonNull
    public final LinearLayout llEmptyState;
    
    @NonNull
    public final RecyclerView rvList;
    
    /**
     * This is the AppCompat SearchView, not android.widget.SearchView. The layout must use the
     * matching class, or the cast in bind fails.
     */
    @NonNull
    public final SearchView searchView;
    
    /**
     * Bound only. Refresh listeners and the refreshing state are left to whoever holds the
     * binding.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    
    @NonNull
    public final TextView textInfo;
    
    @NonNull
    public final TextView tvEmptyDescription;
    
    @NonNull
    public final TextView tvEmptyTitle;
    
    @NonNull
    public final TextView tvSearch;
    
    @NonNull
    public final TextView tvTotalCount;
    
    /**
     * Sixteen views are passed by position, with four LinearLayouts and five TextViews among them.
     * Swapping two arguments of the same type compiles and binds each field to the other view, so
     * the order here must match the call at the end of bind.
     */
    public LiveStreamContentBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnGoLiveEmpty,
            @NonNull FloatingActionButton fabLive,
            @NonNull ImageView ivEmpty,
            @NonNull LinearLayout layoutSearch,
            @NonNull LinearLayout layoutSearchContainer,
            @NonNull LinearLayout llData,
            @NonNull LinearLayout llEmptyState,
            @NonNull RecyclerView rvList,
            @NonNull SearchView searchView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView textInfo,
            @NonNull TextView tvEmptyDescription,
            @NonNull TextView tvEmptyTitle,
            @NonNull TextView tvSearch,
            @NonNull TextView tvTotalCount) {
        this.rootView = rootView;
        this.btnGoLiveEmpty = btnGoLiveEmpty;
        this.fabLive = fabLive;
        this.ivEmpty = ivEmpty;
        this.layoutSearch = layoutSearch;
        this.layoutSearchContainer = layoutSearchContainer;
        this.llData = llData;
        this.llEmptyState = llEmptyState;
        this.rvList = rvList;
        this.searchView = searchView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textInfo = textInfo;
        this.tvEmptyDescription = tvEmptyDescription;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvSearch = tvSearch;
        this.tvTotalCount = tvTotalCount;
    }
    
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LiveStreamContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is named through the fully qualified co.edvin.yaakj.R, because this file does
        // not import R. attachToRoot false keeps the returned view the layout root.
        View root = inflater.inflate(co.edvin.yaakj.R.layout.fragment_live_stream_content, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LiveStreamContentBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so any NullPointerException message names the
        // lookup that failed, for example package:id/fab_live if only the action button is
        // missing.
        int id;
        
        id = co.edvin.yaakj.R.id.btn_go_live_empty_state;
        // findChildViewById searches the root's descendants, skipping the root itself. Its generic
        // result is cast at this assignment, so a view with this id but of another class throws
        // ClassCastException instead of reaching the null check.
        Button btnGoLiveEmpty = ViewBindings.findChildViewById(root, id);
        if (btnGoLiveEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.fab_live;
        FloatingActionButton fabLive = ViewBindings.findChildViewById(root, id);
        if (fabLive == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.iv_empty;
        ImageView ivEmpty = ViewBindings.findChildViewById(root, id);
        if (ivEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        // Each container is searched for from the root independently. Nesting one inside the other
        // in the layout therefore does not matter, as long as both sit somewhere below the root.
        id = co.edvin.yaakj.R.id.layout_search;
        LinearLayout layoutSearch = ViewBindings.findChildViewById(root, id);
        if (layoutSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.layout_search_container;
        LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(root, id);
        if (layoutSearchContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.ll_data;
        LinearLayout llData = ViewBindings.findChildViewById(root, id);
        if (llData == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.ll_empty_state;
        LinearLayout llEmptyState = ViewBindings.findChildViewById(root, id);
        if (llEmptyState == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.rv_list;
        // bind only finds the list. It sets no adapter and no layout manager.
        RecyclerView rvList = ViewBindings.findChildViewById(root, id);
        if (rvList == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.search_view;
        // The cast here is to androidx.appcompat.widget.SearchView, so the layout element must be
        // that class or a subclass.
        SearchView searchView = ViewBindings.findChildViewById(root, id);
        if (searchView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.swipe_refresh_layout;
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.text_info;
        // textInfo and the empty-state and count texts below are all required. Views hidden
        // through visibility stay findable, but views removed from the layout make bind throw.
        TextView textInfo = ViewBindings.findChildViewById(root, id);
        if (textInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.tv_empty_description;
        TextView tvEmptyDescription = ViewBindings.findChildViewById(root, id);
        if (tvEmptyDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.tv_empty_title;
        TextView tvEmptyTitle = ViewBindings.findChildViewById(root, id);
        if (tvEmptyTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.tv_search;
        TextView tvSearch = ViewBindings.findChildViewById(root, id);
        if (tvSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        id = co.edvin.yaakj.R.id.tv_total_count;
        TextView tvTotalCount = ViewBindings.findChildViewById(root, id);
        if (tvTotalCount == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        
        // The root is cast to RelativeLayout only after all fifteen child lookups have passed. A
        // wrong root type surfaces as ClassCastException, not as a missing-view error.
        return new LiveStreamContentBinding((RelativeLayout) root,
                btnGoLiveEmpty,
                fabLive,
                ivEmpty,
                layoutSearch,
                layoutSearchContainer,
                llData,
                llEmptyState,
                rvList,
                searchView,
                swipeRefreshLayout,
                textInfo,
                tvEmptyDescription,
                tvEmptyTitle,
                tvSearch,
                tvTotalCount);
    }
}
