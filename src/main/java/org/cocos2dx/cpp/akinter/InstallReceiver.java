package org.cocos2dx.cpp.akinter;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.a.a.a.a_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ab;
import okhttp3.e;
import okhttp3.f;
import okhttp3.v;
import okhttp3.z;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.utils.OkHttpManager;
import org.cocos2dx.cpp.utils.SharedPrefencedUtil;

public class InstallReceiver {

static a_2 referrerClient;
    public static void startInstallReceiver(){
         referrerClient =    a_2.a(AppActivity.me).a();
                referrerClient.a(new c_2() {
                    @Override
                    public void a(int responseCode) {
                        switch (responseCode) {
                            case 0:
                                // Connection established
                                try {
                                    getInstallInfo();
                                } catch (RemoteException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }

                    @Override
                    public void a() {

                    }
                });

    }
    public static void getInstallInfo()  throws RemoteException{

        try {
            d_2 response = referrerClient.a();
            String referrerUrl = response.a();
            long referrerClickTime = response.b();
            long appInstallTime = response.c();
            boolean instantExperienceLaunched = response.d();
            String[] param = referrerUrl.split(">>");
            int agry = param.length;
            if (!TextUtils.isEmpty(referrerUrl) && param.length==7) { // 被推荐游戏安装，上报参数
                new Thread(() -> {
                    String countryCode = param[0];
                    String language = param[1];
                    String googleAdId = param[2];
                    String userId = param[3];
                    String adId = param[4];
                    String pkgName = param[5];
                    String sign = param[6];
                    String referrerClickTime2 = referrerClickTime+"";
                    String appInstallTime2 = appInstallTime+"";
                    String instantExperienceLaunched2 = instantExperienceLaunched+"";
                    Log.i("AkInter","被推荐的游戏上报参数为："+countryCode+ " , "+language+ " , "+googleAdId+ " , "+userId+ " , "+adId+ " , "+pkgName+ " , "+sign+" , "+referrerClickTime2+ " , "+appInstallTime2+ " , "+instantExperienceLaunched2);
                    v formBody
                            = new v.a_2().a(v.e).a("country", countryCode).a("lang", language).a("google_id", googleAdId).a("user_id", userId)
                            .a("ad_id", adId).a("pkg_name", pkgName).a("sign", sign).a("referrerClickTime", referrerClickTime2)
                            .a("appInstallTime", appInstallTime2).a("instantExperienceLaunched", instantExperienceLaunched2)
                            .a();
                    z request = new z.a_2().b("Content-Type", "application/x-www-form-urlencoded").a(InitDataUtil.AdServer_URL + "adInstall").a(formBody).b();
                    OkHttpManager.getInstance().a(request).a(new f() {
                        @Override
                        public void onFailure(e e, IOException ex) {
                            Log.i("AkInter", "上报失败");
                        }

                        @Override
                        public void onResponse(e e, ab response) throws IOException {
                            if (response.g() != null) {
                                if (response.c()) {
                                    SharedPrefencedUtil.putBoolean(AppActivity.me, "CallRecSuccess",true);
                                    Log.i("AkInter", "上报成功:"+ Objects.requireNonNull(response.g()).string());
                                } else {
                                    response.g().close();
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
