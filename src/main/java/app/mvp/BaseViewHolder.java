/*
 * Gives RecyclerView rows a view contract by forwarding view calls to the BaseActivity that hosts
 * them, and adds a permission flow. requestPermissions shows a PermissionsDialog listing the
 * permissions not yet granted and adapts storage permissions to the device's Android version. On
 * accept it asks PermissionManager, turns the callback into a PermissionRequest through
 * buildResult and passes that to openSettingsIfDenied. Denial history lives in the data manager's
 * feature flag map: the grant check and buildResult clear entries for granted permissions,
 * buildResult records denials, and openSettingsIfDenied reads them.
 */
package app.mvp;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.data.model.base.Permissions;
import co.valmera.app.data.model.payments.zentelix.CreateLeadResponse;
import co.valmera.app.data.model.payments.settings.FeeSettingsModel;
import co.valmera.app.ui.base.BaseActivity;
import co.edvin.yaakj.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.util.VersionInfo;

import app.constants.PermissionRequest;
import app.permissions.Permission;
import app.permissions.PermissionChecker;
import app.permissions.PermissionManager;

import app.dialogs.PermissionsDialog;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements MvpView {
    /**
     * Null when the row was built with a Context that is not a BaseActivity; the forwarding
     * methods then do nothing. The permission methods use host directly, so they require a
     * BaseActivity context.
     */
    public BaseActivity host;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        if (context instanceof BaseActivity)
            this.host = (BaseActivity) context;
    }

    /**
     * Answers through the host rather than the item view, so it returns null when host is null.
     */
    @Override
    public Context getContext() {
        if (host != null)
            return host.getContext();
        else
            return null;
    }

    @Override
    public void onBatchTabSelected() {
        if (host != null)
            host.onBatchTabSelected();
    }

    /**
     * On media-permission devices, a storage permission counts as granted only when all three
     * READ_MEDIA permissions are granted. Otherwise it checks the permission, possibly remapped,
     * and if granted removes its denial record from the feature flags.
     */
    @TargetApi(23)
    public boolean isPermissionGranted(String permission) {

        // Storage access is covered by the media permissions on newer Android versions
        if (VersionInfo.INSTANCE.hasMediaPermissions() && (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE") || permission.equals("android.permission.READ_EXTERNAL_STORAGE"))) {
            return PermissionChecker.isGranted(host, Permission.READ_MEDIA_IMAGES) && PermissionChecker.isGranted(host, Permission.READ_MEDIA_AUDIO) && PermissionChecker.isGranted(host, Permission.READ_MEDIA_VIDEO);
        }

        // On scoped-storage devices WRITE is checked and cleared as READ. For example, a
        // WRITE_EXTERNAL_STORAGE query removes the READ_EXTERNAL_STORAGE flag key.
        if (VersionInfo.INSTANCE.hasScopedStorage() && permission.equals("android.permission.WRITE_EXTERNAL_STORAGE"))
            permission = "android.permission.READ_EXTERNAL_STORAGE";

        boolean isGranted = PermissionChecker.isGranted(host, Permission.fromManifestPermission(permission));

        if (!isGranted)
            return false;

        // Only the key for the checked permission is removed, and the map is written back so later
        // reads see the change. No map is created when none is stored yet.
        Map<String, Boolean> flagList = host.dataManager.getFeatureFlags();
        if (flagList != null) {
            flagList.remove(permission);
            host.dataManager.setFeatureFlags(flagList);
        }

        return true;
    }

    /**
     * Records the outcome of a PermissionManager request in the feature flags and picks the
     * PermissionRequest subtype by request code. Every subtype receives the full list of requested
     * permissions.
     */
    private PermissionRequest buildResult(int requestCode, ArrayList<Permission> granted, ArrayList<Permission> pending,
                                          ArrayList<Permission> denied, ArrayList<Permission> all) {
        Map<String, Boolean> flagList = host.dataManager.getFeatureFlags();
        if (flagList == null)
            flagList = new HashMap<>();

        // A grant clears any earlier denial record, so a later denial starts again at false.
        for (Permission p : granted)
            flagList.remove(p.toString());

        // A permission denied once is stored as false, a repeated denial marks it true
        for (Permission p : denied) {
            // For example, CAMERA denied twice is stored as false on the first pass and true on
            // the second, which lets openSettingsIfDenied act on it.
            if (!flagList.containsKey(p.toString()))
                flagList.put(p.toString(), false);
            else
                flagList.put(p.toString(), true);
        }

        host.dataManager.setFeatureFlags(flagList);

        // Codes 1004, 1011, 1012 and 1013 select the group, single, rationale and special
        // subtypes; any other code falls back to DefaultPermissionRequest.
        switch (requestCode) {
            case 1004:
                return new PermissionRequest.GroupPermissionRequest(requestCode, all);

            case 1011:
                return new PermissionRequest.SinglePermissionRequest(requestCode, all);

            case 1012:
                return new PermissionRequest.RationalePermissionRequest(requestCode, all);

            case 1013:
                return new PermissionRequest.SpecialPermissionRequest(requestCode, all);

            default:
                return new PermissionRequest.DefaultPermissionRequest(requestCode, all);
        }
    }

    /**
     * Returns true as soon as one denied permission is still not held by the host; an empty list
     * gives false.
     */
    private boolean anyPermissionMissing(ArrayList<Permission> denied) {
        if (denied.size() > 0) {
            for (Permission permission : denied) {
                if (!host.hasPermission(permission.toString()))
                    return true;
            }
        }

        return false;
    }

    @Override
    public void onRefresh() {
        if (host != null)
            host.onRefresh();
    }

    @TargetApi(23)
    public void requestPermissions(PermissionRequest permissionRequest) {

        String permissionTitle = getContext().getString(R.string.enable_permissions);
        ArrayList<Permissions> permissions = new ArrayList<>();

        // Builds the dialog rows from the request as passed in, before the storage rewrites below,
        // and skips each permission already granted. Paired permissions share one row key: storage
        // uses READ_EXTERNAL_STORAGE, contacts WRITE_CONTACTS and SMS SEND_SMS. Any other
        // permission gets no row.
        for (Permission permission : permissionRequest.getPermissions()) {
            if (isPermissionGranted(permission.toString()))
                continue;

            switch (permission) {
                case CAMERA:
                    permissions.add(new Permissions(Permission.CAMERA.toString(), getContext().getString(R.string.camera_permission), getContext().getString(R.string.camera_permission_text), R.drawable.ic_camera_perm));
                    break;

                case RECORD_AUDIO:
                    permissions.add(new Permissions(Permission.RECORD_AUDIO.toString(), getContext().getString(R.string.microphone_permission), getContext().getString(R.string.microphone_permission_text), R.drawable.ic_mic_perm));
                    break;

                case WRITE_EXTERNAL_STORAGE:
                case READ_EXTERNAL_STORAGE:
                    permissions.add(new Permissions(Permission.READ_EXTERNAL_STORAGE.toString(), getContext().getString(R.string.storage_permission), getContext().getString(R.string.storage_permission_text), R.drawable.ic_storage_perm));
                    break;

                case READ_CONTACTS:
                case WRITE_CONTACTS:
                    permissions.add(new Permissions(Permission.WRITE_CONTACTS.toString(), getContext().getString(R.string.contact_permission), getContext().getString(R.string.contact_permission_main_text), R.drawable.ic_contact_perm));
                    break;

                case SEND_SMS:
                case RECEIVE_SMS:
                    permissions.add(new Permissions(Permission.SEND_SMS.toString(), getContext().getString(R.string.sms_permission), getContext().getString(R.string.sms_permission_text), R.drawable.ic_message_perm));
                    break;

                default:
            }
        }

        // Rewrites the list returned by getPermissions() in place. On scoped-storage devices WRITE
        // is replaced by READ, and READ is not added twice.
        if (VersionInfo.INSTANCE.hasScopedStorage()) {
            if (permissionRequest.getPermissions().contains(Permission.WRITE_EXTERNAL_STORAGE)) {
                permissionRequest.getPermissions().remove(Permission.WRITE_EXTERNAL_STORAGE);
                if (!permissionRequest.getPermissions().contains(Permission.READ_EXTERNAL_STORAGE))
                    permissionRequest.getPermissions().add(Permission.READ_EXTERNAL_STORAGE);
            }
        }

        // Runs after the scoped-storage step, so where both checks hold a requested WRITE ends as
        // the three READ_MEDIA permissions. For example, [CAMERA, WRITE] becomes [CAMERA,
        // READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO].
        if (VersionInfo.INSTANCE.hasMediaPermissions()) {
            if (permissionRequest.getPermissions().contains(Permission.READ_EXTERNAL_STORAGE)) {
                permissionRequest.getPermissions().remove(Permission.READ_EXTERNAL_STORAGE);
                permissionRequest.getPermissions().add(Permission.READ_MEDIA_AUDIO);
                permissionRequest.getPermissions().add(Permission.READ_MEDIA_IMAGES);
                permissionRequest.getPermissions().add(Permission.READ_MEDIA_VIDEO);
            }
        }

        PermissionsDialog permissionsDialog = new PermissionsDialog(host, permissionTitle, permissions, new PermissionsDialog.PermissionsListener() {
            @Override
            public void onAccept() {
                // The system request uses the rewritten list, so the callback's all list follows
                // that list rather than the dialog rows.
                PermissionManager.getInstance().request(permissionRequest.getPermissions().toArray(new Permission[0]))
                        .withCallback((granted, pending, denied, all) -> {
                            PermissionRequest result = buildResult(permissionRequest.getRequestCode(), granted, pending, denied, all);
                            result.setGranted(granted);
                            result.setPending(pending);
                            // denied is stored as the never-ask-again set. allGranted compares
                            // counts, so 4 requested and 3 granted gives false.
                            result.setNeverAskAgain(denied);
                            result.setHasMissingPermissions(anyPermissionMissing(denied));
                            result.setAllGranted(all.size() == granted.size());

                            openSettingsIfDenied(result);
                        })
                        .start(host);
            }

            @Override
            public void onDecline() {
                // Declining skips the system request and the flag update, and reports the whole
                // list as not granted. Settings still open if this result counts as permanently
                // denied and an earlier request left a true flag.
                PermissionRequest result = new PermissionRequest.DefaultPermissionRequest(permissionRequest.getRequestCode(), permissionRequest.getPermissions());
                result.setAllGranted(false);
                openSettingsIfDenied(result);
            }
        });
        permissionsDialog.show();
    }

    /**
     * Acts only when isPermanentlyDenied holds and a flag map exists. It opens the app's details
     * page in system settings at most once, at the first entry whose value is true, and does
     * nothing when no entry is true.
     */
    public void openSettingsIfDenied(PermissionRequest permissionResult) {
        if (permissionResult.isPermanentlyDenied()) {
            Map<String, Boolean> flagList = host.dataManager.getFeatureFlags();
            if (flagList == null)
                return;

            // Opens the app's system settings when any permission was denied repeatedly
            for (String key : flagList.keySet()) {
                if (flagList.get(key)) {
                    Intent appSettingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.fromParts("package", host.getPackageName(), null));
                    host.startActivity(appSettingsIntent);
                    break;
                }
            }
        }
    }

    @Override
    public void setNotificationCount(int notificationCount) {
        if (host != null)
            host.setNotificationCount(notificationCount);
    }

    @Override
    public void setSessionKey(String sessionKey) {
        if (host != null)
            host.setSessionKey(sessionKey);
    }

    @Override
    public void setSelectedBatchCode(int batchCode) {
        if (host != null)
            host.setSelectedBatchCode(batchCode);
    }

    /**
     * Falls back to tab 1 when there is no host.
     */
    @Override
    public Integer getLiveTab() {
        if (host != null)
            return host.getLiveTab();
        else
            return 1;
    }

    @Override
    public void setPreviousIndex(int index) {
        if (host != null)
            host.setPreviousIndex(index);
    }

    @Override
    public void setActiveBatchIndex() {

    }

    @Override
    public void getOrgId() {

    }

    @Override
    public void onVideoFolderUpdated() {
    }

    @Override
    public void onError(String error) {
        if (host != null)
            host.onError(error);
    }

    @Override
    public void showMessage(String message) {
        if (host != null)
            host.showMessage(message);
    }

    @Override
    public void showToast(String message) {
        if (host != null)
            host.showToast(message);
    }

    @Override
    public void hideKeyboard() {
        if (host != null)
            host.hideKeyboard();
    }

    @Override
    public void onFolderListLoaded(Bundle bundle, String src, String pkg) {

    }

    @Override
    public void onActivityPosted() {
        if (host != null)
            host.onActivityPosted();
    }

    @Override
    public void onFeeSettingsLoaded(FeeSettingsModel feeSettingsModel) {

    }

    @Override
    public void onFeeSummaryLoaded() {

    }

    @Override
    public void onPaymentCarouselLoaded() {

    }

    @Override
    public void onLeadCreated(CreateLeadResponse createLeadResponse) {

    }

    /**
     * Reloads the host's course tab list; does nothing when there is no host.
     */
    public void onPermissionRequestDone() {
        if (host != null)
            host.getCoursesTabList();
    }
}
