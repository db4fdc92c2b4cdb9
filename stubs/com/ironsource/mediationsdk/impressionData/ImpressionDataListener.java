// Stand-in for ironSource's impression data listener (an ad network that is not here).
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
