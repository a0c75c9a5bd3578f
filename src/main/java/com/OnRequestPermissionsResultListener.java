/*
 * Callback for a permission request: either all were granted, or these were denied.
 */
package com;

import android.util.SparseArray;

public interface OnRequestPermissionsResultListener {

    void onGrant();

    void onDenied(SparseArray<String> deniedPermissions);

}
