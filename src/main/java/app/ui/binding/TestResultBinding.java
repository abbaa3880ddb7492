/*
 * Maps the test-result card layout onto typed fields: reattempt and view-solution buttons, two
 * dividers, the done rows for score, grade, rank and times, and the TextViews for marks, grades,
 * ranks and times. It offers only bind, so the layout must already be inflated with a CardView
 * root. bind walks the IDs in field order, stops at the first one that is absent and throws with
 * its resource name; otherwise it builds the instance, exposing the root twice, as rootView and
 * cardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class TestResultBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it is given to CardView.
     */
    @NonNull
    public final CardView rootView;

    public final android.widget.Button btnReattemptTest;
    public final android.widget.Button btnViewSol;
    /**
     * Refers to the same CardView as rootView; both come from casting the root passed to bind.
     */
    public final CardView cardView;
    /**
     * Typed only as View, so any view type carrying the divider ID is accepted by bind.
     */
    public final View divider1;
    public final View divider2;
    public final LinearLayout llDoneAvgTime;
    public final LinearLayout llDoneGrade;
    public final LinearLayout llDoneHighScore;
    public final LinearLayout llDoneRank;
    public final LinearLayout llDoneScore;
    public final LinearLayout llDoneTime;
    public final LinearLayout llTbTimeTaken;
    public final RelativeLayout rlStudentTestTime;
    public final TextView tvAvgGrade;
    public final TextView tvAvgTimeTaken;
    public final TextView tvHighestMaxMarks;
    public final TextView tvHighestObtainedMarks;
    public final TextView tvMaxMarks;
    public final TextView tvObtainedGrade;
    public final TextView tvObtainedMarks;
    public final TextView tvObtainedRank;
    public final TextView tvObtainedRankProjected;
    public final TextView tvRankLabel;
    public final TextView tvTestbookTimeTaken;
    public final TextView tvTimeTaken;

    public TestResultBinding(@NonNull CardView rootView,
            @NonNull android.widget.Button btnReattemptTest, @NonNull android.widget.Button btnViewSol,
            @NonNull CardView cardView,
            @NonNull View divider1, @NonNull View divider2, @NonNull LinearLayout llDoneAvgTime,
            @NonNull LinearLayout llDoneGrade, @NonNull LinearLayout llDoneHighScore,
            @NonNull LinearLayout llDoneRank, @NonNull LinearLayout llDoneScore,
            @NonNull LinearLayout llDoneTime, @NonNull LinearLayout llTbTimeTaken,
            @NonNull RelativeLayout rlStudentTestTime, @NonNull TextView tvAvgGrade,
            @NonNull TextView tvAvgTimeTaken, @NonNull TextView tvHighestMaxMarks,
            @NonNull TextView tvHighestObtainedMarks, @NonNull TextView tvMaxMarks,
            @NonNull TextView tvObtainedGrade, @NonNull TextView tvObtainedMarks,
            @NonNull TextView tvObtainedRank, @NonNull TextView tvObtainedRankProjected,
            @NonNull TextView tvRankLabel, @NonNull TextView tvTestbookTimeTaken,
            @NonNull TextView tvTimeTaken) {
        this.rootView = rootView;
        this.btnReattemptTest = btnReattemptTest;
        this.btnViewSol = btnViewSol;
        this.cardView = cardView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.llDoneAvgTime = llDoneAvgTime;
        this.llDoneGrade = llDoneGrade;
        this.llDoneHighScore = llDoneHighScore;
        this.llDoneRank = llDoneRank;
        this.llDoneScore = llDoneScore;
        this.llDoneTime = llDoneTime;
        this.llTbTimeTaken = llTbTimeTaken;
        this.rlStudentTestTime = rlStudentTestTime;
        this.tvAvgGrade = tvAvgGrade;
        this.tvAvgTimeTaken = tvAvgTimeTaken;
        this.tvHighestMaxMarks = tvHighestMaxMarks;
        this.tvHighestObtainedMarks = tvHighestObtainedMarks;
        this.tvMaxMarks = tvMaxMarks;
        this.tvObtainedGrade = tvObtainedGrade;
        this.tvObtainedMarks = tvObtainedMarks;
        this.tvObtainedRank = tvObtainedRank;
        this.tvObtainedRankProjected = tvObtainedRankProjected;
        this.tvRankLabel = tvRankLabel;
        this.tvTestbookTimeTaken = tvTestbookTimeTaken;
        this.tvTimeTaken = tvTimeTaken;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Resolves 24 child IDs in field order inside the labeled block, and takes cardView from the
     * root itself at its place in that order.
     */
    @NonNull
    public static TestResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnReattemptTest;
            // There is no explicit cast, because findChildViewById is generic: the type is
            // inferred from the variable, and a view of another type fails with ClassCastException
            // at this assignment.
            android.widget.Button btnReattemptTest = ViewBindings.findChildViewById(rootView, id);
            if (btnReattemptTest == null) {
                break missingId;
            }

            id = R.id.btn_view_sol;
            android.widget.Button btnViewSol = ViewBindings.findChildViewById(rootView, id);
            if (btnViewSol == null) {
                break missingId;
            }

            // The root is the card itself and findChildViewById never returns the root, so it is
            // cast rather than looked up. Because this happens after the two button lookups, a
            // missing button is reported before a wrong root type.
            CardView cardView = (CardView) rootView;

            id = R.id.divider_1;
            // A plain View lookup, so only absence fails here, never the view's type.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.ll_done_avg_time;
            LinearLayout llDoneAvgTime = ViewBindings.findChildViewById(rootView, id);
            if (llDoneAvgTime == null) {
                break missingId;
            }

            id = R.id.ll_done_grade;
            LinearLayout llDoneGrade = ViewBindings.findChildViewById(rootView, id);
            if (llDoneGrade == null) {
                break missingId;
            }

            id = R.id.ll_done_high_score;
            LinearLayout llDoneHighScore = ViewBindings.findChildViewById(rootView, id);
            if (llDoneHighScore == null) {
                break missingId;
            }

            id = R.id.ll_done_rank;
            LinearLayout llDoneRank = ViewBindings.findChildViewById(rootView, id);
            if (llDoneRank == null) {
                break missingId;
            }

            id = R.id.ll_done_score;
            LinearLayout llDoneScore = ViewBindings.findChildViewById(rootView, id);
            if (llDoneScore == null) {
                break missingId;
            }

            id = R.id.ll_done_time;
            LinearLayout llDoneTime = ViewBindings.findChildViewById(rootView, id);
            if (llDoneTime == null) {
                break missingId;
            }

            id = R.id.ll_tb_time_taken;
            LinearLayout llTbTimeTaken = ViewBindings.findChildViewById(rootView, id);
            if (llTbTimeTaken == null) {
                break missingId;
            }

            id = R.id.rl_student_test_time;
            RelativeLayout rlStudentTestTime = ViewBindings.findChildViewById(rootView, id);
            if (rlStudentTestTime == null) {
                break missingId;
            }

            id = R.id.tv_avg_grade;
            TextView tvAvgGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgGrade == null) {
                break missingId;
            }

            id = R.id.tv_avg_time_taken;
            TextView tvAvgTimeTaken = ViewBindings.findChildViewById(rootView, id);
            if (tvAvgTimeTaken == null) {
                break missingId;
            }

            id = R.id.tv_highest_max_marks;
            TextView tvHighestMaxMarks = ViewBindings.findChildViewById(rootView, id);
            if (tvHighestMaxMarks == null) {
                break missingId;
            }

            id = R.id.tv_highest_obtained_marks;
            TextView tvHighestObtainedMarks = ViewBindings.findChildViewById(rootView, id);
            if (tvHighestObtainedMarks == null) {
                break missingId;
            }

            id = R.id.tv_max_marks;
            TextView tvMaxMarks = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxMarks == null) {
                break missingId;
            }

            id = R.id.tv_obtained_grade;
            TextView tvObtainedGrade = ViewBindings.findChildViewById(rootView, id);
            if (tvObtainedGrade == null) {
                break missingId;
            }

            id = R.id.tv_obtained_marks;
            TextView tvObtainedMarks = ViewBindings.findChildViewById(rootView, id);
            if (tvObtainedMarks == null) {
                break missingId;
            }

            id = R.id.tv_obtained_rank;
            TextView tvObtainedRank = ViewBindings.findChildViewById(rootView, id);
            if (tvObtainedRank == null) {
                break missingId;
            }

            id = R.id.tv_obtained_rank_projected;
            TextView tvObtainedRankProjected = ViewBindings.findChildViewById(rootView, id);
            if (tvObtainedRankProjected == null) {
                break missingId;
            }

            id = R.id.tv_rank_label;
            TextView tvRankLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRankLabel == null) {
                break missingId;
            }

            id = R.id.tv_testbook_time_taken;
            TextView tvTestbookTimeTaken = ViewBindings.findChildViewById(rootView, id);
            if (tvTestbookTimeTaken == null) {
                break missingId;
            }

            id = R.id.tv_time_taken;
            TextView tvTimeTaken = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeTaken == null) {
                break missingId;
            }

            // Every lookup succeeded. The second cast yields the same object as cardView, and the
            // arguments must keep the constructor's order, because adjacent parameters share types
            // and a swap would compile silently.
            return new TestResultBinding((CardView) rootView, btnReattemptTest, btnViewSol, cardView,
                    divider1,
                    divider2, llDoneAvgTime, llDoneGrade, llDoneHighScore, llDoneRank, llDoneScore,
                    llDoneTime, llTbTimeTaken, rlStudentTestTime, tvAvgGrade, tvAvgTimeTaken,
                    tvHighestMaxMarks, tvHighestObtainedMarks, tvMaxMarks, tvObtainedGrade,
                    tvObtainedMarks, tvObtainedRank, tvObtainedRankProjected, tvRankLabel,
                    tvTestbookTimeTaken, tvTimeTaken);
        }
        // id holds the ID assigned just before the failing lookup. For example, if tv_rank_label
        // is missing, the message ends with id/tv_rank_label, and tv_testbook_time_taken and
        // tv_time_taken are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
