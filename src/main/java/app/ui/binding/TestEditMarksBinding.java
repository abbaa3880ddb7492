/*
 * Binds a mark-editing screen whose ConstraintLayout root holds an upload button, a sections
 * checkbox, a total-marks input and an included batch-test block. It also holds section and
 * student lists with their containers, a scroll view and several labels. inflate builds the screen
 * layout and passes its root to bind, which resolves sixteen ids in fixed order and turns the
 * included block into its own BatchTestBinding along the way. Any missing id stops the walk and
 * raises a NullPointerException naming that id, so either every public field is set or no binding
 * is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TestEditMarksBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button bUploadMarks;
    public final CheckBox cbEnableSections;
    public final EditText etTotalMarks;
    /**
     * Nested binding for the included layout found under R.id.item_batch_test. It is built by
     * BatchTestBinding.bind from that view, not held as a plain widget reference.
     */
    public final BatchTestBinding itemBatchTest;
    public final ImageView ivEditMarks;
    public final LinearLayout layoutRvSections;
    public final LinearLayout llAddSection;
    public final LinearLayout llEditMarks;
    public final LinearLayout llSectionsEnabled;
    public final TextView llSectionsHeader;
    public final LinearLayout llStudentList;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView rvSections;
    public final RecyclerView rvStudentsMarks;
    public final TextView tvEditMaxMarks;
    public final TextView tvNoSections;

    public TestEditMarksBinding(ConstraintLayout rootView, Button bUploadMarks, CheckBox cbEnableSections, EditText etTotalMarks, BatchTestBinding itemBatchTest, ImageView ivEditMarks, LinearLayout layoutRvSections, LinearLayout llAddSection, LinearLayout llEditMarks, LinearLayout llSectionsEnabled, TextView llSectionsHeader, LinearLayout llStudentList, NestedScrollView nestedScrollView, RecyclerView rvSections, RecyclerView rvStudentsMarks, TextView tvEditMaxMarks, TextView tvNoSections) {
        this.rootView = rootView;
        this.bUploadMarks = bUploadMarks;
        this.cbEnableSections = cbEnableSections;
        this.etTotalMarks = etTotalMarks;
        this.itemBatchTest = itemBatchTest;
        this.ivEditMarks = ivEditMarks;
        this.layoutRvSections = layoutRvSections;
        this.llAddSection = llAddSection;
        this.llEditMarks = llEditMarks;
        this.llSectionsEnabled = llSectionsEnabled;
        this.llSectionsHeader = llSectionsHeader;
        this.llStudentList = llStudentList;
        this.nestedScrollView = nestedScrollView;
        this.rvSections = rvSections;
        this.rvStudentsMarks = rvStudentsMarks;
        this.tvEditMaxMarks = tvEditMaxMarks;
        this.tvNoSections = tvNoSections;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TestEditMarksBinding bind(View rootView) {
        // Holds the raw included view between its lookup and the nested bind call.
        View view;
        // As in each step below, id is assigned before its lookup so the final throw can name
        // whichever search failed.
        int id = R.id.b_upload_marks;
        Button bUploadMarks = (Button) ViewBindings.findChildViewById(rootView, id);
        if (bUploadMarks != null) {
            id = R.id.cb_enable_sections;
            CheckBox cbEnableSections = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (cbEnableSections != null) {
                id = R.id.et_total_marks;
                EditText etTotalMarks = (EditText) ViewBindings.findChildViewById(rootView, id);
                // The id assignment sits after the &&, so it runs only when etTotalMarks is
                // non-null. If et_total_marks is missing, id still equals R.id.et_total_marks. If
                // the included view is missing, id equals R.id.item_batch_test. Both cases keep
                // the error message accurate.
                if (etTotalMarks != null && (view = ViewBindings.findChildViewById(rootView, (id = R.id.item_batch_test))) != null) {
                    // The nested bind runs before the remaining twelve lookups, so any exception
                    // it raises propagates out of this method ahead of the checks below.
                    BatchTestBinding itemBatchTest = BatchTestBinding.bind(view);
                    id = R.id.iv_edit_marks;
                    ImageView ivEditMarks = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivEditMarks != null) {
                        id = R.id.layout_rv_sections;
                        LinearLayout layoutRvSections = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutRvSections != null) {
                            id = R.id.ll_add_section;
                            LinearLayout llAddSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llAddSection != null) {
                                id = R.id.ll_edit_marks;
                                LinearLayout llEditMarks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llEditMarks != null) {
                                    id = R.id.ll_sections_enabled;
                                    LinearLayout llSectionsEnabled = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llSectionsEnabled != null) {
                                        id = R.id.ll_sections_header;
                                        TextView llSectionsHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (llSectionsHeader != null) {
                                            id = R.id.ll_student_list;
                                            LinearLayout llStudentList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llStudentList != null) {
                                                id = R.id.nestedScrollView;
                                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (nestedScrollView != null) {
                                                    id = R.id.rv_sections;
                                                    RecyclerView rvSections = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (rvSections != null) {
                                                        id = R.id.rv_students_marks;
                                                        RecyclerView rvStudentsMarks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                        if (rvStudentsMarks != null) {
                                                            id = R.id.tv_edit_max_marks;
                                                            TextView tvEditMaxMarks = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvEditMaxMarks != null) {
                                                                id = R.id.tv_no_sections;
                                                                TextView tvNoSections = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvNoSections != null) {
                                                                    // The root cast is deferred until all sixteen
                                                                    // lookups succeed, so a non-ConstraintLayout root
                                                                    // fails with ClassCastException only at this point.
                                                                    return new TestEditMarksBinding((ConstraintLayout) rootView, bUploadMarks, cbEnableSections, etTotalMarks, itemBatchTest, ivEditMarks, layoutRvSections, llAddSection, llEditMarks, llSectionsEnabled, llSectionsHeader, llStudentList, nestedScrollView, rvSections, rvStudentsMarks, tvEditMaxMarks, tvNoSections);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names whichever lookup failed. For example, if rv_sections is absent, id is
        // R.id.rv_sections and the three later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TestEditMarksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters while keeping
        // the returned view as the screen root that bind expects. Attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_test_edit_marks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
