/*
 * Stand-in for com.qq.e.ads.interstitial.AbstractInterstitialADListener of the GDT (Tencent) ad
 * SDK, which no registry serves. Holds the two callbacks TimeComponentActivity implements; the
 * InterstitialAD stand-in only ever calls onNoAD.
 */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {

    public abstract void onADReceive();

    public abstract void onNoAD(AdError adError);
}
