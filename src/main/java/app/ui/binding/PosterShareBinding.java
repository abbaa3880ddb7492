package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.edvin.yaakj.R;

/**
 * Concrete binding for the posters layout; index 0 in bindings is the root, indices 1 to 7 are the
 * views listed in viewIdMap.
 */
public class PosterShareBinding extends PostersFragmentBinding {

    // This layout has no included layouts.
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // Maps view IDs of this layout to their binding indices.
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Indices must match the array positions read in the constructor; mapBindings fills
        // bindings at these indices.
        viewIdMap.put(R.id.emptyStateLayout, 1);
        viewIdMap.put(R.id.share_title, 2);
        viewIdMap.put(R.id.edit_share_post, 3);
        viewIdMap.put(R.id.viewDivider, 4);
        viewIdMap.put(R.id.rvFilters, 5);
        viewIdMap.put(R.id.swipeRefreshLayout, 6);
        viewIdMap.put(R.id.postersRecyclerView, 7);
    }

    // Root view of the layout.
    public final CoordinatorLayout coordinatorLayout;

    // Tracks dirty flags for data binding updates.
    public long dirtyFlags = -1;

    /**
     * Binds the layout by mapping the views under the given root.
     *
     * @param bindingComponent The data binding component.
     * @param root The root view of the layout.
     */
    public PosterShareBinding(DataBindingComponent bindingComponent, View root) {
        // Size 8 covers the root at index 0 plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    /**
     * Binds the layout from already mapped views.
     *
     * @param component The data binding component.
     * @param root The root view of the layout.
     * @param bindings An array of bound views from the root.
     */
    public PosterShareBinding(DataBindingComponent component, View root, Object[] bindings) {
        // emptyStateLayout is wrapped in its own binding only when present; every other view is
        // cast directly and left null if absent.
        super(
                component,
                root,
                0,
                (AppCompatTextView) bindings[3], // edit_share_post
                bindings[1] != null ? ImageTextItemBinding.bind((View) bindings[1]) : null, // emptyStateLayout
                (RecyclerView) bindings[7],      // postersRecyclerView
                (RecyclerView) bindings[5],      // rvFilters
                (AppCompatTextView) bindings[2], // share_title
                (SwipeRefreshLayout) bindings[6], // swipeRefreshLayout
                (View) bindings[4]);             // viewDivider

        // Clears the tag so the root's tag can later hold this binding.
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);

        // Tag the root view with this binding.
        setRootTag(root);

        // Mark all bindings dirty and schedule a rebind.
        invalidateAll();
    }

    /**
     * Clears the dirty flags.
     */
    @Override
    public void executeBindings() {
        // Synchronized because invalidateAll may set the flags from another thread; with no
        // variables there is nothing to apply besides clearing them.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Checks if there are any pending updates in the binding.
     *
     * @return True if there are dirty flags indicating updates, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        // Starts true since dirtyFlags begins at -1 and the constructor then sets it to 1.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Marks the binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L; // Mark as dirty to trigger updates
        }
        // Called outside the lock so the rebind request does not run while holding this monitor.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable of this layout is set through its id; callers use the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields.
        return false;
    }
}
