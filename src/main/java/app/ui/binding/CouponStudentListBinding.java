/*
 * Binds the coupon student-list layout: a content area, an included empty-state block, search
 * controls, a list, a selected-count text and a toolbar. inflate creates the tree from the
 * coupon_studentlist resource. bind resolves each required child by id, in declaration order,
 * before the constructor stores them. The empty-state include is wrapped in an EmptyCoursesBinding
 * rather than kept as a raw view. Binding is all or nothing: the first missing id throws a
 * NullPointerException and no instance is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * View binding class for the coupon_studentlist.xml layout.
 * Provides access to the views with IDs in the layout.
 */
public final class CouponStudentListBinding implements ViewBinding {
    
    @NonNull
    public final RelativeLayout root;
    
    @NonNull
    public final LinearLayout content;
    
    /**
     * Built from the view with id emptyStateStudent. The field name does not follow that id, so
     * look up the layout by emptyStateStudent when changing it.
     */
    @NonNull
    public final EmptyCoursesBinding emptyState;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etSearch;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSearch;
    
    @NonNull
    public final LinearLayout layoutSearch;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    /**
     * A TextView, so the caller writes the selection count into it as text. The binding itself
     * holds no count.
     */
    @NonNull
    public final TextView selectedCount;
    
    @NonNull
    public final Toolbar toolbar;
    
    /**
     * Parameters must arrive in the same order that bind passes them. Several share a type, so
     * swapping two LinearLayout arguments such as content and layoutSearch would compile and
     * quietly bind each field to the wrong view.
     */
    public CouponStudentListBinding(
            @NonNull RelativeLayout root,
            @NonNull LinearLayout content,
            @NonNull EmptyCoursesBinding emptyState,
            @NonNull androidx.appcompat.widget.AppCompatEditText etSearch,
            @NonNull androidx.appcompat.widget.AppCompatImageView ivSearch,
            @NonNull LinearLayout layoutSearch,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView selectedCount,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.content = content;
        this.emptyState = emptyState;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.layoutSearch = layoutSearch;
        this.recyclerView = recyclerView;
        this.selectedCount = selectedCount;
        this.toolbar = toolbar;
    }
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static CouponStudentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no layout params come from a parent, and
        // attaching is left to the caller.
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static CouponStudentListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params, and the returned view
        // is the layout root that bind casts to RelativeLayout.
        View root = inflater.inflate(co.edvin.yaakj.R.layout.coupon_studentlist, parent, false);
        if (attachToParent) {
            // Passing true requires a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static CouponStudentListBinding bind(@NonNull View view) {
        int id;
        
        // content
        id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(view, id);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // emptyStateStudent
        id = co.edvin.yaakj.R.id.emptyStateStudent;
        // Found as a plain View, because the nested EmptyCoursesBinding below is built from it
        // rather than from a typed widget.
        View emptyStateView = ViewBindings.findChildViewById(view, id);
        if (emptyStateView == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        EmptyCoursesBinding emptyState = EmptyCoursesBinding.bind(emptyStateView);
        
        // et_search
        id = co.edvin.yaakj.R.id.et_search;
        // The generic lookup is cast to the declared type at this assignment. A view with this id
        // that is not an AppCompatEditText fails with ClassCastException instead of returning
        // null.
        androidx.appcompat.widget.AppCompatEditText etSearch = ViewBindings.findChildViewById(view, id);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // iv_search
        id = co.edvin.yaakj.R.id.iv_search;
        // Like the search field, the search icon and its container below are each required. Hiding
        // them keeps the views findable, but removing them from the layout makes bind throw.
        androidx.appcompat.widget.AppCompatImageView ivSearch = ViewBindings.findChildViewById(view, id);
        if (ivSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // layout_search
        id = co.edvin.yaakj.R.id.layout_search;
        LinearLayout layoutSearch = ViewBindings.findChildViewById(view, id);
        if (layoutSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // recyclerView
        id = co.edvin.yaakj.R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // selectedCount
        id = co.edvin.yaakj.R.id.selectedCount;
        TextView selectedCount = ViewBindings.findChildViewById(view, id);
        if (selectedCount == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // toolbar
        id = co.edvin.yaakj.R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // The root is cast to RelativeLayout only after every lookup has succeeded. A wrong root
        // type therefore shows up as a ClassCastException, not as a missing-view error.
        return new CouponStudentListBinding(
                (RelativeLayout) view,
                content,
                emptyState,
                etSearch,
                ivSearch,
                layoutSearch,
                recyclerView,
                selectedCount,
                toolbar);
    }
}
