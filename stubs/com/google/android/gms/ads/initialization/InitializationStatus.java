/*
 * Plain stand-in for the ad SDK's start-up status.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
