/*
 * Holds typed references to the 19 child views of the activity_enquiry_filter layout, plus its
 * RelativeLayout root. inflate builds the layout detached, optionally adds it to a parent, and
 * then passes it to bind. bind looks up every child by id in a fixed order and calls the
 * constructor only when all are found. The first absent view ends the search and raises an
 * exception naming that id. All fields are final and assigned once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

public final class IxmeNixBinding implements ViewBinding {
  /**
   * The outermost view. bind obtains it by casting the view it receives, so it is never looked up
   * by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button bDone;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final RecyclerView rvActivityStatus;

  @NonNull
  public final RecyclerView rvAssignedTo;

  @NonNull
  public final RecyclerView rvClassSub;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvFollowup;

  @NonNull
  public final RecyclerView rvSources;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActivityStatus;

  @NonNull
  public final TextView tvAssignedTo;

  @NonNull
  public final TextView tvClassSub;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnqiury;

  @NonNull
  public final TextView tvFollowup;

  @NonNull
  public final TextView tvSources;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final TextView tvViewMoreAssigned;

  /**
   * Stores each reference without checking for null. Callers that use bind get non-null values,
   * because bind calls this only after all 19 lookups succeed.
   */
  public IxmeNixBinding(@NonNull RelativeLayout rootView, @NonNull Button bDone,
      @NonNull LinearLayout llBtnDone, @NonNull RecyclerView rvActivityStatus,
      @NonNull RecyclerView rvAssignedTo, @NonNull RecyclerView rvClassSub,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvFollowup,
      @NonNull RecyclerView rvSources, @NonNull RecyclerView rvStatus, @NonNull Toolbar toolbar,
      @NonNull TextView tvActivityStatus, @NonNull TextView tvAssignedTo,
      @NonNull TextView tvClassSub, @NonNull TextView tvDate, @NonNull TextView tvEnqiury,
      @NonNull TextView tvFollowup, @NonNull TextView tvSources, @NonNull TextView tvViewMore,
      @NonNull TextView tvViewMoreAssigned) {
    this.root = rootView;
    this.bDone = bDone;
    this.llBtnDone = llBtnDone;
    this.rvActivityStatus = rvActivityStatus;
    this.rvAssignedTo = rvAssignedTo;
    this.rvClassSub = rvClassSub;
    this.rvDate = rvDate;
    this.rvFollowup = rvFollowup;
    this.rvSources = rvSources;
    this.rvStatus = rvStatus;
    this.toolbar = toolbar;
    this.tvActivityStatus = tvActivityStatus;
    this.tvAssignedTo = tvAssignedTo;
    this.tvClassSub = tvClassSub;
    this.tvDate = tvDate;
    this.tvEnqiury = tvEnqiury;
    this.tvFollowup = tvFollowup;
    this.tvSources = tvSources;
    this.tvViewMore = tvViewMore;
    this.tvViewMoreAssigned = tvViewMoreAssigned;
  }

  /**
   * Returns the root fixed at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.root;
  }


  /**
   * Binds an already inflated tree whose root must be a RelativeLayout. Each lookup searches only
   * beneath rootView, so a toolbar id shared with other layouts does not collide with them.
   */
  @NonNull
  public static IxmeNixBinding bind(@NonNull View rootView) {
    // On the first view not found, id is left naming it for the error below.
    int id;
    // Every failed check falls through the nested ifs to the break below, which skips the return.
    // The String local later reuses this label's name in a separate namespace.
    missingId:
    {
      // id is updated before each lookup. For example, if b_done and ll_btn_done are found but
      // rv_activity_status is not, the third check fails with id still holding rv_activity_status,
      // and that is the name reported.
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone != null) {
        id = R.id.ll_btn_done;
        LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
        if (llBtnDone != null) {
          id = R.id.rv_activity_status;
          RecyclerView rvActivityStatus = ViewBindings.findChildViewById(rootView, id);
          if (rvActivityStatus != null) {
            id = R.id.rv_assigned_to;
            RecyclerView rvAssignedTo = ViewBindings.findChildViewById(rootView, id);
            if (rvAssignedTo != null) {
              id = R.id.rv_class_sub;
              RecyclerView rvClassSub = ViewBindings.findChildViewById(rootView, id);
              if (rvClassSub != null) {
                id = R.id.rv_date;
                RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
                if (rvDate != null) {
                  id = R.id.rv_followup;
                  RecyclerView rvFollowup = ViewBindings.findChildViewById(rootView, id);
                  if (rvFollowup != null) {
                    id = R.id.rv_sources;
                    RecyclerView rvSources = ViewBindings.findChildViewById(rootView, id);
                    if (rvSources != null) {
                      id = R.id.rv_status;
                      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
                      if (rvStatus != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                          id = R.id.tv_activity_status;
                          TextView tvActivityStatus = ViewBindings.findChildViewById(rootView, id);
                          if (tvActivityStatus != null) {
                            id = R.id.tv_assigned_to;
                            TextView tvAssignedTo = ViewBindings.findChildViewById(rootView, id);
                            if (tvAssignedTo != null) {
                              id = R.id.tv_class_sub;
                              TextView tvClassSub = ViewBindings.findChildViewById(rootView, id);
                              if (tvClassSub != null) {
                                id = R.id.tv_date;
                                TextView tvDate = ViewBindings.findChildViewById(rootView, id);
                                if (tvDate != null) {
                                  id = R.id.tv_enqiury;
                                  TextView tvEnqiury = ViewBindings.findChildViewById(rootView, id);
                                  if (tvEnqiury != null) {
                                    id = R.id.tv_followup;
                                    TextView tvFollowup = ViewBindings.findChildViewById(rootView, id);
                                    if (tvFollowup != null) {
                                      id = R.id.tv_sources;
                                      TextView tvSources = ViewBindings.findChildViewById(rootView, id);
                                      if (tvSources != null) {
                                        id = R.id.tv_view_more;
                                        TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
                                        if (tvViewMore != null) {
                                          id = R.id.tv_view_more_assigned;
                                          TextView tvViewMoreAssigned = ViewBindings.findChildViewById(rootView, id);
                                          if (tvViewMoreAssigned != null) {
                                            // Reached only when all 19 lookups succeeded. The cast
                                            // of rootView to RelativeLayout is the final check and
                                            // can still throw ClassCastException.
                                            return new IxmeNixBinding((RelativeLayout) rootView, bDone,
                                                llBtnDone, rvActivityStatus, rvAssignedTo, rvClassSub, rvDate,
                                                rvFollowup, rvSources, rvStatus, toolbar, tvActivityStatus,
                                                tvAssignedTo, tvClassSub, tvDate, tvEnqiury, tvFollowup,
                                                tvSources, tvViewMore, tvViewMoreAssigned);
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
                  }
                }
              }
            }
          }
        }
      }
      // Reached only on a failed lookup, because the success path returns above.
      break missingId;
    }
    // Turns the last attempted id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as an unchecked NullPointerException, so a missing view surfaces where bind or
    // inflate is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  /**
   * Inflates with no parent. The view gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static IxmeNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_enquiry_filter and binds it. When attachToParent is true, parent must be
   * non-null because addView is then called on it.
   */
  @NonNull
  public static IxmeNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new layout, not parent. parent, if present, is
    // still used for layout params.
    View root = inflater.inflate(R.layout.activity_enquiry_filter, parent, false);
    // Attaching manually keeps root as the inflated layout that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child is reported by bind here, after any addView to parent has already happened.
    return bind(root);
  }
}
