/*
 * Registers an ironSource impression listener that logs each impression's revenue to Firebase and
 * keeps a running revenue total for the current day in shared preferences. Each impression adds
 * its revenue to the stored sum. When the stored day differs from today, the sum and the per-tier
 * flags are reset first. The total is then compared with a per-country array of nine thresholds
 * read from the remote config key RevenueCfg. Each tier the total passes fires a Firebase event
 * and a Facebook event once per day. The revenue path uses AppActivity.me as the Context for
 * preferences.
 */
package org.cocos2dx.cpp.irBidding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utils.FacebookLoggerUtils;
import org.cocos2dx.cpp.utils.FireBaseLoggerUtils;
import org.cocos2dx.cpp.utils.RemoteConfigUtils;
import org.cocos2dx.cpp.utils.SharedPrefencedUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionListener {
    /**
     * Static and never reset in this class, so ade_show is logged for the first banner impression
     * in the process only, while other ad formats log it on every impression.
     */
    public static boolean bannerShowLogged = false;

    public static void initImpressionListener()
    {
        IronSource.addImpressionDataListener(new ImpressionDataListener() {
            @Override
            public void onImpressionSuccess(ImpressionData impressionData) {
                // When getAllData returns null, the whole impression is ignored, including the
                // daily revenue update.
                JSONObject impressionObj = impressionData.getAllData();
                Log.i("adtrace","ImpressionData ："+impressionObj);
                if (impressionObj != null) {
                    Bundle bundle = new Bundle(); //AD_Impression_Revenue

                    bundle.putDouble("value", impressionData.getRevenue());
                    bundle.putString("currency", "USD");
                    bundle.putString("precisionType",impressionData.getPrecision());
                    bundle.putString("adNetwork",impressionData.getAdNetwork());
                    bundle.putString("adFormat",impressionData.getAdUnit());
                    bundle.putDouble("lifetimeRevenue",impressionData.getLifetimeRevenue());


                    // Logged for every impression, banners included, before the once-only banner
                    // check.
                    FireBaseLoggerUtils.loggBundleEvent("Ad_Impression_Revenue", bundle);
                    if(impressionData.getAdUnit().equals("banner")){
                        if(!bannerShowLogged){
                            FireBaseLoggerUtils.loggerStringEvent("ade_show", "ad_type",impressionData.getAdUnit(),"ad_networks",impressionData.getAdNetwork());
                            bannerShowLogged = true;
                        }
                    }else{
                        FireBaseLoggerUtils.loggerStringEvent("ade_show", "ad_type",impressionData.getAdUnit(),"ad_networks",impressionData.getAdNetwork());
                    }
                    // Passes the SDK's country for this impression, which selects the threshold
                    // array in the remote config.
                    setDayRevenue(impressionData.getRevenue(),impressionData.getCountry());
                }
            }
        });
    }

    private static void setDayRevenue(double revenue,String country)
    {
        Context context = AppActivity.me;
        // Both lookups have defaults: the sum starts at "0", and the day defaults to today, so the
        // first impression ever takes the same-day branch and adds its revenue to zero.
        String Ak_RvnSum = SharedPrefencedUtil.getString(context,RVN_SUM,"0");
        String Ak_DayInfo = SharedPrefencedUtil.getString(context,DAY_INFO,getNowDayInfo());
        // Holds nine false values, one for each PERCENT_ARR entry; the reset loop indexes both
        // arrays, so their lengths must match.
        boolean LimitState[] = {false,false,false,false,false,false,false,false,false};
        if(!getNowDayInfo().equals(Ak_DayInfo)){
            //日期不同说明已到新的一天：重置各档位上报状态，并以当前收入重新开始累计
            for (int i = 0; i < LimitState.length; i++)
            {
                SharedPrefencedUtil.putBoolean(context,createTaichiEventName(PERCENT_ARR[i]),LimitState[i]);
            }

            SharedPrefencedUtil.putString(context,RVN_SUM,String.valueOf(revenue));
            SharedPrefencedUtil.putString(context,DAY_INFO,getNowDayInfo());
            // On a new day only this impression's revenue is checked, because the earlier total
            // was dropped.
            checkCompleteness(revenue,country);
        }
        else
        {
            // Example: a stored "0.012" plus a revenue of 0.003 gives 0.015, which is saved back
            // as a string and checked against the thresholds.
            double totalRvnSum = revenue + Double.parseDouble(Ak_RvnSum);
            SharedPrefencedUtil.putString(context,RVN_SUM,Double.toString(totalRvnSum));
            SharedPrefencedUtil.putString(context,DAY_INFO,getNowDayInfo());
            checkCompleteness(totalRvnSum,country);
        }
    }

    public static String createTaichiEventName(int percent) {
        // The same string serves as the preference key for the once-per-day flag and as the event
        // name; for example, a percent of 20 gives AdLTV_OneDay_Top20Percent.
        return "AdLTV_OneDay_Top"+percent+"Percent";
    }
    public static void checkCompleteness(double ruv,String country)
    {

        //遍历json对应key的值正常，说明json数据合法
        if(TextUtils.isEmpty(country)){
            return;
        }
        // Matching ignores case because both the country and each config key are upper-cased
        // before they are compared.
        String countryCode = country.toUpperCase();
        String cfg = getFirebaseRemoteCfg();
        if(isGoodJson(cfg))
        {
            Map<String, JSONArray> remoteMap = getMapForJson(cfg);
            if(remoteMap == null)
            {
                FireBaseLoggerUtils.loggerStringEvent("rvn_jsonnull","","");
                return;
            }
            // Every key that equals the country when case is ignored is checked, so keys differing
            // only in case each trigger checkReport.
            for(String key : remoteMap.keySet())
            {
                if(key.toUpperCase().equals(countryCode)){
                    JSONArray data = remoteMap.get(key);
                    // The array must have exactly nine entries, one per PERCENT_ARR tier;
                    // otherwise an error event is logged and nothing is reported.
                    if(data.length() != PERCENT_ARR.length)
                    {
                        FireBaseLoggerUtils.loggerStringEvent("rvn_arrlengtherr","","");
                        return;
                    }
                    checkReport(ruv,data);
                }
            }
        }
    }
    public static void checkReport(double sumRuv,JSONArray jsonArray)
    {
        // Entries for which getDouble throws are skipped after the stack trace is printed.
        List<Double> result = new ArrayList<Double>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                result.add(jsonArray.getDouble(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        double[] darr = new double[result.size()];
        for (int i = 0; i < result.size(); i++) {
            darr[i] = result.get(i);
        }
        Log.i("adtrace","sum = "+sumRuv);
        // 从最高档位往下比较，遇到未达到的档位即停止
        for (int i = PERCENT_ARR.length-1; i >=0; i--)
        {
            // The comparison is strict. The early return assumes thresholds grow toward index 0.
            // Example: with 0.2 at index 8 and 0.3 at index 7, a sum of 0.25 logs Top50, then
            // stops at index 7.
            if (sumRuv > darr[i])
            {
                FirebaseLogLim(PERCENT_ARR[i],darr[i]);
            }
            else
            {
                return;
            }
        }

    }

    public static final String DAY_INFO = "Ak_DayInfo";
    public static final String RVN_SUM = "Ak_RvnSum";
    /**
     * Index i here pairs with index i of the remote threshold array, so the first remote value is
     * the Top10 threshold.
     */
    public static final int[] PERCENT_ARR = {10,15,20,25,30,35,40,45,50};
    public static void FirebaseLogLim(int percent,double threshold)
    {
        Context context = AppActivity.me;
        Bundle bundle = new Bundle();
        // The event value is the threshold that was crossed, not the day's actual revenue total.
        bundle.putDouble("value", threshold);
        bundle.putString("currency", "USD");

        String state = createTaichiEventName(percent);
        // The flag makes each tier fire at most once per day; setDayRevenue clears all nine flags
        // when the day changes.
        if(!SharedPrefencedUtil.getBoolean(context,state,false))
        {
            Log.i("adtrace","test");
            SharedPrefencedUtil.putBoolean(context,state,true);
            FireBaseLoggerUtils.loggBundleEvent(state,bundle);
            FacebookLoggerUtils.facebookEvent(state);
        }

    }
    /**
     * Every value must be a JSON array. Any other value throws inside the try, and the method
     * returns null, which checkCompleteness reports as rvn_jsonnull.
     */
    public static Map<String, JSONArray> getMapForJson(String jsonStr)
    {
        JSONObject jsonObject ;
        try {
            jsonObject = new JSONObject(jsonStr);

            Iterator<String> keyIter= jsonObject.keys();
            String key;
            JSONArray value;
            Map<String, JSONArray> valueMap = new HashMap<String, JSONArray>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.getJSONArray(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns false for a null or empty string, or for text that does not parse as a JSON object.
     */
    public static boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            new JSONObject(json);
            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * The result has no zero padding, and the month gets one added because Calendar months start
     * at 0; the string is only compared for equality with the stored day.
     */
    private static String getNowDayInfo() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return year + "/" + month + "/" + day;
    }

    public static String getFirebaseRemoteCfg() {
        // initRemoteConfig is called on every lookup, that is, once per impression whose country
        // is present.
        RemoteConfigUtils.initRemoteConfig();
        String revenueCfg = RemoteConfigUtils.getString("RevenueCfg");
        Log.i("adtrace","RevenueCfg= "+revenueCfg);
        return revenueCfg;
    }


}
