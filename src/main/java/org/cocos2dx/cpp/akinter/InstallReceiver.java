/*
 * Reads the Play install referrer once the referrer service connects and, when it carries seven
 * fields separated by >>, posts them with the referrer click and install-begin timestamps to the
 * ad server's adInstall endpoint. startInstallReceiver must run first, since it creates the shared
 * referrerClient that getInstallInfo reads. A successful upload records the CallRecSuccess flag in
 * shared preferences; any other outcome only logs or closes the response.
 */
package org.cocos2dx.cpp.akinter;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Response;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utils.OkHttpManager;
import org.cocos2dx.cpp.utils.SharedPrefencedUtil;

public class InstallReceiver {

/**
 * Set by startInstallReceiver, which therefore has to run before getInstallInfo uses it.
 */
static InstallReferrerClient referrerClient;
    public static void startInstallReceiver(){
         referrerClient =    InstallReferrerClient.newBuilder(AppActivity.me).build();
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        // Only the OK code fetches referrer details; every other setup result, and
                        // a later disconnect, is ignored with no retry.
                        switch (responseCode) {
                            case InstallReferrerResponse.OK:
                                try {
                                    getInstallInfo();
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {

                    }
                });

    }
    public static void getInstallInfo()  throws RemoteException{

        try {
            ReferrerDetails response = referrerClient.getInstallReferrer();
            String referrerUrl = response.getInstallReferrer();
            long referrerClickTime = response.getReferrerClickTimestampSeconds();
            long appInstallTime = response.getInstallBeginTimestampSeconds();
            boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
            // Fields are positional: country, language, Google ad id, user id, ad id, package
            // name, sign. split drops trailing empty strings, so a referrer such as
            // a>>b>>c>>d>>e>>f>> yields six parts and is skipped, while an empty referrer yields
            // one part.
            String[] param = referrerUrl.split(">>");
            if (!TextUtils.isEmpty(referrerUrl) && param.length==7) { // 被推荐游戏安装，上报参数
                // The form is built on a new thread and then sent with enqueue, so the response
                // arrives on an OkHttp callback thread.
                new Thread(() -> {
                    String countryCode = param[0];
                    String language = param[1];
                    String googleAdId = param[2];
                    String userId = param[3];
                    String adId = param[4];
                    String pkgName = param[5];
                    String sign = param[6];
                    // Timestamps are sent as decimal seconds and the instant flag as true or
                    // false.
                    String referrerClickTime2 = referrerClickTime+"";
                    String appInstallTime2 = appInstallTime+"";
                    String instantExperienceLaunched2 = instantExperienceLaunched+"";
                    Log.i("AkInter","被推荐的游戏上报参数为："+countryCode+ " , "+language+ " , "+googleAdId+ " , "+userId+ " , "+adId+ " , "+pkgName+ " , "+sign+" , "+referrerClickTime2+ " , "+appInstallTime2+ " , "+instantExperienceLaunched2);
                    MultipartBody formBody
                            = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("country", countryCode).addFormDataPart("lang", language).addFormDataPart("google_id", googleAdId).addFormDataPart("user_id", userId)
                            .addFormDataPart("ad_id", adId).addFormDataPart("pkg_name", pkgName).addFormDataPart("sign", sign).addFormDataPart("referrerClickTime", referrerClickTime2)
                            .addFormDataPart("appInstallTime", appInstallTime2).addFormDataPart("instantExperienceLaunched", instantExperienceLaunched2)
                            .build();
                    Request request = new Request.Builder().header("Content-Type", "application/x-www-form-urlencoded").url(InitDataUtil.AdServer_URL + "adInstall").post(formBody).build();
                    OkHttpManager.getInstance().newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException ex) {
                            Log.i("AkInter", "上报失败");
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.body() != null) {
                                if (response.isSuccessful()) {
                                    // The flag is written only when the server answers with a
                                    // success status; failed calls leave it untouched, and
                                    // string() below consumes and closes the body.
                                    SharedPrefencedUtil.putBoolean(AppActivity.me, "CallRecSuccess",true);
                                    Log.i("AkInter", "上报成功:"+ Objects.requireNonNull(response.body()).string());
                                } else {
                                    response.body().close();
                                }
                            }
                        }
                    });
                }).start();

            }


        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

}
