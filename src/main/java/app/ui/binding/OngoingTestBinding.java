/*
 * Binds a test-result card whose CardView root holds reattempt and view-solution buttons, two
 * dividers, three row containers for grade, score and time taken, and five texts for average
 * grade, max marks, obtained grade, obtained marks and time taken. bind walks twelve ids in fixed
 * nesting order and casts the root once the two buttons are found. It returns only when every
 * lookup succeeds. The first null stops the walk and throws a NullPointerException naming that
 * id's resource, so a layout that drops or renames any of these ids makes binding fail at runtime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.edvin.yaakj.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OngoingTestBinding implements ViewBinding {
    public final CardView rootView;
    public final Button btnReattemptOngoing;
    public final Button btnViewSolOngoing;
    public final CardView clResult;
    /**
     * Both dividers are held as plain View, so any view type carrying these ids passes the lookup.
     */
    public final View divider1Ongoing;
    public final View divider3Ongoing;
    public final LinearLayout llGradeOngoing;
    public final LinearLayout llScoreOngoing;
    public final LinearLayout llTimeTakenOngoing;
    public final TextView tvAvgGradeOngoing;
    public final TextView tvMaxMarksOngoing;
    public final TextView tvObtainedGradeOngoing;
    public final TextView tvObtainedMarksOngoing;
    public final TextView tvTimeTakenOngoing;

    public OngoingTestBinding(CardView rootView, Button btnReattemptOngoing, Button btnViewSolOngoing, CardView clResult, View divider1Ongoing, View divider3Ongoing, LinearLayout llGradeOngoing, LinearLayout llScoreOngoing, LinearLayout llTimeTakenOngoing, TextView tvAvgGradeOngoing, TextView tvMaxMarksOngoing, TextView tvObtainedGradeOngoing, TextView tvObtainedMarksOngoing, TextView tvTimeTakenOngoing) {
        this.rootView = rootView;
        this.btnReattemptOngoing = btnReattemptOngoing;
        this.btnViewSolOngoing = btnViewSolOngoing;
        // clResult receives the same CardView as rootView, because bind passes the cast root
        // twice.
        this.clResult = clResult;
        this.divider1Ongoing = divider1Ongoing;
        this.divider3Ongoing = divider3Ongoing;
        this.llGradeOngoing = llGradeOngoing;
        this.llScoreOngoing = llScoreOngoing;
        this.llTimeTakenOngoing = llTimeTakenOngoing;
        this.tvAvgGradeOngoing = tvAvgGradeOngoing;
        this.tvMaxMarksOngoing = tvMaxMarksOngoing;
        this.tvObtainedGradeOngoing = tvObtainedGradeOngoing;
        this.tvObtainedMarksOngoing = tvObtainedMarksOngoing;
        this.tvTimeTakenOngoing = tvTimeTakenOngoing;
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    public static OngoingTestBinding bind(View rootView) {
        // id is set before each lookup, so when the ladder exits early the throw below names the
        // failed lookup. For example, if ll_score_ongoing is missing, id equals
        // R.id.ll_score_ongoing and the six later lookups are skipped.
        int id = R.id.btn_reattempt_ongoing;
        Button btnReattemptOngoing = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnReattemptOngoing != null) {
            id = R.id.btn_view_sol_ongoing;
            Button btnViewSolOngoing = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnViewSolOngoing != null) {
                // The CardView cast follows the two button lookups. A non-CardView root with both
                // buttons present throws ClassCastException here, even if later ids are missing.
                CardView clResult = (CardView) rootView;
                id = R.id.divider_1_ongoing;
                View divider1Ongoing = ViewBindings.findChildViewById(rootView, id);
                if (divider1Ongoing != null) {
                    id = R.id.divider_3_ongoing;
                    View divider3Ongoing = ViewBindings.findChildViewById(rootView, id);
                    if (divider3Ongoing != null) {
                        id = R.id.ll_grade_ongoing;
                        LinearLayout llGradeOngoing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llGradeOngoing != null) {
                            id = R.id.ll_score_ongoing;
                            LinearLayout llScoreOngoing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llScoreOngoing != null) {
                                id = R.id.ll_time_taken_ongoing;
                                LinearLayout llTimeTakenOngoing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llTimeTakenOngoing != null) {
                                    id = R.id.tv_avg_grade_ongoing;
                                    TextView tvAvgGradeOngoing = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvAvgGradeOngoing != null) {
                                        id = R.id.tv_max_marks_ongoing;
                                        TextView tvMaxMarksOngoing = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvMaxMarksOngoing != null) {
                                            id = R.id.tv_obtained_grade_ongoing;
                                            TextView tvObtainedGradeOngoing = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvObtainedGradeOngoing != null) {
                                                id = R.id.tv_obtained_marks_ongoing;
                                                TextView tvObtainedMarksOngoing = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvObtainedMarksOngoing != null) {
                                                    id = R.id.tv_time_taken_ongoing;
                                                    TextView tvTimeTakenOngoing = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTimeTakenOngoing != null) {
                                                        // The first and fourth arguments are the same
                                                        // CardView, filling both rootView and clResult.
                                                        return new OngoingTestBinding(clResult, btnReattemptOngoing, btnViewSolOngoing, clResult, divider1Ongoing, divider3Ongoing, llGradeOngoing, llScoreOngoing, llTimeTakenOngoing, tvAvgGradeOngoing, tvMaxMarksOngoing, tvObtainedGradeOngoing, tvObtainedMarksOngoing, tvTimeTakenOngoing);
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
        // Reached only from a failed lookup. getResourceName resolves id to its name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
