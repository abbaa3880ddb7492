/*
 * Binds a list of StudentBaseModel to rows showing an image and a name, with one view type for
 * all, and reports row taps to a single listener. The list given to the constructor is the backing
 * store itself. Callers change it either through clearItems and addItems or directly followed by a
 * notify, as AddStudentsActivity does.
 */
package co.valmera.app.ui.tutor.batchdetails.students;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.constants.ViewUtils;
import app.ui.binding.ItemStudentBinding;
import co.valmera.app.data.model.base.StudentBaseModel;

/**
 * Student rows (image and name) for the payments students list; a tap on a row opens that
 * student through the click listener.
 */
public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.StudentViewHolder> {
    private final Context context;

    private final ArrayList<StudentBaseModel> students;

    /**
     * Returned for every position; onCreateViewHolder ignores it, so all rows share one layout.
     */
    private final int viewType;

    private OnStudentItemClickListener clickListener;

    public StudentListAdapter(Context context, ArrayList<StudentBaseModel> students, int viewType) {
        this.context = context;
        // Not copied: later changes to the caller's list show here once the adapter is notified.
        this.students = students;
        this.viewType = viewType;
    }

    public interface OnStudentItemClickListener {
        void onStudentClicked(StudentBaseModel student);

        /**
         * Never called by this adapter; only onStudentClicked is fired.
         */
        void onParentClicked(StudentBaseModel parentInfo);
    }

    public void setClickListener(OnStudentItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void clearItems() {
        students.clear();
        notifyDataSetChanged();
    }

    /**
     * A null page is ignored; otherwise the new rows go after the old ones, e.g. 20 existing and
     * 20 new notify positions 20 to 39.
     */
    public void addItems(ArrayList<StudentBaseModel> items) {
        if (items == null) return;
        int start = students.size();
        students.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentViewHolder(ItemStudentBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(StudentViewHolder holder, int position) {
        StudentBaseModel student = students.get(position);
        ViewUtils.loadUserPlaceholder(holder.binding.ivStudentImage, student.getImageUrl(), student.getName());
        holder.binding.tvStudentName.setText(student.getName());
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder {
        public final ItemStudentBinding binding;

        public StudentViewHolder(ItemStudentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The follow-up block and dots are hidden once per holder; binding never shows them,
            // so recycled rows stay hidden too.
            binding.clFollowUp.setVisibility(View.GONE);
            binding.ivDots.setVisibility(View.GONE);
            binding.getRoot().setOnClickListener(v -> {
                // The position is read at tap time, so a row that moved since binding still
                // reports its own student; taps at NO_POSITION or with no listener are dropped.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && clickListener != null)
                    clickListener.onStudentClicked(students.get(position));
            });
        }
    }
}
