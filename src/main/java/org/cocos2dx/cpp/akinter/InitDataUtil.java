/*
 * Fetches promoted apps from the ad server, orders them so apps missing from the device come
 * first, and hands the result to native code. getFromhttp posts device and player details to
 * adRequest off the UI thread; the asynchronous response updates the static gap, showRate and
 * newPlayerProtect values and parses packageList into AdPackageDownLoadInfo entries. sortAppArray
 * splits those entries by whether queryApps finds their package, linkFunc rebuilds the order, and
 * callBackFunc flattens the fields into parallel arrays for nativebackToc.
 */
package org.cocos2dx.cpp.akinter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utils.OkHttpManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitDataUtil {
    /**
     * Defaults for the three settings passed to native code; a successful response replaces them
     * from backshowAkInterTime, showRate and newPlayerProtect, and otherwise they keep these
     * values.
     */
    public static int gap = 300;

    public static int showRate = 50;

    public static int newPlayerProtect = 10;

    // The ad server's base address; adRequest and adInstall are posted under it.
    public static String AdServer_URL = "https://ads.example/index.php/";


    /**
     * Implemented natively; the four arrays are parallel, so index i in each describes the same
     * ad. Despite its name, the first array carries download URLs.
     */
    public static native void nativebackToc(String[] bid, String[] sha1, String[] packageName, String[] ad_id, int gap, int showRate, int newPlayerProtect);

    /**
     * Lists the package name of each activity answering a MAIN/LAUNCHER intent, so a package with
     * several launcher activities appears several times; an exception is printed and the names
     * collected so far are returned.
     */
    public static Vector<String> queryApps(Context context) {
        List<ResolveInfo> launcherApps = new ArrayList<ResolveInfo>();
        Vector<String> returnValue = new Vector<String>();
        PackageManager packageManager;
        try {
            packageManager = context.getPackageManager();

            Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
            launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> mLResolveList = packageManager.queryIntentActivities(
                    launcherIntent, 0);
            if (mLResolveList.size() > 0) {
                launcherApps.addAll(mLResolveList);
            }

            if (launcherApps.size() > 0) {

                for (int i = 0; i < launcherApps.size(); i++) {
                    returnValue.add(launcherApps.get(i).activityInfo.packageName);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    /**
     * Returns at once: the UI-thread hop only starts a worker, and the request is enqueued, so
     * nativebackToc runs later on the OkHttp callback thread, or not at all when any check in the
     * callback fails.
     */
    public static void getFromhttp(String ad_palace_id, String screen_size, String country, String lang, String google_id, String user_id, String life_time, String level) {
        // Fresh per call and filled only in the response callback, so separate calls never share
        // entries.
        ArrayList<AdPackageDownLoadInfo> infos = new ArrayList<>();
        AppActivity.me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Thread(() -> {
                    requestUpload(ad_palace_id, screen_size, country, lang, google_id, user_id, life_time, level, infos);
                }).start();
            }

            private void requestUpload(String ad_palace_id, String screen_size, String country, String lang, String google_id, String user_id, String life_time, String level, List<AdPackageDownLoadInfo> infos) {
                ActivityManager activityManager = (ActivityManager) AppActivity.me.getSystemService(Context.ACTIVITY_SERVICE);
                // The top running task's package, normally this app, is sent as pkg_name; get(0)
                // requires at least one task to be returned.
                String current = ((activityManager.getRunningTasks(1)).get(0)).topActivity.getPackageName();
                MultipartBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("ad_palace_id", ad_palace_id)
                        .addFormDataPart("screen_size", screen_size)
                        .addFormDataPart("country", country)
                        .addFormDataPart("lang", lang)
                        .addFormDataPart("google_id", google_id)
                        .addFormDataPart("user_id", user_id)
                        .addFormDataPart("life_time", life_time)
                        .addFormDataPart("level", level)
                        .addFormDataPart("pkg_name",current)
                        .addFormDataPart("genre","2")
                        .build();
                Request request = new Request.Builder()
                        .url(AdServer_URL + "adRequest")
                        .post(body)
                        .build();

                Log.i("AkInter内推", "内推测试-uptoserver 请求素材上报url = " + AdServer_URL + "adRequest" +
                        "ad_palace_id: " + ad_palace_id + " screen_size: " + screen_size + "" +
                        " country: " + country + "" +
                        " lang: " + lang + " google_id: " + google_id + " life_time: " + life_time + " ad_palace_id: " + ad_palace_id + " level: " + level
                );

                // Failures only log, leaving the static settings unchanged.
                OkHttpManager.getInstance().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.i("AkInter", "error:" + "Request");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.body() != null) {
                            String json = response.body().string();
                            Log.i("AkInter", "upToServer: " + json);
                            if (response.isSuccessful()) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = new JSONObject(json);
                                    // Any missing key or wrong type throws JSONException, which is
                                    // printed; values set before it stay applied, for example gap
                                    // can change while showRate keeps its old value.
                                    if (jsonObject.getString("msg").equals("success")) {
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        gap = data.getInt("backshowAkInterTime");
                                        showRate = data.getInt("showRate");
                                        newPlayerProtect = data.getInt("newPlayerProtect");
                                        JSONArray packageList = data.getJSONArray("packageList");
                                        for (int i = 0; i < packageList.length(); i++) {
                                            infos.add(new Gson().fromJson(packageList.getJSONObject(i).toString(), AdPackageDownLoadInfo.class));
                                            Log.i("AkInter", "str:" + new Gson().toJson((packageList.getJSONObject(i))));
                                        }
                                        // Sorting and the native call run here, on the OkHttp
                                        // callback thread.
                                        sortAppArray(infos);

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Copies the list into a same-length array in order; an empty list gives an empty array.
     */
    public static String[] toObjectArray(List<String> x) {
        String[] y = new String[x.size()];
        for (int i = 0; i < y.length; i++) {
            y[i] = x.get(i);
        }
        return y;
    }

    /**
     * For each package name in order, adds the first ad with that pkg_name. Example: ads A, B, C
     * with only B installed give names [A, C] plus [B], so the result is A, C, B. Two ads sharing
     * a package name add the first one twice. The caller's notInstalledApps list is modified.
     */
    public static List<AdPackageDownLoadInfo> linkFunc(List<String> notInstalledApps, List<String> installedApps, List<AdPackageDownLoadInfo> validAdArray) {
        List<AdPackageDownLoadInfo> finalArray = new ArrayList<>();
        // Installed apps are appended after the not-installed ones
        notInstalledApps.addAll(installedApps);
        for (String notInstalledApp : notInstalledApps) {
            for (AdPackageDownLoadInfo adPackageDownLoadInfo : validAdArray) {
                if (adPackageDownLoadInfo.getPkg_name().equals(notInstalledApp)) {
                    finalArray.add(adPackageDownLoadInfo);
                    break;
                }
            }
        }
        return finalArray;
    }

    /**
     * An ad counts as installed when its pkg_name equals any launcher package from queryApps;
     * within each group the server's packageList order is kept.
     */
    public static void sortAppArray(List<AdPackageDownLoadInfo> adArray) {
        Vector<String> localArray = queryApps(AppActivity.me);
        List<String> notInstalledApps = new ArrayList<String>();
        List<String> installedApps = new ArrayList<String>();
        for (AdPackageDownLoadInfo adPackageDownLoadInfo : adArray) {
            boolean isExist = false;
            for (String s : localArray) {
                if (s.equals(adPackageDownLoadInfo.getPkg_name())) {
                    isExist = true;
                    installedApps.add(s);
                    break;
                }
            }
            if (isExist == false) {
                notInstalledApps.add(adPackageDownLoadInfo.getPkg_name());
            }
        }
        callBackFunc(linkFunc(notInstalledApps, installedApps, adArray));
        Log.i("AkInter", "zz");
    }

    /**
     * Position i in urls, sha1s, packageNames and adIds refers to the same ad; an empty list still
     * calls native with empty arrays and the current settings.
     */
    public static void callBackFunc(List<AdPackageDownLoadInfo> finalArray) {
        List<String> urls = new ArrayList<>();
        List<String> sha1s = new ArrayList<>();
        List<String> packageNames = new ArrayList<>();
        List<String> adIds = new ArrayList<>();
        for (AdPackageDownLoadInfo adPackageDownLoadInfo : finalArray) {
            urls.add(adPackageDownLoadInfo.getUrl());
            sha1s.add(adPackageDownLoadInfo.getSha1());
            packageNames.add(adPackageDownLoadInfo.getPkg_name());
            adIds.add(adPackageDownLoadInfo.getAd_id());
        }
        nativebackToc(toObjectArray(urls), toObjectArray(sha1s), toObjectArray(packageNames), toObjectArray(adIds), gap, showRate, newPlayerProtect);
    }

    /**
     * True when the path names an existing non-directory file; the url argument does not affect
     * the result and no size or hash check is made.
     */
    public static boolean getZipIsComplete(String zipFilePath, String url) throws IOException {
        File file = new File(zipFilePath);
        if (file.exists() && !file.isDirectory()) {
            return true;
        }
        return false;
    }

}
