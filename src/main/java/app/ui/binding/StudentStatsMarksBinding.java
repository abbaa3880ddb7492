/*
 * Wraps the student stats and marks item layout, giving typed access to rank and student images,
 * stats, rank and time-taken containers, grade and score containers, and text views for absence,
 * details, grade, rank, score, name and time taken. inflate builds the item and passes its root to
 * bind, and bind can be called alone on an existing view. bind resolves sixteen child ids in
 * alphabetical order of name and throws on the first one it cannot find, so every field of a built
 * instance refers to a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class StudentStatsMarksBinding implements ViewBinding {
    /**
     * Root of the item, returned by getRoot; bind casts its argument to LinearLayout, so the
     * layout's root must be one or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivRank;

    @NonNull
    public final ImageView ivStudentImage;

    @NonNull
    public final LinearLayout llDataStats;

    @NonNull
    public final LinearLayout llTestRank;

    @NonNull
    public final LinearLayout llTimeTaken;

    /**
     * rlGrade and rlScore are typed LinearLayout, and bind assigns their lookups to LinearLayout
     * locals, so the views with ids rl_grade and rl_score must be LinearLayout or a subclass,
     * whatever their prefix.
     */
    @NonNull
    public final LinearLayout rlGrade;

    @NonNull
    public final LinearLayout rlScore;

    /**
     * tvAbsent sits beside the score and grade views as a separate field; bind finds it like the
     * others and sets no visibility or text on any of them.
     */
    @NonNull
    public final TextView tvAbsent;

    @NonNull
    public final TextView tvDetails;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvGradeLabel;

    @NonNull
    public final TextView tvRank;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreLabel;

    @NonNull
    public final TextView tvStudentName;

    @NonNull
    public final TextView tvTimeTaken;

    /**
     * The parameter order must match the argument order in bind; many parameters share a type, so
     * a swap would compile but put views in the wrong fields.
     */
    public StudentStatsMarksBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivRank, @NonNull ImageView ivStudentImage,
            @NonNull LinearLayout llDataStats, @NonNull LinearLayout llTestRank,
            @NonNull LinearLayout llTimeTaken, @NonNull LinearLayout rlGrade,
            @NonNull LinearLayout rlScore, @NonNull TextView tvAbsent, @NonNull TextView tvDetails,
            @NonNull TextView tvGrade, @NonNull TextView tvGradeLabel, @NonNull TextView tvRank,
            @NonNull TextView tvScore, @NonNull TextView tvScoreLabel,
            @NonNull TextView tvStudentName, @NonNull TextView tvTimeTaken) {
        this.rootView = rootView;
        this.ivRank = ivRank;
        this.ivStudentImage = ivStudentImage;
        this.llDataStats = llDataStats;
        this.llTestRank = llTestRank;
        this.llTimeTaken = llTimeTaken;
        this.rlGrade = rlGrade;
        this.rlScore = rlScore;
        this.tvAbsent = tvAbsent;
        this.tvDetails = tvDetails;
        this.tvGrade = tvGrade;
        this.tvGradeLabel = tvGradeLabel;
        this.tvRank = tvRank;
        this.tvScore = tvScore;
        this.tvScoreLabel = tvScoreLabel;
        this.tvStudentName = tvStudentName;
        this.tvTimeTaken = tvTimeTaken;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form is offered, so callers always pass a parent, which may be null,
     * and an attach flag.
     */
    @NonNull
    public static StudentStatsMarksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the item's own root rather than the parent, and the parent
        // only supplies layout parameters; attaching is done by hand below so bind always gets the
        // item root.
        View root = inflater.inflate(R.layout.item_student_stats_marks, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudentStatsMarksBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // A null lookup breaks out of this labelled block to the throw below with id still set to
        // the failed id. For example, if tv_grade_label is missing, the ten lookups before it,
        // from iv_rank through tv_grade, succeeded and the message names tv_grade_label.
        missingId: {
            id = R.id.iv_rank;
            // Each result is assigned to a typed local, so a view with the right id but the wrong
            // class causes a ClassCastException rather than the missing-view error.
            ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
            if (ivRank == null) {
                break missingId;
            }

            id = R.id.iv_student_image;
            ImageView ivStudentImage = ViewBindings.findChildViewById(rootView, id);
            if (ivStudentImage == null) {
                break missingId;
            }

            id = R.id.ll_data_stats;
            LinearLayout llDataStats = ViewBindings.findChildViewById(rootView, id);
            if (llDataStats == null) {
                break missingId;
            }

            id = R.id.ll_test_rank;
            LinearLayout llTestRank = ViewBindings.findChildViewById(rootView, id);
            if (llTestRank == null) {
                break missingId;
            }

            id = R.id.ll_time_taken;
            LinearLayout llTimeTaken = ViewBindings.findChildViewById(rootView, id);
            if (llTimeTaken == null) {
                break missingId;
            }

            id = R.id.rl_grade;
            LinearLayout rlGrade = ViewBindings.findChildViewById(rootView, id);
            if (rlGrade == null) {
                break missingId;
            }

            id = R.id.rl_score;
            LinearLayout rlScore = ViewBindings.findChildViewById(rootView, id);
            if (rlScore == null) {
                break missingId;
            }

            id = R.id.tv_absent;
            TextView tvAbsent = ViewBindings.findChildViewById(rootView, id);
            if (tvAbsent == null) {
                break missingId;
            }

            id = R.id.tv_details;
            TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tv_grade;
            TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvGrade == null) {
                break missingId;
            }

            id = R.id.tv_grade_label;
            TextView tvGradeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGradeLabel == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            TextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tv_score_label;
            TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvScoreLabel == null) {
                break missingId;
            }

            id = R.id.tv_student_name;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            id = R.id.tv_time_taken;
            TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTaken == null) {
                break missingId;
            }

            return new StudentStatsMarksBinding((LinearLayout) rootView, ivRank, ivStudentImage,
                    llDataStats, llTestRank, llTimeTaken, rlGrade, rlScore, tvAbsent, tvDetails,
                    tvGrade, tvGradeLabel, tvRank, tvScore, tvScoreLabel, tvStudentName,
                    tvTimeTaken);
        }
        // getResourceName turns the failed numeric id into its full resource name for the message,
        // and the NullPointerException propagates to callers of bind and inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
