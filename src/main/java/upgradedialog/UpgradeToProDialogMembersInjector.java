package upgradedialog;

import dagger.MembersInjector;

import app.data.DelegatingApiService;

public final class UpgradeToProDialogMembersInjector implements MembersInjector<UpgradeToProDialog> {
   /**
    * Must run before onStart, which reads dataManager.
    */
   public static void injectDataManager(UpgradeToProDialog dialog, DelegatingApiService dataManager) {
      dialog.dataManager = dataManager;
   }
}
