/*
 * Injects the data manager into UpgradeToProDialog by taking it from the provider and assigning
 * the dialog's public field.
 */
package upgradedialog;

import javax.inject.Provider;
import dagger.MembersInjector;

import app.data.DelegatingApiService;

public final class UpgradeToProDialogMembersInjector implements MembersInjector<UpgradeToProDialog> {
    private final Provider<DelegatingApiService> dataManagerProvider;

    public UpgradeToProDialogMembersInjector(Provider<DelegatingApiService> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public void injectMembers(UpgradeToProDialog instance) {
        injectDataManager(instance, dataManagerProvider.get());
    }

   /**
    * Plain field assignment, so it can be used without a provider.
    */
   public static void injectDataManager(UpgradeToProDialog dialog, DelegatingApiService dataManager) {
      dialog.dataManager = dataManager;
   }
}
