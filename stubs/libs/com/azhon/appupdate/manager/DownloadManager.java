// Stand-in for AppUpdate's DownloadManager (com.azhon.appupdate, not served): keeps the settings;
// download() fetches the apk with okhttp3 into the app's files when the offered version code is
// newer than the installed one, reporting to the configuration's OnDownloadListener on the main
// looper; otherwise it may toast that the app is up to date. No dialog or notification.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static DownloadManager instance;

    private Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration;
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName;
    private String authorities;
    private String apkDescription;

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        // With no version code set, apkVersionCode stays Integer.MIN_VALUE, so no download
        // happens; AppUpdate treats that unset value as "skip the version check" and offers the
        // update anyway.
        if (apkVersionCode > installedVersionCode()) {
            fetch();
        } else if (showNewerToast) {
            Toast.makeText(context, "当前已是最新版本!", Toast.LENGTH_SHORT).show();
        }
    }

    private int installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void fetch() {
        final OnDownloadListener listener = configuration == null ? null : configuration.getOnDownloadListener();
        if (listener != null) {
            listener.start();
        }
        final File apk = new File(context.getFilesDir(), apkName);
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(apkUrl).get().build();
        } catch (RuntimeException e) {
            report(handler, listener, e);
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(handler, listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed, response code: " + response.code());
                    }
                    final int max = (int) response.body().contentLength();
                    int done = 0;
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            final int progress = done;
                            if (listener != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.downloading(max, progress);
                                    }
                                });
                            }
                        }
                    }
                    // The download ends with done(apk) only: neither jumpInstallPage nor
                    // authorities is used to open the installer, which AppUpdate does by default
                    // once a download finishes.
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.done(apk);
                            }
                        });
                    }
                } catch (IOException e) {
                    apk.delete();
                    report(handler, listener, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void report(Handler handler, final OnDownloadListener listener, final Exception e) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.error(e);
            }
        });
    }
}
