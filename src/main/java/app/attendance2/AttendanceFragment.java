/*
 * Hosts the attendance list for one batch and class, and lets the user attach a remark to a
 * student through a bottom sheet. newInstance packs the permission flag and the batch and class
 * ids into arguments. onCreateView injects the presenter and attaches this view. setupViews reads
 * the arguments and builds the adapter, which must exist before updateAttendance or the payload
 * getters run. A row tap opens the remark sheet: an item with a real attendance id is saved
 * through the presenter, and any other item keeps the remark locally for getRemarkPayload.
 */
package app.attendance2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.constants.ErrorLogger;
import com.google.gson.JsonArray;
import app.mvp.PermissionFragment;
import app.ui.binding.AttendanceBinding;

import co.valmera.app.data.model.attendance.AttendanceItem;
import co.edvin.yaakj.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import javax.inject.Inject;

public class AttendanceFragment extends PermissionFragment implements MessageView, AttendanceAdapter.OnItemClickListener {
    public static final String TAG = AttendanceFragment.class.getSimpleName();

    //bundle keys
    private static final String PARAM_ATTENDANCE_PERMISSION = "param_attendance_permission";
    private static final String PARAM_BATCH_ID = "PARAM_BATCH_ID";
    private static final String PARAM_CLASS_ID = "PARAM_CLASS_ID";

    //permission
    public boolean hasPermission;
    /**
     * Baseline set in updateAttendance or prepareItems. getChangedPayload compares each current
     * item with the entry at the same index here.
     */
    public ArrayList<AttendanceItem> items;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Host activity, set in onAttach and cleared in onDetach. It is told when a remark has been
     * saved.
     */
    public OnFragmentInteractionListener listener;

    @Inject
    public AttendancePresenterContract<MessageView> presenter;

    public AttendanceAdapter adapter;
    /**
     * Read from the arguments in setupViews and passed along with every remark save.
     */
    public int batchId;
    public int classId;

    public AttendanceBinding binding;

    public AttendanceFragment() {
    }

    /**
     * The permission flag later becomes the adapter's clickable argument in setupViews.
     */
    public static AttendanceFragment newInstance(boolean attendancePermission, int batchId, int classId) {
        AttendanceFragment fragment = new AttendanceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(PARAM_ATTENDANCE_PERMISSION, attendancePermission);
        bundle.putInt(PARAM_BATCH_ID, batchId);
        bundle.putInt(PARAM_CLASS_ID, classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injection must come before attachView, because presenter is null until the component fills
     * it.
     */
    public final void setupView(View view) {
        getActivityComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener. Any other context fails here, instead of at the
        // first saved remark.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AttendanceBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        setupView(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // The null check covers a detach that happens before onCreateView has injected the
        // presenter.
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void onItemClick(AttendanceItem attendanceItem) {
        showRemarkSheet(attendanceItem);
    }

    /**
     * Builds a new dialog on each call and stores it in bottomSheetDialog. The close icon, the
     * save button and hideProgress all dismiss that stored dialog.
     */
    public final void showRemarkSheet(AttendanceItem attendanceItem) {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        View sheetView = getActivity().getLayoutInflater().inflate(R.layout.layout_bottomsheet_attendance_remark, null);
        TextView tvRating = sheetView.findViewById(R.id.tv_rating);
        EditText etRemark = sheetView.findViewById(R.id.et_remark);
        Button btnSave = sheetView.findViewById(R.id.btn_bottom_sheet_save);
        TextView tvFeedback = sheetView.findViewById(R.id.tv_student_feedback);
        RatingBar rbFeedback = sheetView.findViewById(R.id.rb_feedback);

        sheetView.findViewById(R.id.iv_close).setOnClickListener(this::dismissBottomSheet);
        // The rating bar only displays the student's rating; disabling it keeps the user from
        // changing the value.
        rbFeedback.setEnabled(false);

        // A null rating shows the not-updated text in place of the bar.
        if (attendanceItem.getRating() == null) {
            tvRating.setVisibility(View.VISIBLE);
            tvRating.setText(R.string.feedback_not_updated);
            rbFeedback.setVisibility(View.GONE);
        }
        else {
            tvRating.setVisibility(View.GONE);
            rbFeedback.setVisibility(View.VISIBLE);
            rbFeedback.setRating(attendanceItem.getRating());
        }
        if (attendanceItem.getFeedback() != null)
            tvFeedback.setText(attendanceItem.getFeedback());
        else tvFeedback.setText(R.string.not_available);

        if (attendanceItem.getRemark() != null)
            etRemark.setText(attendanceItem.getRemark());

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty remark only shows a toast and leaves the sheet open.
                if (etRemark.getText() == null || etRemark.getText().toString().isEmpty())
                    Toast.makeText(requireContext(), R.string.please_provide_remark, Toast.LENGTH_LONG).show();
                else {
                    // An attendance id other than -1 sends the remark to the server now. With -1,
                    // the remark is stored on the item and only picked up later by
                    // getRemarkPayload.
                    if (attendanceItem.getAttendaceId() != -1 ) {
                        bottomSheetDialog.dismiss();
                        presenter.saveRemark(attendanceItem.getStudentId(), attendanceItem.getAttendaceId(), etRemark.getText().toString(), batchId, classId);
                    }
                    else {
                        // setRemark edits the shared item, and updateItem then puts that same
                        // object back into both adapter lists.
                        attendanceItem.setRemark(etRemark.getText().toString());
                        adapter.updateItem(attendanceItem);
                        bottomSheetDialog.dismiss();
                    }
                }
            }
        });
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
        // The value 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than
        // at its peek height.
        BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(3);
    }

    private void dismissBottomSheet(View view) {
        bottomSheetDialog.dismiss();
    }

    @Override
    public void setupViews(View view) {
        // Reads the arguments and builds an empty adapter. The permission flag is passed on as the
        // adapter's clickable value.
        hasPermission = getArguments().getBoolean(PARAM_ATTENDANCE_PERMISSION);
        batchId = getArguments().getInt(PARAM_BATCH_ID);
        classId = getArguments().getInt(PARAM_CLASS_ID);
        binding.rvAttendance.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new AttendanceAdapter(getActivity(), new ArrayList<>(), hasPermission, this);
        binding.rvAttendance.setAdapter(adapter);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {
        // The presenter calls this only on its success path, so here it acts as the saved-remark
        // signal: a toast, the host callback, and a dismiss of the sheet that the save button
        // already closed.
        Toast.makeText(requireContext(), R.string.remark_updated_successfully, Toast.LENGTH_LONG).show();
        listener.onAttendanceUpdated();
        bottomSheetDialog.dismiss();
    }

    public AttendanceAdapter getAttendanceAdapter() {
        return adapter;
    }

    public ArrayList<AttendanceItem> getAttendanceItemList() {
        // Returns the adapter's full set, which includes rows that a filter hides.
        return adapter.getFilteredItemsList();
    }

    public JsonArray getRemarkPayload() {
        // Every item goes into the remark payload, whether a filter hides it or not.
        return presenter.getRemarkPayload(adapter.getFilteredItemsList());
    }

    public JsonArray getChangedPayload() {
        // Needs a baseline in items from updateAttendance or prepareItems, in the same order as
        // the adapter's full set.
        return presenter.getChangedPayload(adapter.getFilteredItemsList(), items);
    }

    public boolean hasItems() {
        // Counts displayed rows, so an active filter that matches nothing also gives false.
        return adapter.getItemCount() > 0;
    }

    public void updateAttendance(ArrayList<AttendanceItem> attendanceItems, boolean manualMode) {
        // The baseline is taken before setItems. Manual mode is set first so the rebind that
        // setItems triggers already applies it.
        this.items = ErrorLogger.cloneAttendanceItems(attendanceItems);
        adapter.setManualMode(manualMode);
        adapter.setItems(attendanceItems);
        if (adapter.getItemCount() == 0)
            binding.tvNoItems.setVisibility(View.VISIBLE);
        else binding.tvNoItems.setVisibility(View.GONE);
    }

    public interface OnFragmentInteractionListener {
        void onAttendanceUpdated();
    }

    public void prepareItems() {
        // Resets the baseline from the adapter's current full set; getChangedPayload compares
        // against it from then on.
        items = ErrorLogger.cloneAttendanceItems(adapter.getFilteredItemsList());
    }
}
