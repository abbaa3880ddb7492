/*
 * Binds the student-attendance fragment layout. inflate builds the tree from
 * fragment_student_attendance. bind then resolves the required descendants by id before the
 * constructor stores them in public final fields. These are the date navigation controls, summary
 * texts and counts, a progress bar, a pie chart, a list, a refresh container, and the no-data and
 * data-present containers. getRoot returns the CoordinatorLayout root. Every lookup is mandatory,
 * so a layout lacking any of these ids cannot be bound and throws a NullPointerException naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.github.mikephil.charting.charts.PieChart;

/**
 * View binding class for the fragment_student_attendance.xml layout.
 * Provides access to the views with IDs in the layout.
 */
public final class StudentAttendanceBinding implements ViewBinding {
    
    /**
     * The top-level CoordinatorLayout returned by getRoot. It is the view passed to bind, not one
     * found by id.
     */
    @NonNull
    public final CoordinatorLayout root;
    
    @NonNull
    public final TextView attendanceText;
    
    @NonNull
    public final ImageView calendarImage;
    
    @NonNull
    public final CardView cvDatePicker;
    
    @NonNull
    public final ImageView dateLeftArrow;
    
    @NonNull
    public final ImageView dateRightArrow;
    
    @NonNull
    public final LinearLayout llAttendanceDataPresent;
    
    @NonNull
    public final LinearLayout llNoData;
    
    /**
     * Typed as TextView, although other ll fields here are LinearLayouts. bind casts the
     * ll_this_month view to TextView, so turning it into a container in the layout breaks binding.
     */
    @NonNull
    public final TextView llThisMonth;
    
    @NonNull
    public final LinearLayout llThisMonthAttendance;
    
    /**
     * Bound only. Its max and progress stay as the layout sets them until a caller changes them.
     */
    @NonNull
    public final ProgressBar pbThisMonthAttendance;
    
    /**
     * A chart-library PieChart that bind only locates. Data, legend and styling are left to the
     * caller.
     */
    @NonNull
    public final PieChart pcAttendance;
    
    /**
     * Declared as a LinearLayout, and bind casts rl_attendance_overview to that type. The layout
     * element must therefore be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout rlAttendanceOverview;
    
    @NonNull
    public final RecyclerView rvAttendance;
    
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    
    @NonNull
    public final TextView tvClassesAtt;
    
    @NonNull
    public final TextView tvDate;
    
    @NonNull
    public final TextView tvNumClassesAttended;
    
    @NonNull
    public final TextView tvNumTotalClasses;
    
    @NonNull
    public final TextView tvThisMonthAttendanceRatio;
    
    /**
     * Typed as a plain View, so any view class carrying id view_center_line passes the cast.
     */
    @NonNull
    public final View viewCenterLine;
    
    /**
     * Twenty-one views arrive by position, among them seven TextViews, four LinearLayouts and
     * three ImageViews. Swapping two arguments of the same type, such as dateLeftArrow and
     * dateRightArrow, compiles and quietly binds each field to the other view.
     */
    public StudentAttendanceBinding(
            @NonNull CoordinatorLayout root,
            @NonNull TextView attendanceText,
            @NonNull ImageView calendarImage,
            @NonNull CardView cvDatePicker,
            @NonNull ImageView dateLeftArrow,
            @NonNull ImageView dateRightArrow,
            @NonNull LinearLayout llAttendanceDataPresent,
            @NonNull LinearLayout llNoData,
            @NonNull TextView llThisMonth,
            @NonNull LinearLayout llThisMonthAttendance,
            @NonNull ProgressBar pbThisMonthAttendance,
            @NonNull PieChart pcAttendance,
            @NonNull LinearLayout rlAttendanceOverview,
            @NonNull RecyclerView rvAttendance,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvClassesAtt,
            @NonNull TextView tvDate,
            @NonNull TextView tvNumClassesAttended,
            @NonNull TextView tvNumTotalClasses,
            @NonNull TextView tvThisMonthAttendanceRatio,
            @NonNull View viewCenterLine) {
        this.root = root;
        this.attendanceText = attendanceText;
        this.calendarImage = calendarImage;
        this.cvDatePicker = cvDatePicker;
        this.dateLeftArrow = dateLeftArrow;
        this.dateRightArrow = dateRightArrow;
        this.llAttendanceDataPresent = llAttendanceDataPresent;
        this.llNoData = llNoData;
        this.llThisMonth = llThisMonth;
        this.llThisMonthAttendance = llThisMonthAttendance;
        this.pbThisMonthAttendance = pbThisMonthAttendance;
        this.pcAttendance = pcAttendance;
        this.rlAttendanceOverview = rlAttendanceOverview;
        this.rvAttendance = rvAttendance;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvClassesAtt = tvClassesAtt;
        this.tvDate = tvDate;
        this.tvNumClassesAttended = tvNumClassesAttended;
        this.tvNumTotalClasses = tvNumTotalClasses;
        this.tvThisMonthAttendanceRatio = tvThisMonthAttendanceRatio;
        this.viewCenterLine = viewCenterLine;
    }
    
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static StudentAttendanceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params and the returned view
        // is always the layout root that bind expects.
        View root = inflater.inflate(R.layout.fragment_student_attendance, parent, false);
        if (attachToParent) {
            // This class offers only this three-argument inflate, so callers without a parent pass
            // null and false. Passing true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static StudentAttendanceBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so a failed check names that lookup's id, for
        // example package:id/tv_date if only the date text is absent.
        int id;
        
        // attendance_text
        id = R.id.attendance_text;
        // findChildViewById walks the root's descendants, skipping the root itself. A view with
        // this id but a different class fails the implicit cast at this assignment with
        // ClassCastException, rather than the null check below.
        TextView attendanceText = ViewBindings.findChildViewById(view, id);
        if (attendanceText == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // calendar_image
        id = R.id.calendar_image;
        ImageView calendarImage = ViewBindings.findChildViewById(view, id);
        if (calendarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // cv_date_picker
        id = R.id.cv_date_picker;
        // The date picker must be an androidx CardView or a subclass of it to pass the cast.
        CardView cvDatePicker = ViewBindings.findChildViewById(view, id);
        if (cvDatePicker == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // date_left_arrow
        id = R.id.date_left_arrow;
        // Both arrow images are required even if the screen hides one. Hiding through visibility
        // keeps a view findable, but removing it from the layout makes bind throw.
        ImageView dateLeftArrow = ViewBindings.findChildViewById(view, id);
        if (dateLeftArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // date_right_arrow
        id = R.id.date_right_arrow;
        ImageView dateRightArrow = ViewBindings.findChildViewById(view, id);
        if (dateRightArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // ll_attendance_data_present
        id = R.id.ll_attendance_data_present;
        // The data-present and no-data containers must both exist at bind time, whichever of them
        // the screen shows.
        LinearLayout llAttendanceDataPresent = ViewBindings.findChildViewById(view, id);
        if (llAttendanceDataPresent == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // ll_no_data
        id = R.id.ll_no_data;
        LinearLayout llNoData = ViewBindings.findChildViewById(view, id);
        if (llNoData == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // ll_this_month
        id = R.id.ll_this_month;
        TextView llThisMonth = ViewBindings.findChildViewById(view, id);
        if (llThisMonth == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // ll_this_month_attendance
        id = R.id.ll_this_month_attendance;
        LinearLayout llThisMonthAttendance = ViewBindings.findChildViewById(view, id);
        if (llThisMonthAttendance == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // pb_this_month_attendance
        id = R.id.pb_this_month_attendance;
        ProgressBar pbThisMonthAttendance = ViewBindings.findChildViewById(view, id);
        if (pbThisMonthAttendance == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // pc_attendance
        id = R.id.pc_attendance;
        // Resolved like any other view. The generic lookup takes its type from this declaration,
        // so a layout element of another chart class fails the cast.
        PieChart pcAttendance = ViewBindings.findChildViewById(view, id);
        if (pcAttendance == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // rl_attendance_overview
        id = R.id.rl_attendance_overview;
        LinearLayout rlAttendanceOverview = ViewBindings.findChildViewById(view, id);
        if (rlAttendanceOverview == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // rv_attendance
        id = R.id.rv_attendance;
        // Only the list view is bound. No adapter or layout manager is attached here.
        RecyclerView rvAttendance = ViewBindings.findChildViewById(view, id);
        if (rvAttendance == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // swipe_refresh_layout
        id = R.id.swipe_refresh_layout;
        // Found as a descendant like the rest. If the refresh layout wraps other views, they are
        // still found, because the search covers the whole subtree below the root.
        SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
        if (swipeRefreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // tv_classesatt
        id = R.id.tv_classesatt;
        TextView tvClassesAtt = ViewBindings.findChildViewById(view, id);
        if (tvClassesAtt == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // tv_date
        id = R.id.tv_date;
        TextView tvDate = ViewBindings.findChildViewById(view, id);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // tv_num_classes_attended
        id = R.id.tv_num_classes_attended;
        // The attended and total counts are separate TextViews. The binding computes no ratio, so
        // callers fill these and the ratio text themselves.
        TextView tvNumClassesAttended = ViewBindings.findChildViewById(view, id);
        if (tvNumClassesAttended == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // tv_num_total_classes
        id = R.id.tv_num_total_classes;
        TextView tvNumTotalClasses = ViewBindings.findChildViewById(view, id);
        if (tvNumTotalClasses == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // tv_this_month_attendance_ratio
        id = R.id.tv_this_month_attendance_ratio;
        TextView tvThisMonthAttendanceRatio = ViewBindings.findChildViewById(view, id);
        if (tvThisMonthAttendanceRatio == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // view_center_line
        id = R.id.view_center_line;
        // This is the last lookup, so reaching the constructor call below means every required
        // child was found.
        View viewCenterLine = ViewBindings.findChildViewById(view, id);
        if (viewCenterLine == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(id));
        }
        
        // The root is cast to CoordinatorLayout only now. A wrong root type therefore surfaces
        // after all child lookups, as ClassCastException rather than a missing-view error.
        return new StudentAttendanceBinding(
                (CoordinatorLayout) view,
                attendanceText,
                calendarImage,
                cvDatePicker,
                dateLeftArrow,
                dateRightArrow,
                llAttendanceDataPresent,
                llNoData,
                llThisMonth,
                llThisMonthAttendance,
                pbThisMonthAttendance,
                pcAttendance,
                rlAttendanceOverview,
                rvAttendance,
                swipeRefreshLayout,
                tvClassesAtt,
                tvDate,
                tvNumClassesAttended,
                tvNumTotalClasses,
                tvThisMonthAttendanceRatio,
                viewCenterLine);
    }
}
