/*
 * Time component screen: hosts TimeComponentFragment under an action bar with an up button, offers
 * a preview menu item that opens PreviewActivity, and may show an interstitial ad. On create it
 * queries a remote switch over Retrofit. Only a response body of exactly "1" leads to creating the
 * ad, attaching a listener that shows it once received, and starting the load. Analytics page
 * tracking runs in onResume and onPause.
 */
package com.zalletia.lockscreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.base.AbstractBaseActionBarActivity;
import com.zalletia.lockscreen.fragment.TimeComponentFragment;
import com.zalletia.lockscreen.utils.Engine;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 时间组件
 */

public class TimeComponentActivity extends AbstractBaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpActionBar();

        showInterstitialAd();
    }

    @Override
    public Fragment getFragment() {
        return TimeComponentFragment.newInstance();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.picked_acticity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the preview item is handled here; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_preview) {
            startActivity(new Intent(this, PreviewActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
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


    Engine engine;

    /**
     * 根据远程开关决定是否加载并展示插屏广告
     */
    void showInterstitialAd() {
        // Uses the scalars converter so the switch response body arrives as a plain String. The
        // call is asynchronous, so its callback runs after onCreate has returned.
        engine = new Retrofit.Builder()
                .baseUrl("https://raw.githubusercontent.com/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(Engine.class);
        engine.getSwitch()
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String flag = response.body();

                        // Any other body, a null body from an error response, or a failed call
                        // leaves the ad off.
                        if (flag != null && "1".equals(flag)) {
                            // getIAD must run before iad is used below, since it creates the ad
                            // object on its first call.
                            getIAD().setADListener(new AbstractInterstitialADListener() {

                                @Override
                                public void onADReceive() {
                                    Log.i("AD_DEMO", "onADReceive");
                                    // The ad is shown as soon as it has loaded; a no-ad result is
                                    // ignored.
                                    iad.show();
                                }


                                @Override
                                public void onNoAD(AdError adError) {
                                }
                            });
                            iad.loadAD();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
    }

    /**
     * Created lazily by getIAD and reused on later calls.
     */
    InterstitialAD iad;

    private InterstitialAD getIAD() {
        if (iad == null) {
            iad = new InterstitialAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_INTERSTITIAL_POS_ID");
        }
        return iad;
    }
}
