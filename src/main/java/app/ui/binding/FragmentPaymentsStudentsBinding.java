/*
 * Builds a typed holder for the payments students fragment layout, whose root is a RelativeLayout.
 * inflate creates the tree and passes its root to bind, which finds five required children by ID.
 * Two of them, layout_section and search_layout, are includes that are wrapped in their own
 * bindings before being stored. The first lookup that returns null ends the labelled block, and
 * the ID left in id names the missing view in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class FragmentPaymentsStudentsBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Binding for the included section layout, built from the view found under layout_section.
     */
    public final HomeworkCategoryBinding layoutSection;

    public final LinearLayout llNoStudents;

    public final LinearLayout llStudentsPresent;

    public final RecyclerView rvStudents;

    public final SearchBarBinding searchLayout;

    public FragmentPaymentsStudentsBinding(RelativeLayout rootView,
            HomeworkCategoryBinding layoutSection, LinearLayout llNoStudents,
            LinearLayout llStudentsPresent, RecyclerView rvStudents,
            SearchBarBinding searchLayout) {
        this.rootView = rootView;
        this.layoutSection = layoutSection;
        this.llNoStudents = llNoStudents;
        this.llStudentsPresent = llStudentsPresent;
        this.rvStudents = rvStudents;
        this.searchLayout = searchLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentsStudentsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation so that bind receives this layout's root. When
        // attachToParent is true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_payments_students, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentsStudentsBinding bind(View rootView) {
        // Leaving this block means the view whose ID is in id is missing.
        int id;
        missingId: {
            id = R.id.layout_section;
            View layoutSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutSection == null) {
                break missingId;
            }
            // The include's view is wrapped right after its null check, so the nested bind runs
            // before the remaining lookups.
            HomeworkCategoryBinding binding_layoutSection = HomeworkCategoryBinding.bind(layoutSection);

            id = R.id.ll_no_students;
            LinearLayout llNoStudents = ViewBindings.findChildViewById(rootView, id);
            if (llNoStudents == null) {
                break missingId;
            }

            id = R.id.ll_students_present;
            LinearLayout llStudentsPresent = ViewBindings.findChildViewById(rootView, id);
            if (llStudentsPresent == null) {
                break missingId;
            }

            id = R.id.rv_students;
            RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
            if (rvStudents == null) {
                break missingId;
            }

            id = R.id.search_layout;
            View searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

            // The RelativeLayout cast throws ClassCastException if rootView is not this layout's
            // root type.
            return new FragmentPaymentsStudentsBinding((RelativeLayout) rootView,
                    binding_layoutSection, llNoStudents, llStudentsPresent, rvStudents,
                    binding_searchLayout);
        }
        // id holds whichever required ID failed first in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
