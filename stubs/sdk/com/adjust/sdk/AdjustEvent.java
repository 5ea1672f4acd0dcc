// Stand-in for the Adjust SDK's AdjustEvent: an event to track, which the stand-in drops.
package com.adjust.sdk;

public class AdjustEvent {

    public AdjustEvent(String eventToken) {
    }

    public void setRevenue(double revenue, String currency) {
    }
}
