// Stand-in for ironSource's impression data (an ad network that is not here).
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionData {
    private final String adUnit;
    private final String adNetwork;
    private final double revenue;
    private final double lifetimeRevenue;
    private final String precision;
    private final String country;

    public ImpressionData(String adUnit, String adNetwork, double revenue, double lifetimeRevenue, String precision, String country) {
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.revenue = revenue;
        this.lifetimeRevenue = lifetimeRevenue;
        this.precision = precision;
        this.country = country;
    }

    public JSONObject getAllData() {
        try {
            return new JSONObject().put("adUnit", adUnit).put("adNetwork", adNetwork).put("revenue", revenue)
                    .put("lifetimeRevenue", lifetimeRevenue).put("precision", precision).put("country", country);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public Double getRevenue() {
        return revenue;
    }

    public Double getLifetimeRevenue() {
        return lifetimeRevenue;
    }

    public String getPrecision() {
        return precision;
    }

    public String getCountry() {
        return country;
    }
}
