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
    public static int gap = 300;

    public static int showRate = 50;

    public static int newPlayerProtect = 10;

    // The ad server's base address; adRequest and adInstall are posted under it.
    public static String AdServer_URL = "https://ads.example/index.php/";


    public static native void nativebackToc(String[] bid, String[] sha1, String[] packageName, String[] ad_id, int gap, int showRate, int newPlayerProtect);

    public static Vector<String> queryApps(Context context) {
        List<ResolveInfo> myOwnApps = new ArrayList<ResolveInfo>();
        List<String> self = new ArrayList<String>();
        Vector<String> returnValue = new Vector<String>();
        PackageManager packageManager;
        try {
            packageManager = context.getPackageManager();

            Intent my = new Intent(Intent.ACTION_MAIN, null);
            my.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> mLResolveList = packageManager.queryIntentActivities(
                    my, 0);
            if (mLResolveList.size() > 0) {
                myOwnApps.addAll(mLResolveList);
            }

            if (myOwnApps.size() > 0) {

                for (int i = 0; i < myOwnApps.size(); i++) {
                    String.valueOf(i);


                    returnValue.add(myOwnApps.get(i).activityInfo.packageName);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return returnValue;
    }

    public static void getFromhttp(String ad_palace_id, String screen_size, String countsy, String loaderStr, String google_id, String user_id, String life_time, String level) {
        ArrayList<AdPackageDownLoadInfo> infos = new ArrayList<>();
        AppActivity.me.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Thread(() -> {
                    requestUpload(ad_palace_id, screen_size, countsy, loaderStr, google_id, user_id, life_time, level, infos);
                }).start();
            }

            private void requestUpload(String ad_palace_id, String screen_size, String countsy, String loaderStr, String google_id, String user_id, String life_time, String level, List<AdPackageDownLoadInfo> infos) {
                ActivityManager activityManager = (ActivityManager) AppActivity.me.getSystemService(Context.ACTIVITY_SERVICE);
                String current = ((activityManager.getRunningTasks(1)).get(0)).topActivity.getPackageName();
                MultipartBody body = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("ad_palace_id", ad_palace_id)
                        .addFormDataPart("screen_size", screen_size)
                        .addFormDataPart("country", countsy)
                        .addFormDataPart("lang", loaderStr)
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
                        " country: " + countsy + "" +
                        " lang: " + loaderStr + " google_id: " + google_id + " life_time: " + life_time + " ad_palace_id: " + ad_palace_id + " level: " + level
                );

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
                                    if (jsonObject.getString("msg").equals("success")) {
                                        JSONObject data = jsonObject.getJSONObject("data");
                                        gap = data.getInt("backshowAkInterTime");
                                        showRate = data.getInt("showRate");
                                        newPlayerProtect = data.getInt("newPlayerProtect");
                                        JSONArray xx = data.getJSONArray("packageList");
                                        for (int i = 0; i < xx.length(); i++) {
                                            infos.add(new Gson().fromJson(xx.getJSONObject(i).toString(), AdPackageDownLoadInfo.class));
                                            Log.i("AkInter", "str:" + new Gson().toJson((xx.getJSONObject(i))));
                                        }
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

    public static String[] toObjectArray(List<String> x) {
        String[] y = new String[x.size()];
        for (int i = 0; i < y.length; i++) {
            y[i] = x.get(i);
        }
        return y;
    }

    public static List<AdPackageDownLoadInfo> linkFunc(List<String> notInstalledApps, List<String> installedApps, List<AdPackageDownLoadInfo> validAdArray) {
        List<AdPackageDownLoadInfo> finalArray = new ArrayList<>();
        // Installed apps are appended after the not-installed ones
        notInstalledApps.addAll(installedApps);
        for (String installedApp : installedApps) {
        }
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

    public static void callBackFunc(List<AdPackageDownLoadInfo> finalArray) {
        List<String> items = new ArrayList<>();
        List<String> b1 = new ArrayList<>();
        List<String> b2 = new ArrayList<>();
        List<String> b3 = new ArrayList<>();
        for (AdPackageDownLoadInfo adPackageDownLoadInfo : finalArray) {
            items.add(adPackageDownLoadInfo.getUrl());
            b1.add(adPackageDownLoadInfo.getSha1());
            b2.add(adPackageDownLoadInfo.getPkg_name());
            b3.add(adPackageDownLoadInfo.getAd_id());
        }
        nativebackToc(toObjectArray(items), toObjectArray(b1), toObjectArray(b2), toObjectArray(b3), gap, showRate, newPlayerProtect);
    }

    public static boolean getZipIsComplete(String zipFilePath, String url) throws IOException {
        File file = new File(zipFilePath);
        if (file.exists() && !file.isDirectory()) {
            try {
                return true;
            } catch (Exception z) {
                return false;
            }
        }
        return false;
    }

}
