/*
 * Base fragment that forwards toasts, messages, loading indicators and keyboard calls to the
 * BaseActivity captured in onAttach, and runs a runtime-permission flow on PermissionManager.
 * isPermissionGranted maps storage permissions to what the platform level supports.
 * requestPermissions and checkPermissions show a PermissionsDialog for the missing ones and start
 * the system request only on acceptance; its answer returns through onRequestPermissionsResult.
 * Refusals are kept in the data manager's Boolean map keyed by permission name, which buildResult
 * updates and handlePermissionResult reads to decide whether to open the app settings page. The
 * permission methods use getCallback() without a null check, so the fragment must be attached to a
 * BaseActivity.
 */
package app.mvp;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import co.valmera.app.ValmeraApplication;
import co.valmera.app.data.model.base.Permissions;
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.edvin.yaakj.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.component.ActivityInjector;
import app.component.DaggerActivityInjector;
import app.config.UrlProvider;
import app.constants.AppLogger;
import app.constants.ErrorLogger;
import app.constants.PermissionRequest;
import app.constants.ViewUtils;
import app.di2.ActivityModule;
import app.dialogs.PermissionsDialog;
import app.permissions.Permission;
import app.permissions.PermissionChecker;
import app.permissions.PermissionManager;
import app.util.VersionInfo;

/**
 * Subclasses must supply setupViews; the forwarding methods below all do nothing while callback is
 * null.
 */
public abstract class PermissionFragment extends Fragment implements MvpView {


    /**
     * One field serves two roles: the touch setters write it, and setDataLoaded and isDataLoaded
     * write and read this same value.
     */
    public boolean touchDisabled;
    /**
     * Target of disableTouch and enableTouch; stays null until setParentView is called.
     */
    public ViewGroup parentView;
    /**
     * Set in onAttach only when the host is a BaseActivity, and cleared in onDetach.
     */
    public BaseActivity callback;

    /**
     * Holds the last dialog from showProgressDialog; it is not set back to null after cancel, so
     * checks go through isShowing.
     */
    public ProgressDialog progressDialog;

    /**
     * Filled by PermissionFragment_MembersInjector.injectPresenter and handed out by getVmFactory.
     */
    @Inject
    public ViewModelFactory presenter;

    public boolean loaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment adds no options-menu items unless a subclass turns this back on.
        setHasOptionsMenu(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base call on every view creation, so subclasses bind their views in
        // setupViews each time the view is recreated.
        setupViews(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves callback null: forwarding becomes a no-op and
        // the permission methods fail when they call getCallback().
        if (context instanceof BaseActivity) {
            this.callback = ((BaseActivity) context);
            this.callback.onFragmentAttached();
        }
    }

    @Override
    public void onDetach() {
        // Cleared before the base call so a detached fragment no longer forwards to the old
        // activity.
        callback = null;
        super.onDetach();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public abstract void setupViews(View view);

    /**
     * Like every forwarding method here, the call is dropped when no BaseActivity is attached.
     */
    @Override
    public void showToast(int messageRes) {
        if (callback != null)
            callback.showToast(messageRes);
    }

    @Override
    public void showMessage(String message) {
        if (callback != null)
            callback.showMessage(message);
    }

    @Override
    public void onContentUpdated() {

    }

    @Override
    public void onSessionRefresh() {

    }

    @Override
    public void hideLoading() {
        if (callback != null)
            callback.hideLoading();
    }

    @Override
    public void showLoading() {
        if (callback != null)
            callback.showLoading();
    }

    @Override
    public void showProgress() {
        if (callback != null)
            callback.showProgress();
    }

    @Override
    public void hideProgress() {
        if (callback != null)
            callback.hideProgress();
    }

    @Override
    public void onError(int messageRes) {
        if (callback != null)
            callback.onError(messageRes);
    }

    @Override
    public void showMessage(int messageRes) {
        if (callback != null)
            callback.showMessage(messageRes);
    }

    public void showMessageRes(int messageRes) {
        showMessage(messageRes);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public BaseActivity getBaseActivity() {
        return getCallback();
    }

    /**
     * Goes through the deprecated checkPermissions, so answers arrive via onPermissionsChecked and
     * onPermissionsResult, not handlePermissionResult.
     */
    public void askPermissions(int requestCode, Permission... permissions) {
        checkPermissions(requestCode, permissions);
    }

    @Override
    public Context getViewContext() {
        if (callback != null)
            return callback.getViewContext();
        else
            return null;
    }

    @Override
    public boolean isNetworkConnected() {
        // Reports false while detached, whatever the real network state is.
        return callback != null && callback.isNetworkConnected();
    }

    @Override
    public void logScreenEvent(Bundle bundle, String mScreenName, String mScreenClass) {
    }

    @Override
    public void onScreenRefresh() {

    }


    @Override
    public void showProgressDialog() {
        // Cancels any earlier dialog first; otherwise it would stay on screen once the field
        // points to the new one.
        dismissProgressDialog();
        progressDialog = ErrorLogger.showLoadingDialog(getActivity());
    }

    @Override
    public void onError(String message) {
        if (callback != null)
            callback.onError(message);
    }

    /** Shows the message as an error, as onError does. */
    public void showError(String message) {
        onError(message);
    }

    @Override
    public void showToast(String message) {
        if (callback != null)
            callback.showToast(message);
    }

    @Override
    public void showSnackbar(String message) {
        if (callback != null)
            callback.showSnackbar(message);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, and
     * getCallback() must be non-null once the permission is granted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isPermissionGranted(String permission) {
        boolean permissionUpdated = false;
        // On media-permission levels a storage query is true only if READ_MEDIA_IMAGES,
        // READ_MEDIA_VIDEO and READ_MEDIA_AUDIO are all granted; this path returns early and
        // leaves the stored refusal map untouched.
        if (VersionInfo.INSTANCE.hasMediaPermissions() && (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE") || permission.equals("android.permission.READ_EXTERNAL_STORAGE"))) {
            return PermissionChecker.isGranted(requireActivity(), Permission.READ_MEDIA_IMAGES) && PermissionChecker.isGranted(requireActivity(), Permission.READ_MEDIA_VIDEO) && PermissionChecker.isGranted(requireActivity(), Permission.READ_MEDIA_AUDIO);
        }

        // WRITE is checked as READ here, and the rewritten name is also the key removed from the
        // refusal map below.
        if (VersionInfo.INSTANCE.hasScopedStorage() && permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
            permission = "android.permission.READ_EXTERNAL_STORAGE";
        }

        // A granted permission loses its stored refusal entry, for example
        // "android.permission.CAMERA" mapped to true, so handlePermissionResult no longer counts
        // it.
        permissionUpdated = PermissionChecker.isGranted(requireActivity(), Permission.fromManifestPermission(permission));
        if (permissionUpdated) {
            Map<String, Boolean> permissionPreferences = getCallback().dataManager.getFeatureFlags();
            if (permissionPreferences != null) {
                permissionPreferences.remove(permission);
                getCallback().dataManager.setFeatureFlags(permissionPreferences);
            }
        }

        return permissionUpdated;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions(PermissionRequest permissionRequest) {
        String subtitle = getString(R.string.enable_permissions);
        ArrayList<Permissions> permissions = new ArrayList<>();
        // Dialog rows come from the list as passed in, before the storage rewrite; SMS, contacts
        // and storage pairs each map to one shared row kind, and permissions outside the switch
        // get no row.
        for (Permission permission : permissionRequest.getPermissions()) {
            if (!isPermissionGranted(permission.toString())) {
                switch (permission) {
                    case SEND_SMS:
                    case RECEIVE_SMS:
                        permissions.add(new Permissions(Permission.SEND_SMS.toString(), getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                        break;
                    case WRITE_CONTACTS:
                    case READ_CONTACTS:
                        permissions.add(new Permissions(Permission.WRITE_CONTACTS.toString(), getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                        break;
                    case WRITE_EXTERNAL_STORAGE:
                    case READ_EXTERNAL_STORAGE:
                        permissions.add(new Permissions(Permission.READ_EXTERNAL_STORAGE.toString(), getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                        break;
                    case CAMERA:
                        permissions.add(new Permissions(Permission.CAMERA.toString(), getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                        break;
                    case RECORD_AUDIO:
                        permissions.add(new Permissions(Permission.RECORD_AUDIO.toString(), getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                        break;
                }
            }
        }


        // The scoped-storage step must run before the media step so that a WRITE turned into READ
        // is expanded again below when both hold.
        if (VersionInfo.INSTANCE.hasScopedStorage()) {
            if (permissionRequest.getPermissions().contains(Permission.WRITE_EXTERNAL_STORAGE)) {
                permissionRequest.getPermissions().remove(Permission.WRITE_EXTERNAL_STORAGE);
                if (!permissionRequest.getPermissions().contains(Permission.READ_EXTERNAL_STORAGE)) {
                    permissionRequest.getPermissions().add(Permission.READ_EXTERNAL_STORAGE);
                }
            }
        }

        // Example with both levels: [WRITE_EXTERNAL_STORAGE, CAMERA] becomes [CAMERA,
        // READ_EXTERNAL_STORAGE], then [CAMERA, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES,
        // READ_MEDIA_VIDEO].
        if (VersionInfo.INSTANCE.hasMediaPermissions()) {
            if (permissionRequest.getPermissions().contains(Permission.READ_EXTERNAL_STORAGE)) {
                permissionRequest.getPermissions().remove(Permission.READ_EXTERNAL_STORAGE);
                permissionRequest.getPermissions().add(Permission.READ_MEDIA_AUDIO);
                permissionRequest.getPermissions().add(Permission.READ_MEDIA_IMAGES);
                permissionRequest.getPermissions().add(Permission.READ_MEDIA_VIDEO);
            }
        }

        // The dialog is shown even when every permission is already granted and the row list is
        // empty.
        PermissionsDialog dialog = new PermissionsDialog(requireContext(), subtitle, permissions, new PermissionsDialog.PermissionsListener() {
            @Override
            public void onAccept() {
                // The real system request happens only after the user accepts the explanation
                // dialog. The result arrives through onRequestPermissionsResult, which must keep
                // forwarding to PermissionManager.onRequestPermissionsResult.
                PermissionManager.getInstance().request(permissionRequest.getPermissions().toArray(new Permission[0])).withCallback((denied, partiallyGranted, neverAskAgain, allGranted) -> {
                    this.handleResult(permissionRequest, denied, partiallyGranted, neverAskAgain, allGranted);
                }).start(PermissionFragment.this);
            }

            @Override
            public void onDecline() {
                // A decline keeps the request code and list but sets no denied or never-ask lists
                // before the result is passed on.
                PermissionRequest midResult = new PermissionRequest.DefaultPermissionRequest(permissionRequest.getRequestCode(), permissionRequest.getPermissions());
                midResult.setGranted(false);
                handlePermissionResult(midResult);
            }

            private void handleResult(PermissionRequest permissionRequest, ArrayList<Permission> denied, ArrayList<Permission> partiallyGranted, ArrayList<Permission> neverAskAgain, ArrayList<Permission> allGranted) {
                // buildResult saves the refusal map before handlePermissionResult runs, so the
                // settings check below sees this round's refusals.
                PermissionRequest finalResult = buildResult(permissionRequest.getRequestCode(), denied, partiallyGranted, neverAskAgain, allGranted);
                finalResult.setDenied(denied);
                finalResult.setPartiallyGranted(partiallyGranted);
                finalResult.setNeverAskAgain(neverAskAgain);
                // The settings flag is true only when some never-ask permission no longer shows a
                // rationale, according to ActivityCompat.shouldShowRequestPermissionRationale.
                finalResult.setShouldOpenSettings(hasMissingPermission(neverAskAgain));
                finalResult.setGranted(allGranted.size() == denied.size());
                handlePermissionResult(finalResult);
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Required so the PermissionManager request started in onAccept receives its callback. Removing this line
        // leaves results unhandled.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Updates the stored refusal map from one system answer, then wraps the granted list in a
     * result type chosen by request code.
     */
    private PermissionRequest buildResult(int requestCode, ArrayList<Permission> denied, ArrayList<Permission> partiallyGranted, ArrayList<Permission> neverAskAgain, ArrayList<Permission> allGranted) {
        Map<String, Boolean> permissionPreferences = getCallback().dataManager.getFeatureFlags();
        // A missing map starts empty, so a first never-ask refusal is still recorded.
        if (permissionPreferences == null) {
            permissionPreferences = new HashMap<>();
        }
        // Denied permissions can be asked again, so any earlier never-ask mark is dropped for
        // them.
        for (Permission request : denied) {
            permissionPreferences.remove(request.toString());
        }

        // first refusal is stored as false, a repeated one as true
        for (Permission request : neverAskAgain) {
            if (!permissionPreferences.containsKey(request.toString())) {
                permissionPreferences.put(request.toString(), false);
            } else {
                permissionPreferences.put(request.toString(), true);
            }
        }
        // Saved before the switch, so the map is stored whatever the request code is.
        getCallback().dataManager.setFeatureFlags(permissionPreferences);
        PermissionRequest permissionRequest;
        // Codes 1021 through 1024 all yield Storage; any code not listed yields
        // DefaultPermissionRequest.
        switch (requestCode) {
            case 1030:
                permissionRequest = new PermissionRequest.Camera(requestCode, allGranted);
                break;
            case 1009:
                permissionRequest = new PermissionRequest.Microphone(requestCode, allGranted);
                break;
            case 1008:
                permissionRequest = new PermissionRequest.Gallery(requestCode, allGranted);
                break;
            case 1010:
                permissionRequest = new PermissionRequest.Standard(requestCode, allGranted);
                break;
            case 1021:
            case 1022:
            case 1023:
            case 1024:
                permissionRequest = new PermissionRequest.Storage(requestCode, allGranted);
                break;
            default:
                permissionRequest = new PermissionRequest.DefaultPermissionRequest(requestCode, allGranted);
                break;
        }
        return permissionRequest;
    }

    /**
     * Example: CAMERA refused with never-ask once is stored as false, so no redirect; refused
     * again, it is stored as true, and with shouldOpenSettings set the app settings page opens.
     */
    public void handlePermissionResult(PermissionRequest permissionRequest) {
        if (permissionRequest.shouldOpenSettings()) {
            Map<String, Boolean> permissionPreferences = getCallback().dataManager.getFeatureFlags();
            if (permissionPreferences != null) {
                Set<String> keys = permissionPreferences.keySet();
                for (String key : keys) {
                    // The first true entry opens settings once and returns, however many entries
                    // are true.
                    if (permissionPreferences.get(key)) {
                        // Opens this app's details page in system Settings, where the user can
                        // grant permissions by hand.
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().getPackageName(), null)));
                        return;
                    }
                }
            }
        }
    }

    /**
     * An empty list gives false; ActivityCompat.shouldShowRequestPermissionRationale returns false
     * for a permission under "don't ask again", so the first such permission gives true.
     */
    private boolean hasMissingPermission(ArrayList<Permission> missingPermissions) {
        if (missingPermissions.size() > 0) {
            for (Permission missingPermission : missingPermissions) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), missingPermission.toString())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Hook that checkPermissions calls after its system request; the default does nothing.
     */
    public void onPermissionsResult(int requestCode, ArrayList<Permission> allGranted,
                                    ArrayList<Permission> neverAskAgain,
                                    ArrayList<Permission> someGranted,
                                    ArrayList<Permission> multiGranted) {
    }

    /**
     * Hook called by checkPermissions with false on decline and with a computed flag after the
     * system answer.
     */
    public void onPermissionsChecked(int requestCode, boolean resultOk) {
    }


    public void showMessage(String message, boolean autoDismiss) {
        if (callback != null)
            callback.showMessage(message, autoDismiss);
    }

    public void showKeyboard() {
        if (callback != null)
            callback.showKeyboard();
    }

    @Override
    public void hideKeyboard() {
        if (callback != null)
            callback.hideKeyboard();
    }

    public void refreshScreen() {
        if (callback != null)
            callback.refreshScreen();
    }


    /**
     * Sets whether touches should be disabled for this view.
     */
    public void setShouldDisableTouches(boolean shouldDisable) {
        // Also changes what isDataLoaded returns, since both use touchDisabled.
        touchDisabled = shouldDisable;
    }

    public void setTouchDisabled(boolean shouldDisable) {
        setShouldDisableTouches(shouldDisable);
    }

    public boolean isTouchDisabled() {
        return touchDisabled;
    }


    /**
     * Sets a parent ViewGroup where the touches can be enabled/disabled.
     */
    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public void setParentView2(ViewGroup parentView) {
        setParentView(parentView);
    }

    /**
     * Disables touch on {@code parentView}
     */
    public void disableTouch() {
        // Without setParentView only a log line is written and no view changes.
        if (parentView != null) {
            ViewUtils.setChildrenEnabled(parentView, false);
        } else
            AppLogger.log(PermissionFragment.class.getSimpleName(), "call setParentView() before using enable/disableTouch() methods");
    }

    /**
     * Enables touch on {@code parentView}
     */
    public void enableTouch() {
        if (parentView != null) {
            ViewUtils.setChildrenEnabled(parentView, true);
        } else
            AppLogger.log(PermissionFragment.class.getSimpleName(), "call setParentView() before using enable/disableTouch() methods");
    }

    @Override
    public void dismissProgressDialog() {
        // Cancels only a dialog still showing; the field keeps its reference either way.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public boolean isProgressShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel feeSettingsModel) {

    }

    @Override
    public void onLeadCreated(CreateLeadResponse leadLinkResponse) {
        // The link opens only if response data exists and the link is non-empty; otherwise the
        // user gets a toast.
        if (leadLinkResponse.getData() != null && !TextUtils.isEmpty(leadLinkResponse.getData().getLead_link())) {
            Intent webViewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(leadLinkResponse.getData().getLead_link()));
            // startActivity throws ActivityNotFoundException if no installed app can handle the
            // URI.
            startActivity(webViewIntent);
        } else {
            showToast(getString(R.string.invalid_lead_link));
        }
    }

    /**
     * The injected view-model factory; subclasses read it as vmFactory.
     */
    public ViewModelFactory getVmFactory() {
        // Returns the same instance the injector set, or null before injection.
        return presenter;
    }

    /**
     * Lazily loaded pages override this; they mark their data loaded through setDataLoaded.
     */
    public void loadData() {
    }

    /**
     * The first-load-done flag, the one isTouchDisabled reads; loaded holds whether the page was
     * asked to load on start.
     */
    public boolean isDataLoaded() {
        // Example: setShouldDisableTouches(true) makes this return true, and setDataLoaded(false)
        // makes isTouchDisabled return false.
        return isTouchDisabled();
    }

    public void setDataLoaded(boolean loaded) {
        // Writes the shared field only; no view is enabled or disabled here.
        setShouldDisableTouches(loaded);
    }

    public boolean isViewVisible() {
        // Reflects Fragment.getUserVisibleHint, which is true unless something sets the hint to
        // false.
        return getUserVisibleHint();
    }

    public void showErrorMessage(int messageRes) {
        onError(messageRes);
    }

    public void showSuccessMessage(int messageRes) {
        showMessage(messageRes);
    }

    public void showInfoMessage(String message) {
        showMessage(message);
    }

    /**
     * Get instance of {@link BaseActivity}
     */
    public BaseActivity getCallback() {
        return callback;
    }

    public ActivityInjector getActivityComponent() {
        // Builds a new component on every call; the application must be a ValmeraApplication or
        // the cast throws ClassCastException.
        if (callback != null)
            return DaggerActivityInjector.builder()
                    .appComponent(((ValmeraApplication) callback.getApplication()).getAppComponent())
                    .activityModule(new ActivityModule(callback))
                    .build();
        else
            return null;
    }

    public Application getApp() {
        if (callback != null)
            return callback.getApplication();
        else
            return null;
    }

    @Override
    public Integer getRequestCode() {
        // Integer.valueOf parses the org id, so a non-numeric id throws NumberFormatException
        // here.
        return Integer.valueOf(UrlProvider.INSTANCE.getOrgId());
    }

    @Deprecated
    @TargetApi(Build.VERSION_CODES.M)
    public void checkPermissions(int requestCode, Permission... permissionRequests) {
        String subtitle = getString(R.string.enable_permissions);
        ArrayList<Permissions> permissions = new ArrayList<>();
        for (Permission permissionRequest : permissionRequests) {
            if (!isPermissionGranted(permissionRequest.toString())) {
                switch (permissionRequest) {
                    case SEND_SMS:
                    case RECEIVE_SMS:
                        permissions.add(new Permissions(Permission.SEND_SMS.toString(), getString(R.string.sms_permission), getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                        break;
                    case WRITE_CONTACTS:
                    case READ_CONTACTS:
                        permissions.add(new Permissions(Permission.WRITE_CONTACTS.toString(), getString(R.string.contact_permission), getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                        break;
                    case WRITE_EXTERNAL_STORAGE:
                    case READ_EXTERNAL_STORAGE:
                        permissions.add(new Permissions(Permission.READ_EXTERNAL_STORAGE.toString(), getString(R.string.storage_permission), getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                        break;
                    case CAMERA:
                        permissions.add(new Permissions(Permission.CAMERA.toString(), getString(R.string.camera_permission), getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                        break;
                    case RECORD_AUDIO:
                        permissions.add(new Permissions(Permission.RECORD_AUDIO.toString(), getString(R.string.microphone_permission), getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                        break;
                }
            }
        }
        // Arrays.asList gives a fixed-size view, so the copy is needed before remove and add, and
        // the caller's array stays unchanged.
        List<Permission> permissionRequestList = new ArrayList<>(Arrays.asList(permissionRequests));
        // READ is appended without a check and List.remove drops only the first match: [WRITE,
        // READ] becomes [READ, READ], then [READ, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES,
        // READ_MEDIA_VIDEO] on media levels.
        if (VersionInfo.INSTANCE.hasScopedStorage()) {
            if (permissionRequestList.contains(Permission.WRITE_EXTERNAL_STORAGE)) {
                permissionRequestList.remove(Permission.WRITE_EXTERNAL_STORAGE);
                permissionRequestList.add(Permission.READ_EXTERNAL_STORAGE);
            }
        }

        if (VersionInfo.INSTANCE.hasMediaPermissions()) {
            if (permissionRequestList.contains(Permission.READ_EXTERNAL_STORAGE)) {
                permissionRequestList.remove(Permission.READ_EXTERNAL_STORAGE);
                permissionRequestList.add(Permission.READ_MEDIA_AUDIO);
                permissionRequestList.add(Permission.READ_MEDIA_IMAGES);
                permissionRequestList.add(Permission.READ_MEDIA_VIDEO);
            }
        }

        PermissionsDialog dialog = new PermissionsDialog(requireContext(), subtitle, permissions, new PermissionsDialog.PermissionsListener() {
            @Override
            public void onAccept() {
                // The system request uses the rewritten list, while the dialog rows reflect the
                // original arguments.
                PermissionManager.getInstance().request(permissionRequestList.toArray(new Permission[0])).withCallback((denied, partiallyGranted, neverAskAgain, allGranted) -> {
                    this.handleResult(requestCode, denied, partiallyGranted, neverAskAgain, allGranted);
                }).start(PermissionFragment.this);
            }

            @Override
            public void onDecline() {
                // On decline only onPermissionsChecked runs; onPermissionsResult is not called.
                onPermissionsChecked(requestCode, false);
            }

            private void handleResult(int requestCode, ArrayList<Permission> denied, ArrayList<Permission> partiallyGranted, ArrayList<Permission> neverAskAgain, ArrayList<Permission> allGranted) {
                // onPermissionsChecked runs before onPermissionsResult, so a subclass sees the
                // pass or fail flag first.
                onPermissionsChecked(requestCode, (denied.size() == allGranted.size()));
                onPermissionsResult(requestCode, denied, partiallyGranted, neverAskAgain, allGranted);
            }
        });
        dialog.show();

    }

    public void onPermissionsGranted() {

    }

    public void onPermissionsDenied() {

    }

}
