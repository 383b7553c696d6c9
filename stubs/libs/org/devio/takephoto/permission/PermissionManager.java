/** Stand-in for TakePhoto 4.1.x (not the real library): runtime permission checks for the pick calls and the replay after the answer. */
package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionManager {
    public static final int REQUEST_CODE_TAKE_PHOTO = 2000;

    public enum TPermissionType {GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED}

    /** The pick calls (onPick*) are checked; the others are not (null). */
    static String[] permissionsFor(java.lang.reflect.Method method) {
        String name = method.getName();
        if (!name.startsWith("onPick")) return null;
        List<String> list = new ArrayList<>();
        if (name.startsWith("onPickFromCapture")) list.add(Manifest.permission.CAMERA);
        // This stub skips storage from Android 10; the library asks for storage on every version.
        if (Build.VERSION.SDK_INT < 29) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return list.toArray(new String[0]);
    }

    /**
     * Pick calls need the camera (capture only) and, below Android 10, storage. GRANTED when every
     * needed permission that the manifest declares is held; otherwise requests the missing ones
     * and returns WAIT. NOT_NEED for calls that are not checked.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, java.lang.reflect.Method method) {
        String[] needed = permissionsFor(method);
        if (needed == null) return TPermissionType.NOT_NEED;
        Activity activity = contextWrap.getActivity();
        List<String> declared = declared(activity);
        List<String> missing = new ArrayList<>();
        for (String p : needed) {
            // This stub skips permissions the manifest does not declare; the library checks them
            // regardless.
            if (declared.contains(p) && ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) return TPermissionType.GRANTED;
        String[] request = missing.toArray(new String[0]);
        if (contextWrap.getFragment() != null) {
            contextWrap.getFragment().requestPermissions(request, REQUEST_CODE_TAKE_PHOTO);
        } else {
            ActivityCompat.requestPermissions(activity, request, REQUEST_CODE_TAKE_PHOTO);
        }
        return TPermissionType.WAIT;
    }

    /** NOT_NEED for other request codes; otherwise GRANTED or which group was denied. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_TAKE_PHOTO) return TPermissionType.NOT_NEED;
        if (permissions == null || grantResults == null || grantResults.length == 0) return TPermissionType.DENIED;
        boolean cameraDenied = false;
        boolean storageDenied = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) continue;
            if (Manifest.permission.CAMERA.equals(permissions[i])) cameraDenied = true;
            else storageDenied = true;
        }
        if (cameraDenied && storageDenied) return TPermissionType.DENIED;
        if (cameraDenied) return TPermissionType.ONLY_CAMERA_DENIED;
        if (storageDenied) return TPermissionType.ONLY_STORAGE_DENIED;
        return TPermissionType.GRANTED;
    }

    /** On GRANTED replays the waiting call (invokeParam may be null); on a denial reports takeFail. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        String msg;
        switch (type) {
            case GRANTED:
                if (invokeParam == null) return;
                try {
                    invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
                } catch (IllegalAccessException | InvocationTargetException e) {
                    listener.takeFail(TResult.of((TImage) null), String.valueOf(e.getCause() != null ? e.getCause() : e));
                }
                return;
            case DENIED:
                msg = "没有相机和存储权限";
                break;
            case ONLY_CAMERA_DENIED:
                msg = "没有相机权限";
                break;
            case ONLY_STORAGE_DENIED:
                msg = "没有存储权限";
                break;
            default:
                return;
        }
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        listener.takeFail(TResult.of((TImage) null), msg);
    }

    private static List<String> declared(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) return Arrays.asList(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new ArrayList<>();
    }
}
