/*
 * Wraps the timings-form layout: inflate builds the view tree and hands its root to bind, and bind
 * looks up every required child by id in a fixed order. If every child is found, bind builds the
 * binding. The first child that is missing aborts the lookup, and its resource name goes into the
 * thrown exception. Callers use getRoot for the top LinearLayout and the public fields for the
 * children. Once a binding exists, all of its references are set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.edvin.yaakj.R;

/**
 * View binding of R.layout.fragment_test_timings, with the views that its caller looks up.
 */
public final class TestTimingsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever root it is given to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled only from a successful lookup in bind. The constructor is
   * private and bind throws before reaching it, so no field of a live binding is null.
   */
  @NonNull
  public final Button btnAssign;

  @NonNull
  public final CheckBox cbCustomResult;

  @NonNull
  public final CheckBox cbResultAtEnd;

  @NonNull
  public final CheckBox cbResultSms;

  @NonNull
  public final CheckBox cbSms;

  @NonNull
  public final CheckBox cbUnlimitedAttempts;

  @NonNull
  public final EditText etAttempts;

  @NonNull
  public final LinearLayout llCustomResultTime;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llOnlineTiming;

  @NonNull
  public final LinearLayout llResultDateTime;

  @NonNull
  public final LinearLayout llResultTime;

  @NonNull
  public final SwitchCompat swTestResult;

  @NonNull
  public final TextView tvAttemptsNote;

  @NonNull
  public final TextView tvCustomResult;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndDateTime;

  @NonNull
  public final TextView tvResultAtEnd;

  @NonNull
  public final TextView tvResultDateTime;

  @NonNull
  public final TextView tvResultMessage;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way in, and every instance has passed all twenty-two child
   * lookups.
   */
  private TestTimingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAssign, @NonNull CheckBox cbCustomResult, @NonNull CheckBox cbResultAtEnd, @NonNull CheckBox cbResultSms, @NonNull CheckBox cbSms, @NonNull CheckBox cbUnlimitedAttempts, @NonNull EditText etAttempts, @NonNull LinearLayout llCustomResultTime, @NonNull LinearLayout llDateTime, @NonNull LinearLayout llOnlineTiming, @NonNull LinearLayout llResultDateTime, @NonNull LinearLayout llResultTime, @NonNull SwitchCompat swTestResult, @NonNull TextView tvAttemptsNote, @NonNull TextView tvCustomResult, @NonNull TextView tvDate, @NonNull TextView tvEndDateTime, @NonNull TextView tvResultAtEnd, @NonNull TextView tvResultDateTime, @NonNull TextView tvResultMessage, @NonNull TextView tvStartDateTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.cbCustomResult = cbCustomResult;
    this.cbResultAtEnd = cbResultAtEnd;
    this.cbResultSms = cbResultSms;
    this.cbSms = cbSms;
    this.cbUnlimitedAttempts = cbUnlimitedAttempts;
    this.etAttempts = etAttempts;
    this.llCustomResultTime = llCustomResultTime;
    this.llDateTime = llDateTime;
    this.llOnlineTiming = llOnlineTiming;
    this.llResultDateTime = llResultDateTime;
    this.llResultTime = llResultTime;
    this.swTestResult = swTestResult;
    this.tvAttemptsNote = tvAttemptsNote;
    this.tvCustomResult = tvCustomResult;
    this.tvDate = tvDate;
    this.tvEndDateTime = tvEndDateTime;
    this.tvResultAtEnd = tvResultAtEnd;
    this.tvResultDateTime = tvResultDateTime;
    this.tvResultMessage = tvResultMessage;
    this.tvStartDateTime = tvStartDateTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static TestTimingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static TestTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // left to the addView below, so the inflater always returns the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_test_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it holds every required id under it.
   */
  @NonNull
  public static TestTimingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the block, this is the id that
    // was not found.
    int id;
    // Each failed lookup breaks past the return at the end of the block, so control reaches the
    // throw only on a missing view.
    missingId: {
      id = R.id.btn_assign;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      Button btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.cb_custom_result;
      CheckBox cbCustomResult = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomResult == null) {
        break missingId;
      }

      id = R.id.cb_result_at_end;
      CheckBox cbResultAtEnd = ViewBindings.findChildViewById(rootView, id);
      if (cbResultAtEnd == null) {
        break missingId;
      }

      id = R.id.cb_result_sms;
      CheckBox cbResultSms = ViewBindings.findChildViewById(rootView, id);
      if (cbResultSms == null) {
        break missingId;
      }

      id = R.id.cb_sms;
      CheckBox cbSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSms == null) {
        break missingId;
      }

      id = R.id.cb_unlimited_attempts;
      CheckBox cbUnlimitedAttempts = ViewBindings.findChildViewById(rootView, id);
      if (cbUnlimitedAttempts == null) {
        break missingId;
      }

      id = R.id.et_attempts;
      EditText etAttempts = ViewBindings.findChildViewById(rootView, id);
      if (etAttempts == null) {
        break missingId;
      }

      id = R.id.ll_custom_result_time;
      LinearLayout llCustomResultTime = ViewBindings.findChildViewById(rootView, id);
      if (llCustomResultTime == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.ll_online_timing;
      LinearLayout llOnlineTiming = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineTiming == null) {
        break missingId;
      }

      id = R.id.ll_result_date_time;
      LinearLayout llResultDateTime = ViewBindings.findChildViewById(rootView, id);
      if (llResultDateTime == null) {
        break missingId;
      }

      id = R.id.ll_result_time;
      LinearLayout llResultTime = ViewBindings.findChildViewById(rootView, id);
      if (llResultTime == null) {
        break missingId;
      }

      id = R.id.sw_test_result;
      SwitchCompat swTestResult = ViewBindings.findChildViewById(rootView, id);
      if (swTestResult == null) {
        break missingId;
      }

      id = R.id.tv_attempts_note;
      TextView tvAttemptsNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAttemptsNote == null) {
        break missingId;
      }

      id = R.id.tv_custom_result;
      TextView tvCustomResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomResult == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date_time;
      TextView tvEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTime == null) {
        break missingId;
      }

      id = R.id.tv_result_at_end;
      TextView tvResultAtEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAtEnd == null) {
        break missingId;
      }

      id = R.id.tv_result_date_time;
      TextView tvResultDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDateTime == null) {
        break missingId;
      }

      id = R.id.tv_result_message;
      TextView tvResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMessage == null) {
        break missingId;
      }

      id = R.id.tv_start_date_time;
      TextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, in the same order as the constructor's
      // parameters.
      return new TestTimingsBinding((LinearLayout) rootView, btnAssign, cbCustomResult, cbResultAtEnd, cbResultSms, cbSms, cbUnlimitedAttempts, etAttempts, llCustomResultTime, llDateTime, llOnlineTiming, llResultDateTime, llResultTime, swTestResult, tvAttemptsNote, tvCustomResult, tvDate, tvEndDateTime, tvResultAtEnd, tvResultDateTime, tvResultMessage, tvStartDateTime, tvTime);
    }
    // getResourceName gives the full "package:type/entry" name. For example, if tv_date is absent,
    // the lookups stop there and the message ends in the package name followed by ":id/tv_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so every caller's use of the fields
    // can assume they are set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
