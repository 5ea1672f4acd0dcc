// Stand-in for Google Play Billing's ConsumeResponseListener: the end of a consume request.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
