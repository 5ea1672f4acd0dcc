// Stand-in for Google Play Billing's Purchase: a bought item. The stand-in billing service never
// makes one, so purchase lists are always empty.
package com.android.billingclient.api;

import java.util.List;

public abstract class Purchase {

    public abstract String getPurchaseToken();

    public abstract String getSignature();

    public abstract String getOriginalJson();

    public static class PurchasesResult {
        private final int mResponseCode;
        private final List<Purchase> mPurchasesList;

        PurchasesResult(int responseCode, List<Purchase> purchasesList) {
            mResponseCode = responseCode;
            mPurchasesList = purchasesList;
        }

        public int getResponseCode() {
            return mResponseCode;
        }

        public List<Purchase> getPurchasesList() {
            return mPurchasesList;
        }
    }
}
