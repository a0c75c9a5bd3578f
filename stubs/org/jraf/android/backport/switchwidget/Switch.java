/*
 * Stand-in for org.jraf.android.backport.switchwidget.Switch (the "android-switch-backport"
 * library). No registry serves that library, so this file takes its place. The backport only
 * brought the Switch widget to old Android versions; on the app's minimum SDK the platform
 * android.widget.Switch does the same work (setChecked, setOnCheckedChangeListener), so this
 * class only gives layouts and SetFragment the class name they use.
 */
package org.jraf.android.backport.switchwidget;

import android.content.Context;
import android.util.AttributeSet;

public class Switch extends android.widget.Switch {

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
