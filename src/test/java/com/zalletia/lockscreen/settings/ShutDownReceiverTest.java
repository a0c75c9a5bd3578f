/*
 * Checks through the package manager that exactly one receiver in this package, ShutDownReceiver,
 * is declared for ACTION_SHUTDOWN.
 */
package com.zalletia.lockscreen.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.zalletia.lockscreen.service.ShutDownReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShutDownReceiverTest {

    @Test
    public void registeredForShutdown() {
        Intent shutdown = new Intent(Intent.ACTION_SHUTDOWN)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(shutdown, 0);
        assertEquals(1, receivers.size());
        // The class name is compared, so a receiver with another name declared for shutdown also
        // fails.
        assertEquals(ShutDownReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }
}
