/*
 * A listener whose empty methods ignore both outcomes, so a subclass can override only the
 * callback it needs.
 */
package com;

import android.util.SparseArray;

public class OnRequestPermissionsResultListenerImp implements OnRequestPermissionsResultListener {

    @Override
    public void onGrant() {

    }

    @Override
    public void onDenied(SparseArray<String> deniedPermissions) {

    }
}
