/*
 * Gates MainActivity.update behind storage read and write permissions. updateWithPermissionCheck
 * runs update at once if both are held. Otherwise it shows the rationale dialog when Android asks
 * for one, or else requests the permissions with code 0. The answer returns through
 * MainActivity.onRequestPermissionsResult to onRequestPermissionsResult here.
 */
package com.ixdarix.yykywd.ui;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    private static final int REQUEST_UPDATE = 0;

    private static final String[] PERMISSION_UPDATE = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private MainActivityPermissionsDispatcher() {
    }

    static void updateWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_UPDATE)) {
            target.update();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPDATE)) {
            target.updateRationale(new MainActivityUpdatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_UPDATE, MainActivityPermissionsDispatcher.REQUEST_UPDATE);
        }
    }

    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_UPDATE:
                // Proceeds only if every result is granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.update();
                } else {
                    // A denial with no rationale to show means the user chose not to be asked
                    // again, so only the settings dialog is left.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_UPDATE)) {
                        target.updateAskAgain();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a pending rationale dialog does not keep it alive; proceed
     * does nothing once it is gone.
     */
    private static final class MainActivityUpdatePermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityUpdatePermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_UPDATE, REQUEST_UPDATE);
        }

        @Override
        public void cancel() {
        }
    }
}
