/*
 * Builds a typed holder of the views in the coupon course selection layout. inflate creates the
 * view tree from the layout resource and hands its root to bind. bind looks up each required child
 * by ID in a fixed order, wraps the emptyState include in its own binding, and passes everything
 * to the constructor, which only stores the references. The lookups run inside a labelled block:
 * the first one that returns null breaks out with id still holding that view's ID, and the code
 * after the block turns it into a resource name for the exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class CouponCourseSelectedBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout content;

    public final TextView editList;

    /**
     * Holds the binding object of an included layout, not the raw view; bind builds it from the
     * view found under emptyState.
     */
    public final CoursesEmptyBinding2 emptyState;

    public final AppCompatEditText etSearch;

    public final AppCompatImageView ivSearch;

    public final LinearLayout layoutSearch;

    public final LinearLayout llCourseDetails;

    public final RecyclerView rvCourses;

    public final TextView titleEligible;

    public final Toolbar toolbar;

    public CouponCourseSelectedBinding(RelativeLayout rootView,
            LinearLayout content, TextView editList,
            CoursesEmptyBinding2 emptyState, AppCompatEditText etSearch,
            AppCompatImageView ivSearch, LinearLayout layoutSearch,
            LinearLayout llCourseDetails, RecyclerView rvCourses,
            TextView titleEligible, Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.editList = editList;
        this.emptyState = emptyState;
        this.etSearch = etSearch;
        this.ivSearch = ivSearch;
        this.layoutSearch = layoutSearch;
        this.llCourseDetails = llCourseDetails;
        this.rvCourses = rvCourses;
        this.titleEligible = titleEligible;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static CouponCourseSelectedBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root is inflated without layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    public static CouponCourseSelectedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout's own root rather than
        // the parent. Attaching is done by hand below so that bind always receives the
        // RelativeLayout root.
        View root = inflater.inflate(co.edvin.yaakj.R.layout.coupon_course_selected, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout and a RelativeLayout, because the cast in the
     * return throws ClassCastException otherwise, even when every child is found.
     */
    public static CouponCourseSelectedBinding bind(View rootView) {
        // Leaving this block means the view whose ID is in id is missing.
        int id;
        missingId: {
            id = R.id.content;
            // findChildViewById searches rootView's descendants, not rootView itself. Its result
            // is cast to the declared type on assignment, so a view of another class under this ID
            // throws ClassCastException instead of reaching the missing-view path.
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = co.edvin.yaakj.R.id.editList;
            TextView editList = ViewBindings.findChildViewById(rootView, id);
            if (editList == null) {
                break missingId;
            }

            id = co.edvin.yaakj.R.id.emptyState;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            CoursesEmptyBinding2 binding_emptyState = CoursesEmptyBinding2.bind(emptyState);

            id = co.edvin.yaakj.R.id.et_search;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = co.edvin.yaakj.R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = co.edvin.yaakj.R.id.layout_search;
            LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = co.edvin.yaakj.R.id.ll_course_details;
            LinearLayout llCourseDetails = ViewBindings.findChildViewById(rootView, id);
            if (llCourseDetails == null) {
                break missingId;
            }

            id = co.edvin.yaakj.R.id.rvCourses;
            RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
            if (rvCourses == null) {
                break missingId;
            }

            id = co.edvin.yaakj.R.id.title_eligible;
            TextView titleEligible = ViewBindings.findChildViewById(rootView, id);
            if (titleEligible == null) {
                break missingId;
            }

            id = co.edvin.yaakj.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new CouponCourseSelectedBinding((RelativeLayout) rootView, content, editList,
                    binding_emptyState, etSearch, ivSearch, layoutSearch, llCourseDetails,
                    rvCourses, titleEligible, toolbar);
        }
        // Reached only through a break, so id is the first required ID in lookup order that was
        // not found, and later IDs are never checked. getResourceName yields the full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
