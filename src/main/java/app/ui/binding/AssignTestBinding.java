/*
 * Holds final references to the views of the activity_assign_test_to_students layout, so callers
 * reach them without repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind finds each required child by ID, wraps the included search bar with
 * SearchBarBinding, and builds the instance. A missing child ends the lookups with an exception
 * that names its ID, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class AssignTestBinding implements ViewBinding {
    /**
     * This is the layout's root, returned by getRoot. bind gets it by casting the view it was
     * given, so a root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button bDone;

    /**
     * This is a nested binding rather than a view: bind finds the included search bar by its ID
     * and passes it to SearchBarBinding.bind.
     */
    @NonNull
    public final SearchBarBinding commonSearch;

    @NonNull
    public final LinearLayout llBtnDone;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNoItems;

    @NonNull
    public final TextView tvSelectAllStudents;

    public AssignTestBinding(@NonNull LinearLayout rootView, @NonNull Button bDone,
            @NonNull SearchBarBinding commonSearch, @NonNull LinearLayout llBtnDone,
            @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView tvNoItems,
            @NonNull TextView tvSelectAllStudents) {
        this.rootView = rootView;
        this.bDone = bDone;
        this.commonSearch = commonSearch;
        this.llBtnDone = llBtnDone;
        this.rvList = rvList;
        this.toolbar = toolbar;
        this.tvNoItems = tvNoItems;
        this.tvSelectAllStudents = tvSelectAllStudents;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssignTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params until the
        // caller adds it to some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssignTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, and
        // bind needs that root. A non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.activity_assign_test_to_students, parent, false);
        if (attachToParent) {
            // Attaching is done here instead. attachToParent true requires a non-null parent,
            // since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssignTestBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its ID.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the ID just
        // searched for. The code after the block turns that ID into the error message.
        missingId: {
            id = R.id.b_done;
            Button bDone = ViewBindings.findChildViewById(rootView, id);
            if (bDone == null) {
                break missingId;
            }

            id = R.id.common_search;
            View commonSearch = ViewBindings.findChildViewById(rootView, id);
            if (commonSearch == null) {
                break missingId;
            }
            // The search bar view must be found before SearchBarBinding.bind runs, and that call
            // checks the search bar's own children in the same way.
            SearchBarBinding binding_commonSearch = SearchBarBinding.bind(commonSearch);

            id = R.id.ll_btn_done;
            LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
            if (llBtnDone == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_no_items;
            TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
            if (tvNoItems == null) {
                break missingId;
            }

            id = R.id.tv_selectAll_students;
            TextView tvSelectAllStudents = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAllStudents == null) {
                break missingId;
            }

            // Reached only when all seven child lookups succeeded.
            return new AssignTestBinding((LinearLayout) rootView, bDone, binding_commonSearch,
                    llBtnDone, rvList, toolbar, tvNoItems, tvSelectAllStudents);
        }
        // getResourceName returns the full resource name in the form package:type/name. For
        // example, with tv_no_items absent, the message ends in id/tv_no_items.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
