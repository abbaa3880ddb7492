/*
 * Declares the data-binding class for the posters_fragment layout, with a title, an empty-state
 * text, two recycler views, a swipe-refresh layout, a divider and a nested item binding. Its
 * inflate methods go through ViewDataBinding.inflateInternal and cast the result to this type. The
 * class itself is abstract and only stores the views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.edvin.yaakj.R;

public abstract class PostersFragmentBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final ImageTextItemBinding postersList;

    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    public final AppCompatTextView emptyText;

    public final SwipeRefreshLayout refreshLayout;

    public final View divider;

    /**
     * component, root and fieldCount are passed to ViewDataBinding unchanged; the views are stored
     * without checks.
     */
    public PostersFragmentBinding(Object component, View root, int fieldCount,
            AppCompatTextView titleText, ImageTextItemBinding postersList,
            RecyclerView recyclerView1, RecyclerView recyclerView2, AppCompatTextView emptyText,
            SwipeRefreshLayout refreshLayout, View divider) {
        super(component, root, fieldCount);
        this.titleText = titleText;
        this.postersList = postersList;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.divider = divider;
    }

    public static PostersFragmentBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostersFragmentBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToRoot, Object component) {
        // attachToRoot is passed straight through to the data-binding inflation; the cast assumes
        // the binding created for posters_fragment is of this type.
        return (PostersFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.posters_fragment,
                container, attachToRoot, component);
    }
}
