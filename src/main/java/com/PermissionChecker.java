/*
 * Checks and requests Android runtime permissions through one shared instance. checkPermission
 * asks ContextCompat about each name. requestPermission stores the request code and a listener,
 * then starts the system request. The host activity must pass its own onRequestPermissionsResult
 * call on to this class, which matches the code and reports onGrant or onDenied to the stored
 * listener. Because the instance is shared, a later request overwrites the code and listener
 * stored by an earlier one.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

/**
 * 权限检查
 *
 */
public class PermissionChecker {

    /**
     * Code of the latest request; results that carry any other code are ignored.
     */
    private int requestCode;
    /**
     * Receives the outcome of the latest request and is replaced by every requestPermission call.
     */
    private OnRequestPermissionsResultListenerImp onRequestPermissionsResultListener;

    private static PermissionChecker permissionChecker;

    private PermissionChecker() {
    }

    /**
     * Creates the single instance on first use; synchronized so two threads cannot each create
     * one.
     */
    public static synchronized PermissionChecker create() {
        if (permissionChecker == null) {
            permissionChecker = new PermissionChecker();
        }
        return permissionChecker;
    }

    /**
     * 检查单个权限
     *
     * @param context {@link Context}
     * @param permissionName 权限名称，如：{@link android.Manifest.permission#CALL_PHONE}
     *
     * @return true 代表拥有该权限，false 代表没有该权限
     */
    public boolean checkPermission(Context context, String permissionName) {
        boolean isAllow = false;
        int checkPermissionResult = ContextCompat.checkSelfPermission(context, permissionName);
        // Only PERMISSION_GRANTED yields true; any other result leaves false.
        switch (checkPermissionResult) {
            case PackageManager.PERMISSION_GRANTED:
                isAllow = true;
                break;
            case PackageManager.PERMISSION_DENIED:
                break;
        }
        return isAllow;
    }

    /**
     * 检查多个权限
     *
     * @param context {@link Context}
     * @param permissionNames 权限名称，如：{@link android.Manifest.permission#CALL_PHONE}
     *
     * @return true 代表拥有该权限，false 代表没有该权限
     */
    public boolean checkPermission(Context context, String[] permissionNames) {
        // Starts true and is cleared by any denied name, so an empty array yields true; the loop
        // checks every name without stopping early.
        boolean isAllow = true;
        int checkPermissionResult;
        for (String permissionName : permissionNames) {
            checkPermissionResult = ContextCompat.checkSelfPermission(context, permissionName);
            switch (checkPermissionResult) {
                case PackageManager.PERMISSION_GRANTED:
                    break;
                case PackageManager.PERMISSION_DENIED:
                    isAllow = false;
            }
        }
        return isAllow;
    }

    /**
     * 申请权限
     *
     * @param activity     {@link Activity}
     * @param permissions  请求的权限
     * @param requestCode  此次请求标识
     */
    public void requestPermission(Activity activity, String[] permissions, int requestCode) {
        this.requestCode = requestCode;
        // Installs a listener that ignores both outcomes, so the result is consumed but nothing is
        // reported.
        this.onRequestPermissionsResultListener = new OnRequestPermissionsResultListenerImp();
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 申请权限
     *
     * @param activity     {@link Activity}
     * @param permissions  请求的权限
     * @param requestCode  此次请求标识
     * @param onRequestPermissionsResult 请求回调接口
     */
    public void requestPermission(Activity activity, String[] permissions, int requestCode, OnRequestPermissionsResultListenerImp onRequestPermissionsResult) {
        this.requestCode = requestCode;
        this.onRequestPermissionsResultListener = onRequestPermissionsResult;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 处理权限申请回调
     *
     * @param requestCode  此次请求标识
     * @param permissions  请求的权限
     * @param grantResults 申请结果权限
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for another request code are dropped without calling the listener.
        if (this.requestCode == requestCode) {
            boolean isAllow = true;
            // index walks permissions in step with grantResults, since both arrays share
            // positions.
            int index = -1;
            SparseArray<String> deniedPermissionList = new SparseArray<>();
            for (int grantResult : grantResults) {
                ++index;
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllow = false;
                    // Denied names are keyed 0, 1, 2 in order: for permissions A, B, C with
                    // results granted, denied, denied, the array holds 0 to B and 1 to C.
                    deniedPermissionList.put(deniedPermissionList.size(), permissions[index]);
                }
            }
            // An empty grantResults leaves isAllow true and the list empty, so onGrant is called.
            if (isAllow && deniedPermissionList.size() == 0) {
                onRequestPermissionsResultListener.onGrant();
            } else {
                onRequestPermissionsResultListener.onDenied(deniedPermissionList);
            }
        }
    }
}
