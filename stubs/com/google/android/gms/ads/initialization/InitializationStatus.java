// Stand-in for the Google Mobile Ads service, which is not served.
package com.google.android.gms.ads.initialization;

/**
 * The real interface declares getAdapterStatusMap, which this stub lacks.
 */
public interface InitializationStatus {
}
