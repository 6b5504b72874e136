/*
 * Collects phone numbers of places reported by three map search fragments and lists them. initView
 * puts a Gaode fragment in the map container and the first tab fragment below it, and initCallback
 * registers this activity with the fragments and PhoneDataActivity. Each reported place becomes a
 * PhoneBean inserted into the adapter, and running counts are shown on the radio buttons and the
 * summary line. The tab row sets type, which decides whether the start button asks the static
 * callback for a keyword search or a round search. Gaode results are saved as JSON under the
 * "list" preference key and reloaded by initView.
 */
package com.oblarix.android.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.PhotoDataAdapter;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.home.PhoneBean;
import com.oblarix.android.callback.BaiduSelectNumCallback;
import com.oblarix.android.callback.GaodeSelectCallback;
import com.oblarix.android.callback.GaodeSelectNumCallback;
import com.oblarix.android.callback.PhoneDataListener;
import com.oblarix.android.callback.TxSelectNumCallback;
import com.oblarix.android.fragment.home.AllFragment;
import com.oblarix.android.fragment.home.BaiduFragment;
import com.oblarix.android.fragment.home.GaodeFragment;
import com.oblarix.android.fragment.home.HangyFragment;
import com.oblarix.android.fragment.home.JuliFragment;
import com.oblarix.android.fragment.home.TengxunFragment;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three count callbacks and PhoneDataListener so the fragments and
 * PhoneDataActivity can push results and clear requests into this instance once initCallback has
 * registered it.
 */
public class PhoneMapActivity extends BaseActivity implements GaodeSelectNumCallback, BaiduSelectNumCallback, TxSelectNumCallback, PhoneDataListener {


    // Views are bound by PhoneMapActivity$$ViewBinder
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    FrameLayout phoneMap;
    RadioButton radioGd;
    RadioButton radioBd;
    RadioButton radioTx;
    RadioGroup radioMap;
    FrameLayout phoneSelect;
    TextView phoneStart;
    TextView phoneNum;
    Switch phoneCheck;
    RecyclerView phoneList;
    RelativeLayout layout7;
    ImageView icon01;
    ImageView icon02;
    ImageView icon03;
    TextView text01;
    TextView text02;
    TextView text03;
    /**
     * Static and set from outside through setCallback; onViewClicked calls it on every start or
     * stop press, so it must be set before the start button is used.
     */
    private static GaodeSelectCallback callback;
    private FragmentManager manager;
    /**
     * selectNum counts every place reported in the current run, and the other three count per
     * source. All four are zeroed on each start press and on a clear request.
     */
    private int selectNum = 0;
    private int baiduNum = 0;
    private int gaodeNum = 0;
    private int tengxNum = 0;
    private PhotoDataAdapter adapter;
    private List<PhoneBean> phoneBeans = new ArrayList<>();
    /**
     * Active tab, 1, 2 or 3, set by text_01 to text_03; it starts at 1 to match the AllFragment
     * that initView shows.
     */
    private int type = 1;
    /**
     * Tab fragments are created on their first selection and afterwards only hidden and shown, so
     * each keeps its state across tab switches.
     */
    private AllFragment allFragment;
    private HangyFragment hangyFragment;
    private JuliFragment juliFragment;

    /**
     * Overwrites any earlier value; being static, only one receiver of start and stop commands
     * exists at a time.
     */
    public static void setCallback(GaodeSelectCallback mcallback) {
        callback = mcallback;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        // Binding has to come before initView, which reads the bound fields straight away.
        ButterKnife.bind(this);
        manager = getSupportFragmentManager();
        initView();
        // Registered after initView so the adapter and bound views that the result handlers use
        // already exist when a result comes in.
        initCallback();
    }

    private void initCallback() {
        GaodeFragment.setNumCallback(this);
        BaiduFragment.setNumCallback(this);
        TengxunFragment.setNumCallback(this);
        PhoneDataActivity.setListener(this);
    }

    private void initView() {
        viewTitle.setText("超级客源");
        viewDelete.setText("客源管理");
        viewDelete.setVisibility(View.VISIBLE);
        viewDelete.setTextColor(Color.BLACK);
        GaodeFragment gaodeFragment = new GaodeFragment();
        // replace empties phone_map before the Gaode map goes in, whereas getBaiduSuccess later
        // puts the Tencent fragment in with add, keeping what is already there.
        manager.beginTransaction().replace(R.id.phone_map, gaodeFragment).commit();
        // On a fresh onCreate allFragment is null, so this takes the add branch.
        if (allFragment == null) {
            allFragment = new AllFragment();
            manager.beginTransaction().add(R.id.phone_select, allFragment).commit();
        } else {
            manager.beginTransaction().show(allFragment).commit();
        }
        // Checked shows the RecyclerView and hides the map container, and unchecked does the
        // reverse.
        phoneCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    phoneMap.setVisibility(View.GONE);
                    phoneList.setVisibility(View.VISIBLE);
                } else {
                    phoneMap.setVisibility(View.VISIBLE);
                    phoneList.setVisibility(View.GONE);
                }
            }
        });
        // Restores the list saved by getGaodeNum; a null or empty value leaves phoneBeans as the
        // empty ArrayList.
        String listJson = PreferencesUtils.getString("list");
        if(!TextUtils.isEmpty(listJson)){
            // The TypeToken gives Gson the full List<PhoneBean> type, so the elements are built as
            // PhoneBean objects.
            phoneBeans = new Gson().fromJson(listJson,new TypeToken<List<PhoneBean>>(){}.getType());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        phoneList.setLayoutManager(linearLayoutManager);
        // The adapter is created with this same list object, and later code clears phoneBeans and
        // hands it back through setPhoneBeans.
        adapter = new PhotoDataAdapter(this, phoneBeans);
        phoneList.setAdapter(adapter);
        adapter.setCheck(true);

    }


    /**
     * Single handler for the six clickable views bound in the ViewBinder, dispatched on the view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.view_delete:
                ActivityTools.goNextActivity(PhoneMapActivity.this, PhoneDataActivity.class, new Bundle());
                break;
            case R.id.phone_start:
                // Toggle data collection on and off
                selectNum = 0;
                // The counters are zeroed before the city check, so a press with no city chosen
                // still resets them.
                gaodeNum = 0;
                baiduNum = 0;
                tengxNum = 0;
                // With no city the method returns here and also skips hiding the keyboard further
                // down.
                if (TextUtils.isEmpty(Constant.CityName)) {
                    ToastUtil.show("请选择城市");
                    return;
                }
                // The button label holds the state: if it reads the collecting text, the press
                // stops the search; otherwise it empties the list and starts one. Types 1 and 2
                // both start a keyword search, and type 3 starts a round search.
                if (type == 1) {
                    if ("数据采集中...".equals(phoneStart.getText().toString())) {
                        phoneStart.setText("开始采集");
                        callback.endSelectKeyword();
                    } else {
                        // Emptying before a start means each run begins with an empty list, and
                        // the saved preference is overwritten on the next Gaode result.
                        phoneBeans.clear();
                        adapter.setPhoneBeans(phoneBeans);
                        callback.startSelectKeyword();
                        phoneStart.setText("数据采集中...");
                    }
                } else if (type == 2) {
                    if ("数据采集中...".equals(phoneStart.getText().toString())) {
                        phoneStart.setText("开始采集");
                        callback.endSelectKeyword();
                    } else {
                        phoneBeans.clear();
                        adapter.setPhoneBeans(phoneBeans);
                        callback.startSelectKeyword();
                        phoneStart.setText("数据采集中...");
                    }
                } else if (type == 3) {
                    if ("数据采集中...".equals(phoneStart.getText().toString())) {
                        phoneStart.setText("开始采集");
                        callback.endSelectKeyword();
                    } else {
                        phoneBeans.clear();
                        adapter.setPhoneBeans(phoneBeans);
                        callback.startSelectRound();
                        phoneStart.setText("数据采集中...");
                    }
                }
                // getSystemService can return null, hence the check; the clicked button's window
                // token identifies the window whose keyboard is hidden.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                break;
            case R.id.text_01:
                // Each tab case shows its own indicator icon, hides the other two, hides every tab
                // fragment, then adds or shows its own, and finally turns its label black and the
                // other two grey.
                type = 1;
                icon01.setVisibility(View.VISIBLE);
                icon02.setVisibility(View.INVISIBLE);
                icon03.setVisibility(View.INVISIBLE);
                // Everything is hidden first, so only the chosen fragment is visible in
                // phone_select once the next transaction has run.
                goneAllFragment();
                if (allFragment == null) {
                    allFragment = new AllFragment();
                    manager.beginTransaction().add(R.id.phone_select, allFragment).commit();
                } else {
                    manager.beginTransaction().show(allFragment).commit();
                }
                text01.setTextColor(getResources().getColor(R.color.black));
                text02.setTextColor(getResources().getColor(R.color.bg_color_686868));
                text03.setTextColor(getResources().getColor(R.color.bg_color_686868));

                break;
            case R.id.text_02:
                type = 2;
                icon01.setVisibility(View.INVISIBLE);
                icon02.setVisibility(View.VISIBLE);
                icon03.setVisibility(View.INVISIBLE);
                goneAllFragment();
                if (hangyFragment == null) {
                    hangyFragment = new HangyFragment();
                    manager.beginTransaction().add(R.id.phone_select, hangyFragment).commit();
                } else {
                    manager.beginTransaction().show(hangyFragment).commit();
                }
                text01.setTextColor(getResources().getColor(R.color.bg_color_686868));
                text02.setTextColor(getResources().getColor(R.color.black));
                text03.setTextColor(getResources().getColor(R.color.bg_color_686868));

                break;
            case R.id.text_03:
                type = 3;
                icon01.setVisibility(View.INVISIBLE);
                icon02.setVisibility(View.INVISIBLE);
                icon03.setVisibility(View.VISIBLE);
                goneAllFragment();
                if (juliFragment == null) {
                    juliFragment = new JuliFragment();
                    manager.beginTransaction().add(R.id.phone_select, juliFragment).commit();
                } else {
                    manager.beginTransaction().show(juliFragment).commit();
                }
                text01.setTextColor(getResources().getColor(R.color.bg_color_686868));
                text02.setTextColor(getResources().getColor(R.color.bg_color_686868));
                text03.setTextColor(getResources().getColor(R.color.black));

                break;
        }
    }

    private void goneAllFragment() {
        // Hides whichever tab fragments exist in one transaction; the null checks are needed
        // because each fragment is created only on its first tab press.
        FragmentTransaction transaction = manager.beginTransaction();
        if (allFragment != null)
            transaction.hide(allFragment);
        if (hangyFragment != null)
            transaction.hide(hangyFragment);
        if (juliFragment != null)
            transaction.hide(juliFragment);
        // commit runs later, but committed transactions run in order, so the show or add that
        // follows still takes effect after these hides.
        transaction.commit();

    }

    @Override
    public void getGaodeNum(PoiItem poiItem) {
        // Places without a telephone string are skipped, unlike in the Baidu and Tencent handlers,
        // which keep every place. For example, after three Gaode results that have numbers,
        // selectNum and gaodeNum are both 3 and the radio label shows (3).
        if (!TextUtils.isEmpty(poiItem.getTel())) {
            PhoneBean phone = new PhoneBean();
            phone.phone = poiItem.getTel();
            phone.name = poiItem.getTitle();
            phone.type = poiItem.getTypeDes();
            // wz joins city, district and snippet with no separator between them.
            phone.wz = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
            phone.isCheck = false;
            adapter.insertItem(phone);
            selectNum += 1;
            gaodeNum += 1;
            // Shows selectNum next to the size of the adapter's list read after the insert.
            phoneNum.setText("本次采集共" + selectNum + "次，去重后" + adapter.getPhoneBeans().size() + "次");
            radioGd.setText("高德地图(" + gaodeNum + ")");
            // The whole list is serialized again on every Gaode hit, and this is what initView
            // reloads on the next launch; the Baidu and Tencent handlers do not write it.
            PreferencesUtils.putString("list",new Gson().toJson(phoneBeans));
        }
    }

    @Override
    public void getGaodeSuccess() {
        ToastUtil.show("采集完成");
        phoneStart.setText("开始采集");
    }

    @Override
    public void getBaiduNum(PoiInfo poiInfo) {
        // Every entry is kept here, even one without a number. The adapter's insertItem adds it
        // to phoneBeans and shows it.
        PhoneBean phone = new PhoneBean();
        phone.phone = poiInfo.phoneNum;
        phone.name = poiInfo.name;
        phone.type = poiInfo.type + "";
        phone.wz = poiInfo.address;
        phone.isCheck = false;
        adapter.insertItem(phone);
        selectNum += 1;
        baiduNum += 1;
        phoneNum.setText("本次采集共" + selectNum + "次，去重后" + phoneBeans.size() + "次");
        radioBd.setText("百度地图(" + baiduNum + ")");
    }

    @Override
    public void getBaiduSuccess() {
        radioTx.setChecked(true);
        Constant.isStart = true;
        TengxunFragment tengxunFragment = new TengxunFragment();
        manager.beginTransaction().add(R.id.phone_map, tengxunFragment).commit();
    }

    @Override
    public void getTxNum(SearchResultObject.SearchResultData searchResultData) {
        PhoneBean phone = new PhoneBean();
        phone.phone = searchResultData.tel;
        phone.name = searchResultData.title;
        phone.type = searchResultData.type + "";
        phone.wz = searchResultData.address;
        phone.isCheck = false;
        adapter.insertItem(phone);
        selectNum += 1;
        tengxNum += 1;
        phoneNum.setText("本次采集共" + selectNum + "次，去重后" + phoneBeans.size() + "次");
        radioTx.setText("腾讯地图(" + tengxNum + ")");
    }

    @Override
    public void getTxSuccess() {
        // Turns phoneStart back on and shows a toast, leaving its label as it was.
        phoneStart.setEnabled(true);
        ToastUtil.show("采集完成");
    }

    @Override
    public void onDataClearListener() {
        selectNum = 0;
        gaodeNum = 0;
        baiduNum = 0;
        tengxNum = 0;
        phoneBeans.clear();
        adapter.setPhoneBeans(phoneBeans);

    }
}
