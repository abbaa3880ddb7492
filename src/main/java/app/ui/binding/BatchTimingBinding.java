/*
 * Binds the activity_batch_timing screen, whose CoordinatorLayout root holds a tab bar, a toolbar
 * and a view pager, into one holder. Callers get the holder from either inflate overload, which
 * builds the tree, or from bind on an existing root. Every path ends in the same three lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.edvin.yaakj.R;

import com.google.android.material.tabs.TabLayout;

public final class BatchTimingBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    public BatchTimingBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchTimingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the tree comes back detached, to be attached later by the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchTimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_batch_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BatchTimingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was not found. For example, if tab_layout resolves but toolbar does not, the message
        // names toolbar and viewPager is never searched.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root of the wrong
            // type shows up as a ClassCastException rather than as the missing-view error.
            return new BatchTimingBinding((CoordinatorLayout) rootView, tabLayout, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
