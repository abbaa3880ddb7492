/*
 * Shows an upgrade dialog whose texts, image and action come from JSON held by the data manager.
 * onCreate injects dependencies, onCreateView inflates the binding and sets click listeners, and
 * onStart parses the JSON and fills the views. The action button routes the deeplink stored in
 * onStart, or dismisses the dialog when none was set. The cancel text always dismisses the dialog.
 */
package upgradedialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.common.deeplink.DeeplinkModel;
import co.valmera.app.data.model.login_signup_otp.UpgradeToProModel;
import co.edvin.yaakj.R;

import javax.inject.Inject;

import app.ui.binding.TutorUpgradeProBinding;
import androidx.core.content.ContextCompat;
import app.component.ActivityInjector;
import app.component.DaggerActivityInjector;
import app.data.DelegatingApiService;
import app.constants.DeeplinkRouter;
import app.constants.ViewUtils;
import com.google.gson.Gson;
import app.di2.ActivityModule;

public class UpgradeToProDialog extends DialogFragment {
   public static final String TAG = UpgradeToProDialog.class.getSimpleName();
   @Inject
   public DelegatingApiService dataManager;
   /**
    * Set in onStart from the CTA, and stays null if there is no JSON or no CTA.
    */
   public DeeplinkModel deeplinkModel;
   public TutorUpgradeProBinding binding;

   // Reads the container height once the view has been laid out.
   private void measureContainerHeight(int[] heights) {
      heights[0] = this.binding.root.getHeight();
      new LinearLayout.LayoutParams(-1, -1);
   }

   public final void openDeeplink(DeeplinkModel deeplink) {
      if (deeplink != null) {
         // The routing call does not dismiss the dialog itself.
         DeeplinkRouter.INSTANCE.routeDeeplink(this.requireContext(), deeplink, null);
      } else {
         this.dismiss();
      }

   }

   public ActivityInjector createComponent() {
      // Requires an attached activity whose Application is a ValmeraApplication, or the cast
      // fails.
      return DaggerActivityInjector.builder().activityModule(new ActivityModule(this.requireActivity())).appComponent(((ValmeraApplication)this.requireActivity().getApplication()).getAppComponent()).build();
   }

   public void onActionButtonClick() {
      this.openDeeplink(this.deeplinkModel);
   }

   public void onCancelClick() {
      this.dismiss();
   }

   public final void setClickListeners() {
      this.binding.tvDoLater.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            onCancelClick();
         }
      });
      this.binding.bContactSales.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            onActionButtonClick();
         }
      });
   }

   public void injectDependencies() {
      this.createComponent().injectUpgradeToProDialog(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection runs here so that dataManager is set before onStart reads it.
      this.injectDependencies();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = TutorUpgradeProBinding.inflate(inflater, container, false);
      // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
      this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
      this.setClickListeners();
      return this.binding.getRoot();
   }

   @Override
   public void onResume() {
      super.onResume();

      try {
         final int[] heights = new int[1];
         // post defers the read until after layout, when getHeight returns the measured size.
         this.binding.root.post(() -> this.measureContainerHeight(heights));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onStart() {
      super.onStart();
      String upgradeJson = this.dataManager.getUpgradeDialogJson();
      // Skips parsing both when there is no value and when the stored text is the literal "null".
      if (upgradeJson != null && !upgradeJson.contentEquals("null")) {
         UpgradeToProModel model = new Gson().fromJson(upgradeJson, UpgradeToProModel.class);
         // Each field replaces the layout default only when it is non-empty, so missing fields
         // keep the built-in texts and image.
         if (!TextUtils.isEmpty(model.getImageUrl())) {
            ViewUtils.loadImage(this.binding.backView, model.getImageUrl(), ContextCompat.getDrawable(this.requireContext(), R.drawable.tutor_premium));
         }

         if (!TextUtils.isEmpty(model.getTitle())) {
            this.binding.title.setText(model.getTitle());
         }

         if (!TextUtils.isEmpty(model.getDescription())) {
            this.binding.desc.setText(model.getDescription());
         }

         if (model.getCta() != null) {
            if (!TextUtils.isEmpty(model.getCta().getTitle())) {
               this.binding.bContactSales.setText(model.getCta().getTitle());
            }

            if (!TextUtils.isEmpty(model.getCta().getCancel())) {
               this.binding.tvDoLater.setText(model.getCta().getCancel());
            }

            // May be null, in which case the action button just dismisses the dialog.
            this.deeplinkModel = model.getCta().getDeepLink();
         }
      }

   }
}
