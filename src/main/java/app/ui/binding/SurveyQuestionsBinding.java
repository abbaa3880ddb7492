/*
 * Binds the layout_questions layout, a FrameLayout root with text views, a spinner inside a
 * ConstraintLayout, an EditText and a RecyclerView, into typed fields. Only the three-argument
 * inflate exists, so callers always give a parent, which may be null, and say whether to attach;
 * the new root then goes to bind. bind looks up the children in order, breaking at the first
 * absent one to throw a NullPointerException with its resource name, and otherwise builds the
 * binding. rootView and rootContainer hold the same FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SurveyQuestionsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clSpinnerSurvey;

    @NonNull
    public final EditText etOption;

    /**
     * Not a separate view: bind sets it to the root itself, the same object as rootView.
     */
    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final LinearLayout llQuestions;

    @NonNull
    public final RecyclerView rvQuestions;

    @NonNull
    public final AppCompatSpinner spinnerSurvey;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    public SurveyQuestionsBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clSpinnerSurvey, @NonNull EditText etOption,
            @NonNull FrameLayout rootContainer, @NonNull LinearLayout llQuestions,
            @NonNull RecyclerView rvQuestions, @NonNull AppCompatSpinner spinnerSurvey,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clSpinnerSurvey = clSpinnerSurvey;
        this.etOption = etOption;
        this.rootContainer = rootContainer;
        this.llQuestions = llQuestions;
        this.rvQuestions = rvQuestions;
        this.spinnerSurvey = spinnerSurvey;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload here; to inflate without a parent, pass null and false,
     * since true with a null parent fails in addView.
     */
    @NonNull
    public static SurveyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the returned view is the new FrameLayout root rather than
        // parent, while parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.layout_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SurveyQuestionsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a failure can report which one is missing.
        int id;
        missingId: {
            // A missing cl_spinner_survey is reported ahead of every other absent view, since it
            // is looked up first.
            id = R.id.cl_spinner_survey;
            ConstraintLayout clSpinnerSurvey = ViewBindings.findChildViewById(rootView, id);
            if (clSpinnerSurvey == null) {
                break missingId;
            }

            id = R.id.et_option;
            EditText etOption = ViewBindings.findChildViewById(rootView, id);
            if (etOption == null) {
                break missingId;
            }

            // The root is cast here rather than found by id, since findChildViewById searches only
            // descendants; this comes after the first two lookups, so a root that is not a
            // FrameLayout still reports a missing cl_spinner_survey or et_option first, and
            // otherwise fails here with ClassCastException.
            FrameLayout rootContainer = (FrameLayout) rootView;

            id = R.id.ll_questions;
            LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
            if (llQuestions == null) {
                break missingId;
            }

            id = R.id.rv_questions;
            RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
            if (rvQuestions == null) {
                break missingId;
            }

            id = R.id.spinner_survey;
            AppCompatSpinner spinnerSurvey = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSurvey == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast a second time for rootView, giving the same object as
            // rootContainer.
            return new SurveyQuestionsBinding((FrameLayout) rootView, clSpinnerSurvey, etOption,
                    rootContainer, llQuestions, rvQuestions, spinnerSurvey, tvSubTitle, tvTitle);
        }
        // id is still the value set before the failing lookup, for example R.id.rv_questions if
        // only the list is missing, and getResourceName gives its full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
