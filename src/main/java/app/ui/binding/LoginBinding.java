/*
 * Maps the login screen layout, rooted in a ScrollView, to 24 typed fields, which getRoot's root
 * brings to 25 references. The fields include layout helpers such as a Barrier, a TabLayout, a
 * ViewPager2 and several plain Views, plus one nested binding for an included alternative-login
 * layout. The one-argument inflate delegates to the three-argument one, which inflates detached,
 * attaches only on request, and passes the root to bind. bind runs the 24 lookups in the listed
 * order; any id it cannot find ends the search and throws. The included layout is wrapped in its
 * own binding as soon as it is found, before any later lookup runs. An instance is built only
 * after every lookup and the nested bind succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.edvin.yaakj.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clGuestLogin;

  /**
   * divider, line1, line2 and shadowGradient are typed as plain View, so only the base View API is
   * available on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout dotsLayout;

  /**
   * Despite the et prefix, this field is typed TextView, which is the type the lookup in bind
   * returns. Code that needs EditText-only methods would have to change this type and the lookup
   * together.
   */
  @NonNull
  public final TextView etMobile;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBuildInfo;

  @NonNull
  public final ImageView ivSingleImage;

  @NonNull
  public final TextView label1;

  @NonNull
  public final ConstraintLayout layoutNormalLogin;

  /**
   * Holds the nested binding rather than the raw included view. Reach the included layout's views
   * through this object, and its root through that binding's own accessors.
   */
  @NonNull
  public final AlternativeLoginBinding layoutTruecallerWhatsapp;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llEnterNo;

  @NonNull
  public final LinearLayout llSingleImageLogin;

  @NonNull
  public final View shadowGradient;

  @NonNull
  public final TextView tvCcInitial;

  @NonNull
  public final TextView tvEnterNumberEmail;

  @NonNull
  public final TextView tvGuestLogin;

  @NonNull
  public final TextView tvLoginAsDifferentUser;

  @NonNull
  public final TextView tvLoginHeading;

  @NonNull
  public final TextView tvSingleImageText;

  @NonNull
  public final ViewPager2 viewPager2;

  public LoginBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull Button btnContinue, @NonNull ConstraintLayout clGuestLogin, @NonNull View divider,
      @NonNull TabLayout dotsLayout, @NonNull TextView etMobile, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivBuildInfo, @NonNull ImageView ivSingleImage, @NonNull TextView label1,
      @NonNull ConstraintLayout layoutNormalLogin,
      @NonNull AlternativeLoginBinding layoutTruecallerWhatsapp, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llEnterNo,
      @NonNull LinearLayout llSingleImageLogin, @NonNull View shadowGradient,
      @NonNull TextView tvCcInitial, @NonNull TextView tvEnterNumberEmail,
      @NonNull TextView tvGuestLogin, @NonNull TextView tvLoginAsDifferentUser,
      @NonNull TextView tvLoginHeading, @NonNull TextView tvSingleImageText,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnContinue = btnContinue;
    this.clGuestLogin = clGuestLogin;
    this.divider = divider;
    this.dotsLayout = dotsLayout;
    this.etMobile = etMobile;
    this.frameLayout = frameLayout;
    this.ivBuildInfo = ivBuildInfo;
    this.ivSingleImage = ivSingleImage;
    this.label1 = label1;
    this.layoutNormalLogin = layoutNormalLogin;
    this.layoutTruecallerWhatsapp = layoutTruecallerWhatsapp;
    this.line1 = line1;
    this.line2 = line2;
    this.llEnterNo = llEnterNo;
    this.llSingleImageLogin = llSingleImageLogin;
    this.shadowGradient = shadowGradient;
    this.tvCcInitial = tvCcInitial;
    this.tvEnterNumberEmail = tvEnterNumberEmail;
    this.tvGuestLogin = tvGuestLogin;
    this.tvLoginAsDifferentUser = tvLoginAsDifferentUser;
    this.tvLoginHeading = tvLoginHeading;
    this.tvSingleImageText = tvSingleImageText;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned ScrollView is detached and gets no container layout
    // params. Attach it yourself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the login layout's root rather than parent, which
    // the ScrollView cast in bind depends on. parent is touched only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each search, so a break leaves the failing id in place for the
    // message. For example, if every view through tv_login_heading is found but tvSingleImageText
    // is absent, 22 lookups and the nested bind have already run and the message names
    // tvSingleImageText. Each R.id constant used here must exist in the inflated layout.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cl_guest_login;
      ConstraintLayout clGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (clGuestLogin == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      TabLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextView etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_build_info;
      ImageView ivBuildInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBuildInfo == null) {
        break missingId;
      }

      id = R.id.ivSingleImage;
      ImageView ivSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleImage == null) {
        break missingId;
      }

      id = R.id.label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.layout_normal_login;
      ConstraintLayout layoutNormalLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalLogin == null) {
        break missingId;
      }

      id = R.id.layout_truecaller_whatsapp;
      // The include is first found as a plain View. The null check comes before wrapping, so
      // AlternativeLoginBinding.bind is never handed null.
      View layoutTruecallerWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTruecallerWhatsapp == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any exception thrown by AlternativeLoginBinding.bind
      // leaves this method unchanged. The outer missing-id message below is then never built.
      AlternativeLoginBinding binding_layoutTruecallerWhatsapp = AlternativeLoginBinding.bind(layoutTruecallerWhatsapp);

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_enter_no;
      LinearLayout llEnterNo = ViewBindings.findChildViewById(rootView, id);
      if (llEnterNo == null) {
        break missingId;
      }

      id = R.id.llSingleImageLogin;
      LinearLayout llSingleImageLogin = ViewBindings.findChildViewById(rootView, id);
      if (llSingleImageLogin == null) {
        break missingId;
      }

      id = R.id.shadow_gradient;
      View shadowGradient = ViewBindings.findChildViewById(rootView, id);
      if (shadowGradient == null) {
        break missingId;
      }

      id = R.id.tv_cc_initial;
      TextView tvCcInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvCcInitial == null) {
        break missingId;
      }

      id = R.id.tv_enter_number_email;
      TextView tvEnterNumberEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNumberEmail == null) {
        break missingId;
      }

      id = R.id.tv_guest_login;
      TextView tvGuestLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_as_different_user;
      TextView tvLoginAsDifferentUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAsDifferentUser == null) {
        break missingId;
      }

      id = R.id.tv_login_heading;
      TextView tvLoginHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHeading == null) {
        break missingId;
      }

      id = R.id.tvSingleImageText;
      TextView tvSingleImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleImageText == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, goes into the constructor. The root cast
      // requires a ScrollView and throws ClassCastException for any other root type.
      return new LoginBinding((ScrollView) rootView, barrier, btnContinue, clGuestLogin, divider,
          dotsLayout, etMobile, frameLayout, ivBuildInfo, ivSingleImage, label1, layoutNormalLogin,
          binding_layoutTruecallerWhatsapp, line1, line2, llEnterNo, llSingleImageLogin,
          shadowGradient, tvCcInitial, tvEnterNumberEmail, tvGuestLogin, tvLoginAsDifferentUser,
          tvLoginHeading, tvSingleImageText, viewPager2);
    }
    // Reached only by a break. The failing id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
