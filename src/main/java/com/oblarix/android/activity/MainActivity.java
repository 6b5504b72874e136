/*
 * Hosts five tab pages in one frame container, switched by a radio group, and checks the server
 * for a newer app version when it starts. onCreate binds the views and picks up any pages the
 * fragment manager restored, hides them, shows the home page and wires the tabs in initView, and
 * then sends the version request. The reply arrives in the handler, which compares version numbers
 * and may start the update download. Switching tabs always takes two transactions: goneFragment
 * hides every page that exists, then the chosen page is added on first use or shown again. The
 * activity also receives the updater's download callbacks and dialog button clicks.
 */
package com.oblarix.android.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.UpdateBean;
import com.oblarix.android.fragment.customer.CustomFragment;
import com.oblarix.android.fragment.home.HomeFragment;
import com.oblarix.android.fragment.message.MessageFragment;
import com.oblarix.android.fragment.mine.MineFragment;
import com.oblarix.android.fragment.radar.RadarFragment;
import com.oblarix.android.http.API;
import com.oblarix.android.utils.ToastUtil;

import java.io.File;

public class MainActivity extends BaseActivity implements OnDownloadListener, OnButtonClickListener {

    //首页
    private HomeFragment homeFragment;
    //雷达
    private RadarFragment radarFragment;
    //消息
    private MessageFragment messageFragment;
    //客户
    private CustomFragment customFragment;
    //我的
    private MineFragment mineFragment;
    /**
     * These view fields are filled by the generated view binder when ButterKnife.bind runs in
     * onCreate, and cleared again on unbind.
     */
    FrameLayout frameLayout;
    RadioButton redioHome;
    RadioButton redioLeida;
    RadioButton redioMessage;
    RadioButton redioKehu;
    RadioButton redioMine;
    RadioGroup redioGroup;

    /**
     * Set first in onCreate; the restore loop, goneFragment and every tab transaction depend on
     * it.
     */
    private FragmentManager manager;

    /**
     * Holds the library's download manager instance after setVersionUpdate configures it.
     */
    private DownloadManager downloadManager;


    /**
     * Receives replies posted by API. Only a successful reply tagged with arg2 1000, as set in
     * initVersion, is handled, and it is read as an UpdateBean.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case API.REQUEST_SUCCESS:
                    switch (msg.arg2) {
                        case 1000:
                            UpdateBean updateBean = (UpdateBean) msg.obj;
                            UpdateBean.DataBean data = updateBean.data;
                            // The server's numeric version is compared with the installed one. For
                            // example, numberz "12" against an installed code of 10 offers an
                            // update, while "10" offers nothing.
                            if (Integer.parseInt(data.numberz) > getVersionCode()) {
                                // A state of 1 makes the update forced and 0 makes it optional;
                                // any other state offers no update.
                                if (data.state == 1) {//强制更新
                                    setVersionUpdate(data, true);
                                } else if (data.state == 0) {
                                    setVersionUpdate(data, false);
                                }
                            }
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * Builds the update configuration with the forced flag and registers this activity for button
     * clicks and download events. It then gives the download manager the apk URL, version code,
     * version name and description from the server data and starts the download. The version code
     * is parsed from numberz again here.
     */
    private void setVersionUpdate(UpdateBean.DataBean data, boolean forced) {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)//是否打印日志
                .setJumpInstallPage(true)//通知栏点击时是否跳转安装界面
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)//是否显示通知栏
                .setShowBgdToast(false)//显示后台下载toast
                .setForcedUpgrade(forced)
                .setButtonClickListener(this)//设置按钮监听
                .setOnDownloadListener(this);//设置下载监听
        downloadManager = DownloadManager.getInstance(this);
        downloadManager.setApkName("app-release.apk")//apk文件名
                .setApkUrl(data.url)//文件下载地址
                .setSmallIcon(R.mipmap.applogo)//通知栏图片
                .setShowNewerToast(true)//显示最新版本toast
                .setConfiguration(configuration)//升级配置
                .setApkVersionCode(Integer.parseInt(data.numberz))//apk版本号
                .setApkVersionName(data.number)//apk版本名字
                .setAuthorities("com.oblarix.android")//provider authorities
                .setApkDescription(data.content)//apk的详情
                .download();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        //重建时取回系统已恢复的Fragment
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            if (fragment instanceof RadarFragment) radarFragment = (RadarFragment) fragment;
            if (fragment instanceof MessageFragment) messageFragment = (MessageFragment) fragment;
            if (fragment instanceof CustomFragment) customFragment = (CustomFragment) fragment;
            if (fragment instanceof MineFragment) mineFragment = (MineFragment) fragment;
        }
        // Hides every restored page so that only the one initView shows is visible. On a fresh
        // start all page fields are null and it commits an empty transaction.
        goneFragment();
        // The version check runs only after the views and tabs are ready, because its reply may
        // open the update dialog on this screen.
        initView();
        initVersion();
    }

    /**
     * Returns the installed versionCode of this package. If the lookup fails it returns 0, so any
     * positive server version then counts as newer.
     */
    private int getVersionCode() {
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private void initVersion() {
        // arg2 1000 tags this request so the handler can recognise the reply.
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        API.getVersionUpdate(message, 1);
    }

    /**
     * 作用：初始化View & 监听
     */
    private void initView() {

        // setCompoundDrawables draws a drawable within its current bounds, so each tab icon gets
        // 50 by 50 pixel bounds before it is placed above the button text.
        Drawable homeDrawable = getResources().getDrawable(R.drawable.style_home);
        homeDrawable.setBounds(0, 0, 50, 50);
        redioHome.setCompoundDrawables(null, homeDrawable, null, null);

        Drawable radarDrawable = getResources().getDrawable(R.drawable.style_radar);
        radarDrawable.setBounds(0, 0, 50, 50);
        redioLeida.setCompoundDrawables(null, radarDrawable, null, null);

        Drawable messageDrawable = getResources().getDrawable(R.drawable.style_message);
        messageDrawable.setBounds(0, 0, 50, 50);
        redioMessage.setCompoundDrawables(null, messageDrawable, null, null);

        Drawable kehuDrawable = getResources().getDrawable(R.drawable.style_kehu);
        kehuDrawable.setBounds(0, 0, 50, 50);
        redioKehu.setCompoundDrawables(null, kehuDrawable, null, null);

        Drawable mineDrawable = getResources().getDrawable(R.drawable.style_mine);
        mineDrawable.setBounds(0, 0, 50, 50);
        redioMine.setCompoundDrawables(null, mineDrawable, null, null);

        // On a fresh start the home page is created and added. After recreation the restored home
        // page, which goneFragment just hid, is shown again.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            manager.beginTransaction()
                    .add(R.id.frameLayout, homeFragment)
                    .commit();
        } else {
            manager.beginTransaction().show(homeFragment).commit();
        }

        // Each case first hides all pages through goneFragment's own transaction, then adds or
        // shows the chosen page in the transaction begun above. For example, the first tap on the
        // radar tab hides home and adds a new RadarFragment; a later tap on home hides both and
        // shows home again. An unmatched id leaves the begun transaction uncommitted.
        redioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentTransaction fragmentTransaction = manager.beginTransaction();
                switch (checkedId) {
                    case R.id.redio_home:
                        goneFragment();
                        if (homeFragment == null) {
                            homeFragment = new HomeFragment();
                            fragmentTransaction.add(R.id.frameLayout, homeFragment).commit();
                        } else {
                            fragmentTransaction.show(homeFragment).commit();
                        }
                        break;
                    case R.id.redio_leida:
                        goneFragment();
                        if (radarFragment == null) {
                            radarFragment = new RadarFragment();
                            fragmentTransaction.add(R.id.frameLayout, radarFragment).commit();
                        } else {
                            fragmentTransaction.show(radarFragment).commit();
                        }
                        break;
                    case R.id.redio_message:
                        goneFragment();
                        if (messageFragment == null) {
                            messageFragment = new MessageFragment();
                            fragmentTransaction.add(R.id.frameLayout, messageFragment).commit();
                        } else {
                            fragmentTransaction.show(messageFragment).commit();
                        }
                        break;
                    case R.id.redio_kehu:
                        goneFragment();
                        if (customFragment == null) {
                            customFragment = new CustomFragment();
                            fragmentTransaction.add(R.id.frameLayout, customFragment).commit();
                        } else {
                            fragmentTransaction.show(customFragment).commit();
                        }
                        break;
                    case R.id.redio_mine:
                        goneFragment();
                        if (mineFragment == null) {
                            mineFragment = new MineFragment();
                            fragmentTransaction.add(R.id.frameLayout, mineFragment).commit();
                        } else {
                            fragmentTransaction.show(mineFragment).commit();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 作用：隐藏Fragment
     */
    private void goneFragment() {
        // Builds one transaction that hides every page created so far. Pages that are still null
        // were never added, so they are skipped.
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (radarFragment != null) {
            fragmentTransaction.hide(radarFragment);
        }
        if (messageFragment != null) {
            fragmentTransaction.hide(messageFragment);
        }
        if (customFragment != null) {
            fragmentTransaction.hide(customFragment);
        }
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Of the download callbacks, only error reacts, by showing the exception message in a toast.
     */
    @Override
    public void start() {

    }

    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void error(Exception e) {
        ToastUtil.show(e.getMessage());
    }

    @Override
    public void cancel() {

    }

    /**
     * Button id 0 shows an "updating, please wait" toast; id 1 does nothing.
     */
    @Override
    public void onButtonClick(int id) {
        switch (id) {
            case 0:
                ToastUtil.show("正在更新，请稍后");
                break;
            case 1:
                break;
        }
    }


}
