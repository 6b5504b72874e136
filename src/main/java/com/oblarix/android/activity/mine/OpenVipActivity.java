/*
 * Sells membership packages. onCreate fills fixed messages, benefit lines and testimonials, then
 * wires the lists and the radio group. It creates an OkHttp client and requests the package list,
 * whose reply reaches handler and preselects the company's current package. The fields index, id,
 * num, money and is_upgrade hold the current choice; the radio group, the package item callback
 * and the plus/minus buttons change them and rewrite the price labels. Submit puts them into an
 * order query, handler turns the order reply into a payment SDK request, and a success callback
 * closes the screen.
 */
package com.oblarix.android.activity.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.oblarix.android.R;
import com.oblarix.android.activity.WebActivity;
import com.oblarix.android.adapter.mine.OpenAdapter;
import com.oblarix.android.adapter.mine.OpenBottomAdapter;
import com.oblarix.android.adapter.mine.OpenTopAdapter;
import com.oblarix.android.base.App;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.bean.mine.OpenBottomBean;
import com.oblarix.android.bean.mine.OpenViewBean;
import com.oblarix.android.bean.mine.PackBagBean;
import com.oblarix.android.bean.mine.PayBean;
import com.oblarix.android.callback.OpenItemCallback;
import com.oblarix.android.callback.PaySuccessCallback;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.GsonUtil;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;
import com.oblarix.android.view.AddView;
import com.oblarix.android.view.RemoveView;
import com.oblarix.android.wxapi.WXPayEntryActivity;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves as the package item callback and the payment success callback; both are registered
 * through static setters on OpenAdapter and WXPayEntryActivity.
 */
public class OpenVipActivity extends BaseActivity implements OpenItemCallback, PaySuccessCallback {


    /**
     * These are filled by the view binder after setContentView and left package-visible so the
     * binder can assign them.
     */
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    ViewFlipper openView;
    RecyclerView openRecycler;
    TextView openNum;
    TextView openTime;
    ImageView openXy;
    RecyclerView openCommend;
    TextView openSubmit;
    TextView openNum1;
    RemoveView openRemove;
    AddView openAdd;
    RadioButton openRadio1;
    RadioButton openRadio2;
    RadioGroup openRadioGroup;
    LinearLayout openNumLayout1;
    LinearLayout openNumLayout2;
    TextView openNumText;
    RecyclerView openPack;
    TextView openAgres;

    /**
     * These fixed lists are built by initData and handed to the adapters and the flipper in
     * initView, so they must be filled first.
     */
    private List<OpenViewBean> viewBeans = new ArrayList<>();
    private List<OpenBottomBean> bottomBeans = new ArrayList<>();
    private List<String> recycler1 = new ArrayList<>();
    private OpenAdapter openAdapter;
    /**
     * Member count for the order, never below 1: the remove button refuses to go lower, and radio
     * 1 resets it to 1.
     */
    private int num = 1;
    /**
     * Price shown on the submit button, rounded to two places. It holds the per-person price after
     * loading, after choosing radio 2 or after an item tap, and the per-person price times num
     * after plus or minus.
     */
    private double money = 0;
    /**
     * Package id sent as package_id. It starts as the company's package_id from the reply. When
     * that is 0 it stays 0 until a package is tapped, radio 2 is chosen or a count button is
     * pressed.
     */
    private int id = 0;
    /**
     * Agreement ticked state, true at start; submit is refused while it is false.
     */
    private boolean isCheck = true;
    /**
     * Position of the selected package in data.packageX; item taps and radio 2 change it.
     */
    private int index = 0;
    /**
     * Position of the company's current package found on load, kept so radio 2 can restore it
     * after item taps have moved index.
     */
    private int index1 = 0;
    /**
     * Set to 0 by radio 1 and 1 by radio 2, and sent unchanged as is_upgrade.
     */
    private int is_upgrade = 0;

    /**
     * The order of steps matters. Binding must follow setContentView, initData must fill the lists
     * before initView gives them to adapters, and initView must create openAdapter before the
     * reply to initHttp calls setList on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vip);
        ButterKnife.bind(this);

        // Registers this activity so that package item clicks reach onItemClick.
        OpenAdapter.setCallback(this);


        initData();
        initView();
        initHttpClient();
        initHttp();


    }

    /**
     * Requests the company's packages with the stored company id and uid. The message is tagged
     * with arg2 1000 and targets handler, which uses that tag to recognise the reply.
     */
    private void initHttp() {
        Message message = handler.obtainMessage();
        message.arg2 = 1000;
        message.setTarget(handler);
        HttpAPI.getPackBag(message, PreferencesUtils.getString("companyId"), PreferencesUtils.getString("uid"));
    }

    // what 1: package list loaded, what 10: pay order returned
    Handler handler = new Handler() {
        // Runs on the thread that created handler, which is the main thread here because it is a
        // field initializer, so it may update views with data that network callbacks post.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Only the package list reply tagged by initHttp is handled; other case 1
                    // messages are ignored.
                    if (msg.arg2 == 1000) {
                        data = ((PackBagBean) msg.obj).data;
                        // With no packages nothing is selected, and the adapter simply receives
                        // the empty list.
                        if (data.packageX.size() > 0) {
                            id = data.company.package_id;
                            // For a package_id of 0, the first package is marked checked and
                            // priced, while id itself stays 0.
                            if (id == 0) {
                                money = Double.parseDouble(data.packageX.get(0).money);
                                // For example, a money string "29.999" parses to 29.999 and rounds
                                // to 30.0, and "19.9" stays 19.9.
                                money = round(money, 2);
                                data.packageX.get(0).isCheck = true;
                                openTime.setText("购买时间：" + money + "元/每人（预计" + data.packageX.get(0).days + "天后到期）");
                                openSubmit.setText("¥" + money + "立即开通");
                            } else {
                                // Otherwise the package whose id matches the company's is looked
                                // up, and its position is stored in both index and index1. If none
                                // matches, nothing is checked, money keeps its previous value and
                                // the labels stay unchanged.
                                for (int i = 0; i < data.packageX.size(); i++) {
                                    if (id == data.packageX.get(i).id) {
                                        index = i;
                                        index1 = i;
                                        money = Double.parseDouble(data.packageX.get(index).money);
                                        money = round(money, 2);
                                        data.packageX.get(index).isCheck = true;
                                        openTime.setText("购买时间：" + money + "元/每人（预计" + data.packageX.get(index).days + "天后到期）");
                                        openSubmit.setText("¥" + money + "立即开通");
                                    }
                                }
                            }

                        }
                        // This runs even for an empty list, so the adapter always receives the
                        // loaded packages.
                        openAdapter.setList(data.packageX);
                        openAdapter.notifyDataSetChanged();

                    }
                    break;
                case 10:
                    // Order reply from initGetVersion: a body that is not JSON shows a failure
                    // toast and stops before parsing.
                    String myJSON = (String) msg.obj;
                    if (!GsonUtil.isJson(myJSON)) {
                        ToastUtil.show("请求失败");
                        return;
                    }
                    // Each field of the order data is copied into the payment request; timestamp
                    // is turned into a string because PayReq holds it as one.
                    PayBean bean = new Gson().fromJson(myJSON, new TypeToken<PayBean>() {
                    }.getType());
                    PayReq request = new PayReq();
                    request.appId = bean.data.appid;
                    request.partnerId = bean.data.partnerid;
                    request.prepayId = bean.data.prepayid;
                    request.packageValue = bean.data.packageX;
                    request.nonceStr = bean.data.noncestr;
                    request.timeStamp = bean.data.timestamp + "";
                    request.sign = bean.data.sign;
                    // Hands the request to the payment SDK through the shared API object. The
                    // result comes back separately, through the success callback registered in
                    // initView.
                    App.getIwxapi().sendReq(request);
                    break;
            }
        }
    };


    /**
     * Created once in initHttpClient and used by initGetVersion, so submitting depends on onCreate
     * having run first.
     */
    private OkHttpClient mHttpClient = null;
    /**
     * Package reply data, null until the package list arrives; the count buttons, radio 2 and item
     * taps all read it.
     */
    private PackBagBean.DataBean data;

    /**
     * Sets 5 second read and write limits, a 15 second connect limit and retries on connection
     * failure; the null check keeps a single client per activity.
     */
    private void initHttpClient() {
        if (mHttpClient == null) {
            mHttpClient = new OkHttpClient.Builder()
                    .readTimeout(5, TimeUnit.SECONDS)
                    .writeTimeout(5, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
    }


    /**
     * Builds the fixed content: five flipper messages and eight testimonials, each with a bundled
     * avatar, plus five benefit lines.
     */
    private void initData() {
        for (int i = 0; i < 5; i++) {
            OpenViewBean bean = new OpenViewBean();
            if (i == 0) {
                bean.name = "阿华老师....正在跟进客户";
                bean.avatar = R.mipmap.photo1;
            } else if (i == 1) {
                bean.name = "momo正在追踪客户";
                bean.avatar = R.mipmap.photo2;
            } else if (i == 2) {
                bean.name = "远航先生刚刚追踪到一个客户";
                bean.avatar = R.mipmap.photo3;
            } else if (i == 3) {
                bean.name = "周彤5分钟前添加了一个客户";
                bean.avatar = R.mipmap.photo4;
            } else if (i == 4) {
                bean.name = "追梦上周添加了3个客户";
                bean.avatar = R.mipmap.photo5;
            }
            viewBeans.add(bean);
        }
        for (int i = 0; i < 8; i++) {
            OpenBottomBean bean = new OpenBottomBean();
            if (i == 0) {
                bean.avatar = R.mipmap.photo1;
                bean.name = "Nora-房地产行业";
                bean.msg = "我是做房地产行业的，开通这个会员已经两个月了，积累了两个月的客户，这个月成交了两套房，还有不少意向客户，都是用星河拓客找的客户，真的非常好用的推广平台";
            } else if (i == 1) {
                bean.avatar = R.mipmap.photo2;
                bean.name = "平安保险吴静怡";
                bean.msg = "老板发现的星河拓客引流推广平台，我们整个销售团队都在用，对于我们需要找客户找资源积累客源的销售人员来说，星河拓客就像是宝藏一样，现在我们很多潜在的、成交的客户都是通过星河拓客平台推广跟进的，获客渠道多了，成本也小了，真不愧是销售神器";
            } else if (i == 2) {
                bean.avatar = R.mipmap.photo3;
                bean.name = "中国人寿 陈斌";
                bean.msg = "抱着成交一单就能赚回会员费的想法，我就开了3个月会员试试，3天就开了个大单，马上就续费了两年会员，希望你们越办越好！";
            } else if (i == 3) {
                bean.avatar = R.mipmap.photo4;
                bean.name = "林小姐定制旅行";
                bean.msg = "获客文章和视频特别多，有很多好文章，分享给好友后咨询多了起来，还来转发我的文章，深感好用，感谢这个平台";
            } else if (i == 4) {
                bean.avatar = R.mipmap.photo5;
                bean.name = "悦悦没理女王团队";
                bean.msg = "再也不愁发什么内容了，随便选一篇好文章好视频分享就能引流，这一点我很喜欢，还可以插入广告，已经推荐团队里的人全在用了，非常省心";
            } else if (i == 5) {
                bean.avatar = R.mipmap.photo6;
                bean.name = "朵朵妈营养师";
                bean.msg = "我刚学习发文，对网络不懂，这里有好多文章和学习资料，平台的指导老师也特别耐心，帮助我成长，谢谢，今天有好几个人看了我的文章，正在学习怎么跟进他们";
            } else if (i == 6) {
                bean.avatar = R.mipmap.photo7;
                bean.name = "郑凯企业营销咨询";
                bean.msg = "非常棒！一直在寻找这样的平台，没有想到这就是我心中所想象中的那样，非常的省心，不用自己找咨询案例，平台全部帮我准备好了。";
            } else if (i == 7) {
                bean.avatar = R.mipmap.photo8;
                bean.name = "孙浩广州平安高级业务总监";
                bean.msg = "这个平台真是太神奇了，帮我挖出来好几个意向客户了，点赞点赞，让团队的伙伴们都在用了～";
            }
            bottomBeans.add(bean);
        }
        recycler1.add("获客文章和视频转发分享无限制");
        recycler1.add("文章和视频暴力截流无限使用");
        recycler1.add("AI数据分析，提取意向客户");
        recycler1.add("BOSS雷达掌控团队销售业绩");
        recycler1.add("超级客源精准客户，一键添加微信");

    }

    /**
     * Fills the views from the fixed lists, sets up the three lists, the radio group, the
     * agreement link and the radio icons, and registers for payment success.
     */
    private void initView() {

        viewTitle.setText("续费");

        // Each message gets its own inflated item view added to the flipper. Inflating without a
        // parent drops the item root's layout params, so the flipper applies its own defaults.
        for (OpenViewBean bean : viewBeans) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_mine_open, null);
            TextView item_name = inflate.findViewById(R.id.item_name);
            ImageView item_avatar = inflate.findViewById(R.id.item_avatar);
            item_name.setText(bean.name);
            ImageUtils.loadImageCircleAvater(this, bean.avatar, item_avatar);
            openView.addView(inflate);
        }
        // Benefits and testimonials scroll vertically, and packages scroll horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        openRecycler.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        openCommend.setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        openPack.setLayoutManager(linearLayoutManager2);


        OpenTopAdapter openTopAdapter = new OpenTopAdapter(this, recycler1);
        openRecycler.setAdapter(openTopAdapter);

        OpenBottomAdapter openBottomAdapter = new OpenBottomAdapter(this, bottomBeans);
        openCommend.setAdapter(openBottomAdapter);

        // openAdapter starts empty; handler supplies the packages once they load.
        openAdapter = new OpenAdapter(this);
        openPack.setAdapter(openAdapter);


        openRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The id of the checked button chooses the mode.
                switch (i) {
                    case R.id.open_radio_1:
                        // Radio 1 resets the count to 1 and shows the first number layout, leaving
                        // index, id and money as they were.
                        is_upgrade = 0;
                        num = 1;
                        openNumLayout2.setVisibility(View.GONE);
                        openNumLayout1.setVisibility(View.VISIBLE);

                        break;
                    case R.id.open_radio_2:
                        // Radio 2 shows the second number layout and moves the selection back to
                        // the company's package at index1. It marks only that item checked and
                        // shows its per-person price; num is not reset, and data must already have
                        // loaded.
                        is_upgrade = 1;
                        openNumLayout1.setVisibility(View.GONE);
                        openNumLayout2.setVisibility(View.VISIBLE);
                        if (data.packageX.size() > 0) {
                            index = index1;
                            id = data.packageX.get(index).id;
                            money = Double.parseDouble(data.packageX.get(index).money);
                            money = round(money, 2);
                            for (int j = 0; j < data.packageX.size(); j++) {
                                if (j == index) {
                                    data.packageX.get(j).isCheck = true;
                                } else {
                                    data.packageX.get(j).isCheck = false;
                                }
                            }
                            openAdapter.notifyDataSetChanged();
                            openTime.setText("购买时间：" + money + "元/每人（预计" + data.packageX.get(index).days + "天后到期）");
                            openSubmit.setText("¥" + money + "立即开通");
                            openAdapter.setList(data.packageX);
                            openAdapter.notifyDataSetChanged();
                        }

                        break;
                    default:
                        break;

                }
            }
        });

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("开通即表示同意《服务协议》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the agreement page in WebActivity, passing a url and a title in a Bundle.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://agreement.example/wechathtml/xieyi.html?uid=813");
                bundle.putString("title", "服务协议");
                ActivityTools.goNextActivity(OpenVipActivity.this, WebActivity.class, bundle);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link colour with the app colour.
                ds.setColor(getResources().getColor(R.color.bg_color_007AFC));
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        // The text has 13 characters. The span runs from 7 to 13, end exclusive, so the seven
        // characters before the bracket stay plain and the six-character bracketed title becomes
        // the link.
        spannableStringBuilder.setSpan(clickableSpan, 7, 7 + 6, 0);
        openAgres.setMovementMethod(LinkMovementMethod.getInstance()); //必须设置，不然点击无效

        // SPANNABLE keeps the clickable span in the text the view holds.
        openAgres.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        // setCompoundDrawables draws using the drawable's bounds, so each icon gets a 50 by 50
        // pixel box first; with empty bounds it would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
        drawable.setBounds(0, 0, 50, 50);
        openRadio1.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable2 = getResources().getDrawable(R.drawable.checkbox_style);
        drawable2.setBounds(0, 0, 50, 50);
        openRadio2.setCompoundDrawables(drawable2, null, null, null);

        // Registers for payment success, which closes this screen in onSuccess.
        WXPayEntryActivity.setSuccessCallback(this);
    }


    /**
     * Rounds half up to scale decimal places using the decimal text of v. So 2.675 becomes 2.68,
     * not the 2.67 that rounding its binary value would give; null counts as 0.0 and a negative
     * scale throws.
     */
    public double round(Double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b;
        if (v == null) {
            b = new BigDecimal("0.0");
        } else {
            b = new BigDecimal(Double.toString(v));
        }
        BigDecimal one = new BigDecimal("1");
        // Dividing by one only applies the scale and rounding mode; the result is turned back into
        // a double, so 30.00 prints as 30.0.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    /**
     * Single handler for the five bound clickable views, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.open_remove:
                // The count never goes below 1: at 1 the toast is shown and nothing changes.
                if (num <= 1) {
                    ToastUtil.show("开通人数不能低于最小开通数量");
                    return;
                }
                num--;
                openNumText.setText(num + "");
                // Shows the new count beside the company's current member count from the loaded
                // data.
                openNum1.setText("新增人数：" + num + "人（已开通" + data.company.now_count + "人）");
                if (data.packageX.size() > 0) {
                    id = data.packageX.get(index).id;
                    money = Double.parseDouble(data.packageX.get(index).money);
                    // The total is the per-person price times the count, rounded after
                    // multiplying: a price of 19.9 with num 3 gives 59.699999… and shows as 59.7.
                    money = money * num;
                    money = round(money, 2);
                    data.packageX.get(index).isCheck = true;
                }
                openSubmit.setText("¥" + money + "立即开通");
                break;
            case R.id.open_add:
                // There is no upper limit here; each press adds one and recomputes the total the
                // same way as remove does.
                num++;
                openNumText.setText(num + "");
                openNum1.setText("新增人数：" + num + "人（已开通" + data.company.now_count + "人）");
                if (data.packageX.size() > 0) {
                    id = data.packageX.get(index).id;
                    money = Double.parseDouble(data.packageX.get(index).money);
                    money = money * num;
                    money = round(money, 2);
                    data.packageX.get(index).isCheck = true;
                }
                openSubmit.setText("¥" + money + "立即开通");

                break;
            case R.id.open_xy:
                // Flips the agreement flag and swaps the checkbox image to match.
                isCheck = !isCheck;
                if (isCheck) {
                    openXy.setImageResource(R.mipmap.ic_xuanze);
                } else {
                    openXy.setImageResource(R.mipmap.ic_weixuanze);
                }
                break;
            case R.id.open_submit:
                // An order is only sent while the agreement is ticked.
                if (!isCheck) {
                    ToastUtil.show("请勾选服务协议");
                    return;
                }
                initGetVersion();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the order as a GET with the uid and company id from preferences plus the current id,
     * num and is_upgrade.
     */
    private void initGetVersion() {
        Request request = new Request.Builder()
                .url("https://pay.example/cardapi/pay/opening?" +
                        "uid=" + PreferencesUtils.getString("uid") +
                        "&company_id=" + PreferencesUtils.getString("companyId") +
                        "&package_id=" + id +
                        "&number=" + num +
                        "&uniacid=26"
                        + "&is_upgrade=" + is_upgrade)
                .get()
                .build();
        // enqueue runs the callback on an OkHttp worker thread, so the body is forwarded to
        // handler as what 10 rather than touching views here.
        mHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body at once, and it can be read only once.
                String myJSON = response.body().string();
                Message message = handler.obtainMessage();
                message.what = 10;
                message.obj = myJSON;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Package taps count only while radio 1 is checked, so in radio 2 mode the package stays fixed
     * at the company's own. The tapped position becomes index, only that item is marked checked,
     * and the submit price shows the per-person price without multiplying by num.
     */
    @Override
    public void onItemClick(int index) {
        if (!openRadio1.isChecked()) {
            return;
        }
        this.index = index;
        for (int i = 0; i < data.packageX.size(); i++) {
            if (i == index) {
                data.packageX.get(i).isCheck = true;
            } else {
                data.packageX.get(i).isCheck = false;
            }
        }
        id = data.packageX.get(index).id;
        openAdapter.notifyDataSetChanged();
        money = Double.parseDouble(data.packageX.get(index).money);
        money = round(money, 2);
        openTime.setText("购买时间：" + money + "元/每人（预计" + data.packageX.get(index).days + "天后到期）");
        openSubmit.setText("¥" + money + " 立即开通");

    }

    /**
     * Called on payment success through the callback registered in initView, and closes the
     * screen.
     */
    @Override
    public void onSuccess() {
        finish();
    }
}
