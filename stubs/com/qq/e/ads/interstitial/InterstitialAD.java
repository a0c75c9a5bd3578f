/*
 * Stand-in for com.qq.e.ads.interstitial.InterstitialAD of the GDT (Tencent) ad SDK. The ad
 * service's SDK is not served by any registry and the app must not reach an ad service, so this
 * plain class answers like a phone without network: loadAD reports "no ad" and show does nothing.
 * Written from the calls TimeComponentActivity makes.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class InterstitialAD {

    private AbstractInterstitialADListener mListener;

    public InterstitialAD(Activity activity, String appId, String posId) {
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        mListener = listener;
    }

    /**
     * There is never an ad: the listener, when set, hears onNoAD at once.
     */
    public void loadAD() {
        if (mListener != null) {
            mListener.onNoAD(new AdError());
        }
    }

    public void show() {
    }
}
