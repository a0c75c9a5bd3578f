/*
 * Hosts one settings fragment for a time component under an action bar with an up button. The
 * fragment is chosen by the integer extra "index" from the launching intent, and the title comes
 * from the PARAM_TITLE extra. Analytics page tracking is reported in onResume and onPause.
 */
package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zalletia.lockscreen.app.AppParamContact;
import com.zalletia.lockscreen.base.AbstractBaseActionBarActivity;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.fragment.BarCodeChangeFragment;
import com.zalletia.lockscreen.fragment.BatteryTemperatureChangeFragment;
import com.zalletia.lockscreen.fragment.LockScreenTimeFragment;
import com.zalletia.lockscreen.fragment.MsgChangeFragment;
import com.zalletia.lockscreen.fragment.NegativeTimeFragment;
import com.zalletia.lockscreen.fragment.PositiveTimeFragment;
import com.umeng.analytics.MobclickAgent;

public class SetTimeComponentActivity extends AbstractBaseActionBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpActionBar();

        // If the launching intent carries no title extra, the title set here is null.
        String title = getIntent().getStringExtra(AppParamContact.PARAM_TITLE);
        setTitle(title);
    }

    @Override
    public Fragment getFragment() {
        return getUseFragment();
    }

    /**
     * Maps index 0 to 5 onto the six fragments: 0 lock screen time, 1 battery temperature, 2
     * positive time, 3 negative time, 4 message, 5 bar code.
     */
    private Fragment getUseFragment()
    {
        // An absent extra reads as 0, and any value outside 0 to 5 falls to the default, so both
        // cases give LockScreenTimeFragment.
        int index = getIntent().getIntExtra("index",0);
        BaseFragment fragment;

        switch (index)
        {
            case 0:
                fragment = LockScreenTimeFragment.newInstance();
                break;
            case 1:
                fragment = BatteryTemperatureChangeFragment.newInstance();
                break;
            case 2:
                fragment = PositiveTimeFragment.newInstance();
                break;
            case 3:
                fragment = NegativeTimeFragment.newInstance();
                break;
            case 4:
                fragment = MsgChangeFragment.newInstance();
                break;
            case 5:
                fragment = BarCodeChangeFragment.newInstance();
                break;

            default:
                fragment = LockScreenTimeFragment.newInstance();
                break;

        }

        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
