/*
 * Stand-in for com.qq.e.comm.util.AdError of the GDT (Tencent) ad SDK, which no registry serves.
 * The InterstitialAD stand-in passes one to onNoAD; the app reads nothing from it.
 */
package com.qq.e.comm.util;

public class AdError {
}
