/*
 * Binds the activity_store_faculties layout: seven references under a LinearLayout root, one of
 * them a nested SearchBarBinding instead of a view. inflate builds the tree and calls bind. bind
 * looks up each id in order, wraps the search-bar view in its own binding, and throws a
 * NullPointerException naming the first missing id before anything is constructed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.ui.custom.CommonTextWithIconButton;
import co.edvin.yaakj.R;

import com.google.android.material.appbar.AppBarLayout;

public final class StoreFacultiesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarStoreFaculties;

    /**
     * Holds the binding of the included search bar, not its root view. Its child views are reached
     * through that binding's own fields.
     */
    @NonNull
    public final SearchBarBinding commonSearchView;

    @NonNull
    public final RecyclerView rvStoreFaculties;

    @NonNull
    public final Toolbar toolbarStoreFaculties;

    @NonNull
    public final CommonTextWithIconButton tvAddFaculty;

    @NonNull
    public final TextView tvFacultiesCourse;

    /**
     * Filled from the view with id tv_view_faculty_permission; the field name does not follow that
     * id.
     */
    @NonNull
    public final TextView tvViewBelvaLor;

    public StoreFacultiesBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appBarStoreFaculties, @NonNull SearchBarBinding commonSearchView,
            @NonNull RecyclerView rvStoreFaculties, @NonNull Toolbar toolbarStoreFaculties,
            @NonNull CommonTextWithIconButton tvAddFaculty, @NonNull TextView tvFacultiesCourse,
            @NonNull TextView tvViewBelvaLor) {
        this.rootView = rootView;
        this.appBarStoreFaculties = appBarStoreFaculties;
        this.commonSearchView = commonSearchView;
        this.rvStoreFaculties = rvStoreFaculties;
        this.toolbarStoreFaculties = toolbarStoreFaculties;
        this.tvAddFaculty = tvAddFaculty;
        this.tvFacultiesCourse = tvFacultiesCourse;
        this.tvViewBelvaLor = tvViewBelvaLor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreFacultiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreFacultiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the layout's own LinearLayout.
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_store_faculties, parent, false);
        // attachToParent true requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreFacultiesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.app_bar_store_faculties;
            AppBarLayout appBarStoreFaculties = ViewBindings.findChildViewById(rootView, id);
            if (appBarStoreFaculties == null) {
                break missingId;
            }

            id = R.id.common_search_view;
            // Looked up as a plain View because only SearchBarBinding needs its concrete type.
            View commonSearchView = ViewBindings.findChildViewById(rootView, id);
            if (commonSearchView == null) {
                break missingId;
            }
            // Runs before the remaining lookups. If the nested bind throws, that exception leaves
            // this method as is, and the later ids are never checked.
            SearchBarBinding binding_commonSearchView = SearchBarBinding.bind(commonSearchView);

            id = R.id.rv_store_faculties;
            RecyclerView rvStoreFaculties = ViewBindings.findChildViewById(rootView, id);
            if (rvStoreFaculties == null) {
                break missingId;
            }

            id = R.id.toolbar_store_faculties;
            Toolbar toolbarStoreFaculties = ViewBindings.findChildViewById(rootView, id);
            if (toolbarStoreFaculties == null) {
                break missingId;
            }

            id = R.id.tv_add_faculty;
            CommonTextWithIconButton tvAddFaculty = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFaculty == null) {
                break missingId;
            }

            id = R.id.tv_faculties_course;
            TextView tvFacultiesCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvFacultiesCourse == null) {
                break missingId;
            }

            id = R.id.tv_view_faculty_permission;
            TextView tvViewBelvaLor = ViewBindings.findChildViewById(rootView, id);
            if (tvViewBelvaLor == null) {
                break missingId;
            }

            // Reached only after every lookup and the nested bind succeeded. rootView must be a
            // LinearLayout for the cast.
            return new StoreFacultiesBinding((LinearLayout) rootView, appBarStoreFaculties,
                    binding_commonSearchView, rvStoreFaculties, toolbarStoreFaculties, tvAddFaculty,
                    tvFacultiesCourse, tvViewBelvaLor);
        }
        // The failing id becomes its package:id/entry name. A missing rv_store_faculties gives a
        // message ending in id/rv_store_faculties.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
