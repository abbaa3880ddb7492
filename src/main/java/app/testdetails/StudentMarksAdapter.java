/*
 * RecyclerView adapter that lists students' marks for a test in one of two row types, chosen for
 * the whole list by isEditable. Editable rows have a present checkbox, a marks field and a nested
 * section list; result rows are read-only and show score, rank, grade and time taken. Editable
 * rows write straight into the StudentMarks objects in marksList, storing null for an absent
 * student and -1 for a cleared or rejected entry. They also record changed positions in
 * checkedPositions and keep a running checkedCount, both read back by callers. isReviewable
 * switches editing to per-section scores whose sum becomes the mark, and on result rows it decides
 * whether a tap calls the listener or opens a solution page.
 */
package app.testdetails;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.tests.TestSections;
import co.valmera.app.data.model.tests.stats.StudentMarks;
import co.valmera.app.ui.student.cms.web.CMSWebviewActivity;
import co.edvin.yaakj.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import app.mvp.BaseViewHolder;

import app.constants.AppConstants;
import app.constants.DateUtils2;
import app.constants.ErrorLogger;

import app.ui.binding.ItemEditableMarksBinding;
import app.ui.binding.StudentStatsMarksBinding;

import app.constants.ViewUtils;

public class StudentMarksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called only from result row taps when the test is reviewable; isSection is true when the
     * student has a solution URL and false when not.
     */
    public interface OnMarksChangedListener {
        void onStudentSelected(StudentMarks studentMarks, boolean isSection);
    }

    /**
     * Row type codes; getItemViewType returns only these two, so any two distinct values would do.
     */
    private static final int TYPE_RESULTS = 35;
    private static final int TYPE_EDITABLE = 33;

    public Context context;
    /**
     * Boxed, but read with auto-unboxing in binds and clicks, so it must be non-null before any
     * row is bound or tapped.
     */
    public Boolean isReviewable;
    public ArrayList<StudentMarks> marksList;
    /**
     * Upper limit for a typed mark; afterTextChanged rejects any larger value.
     */
    public double totalMarks;
    public OnMarksChangedListener listener;
    public boolean isEditable;
    /**
     * Positions a user changed, added by checkbox clicks and by non-zero typed marks; this class
     * never removes entries.
     */
    public HashSet<Integer> checkedPositions = new HashSet<>();
    public boolean showDuration = true;    // only for result viewHolder
    /**
     * Net checkbox clicks: +1 on check and -1 on uncheck. Unchecking two students who were bound
     * as present gives -2.
     */
    public int checkedCount = 0;

    public StudentMarksAdapter(Context context, ArrayList<StudentMarks> marksList, double totalMarks, OnMarksChangedListener listener,
                               boolean isEditable, Boolean isReviewable) {
        this.context = context;
        this.marksList = marksList;
        this.totalMarks = totalMarks;
        this.isEditable = isEditable;
        this.isReviewable = isReviewable;
        this.listener = listener;
    }

    /**
     * Rows already shown are bound again under the new value; each holder has a sections adapter.
     */
    public void setReviewable(Boolean reviewable) {
        isReviewable = reviewable;
        notifyItemRangeChanged(0, marksList.size());
    }

    /**
     * A first page empties the list in place; later pages append to it, creating it first if it is
     * null.
     */
    public void updateMarks(ArrayList<StudentMarks> marks, boolean isFirstPage) {
        if (isFirstPage) {
            marksList.clear();
        } else if (marksList == null) {
            marksList = new ArrayList<>();
        }

        marksList.addAll(marks);
        // The list may have shrunk or grown, so every row is redrawn from the new count.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return marksList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on isEditable and not on the position, so all rows share one
        // layout at a time.
        return isEditable ? TYPE_EDITABLE : TYPE_RESULTS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_EDITABLE) {
            ItemEditableMarksBinding itemEditableMarksBinding = ItemEditableMarksBinding.inflate(inflater, parent, false);
            return new EditableViewHolder(itemEditableMarksBinding);
        }
        StudentStatsMarksBinding studentStatsMarksBinding = StudentStatsMarksBinding.inflate(inflater, parent, false);

        return new ResultViewHolder(studentStatsMarksBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are reused, so each bind method sets every view it touches for this row's model.
        StudentMarks studentMarks = marksList.get(position);

        if (holder.getItemViewType() == TYPE_EDITABLE)
            bindEditableRow(studentMarks, holder, position);
        else
            bindResultRow(studentMarks, holder, position);
    }

    /**
     * Besides filling the views, this writes isPresent back into the model from whether marks is
     * null. Marks below zero, the -1 marker, show as an empty field; other marks show with two
     * decimals in the default locale, e.g. 7.5 as "7.50", or "7,50" where the comma is the
     * separator, which is why afterTextChanged turns commas into dots.
     */
    public final void bindEditableRow(StudentMarks studentMarks, RecyclerView.ViewHolder holder, int position) {
        ((EditableViewHolder) holder).binding.tvName.setText(studentMarks.getName());
        ViewUtils.loadUserPlaceholder(((EditableViewHolder) holder).binding.ivStudent, studentMarks.getImageUrl(), studentMarks.getName());
        // In reviewable mode the total field is always disabled, because the mark comes from the
        // section list. That list's adapter is emptied and refilled here because holders are
        // reused across students.
        if (isReviewable) {
            ((EditableViewHolder) holder).sectionsAdapter.clearSections();
            ((EditableViewHolder) holder).sectionsAdapter.addSections(studentMarks.getSectionsList());
            ((EditableViewHolder) holder).sectionsAdapter.setSelectedPosition(studentMarks.getStudentId());
            ((EditableViewHolder) holder).binding.etMarks.setEnabled(false);
            // For editable test marks for whole test and section
            if (studentMarks.getMarks() == null) {
                ((EditableViewHolder) holder).binding.etMarks.setText("-");
                ((EditableViewHolder) holder).binding.cbPresent.setChecked(false);
                // The "-" shown for an absent student is skipped by afterTextChanged, so the null
                // marks stay in the model.
                studentMarks.setIsPresent(AppConstants.TriState.NO.getValue());
            } else {
                ((EditableViewHolder) holder).binding.cbPresent.setChecked(true);
                studentMarks.setIsPresent(AppConstants.TriState.YES.getValue());
                if (studentMarks.getMarks() < 0)
                    ((EditableViewHolder) holder).binding.etMarks.setText("");
                else ((EditableViewHolder) holder).binding.etMarks.setText(String.format(Locale.getDefault(), "%.2f", studentMarks.getMarks()));
            }
        } else {

            // For editable test marks for whole test
            if (studentMarks.getMarks() == null) {
                // Outside reviewable mode an absent student gets a disabled field showing "-", and
                // only present students can type a mark.
                studentMarks.setIsPresent(AppConstants.TriState.NO.getValue());
                ((EditableViewHolder) holder).binding.etMarks.setText("-");
                ((EditableViewHolder) holder).binding.etMarks.setEnabled(false);
                ((EditableViewHolder) holder).binding.cbPresent.setChecked(false);

            } else {
                ((EditableViewHolder) holder).binding.cbPresent.setChecked(true);
                // Enabling is set on each bind because a reused holder may come from an absent row
                // that disabled the field.
                studentMarks.setIsPresent(AppConstants.TriState.YES.getValue());
                ((EditableViewHolder) holder).binding.etMarks.setEnabled(true);
                if (studentMarks.getMarks() < 0)
                    ((EditableViewHolder) holder).binding.etMarks.setText("");
                else ((EditableViewHolder) holder).binding.etMarks.setText(String.format(Locale.getDefault(), "%.2f", studentMarks.getMarks()));
            }
        }

        ((EditableViewHolder) holder).binding.cbPresent.setOnClickListener(v -> {
            // The listener is set again on every bind, so the lambda holds this row's model and
            // position.
            CheckBox cb = (CheckBox) v;
            if (cb.isChecked()) {
                // If student is present, set initial marks to 0
                studentMarks.setMarks(0f);
                studentMarks.setIsPresent(AppConstants.TriState.YES.getValue());

                // Mark the row as changed and count one more present student
                checkedPositions.add(position);
                checkedCount++;
                // In reviewable mode the mark is entered through the sections, so section input is
                // enabled and the total field stays read-only.
                if (isReviewable) {
                    ((EditableViewHolder) holder).sectionsAdapter.setInputEnabled(true);
                    ((EditableViewHolder) holder).binding.etMarks.setEnabled(false);
                } else ((EditableViewHolder) holder).binding.etMarks.setEnabled(true);
                // Marks were just set to 0, so this always shows "0.00" in the default locale.
                if (studentMarks.getMarks() < 0)
                    ((EditableViewHolder) holder).binding.etMarks.setText("");
                else ((EditableViewHolder) holder).binding.etMarks.setText(String.format(Locale.getDefault(), "%.2f", studentMarks.getMarks()));
            } else {
                // If student is absent, completely remove marks from data
                if (isReviewable) {
                    ((EditableViewHolder) holder).sectionsAdapter.setInputEnabled(false);
                }
                studentMarks.setMarks(null);
                studentMarks.setIsPresent(AppConstants.TriState.NO.getValue());

                // Count one fewer present student and mark the row as changed
                checkedCount--;
                checkedPositions.add(position);

                // Disable and clear editText
                ((EditableViewHolder) holder).binding.etMarks.setEnabled(false);
                ((EditableViewHolder) holder).binding.etMarks.setText("-");
            }
        });
        // The last row's keyboard action is Done; earlier rows get Next so the keyboard moves to
        // the following field.
        if (marksList.size() - 1 == position) {
            ((EditableViewHolder) holder).binding.etMarks.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            ((EditableViewHolder) holder).binding.etMarks.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Null marks mean absent: rank and details are hidden and time, score and grade show n/a.
     * Otherwise the score, rank, time and grade views are filled and shown as each value allows.
     */
    public final void bindResultRow(StudentMarks studentMarks, RecyclerView.ViewHolder holder, int position) {
        ((ResultViewHolder) holder).binding.tvStudentName.setText(studentMarks.getName());
        ViewUtils.loadUserPlaceholder(((ResultViewHolder) holder).binding.ivStudentImage, studentMarks.getImageUrl(), studentMarks.getName());
        if (studentMarks.getMarks() == null) {
            ((ResultViewHolder) holder).binding.tvAbsent.setVisibility(View.VISIBLE);
            // With showDuration false the time row is hidden for absent students; when it is true
            // this branch leaves that row's visibility as it was.
            if (!showDuration) {
                ((ResultViewHolder) holder).binding.llTimeTaken.setVisibility(View.GONE);
            }
            ((ResultViewHolder) holder).binding.llTestRank.setVisibility(View.GONE);
            ((ResultViewHolder) holder).binding.tvDetails.setVisibility(View.GONE);
            ((ResultViewHolder) holder).binding.tvTimeTaken.setText(R.string.n_a);
            ((ResultViewHolder) holder).binding.tvScore.setText(R.string.n_a);
            ((ResultViewHolder) holder).binding.tvGrade.setText(R.string.n_a);

        } else {
            ((ResultViewHolder) holder).binding.rlScore.setVisibility(View.VISIBLE);
            // Button is shown when the test is reviewable or a solution is available
            if (TextUtils.isEmpty(studentMarks.getSolutionUrl())) {
                // The four cases are: no URL and not reviewable hides the button; no URL and
                // reviewable shows section details; a URL and not reviewable shows view report; a
                // URL and reviewable shows view details. The click handlers below route taps by
                // the same four cases.
                if (!isReviewable) {
                    ((ResultViewHolder) holder).binding.tvDetails.setVisibility(View.GONE);
                } else {
                    ((ResultViewHolder) holder).binding.tvDetails.setVisibility(View.VISIBLE);
                    ((ResultViewHolder) holder).binding.tvDetails.setText(R.string.section_details);
                }
            } else {
                if (!isReviewable) {
                    ((ResultViewHolder) holder).binding.tvDetails.setVisibility(View.VISIBLE);
                    ((ResultViewHolder) holder).binding.tvDetails.setText(R.string.view_report);
                } else {
                    ((ResultViewHolder) holder).binding.tvDetails.setVisibility(View.VISIBLE);
                    ((ResultViewHolder) holder).binding.tvDetails.setText(R.string.view_details);
                }
            }
            ((ResultViewHolder) holder).binding.llTestRank.setVisibility(View.GONE);
            // Rank 0 means unranked and hides the rank block. Ranks 1 to 3 get a medal icon, and
            // any other value, e.g. 12, shows as the text "#12".
            if (studentMarks.getRank() != 0) {
                ((ResultViewHolder) holder).binding.llTestRank.setVisibility(View.VISIBLE);

                switch (studentMarks.getRank()) {
                    case 1:
                        ((ResultViewHolder) holder).binding.ivRank.setVisibility(View.VISIBLE);
                        ((ResultViewHolder) holder).binding.tvRank.setVisibility(View.GONE);
                        ((ResultViewHolder) holder).binding.ivRank.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_leaderboard_first, context));
                        break;

                    case 2:
                        ((ResultViewHolder) holder).binding.ivRank.setVisibility(View.VISIBLE);
                        ((ResultViewHolder) holder).binding.tvRank.setVisibility(View.GONE);
                        ((ResultViewHolder) holder).binding.ivRank.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_leaderboard_second, context));
                        break;

                    case 3:
                        ((ResultViewHolder) holder).binding.ivRank.setVisibility(View.VISIBLE);
                        ((ResultViewHolder) holder).binding.tvRank.setVisibility(View.GONE);
                        ((ResultViewHolder) holder).binding.ivRank.setImageDrawable(ErrorLogger.getResourceDrawable(R.drawable.ic_leaderboard_third, context));
                        break;

                    default:
                        ((ResultViewHolder) holder).binding.ivRank.setVisibility(View.GONE);
                        ((ResultViewHolder) holder).binding.tvRank.setVisibility(View.VISIBLE);
                        ((ResultViewHolder) holder).binding.tvRank.setText(String.format("#%d", studentMarks.getRank()));
                        break;
                }
            } else {
                ((ResultViewHolder) holder).binding.llTestRank.setVisibility(View.GONE);
            }
            ((ResultViewHolder) holder).binding.tvAbsent.setVisibility(View.GONE);
            // A duration of "00:00:00" counts as no data, the same as an empty one, and hides the
            // time row.
            if ((DateUtils2.isNotEmpty(studentMarks.getDuration())) && !(studentMarks.getDuration().equals("00:00:00"))) {
                ((ResultViewHolder) holder).binding.llTimeTaken.setVisibility(View.VISIBLE);
                ((ResultViewHolder) holder).binding.tvTimeTaken.setText(DateUtils2.formatDuration(studentMarks.getDuration()));
            } else {
                ((ResultViewHolder) holder).binding.tvTimeTaken.setText(R.string.n_a);
                ((ResultViewHolder) holder).binding.llTimeTaken.setVisibility(View.GONE);
            }
            ((ResultViewHolder) holder).binding.tvScore.setText(String.format(Locale.getDefault(), "%.2f", studentMarks.getMarks()));

            // An empty grade hides the whole grade block instead of showing n/a.
            if (DateUtils2.isNotEmpty(studentMarks.getGrade())) {
                ((ResultViewHolder) holder).binding.rlGrade.setVisibility(View.VISIBLE);
                ((ResultViewHolder) holder).binding.tvGrade.setText(studentMarks.getGrade());
            } else {
                ((ResultViewHolder) holder).binding.rlGrade.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Can be negative or exceed the number of rows, since it only counts checkbox clicks.
     */
    public int getCheckedCount() {
        return checkedCount;
    }

    /**
     * Returns the live set, not a copy, so the caller sees later changes and any change it makes
     * affects this adapter.
     */
    public HashSet<Integer> getCheckedPositionSet() {
        return checkedPositions;
    }

    /**
     * The same list the rows edit in place, so reading it gives the current marks without a
     * separate save step.
     */
    public ArrayList<StudentMarks> getMarksList() {
        return marksList;
    }

    public void setTotalMarks(double totalMarks) {
        // The new limit applies in afterTextChanged from the next edit on; the rebind refreshes
        // the shown rows.
        this.totalMarks = totalMarks;
        notifyItemRangeChanged(0, marksList.size());
    }

    public void setShowDuration(boolean showDuration) {
        this.showDuration = showDuration;
        notifyItemRangeChanged(0, marksList.size());
    }

    /**
     * Watches its own marks field and receives section score changes, writing both into the model
     * at the holder's current adapter position.
     */
    public class EditableViewHolder extends BaseViewHolder implements TextWatcher, SectionMarksAdapter.MarksChangeListener {

        public ItemEditableMarksBinding binding;
        public SectionMarksAdapter sectionsAdapter;

        public EditableViewHolder(ItemEditableMarksBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
            // Editable holders are only created when isEditable is true, so every one of them gets
            // the watcher.
            if (isEditable) binding.etMarks.addTextChangedListener(this);
            // Every holder gets a sections adapter, empty until a reviewable bind fills it, so one
            // made before setReviewable(true) can still list sections.
            sectionsAdapter = new SectionMarksAdapter(context, new ArrayList<>(), this);
            binding.rvSections.setAdapter(sectionsAdapter);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //do nothing
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //do nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Changes made while the holder has no adapter position are ignored instead of being
            // written to some other row.
            if (getAbsoluteAdapterPosition() == AdapterView.INVALID_POSITION)
                return;
            // Empty text is stored as 0, not as absent. Input is parsed with commas turned into
            // dots, so "7,5" becomes 7.5.
            if (TextUtils.isEmpty(editable))
                marksList.get(getAbsoluteAdapterPosition()).setMarks(0f);
            else if (editable.toString().replace(",", ".").equals(".")) {
                // setText("") re-enters this method, which stores 0; the -1 written right after it
                // overwrites that, so -1 is the final value.
                binding.etMarks.setText("");
                marksList.get(getAbsoluteAdapterPosition()).setMarks(-1f);
            } else if (editable.toString().equals("-")) {
                //Do nothing
            } else {
                float value = Float.parseFloat(String.valueOf(editable).replace(",", "."));
                // A value above the total, e.g. 55 when totalMarks is 50, warns the user, clears
                // the field and stores -1. The nested call caused by clearing stores 0 first.
                if (value > totalMarks) {
                    showToast(context.getString(R.string.marks_cannot_be_greater_than_total_marks_exclamation));
                    hideKeyboard();
                    binding.etMarks.setText("");
                    marksList.get(getAbsoluteAdapterPosition()).setMarks(-1f);
                } else {
                    // Zero is stored but, unlike other values, does not add the row to
                    // checkedPositions.
                    if (value == 0)
                        marksList.get(getAbsoluteAdapterPosition()).setMarks(0f);
                    else {
                        marksList.get(getAbsoluteAdapterPosition()).setMarks(value);
                        checkedPositions.add(getAbsoluteAdapterPosition());
                    }
                }
            }
        }

        @Override
        public void onMarksChanged() {
            // Sums the scored marks of the student's sections, skipping null scores, so 4, 6 and
            // one null give 10.0. The sum is stored as the mark and written to the field as "10.0"
            // via String.valueOf, not in the locale format.
            if (getAbsoluteAdapterPosition() == AdapterView.INVALID_POSITION)
                return;
            // This local sum shadows the totalMarks field, which stays the upper limit used in
            // afterTextChanged.
            double totalMarks = 0;
            for (TestSections testSections : marksList.get(getAbsoluteAdapterPosition()).getSectionsList()) {
                if (testSections.getScoredMarks()!= null)
                    totalMarks += testSections.getScoredMarks();
            }
            marksList.get(getAbsoluteAdapterPosition()).setMarks((float) totalMarks);
            // Setting the text runs afterTextChanged, which parses the sum again, adds the row to
            // checkedPositions when it is non-zero and rejects a sum above the total.
            binding.etMarks.setText(String.valueOf(marksList.get(getAbsoluteAdapterPosition()).getMarks()));
        }
    }

    /**
     * Result rows send taps from the details button and from the whole row through the same
     * routing.
     */
    public class ResultViewHolder extends BaseViewHolder {

        public StudentStatsMarksBinding binding;

        public ResultViewHolder(StudentStatsMarksBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
            binding.tvDetails.setOnClickListener(this::onClickButton);
            binding.getRoot().setOnClickListener(this::onClickItem);
        }

        /**
         * With no solution URL, a tap calls the listener with false only when the test is
         * reviewable. With a URL, a non-reviewable test opens that URL in the web view activity,
         * and a reviewable one calls the listener with true.
         */
        private void onClickButton(View v) {
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            StudentMarks studentMarks = marksList.get(getAbsoluteAdapterPosition());
            if (TextUtils.isEmpty(studentMarks.getSolutionUrl())) {
                if (isReviewable) {
                    listener.onStudentSelected(studentMarks, false);
                }
            } else {
                if (!isReviewable) {
                    context.startActivity(new Intent(context, CMSWebviewActivity.class).putExtra("PARAM_CMS_URL", studentMarks.getSolutionUrl()));
                } else {
                    listener.onStudentSelected(studentMarks, true);
                }
            }
        }

        /**
         * Same routing as onClickButton, so a tap anywhere on the row acts like the details
         * button, including on absent rows where that button is hidden.
         */
        private void onClickItem(View v) {
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            StudentMarks studentMarks = marksList.get(getAbsoluteAdapterPosition());
            if (TextUtils.isEmpty(studentMarks.getSolutionUrl())) {
                if (isReviewable) {
                    listener.onStudentSelected(studentMarks, false);
                }
            } else {
                if (!isReviewable) {
                    context.startActivity(new Intent(context, CMSWebviewActivity.class).putExtra("PARAM_CMS_URL", studentMarks.getSolutionUrl()));
                } else {
                    listener.onStudentSelected(studentMarks, true);
                }
            }
        }
    }
}
