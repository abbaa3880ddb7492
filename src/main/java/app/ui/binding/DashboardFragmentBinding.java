/*
 * Holds typed references to the named views of the dashboard fragment layout, so callers can reach
 * them without searching the view tree again. inflate builds R.layout.fragment_dashboard and
 * passes its root to bind. bind looks up each required child by ID in a fixed order and then calls
 * the constructor with all of them. It stops at the first ID it cannot find and throws a
 * NullPointerException naming that resource, so a binding returned by bind never holds a null
 * view. The root must be a SwipeRefreshLayout, and it is stored as both rootView and
 * swipeRefreshLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * Immutable holder: every field is final and public, set once by the constructor, and callers read
 * the views straight from the fields rather than through getters.
 */
public final class DashboardFragmentBinding implements ViewBinding {
  /**
   * The inflated or supplied root, already cast to SwipeRefreshLayout. getRoot returns this exact
   * instance.
   */
  public final SwipeRefreshLayout rootView;

  public final ImageView ivDp;

  public final ImageView ivLastMonthCoins;

  public final ImageView ivNumCoins;

  public final ImageView ivProjectedCoins;

  public final LinearLayout layoutCoins;

  public final LinearLayout layoutLive;

  public final LinearLayout layoutRecharge;

  public final LinearLayout layoutSms;

  public final LinearLayout layoutStatsBottom;

  public final LinearLayout layoutStatsTop;

  public final LinearLayout layoutTopView;

  public final LinearLayout llName;

  /**
   * Not a separate child: bind passes the root view here as well, so this field and rootView
   * always refer to the same object when built through bind.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView tvClassesConducted;

  public final TextView tvCoinStatus;

  public final TextView tvCoins;

  public final TextView tvLastMonth;

  public final TextView tvLastMonthCoins;

  public final TextView tvLiveLeft;

  public final TextView tvName;

  public final TextView tvNumBatches;

  public final TextView tvNumCoins;

  public final TextView tvPro;

  public final TextView tvProfile;

  public final TextView tvProjected;

  public final TextView tvProjectedCoins;

  public final TextView tvSignedUpStudents;

  public final TextView tvSignedUpStudentsText;

  public final TextView tvSmsHeader;

  public final TextView tvSmsLeft;

  public final TextView tvSmsSent;

  public final TextView tvStats;

  public final TextView tvTestsConducted;

  public final TextView tvTotalClasses;

  public final TextView tvTotalStudents;

  /**
   * Accepts already-resolved views in the same order as the fields. It stores each argument as
   * given with no null checks, so the non-null guarantee comes only from going through bind.
   */
  public DashboardFragmentBinding(SwipeRefreshLayout rootView, ImageView ivDp,
      ImageView ivLastMonthCoins, ImageView ivNumCoins,
      ImageView ivProjectedCoins, LinearLayout layoutCoins,
      LinearLayout layoutLive, LinearLayout layoutRecharge,
      LinearLayout layoutSms, LinearLayout layoutStatsBottom,
      LinearLayout layoutStatsTop, LinearLayout layoutTopView,
      LinearLayout llName, SwipeRefreshLayout swipeRefreshLayout,
      TextView tvClassesConducted, TextView tvCoinStatus, TextView tvCoins,
      TextView tvLastMonth, TextView tvLastMonthCoins,
      TextView tvLiveLeft, TextView tvName, TextView tvNumBatches,
      TextView tvNumCoins, TextView tvPro, TextView tvProfile,
      TextView tvProjected, TextView tvProjectedCoins,
      TextView tvSignedUpStudents, TextView tvSignedUpStudentsText,
      TextView tvSmsHeader, TextView tvSmsLeft, TextView tvSmsSent,
      TextView tvStats, TextView tvTestsConducted, TextView tvTotalClasses,
      TextView tvTotalStudents) {
    this.rootView = rootView;
    this.ivDp = ivDp;
    this.ivLastMonthCoins = ivLastMonthCoins;
    this.ivNumCoins = ivNumCoins;
    this.ivProjectedCoins = ivProjectedCoins;
    this.layoutCoins = layoutCoins;
    this.layoutLive = layoutLive;
    this.layoutRecharge = layoutRecharge;
    this.layoutSms = layoutSms;
    this.layoutStatsBottom = layoutStatsBottom;
    this.layoutStatsTop = layoutStatsTop;
    this.layoutTopView = layoutTopView;
    this.llName = llName;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvClassesConducted = tvClassesConducted;
    this.tvCoinStatus = tvCoinStatus;
    this.tvCoins = tvCoins;
    this.tvLastMonth = tvLastMonth;
    this.tvLastMonthCoins = tvLastMonthCoins;
    this.tvLiveLeft = tvLiveLeft;
    this.tvName = tvName;
    this.tvNumBatches = tvNumBatches;
    this.tvNumCoins = tvNumCoins;
    this.tvPro = tvPro;
    this.tvProfile = tvProfile;
    this.tvProjected = tvProjected;
    this.tvProjectedCoins = tvProjectedCoins;
    this.tvSignedUpStudents = tvSignedUpStudents;
    this.tvSignedUpStudentsText = tvSignedUpStudentsText;
    this.tvSmsHeader = tvSmsHeader;
    this.tvSmsLeft = tvSmsLeft;
    this.tvSmsSent = tvSmsSent;
    this.tvStats = tvStats;
    this.tvTestsConducted = tvTestsConducted;
    this.tvTotalClasses = tvTotalClasses;
    this.tvTotalStudents = tvTotalStudents;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a fresh view hierarchy for the dashboard and binds it in one step. When attachToParent
   * is false, parent may be null and the caller is responsible for attaching the returned root.
   */
  public static DashboardFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is what bind needs to cast and search. When a parent is given, it still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // Attachment happens before binding, so if bind later throws, the view has already been added
    // to parent. A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing hierarchy, inflated here or elsewhere. rootView must be a
   * SwipeRefreshLayout whose children carry every ID listed below; otherwise a ClassCastException
   * or NullPointerException results.
   */
  public static DashboardFragmentBinding bind(View rootView) {
    // Always holds the ID currently being looked up, so after a break it still names the view that
    // was missing and the code after the block can report it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction. Only the first
    // missing ID is reported even when several are absent.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when the ID is not found.
      id = R.id.iv_dp;
      ImageView ivDp = ViewBindings.findChildViewById(rootView, id);
      if (ivDp == null) {
        break missingId;
      }

      id = R.id.iv_last_month_coins;
      ImageView ivLastMonthCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivLastMonthCoins == null) {
        break missingId;
      }

      id = R.id.iv_num_coins;
      ImageView ivNumCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivNumCoins == null) {
        break missingId;
      }

      id = R.id.iv_projected_coins;
      ImageView ivProjectedCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectedCoins == null) {
        break missingId;
      }

      id = R.id.layout_coins;
      LinearLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoins == null) {
        break missingId;
      }

      id = R.id.layout_live;
      LinearLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layout_recharge;
      LinearLayout layoutRecharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecharge == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.layout_stats_bottom;
      LinearLayout layoutStatsBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsBottom == null) {
        break missingId;
      }

      id = R.id.layout_stats_top;
      LinearLayout layoutStatsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatsTop == null) {
        break missingId;
      }

      id = R.id.layout_top_view;
      LinearLayout layoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopView == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no ID. The cast runs only after the
      // first twelve lookups succeed. If the root is some other type, the failure is a
      // ClassCastException, not the missing-view message.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_classes_conducted;
      TextView tvClassesConducted = ViewBindings.findChildViewById(rootView, id);
      if (tvClassesConducted == null) {
        break missingId;
      }

      id = R.id.tv_coin_status;
      TextView tvCoinStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinStatus == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_last_month;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tv_last_month_coins;
      TextView tvLastMonthCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthCoins == null) {
        break missingId;
      }

      id = R.id.tv_live_left;
      TextView tvLiveLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLeft == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num_batches;
      TextView tvNumBatches = ViewBindings.findChildViewById(rootView, id);
      if (tvNumBatches == null) {
        break missingId;
      }

      id = R.id.tv_num_coins;
      TextView tvNumCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCoins == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_projected;
      TextView tvProjected = ViewBindings.findChildViewById(rootView, id);
      if (tvProjected == null) {
        break missingId;
      }

      id = R.id.tv_projected_coins;
      TextView tvProjectedCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectedCoins == null) {
        break missingId;
      }

      id = R.id.tv_signed_up_students;
      TextView tvSignedUpStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedUpStudents == null) {
        break missingId;
      }

      id = R.id.tv_signed_up_students_text;
      TextView tvSignedUpStudentsText = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedUpStudentsText == null) {
        break missingId;
      }

      id = R.id.tv_sms_header;
      TextView tvSmsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsHeader == null) {
        break missingId;
      }

      id = R.id.tv_sms_left;
      TextView tvSmsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLeft == null) {
        break missingId;
      }

      id = R.id.tv_sms_sent;
      TextView tvSmsSent = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsSent == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tv_tests_conducted;
      TextView tvTestsConducted = ViewBindings.findChildViewById(rootView, id);
      if (tvTestsConducted == null) {
        break missingId;
      }

      id = R.id.tv_total_classes;
      TextView tvTotalClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalClasses == null) {
        break missingId;
      }

      id = R.id.tv_total_students;
      TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly, because many adjacent parameters share a type and a swap would
      // not fail to compile.
      return new DashboardFragmentBinding((SwipeRefreshLayout) rootView, ivDp, ivLastMonthCoins,
          ivNumCoins, ivProjectedCoins, layoutCoins, layoutLive, layoutRecharge, layoutSms,
          layoutStatsBottom, layoutStatsTop, layoutTopView, llName, swipeRefreshLayout,
          tvClassesConducted, tvCoinStatus, tvCoins, tvLastMonth, tvLastMonthCoins, tvLiveLeft,
          tvName, tvNumBatches, tvNumCoins, tvPro, tvProfile, tvProjected, tvProjectedCoins,
          tvSignedUpStudents, tvSignedUpStudentsText, tvSmsHeader, tvSmsLeft, tvSmsSent, tvStats,
          tvTestsConducted, tvTotalClasses, tvTotalStudents);
    }
    // Example: if all lookups succeed through tv_name but tv_num_batches is absent, id still holds
    // R.id.tv_num_batches. getResourceName then yields a full name of the form
    // package:id/tv_num_batches for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // that catch failures from bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
