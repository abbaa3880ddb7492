/*
 * Wraps an already inflated view tree in typed fields, offering only bind and no inflate, so
 * callers must inflate the layout themselves before binding. bind walks seven child ids in order
 * and uses the root itself for one more field. A missing child produces an exception naming its
 * id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class HomeworkItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clock;

  /**
   * Refers to the same ConstraintLayout object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvHomeworkDateTime;

  @NonNull
  public final TextView tvHomeworkStatus;

  @NonNull
  public final TextView tvHomeworkTopic;

  @NonNull
  public final TextView tvHomeworkTutor;

  @NonNull
  public final TextView tvLateSubmission;

  /**
   * Assigns each reference without checks; layout and rootView are expected to be the same object
   * when built through bind.
   */
  public HomeworkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clock,
      @NonNull ConstraintLayout layout, @NonNull TextView tvDeadline,
      @NonNull TextView tvHomeworkDateTime, @NonNull TextView tvHomeworkStatus,
      @NonNull TextView tvHomeworkTopic, @NonNull TextView tvHomeworkTutor,
      @NonNull TextView tvLateSubmission) {
    this.rootView = rootView;
    this.clock = clock;
    this.layout = layout;
    this.tvDeadline = tvDeadline;
    this.tvHomeworkDateTime = tvHomeworkDateTime;
    this.tvHomeworkStatus = tvHomeworkStatus;
    this.tvHomeworkTopic = tvHomeworkTopic;
    this.tvHomeworkTutor = tvHomeworkTutor;
    this.tvLateSubmission = tvLateSubmission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup searches below the given root, so a view with no children finds nothing and the
   * first id, clock, is reported.
   */
  @NonNull
  public static HomeworkItemBinding bind(@NonNull View rootView) {
    // Leaving this block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the lookup searches only its children.
      // Placed after the clock check, a wrong root type throws ClassCastException once clock is
      // found but before tvDeadline is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvHomeworkDateTime;
      TextView tvHomeworkDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkDateTime == null) {
        break missingId;
      }

      id = R.id.tvHomeworkStatus;
      TextView tvHomeworkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkStatus == null) {
        break missingId;
      }

      id = R.id.tvHomeworkTopic;
      TextView tvHomeworkTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkTopic == null) {
        break missingId;
      }

      id = R.id.tvHomeworkTutor;
      TextView tvHomeworkTutor = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkTutor == null) {
        break missingId;
      }

      id = R.id.tvLateSubmission;
      TextView tvLateSubmission = ViewBindings.findChildViewById(rootView, id);
      if (tvLateSubmission == null) {
        break missingId;
      }

      // Casts the root a second time; this succeeds whenever the cast for layout did, so both
      // fields receive the same object.
      return new HomeworkItemBinding((ConstraintLayout) rootView, clock, layout, tvDeadline,
          tvHomeworkDateTime, tvHomeworkStatus, tvHomeworkTopic, tvHomeworkTutor,
          tvLateSubmission);
    }
    // Converts the id left by the failed step into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
