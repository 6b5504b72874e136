/*
 * Lets the user edit a saved contact record and send the changes to the server. Fields are filled
 * from the launching intent's string extras and edited in place, or through a sex wheel popup, a
 * date picker or a location screen. Submit tags a handler message with arg2 1000 and hands it to
 * HttpAPI.setRadarCustomDetail. When the handler gets REQUEST_SUCCESS with that tag, it returns
 * result code 1000 with the original intent and finishes. The location screen is opened with
 * request code 2000, and only a reply to that request carrying result code 1000 updates the
 * address.
 */
package com.oblarix.android.activity.radar;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.oblarix.android.R;
import com.oblarix.android.activity.home.LocationActivity;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.DateUtils;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class RadarUpdateActivity extends BaseActivity {
    /**
     * A fresh popup is built on every click on the sex field, and the popup's own buttons dismiss
     * whichever instance is current.
     */
    private PopupWindow popview;
    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    EditText radarName;
    TextView radarSex;
    EditText radarPhone;
    EditText radarEmail;
    EditText radarCompanyName;
    EditText radarPost;
    TextView radarAddress;
    TextView radarDay;
    TextView radarSubmit;

    /**
     * Kept as a field so the custom finish button, wired inside the builder callback before build
     * returns, can reach the built picker once it is tapped.
     */
    private TimePickerView pvCustomDate;


    /**
     * Success is signalled only by a REQUEST_SUCCESS message that still carries the arg2 tag 1000 set
     * at submit. Any other message is ignored, so the screen stays open with no toast.
     */
    Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == API.REQUEST_SUCCESS){
                if (msg.arg2 == 1000){
                    ToastUtil.show("编辑成功");
                    setResult(1000, getIntent());
                    finish();

                }
            }
        };
    };

    /**
     * The index order matches the sex codes "0", "1" and "2" mapped in initView, and the wheel
     * offers exactly these labels.
     */
    private static final String[] SEX_LABELS = new String[]{"未知", "男", "女"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar_update);
        // Binding must follow setContentView, because the generated binder looks up every view as
        // required.
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        viewTitle.setText("编辑");
        radarName.setText(getIntent().getStringExtra("nick_name"));
        radarPhone.setText(getIntent().getStringExtra("tel"));
        // Comparing with the literal first handles a missing extra without a null check, and any
        // value other than the three codes leaves the layout's default text.
        if ("0".equals(getIntent().getStringExtra("sex"))){
            radarSex.setText("未知");
        }
        else if ("1".equals(getIntent().getStringExtra("sex"))){
            radarSex.setText("男");
        }
        else if ("2".equals(getIntent().getStringExtra("sex"))){
            radarSex.setText("女");
        }
        // The optional fields are overwritten only when the extra is non-empty, so otherwise the
        // layout's own text stays in place.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("email"))){
            radarEmail.setText(getIntent().getStringExtra("email"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("company_name"))){
            radarCompanyName.setText(getIntent().getStringExtra("company_name"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("position"))){
            radarPost.setText(getIntent().getStringExtra("position"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("address"))){
            radarAddress.setText(getIntent().getStringExtra("address"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("birthday"))){
            radarDay.setText(getIntent().getStringExtra("birthday"));
        }

    }

    /**
     * The binder routes exactly five ids here, and any other id falls to the default case and is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.radar_sex:
                initPopup();
                break;
            case R.id.radar_address:
                // The current address is passed on, so the location screen can start from it.
                // Request code 2000 is the value onActivityResult matches.
                Bundle bundle = new Bundle();
                bundle.putString("address",radarAddress.getText().toString());
                ActivityTools.goNextActivityForResult(this, LocationActivity.class, bundle, 2000);

                break;
            case R.id.radar_day:
                showDate();
                break;
            case R.id.radar_submit:
                // arg2 = 1000 is the tag the handler checks before it treats REQUEST_SUCCESS as
                // this edit succeeding. The request sends the sex field's displayed label text,
                // along with the card id and uid read from preferences.
                Message  message = handler.obtainMessage();
                message.arg2 = 1000;
                message.setTarget(handler);
                HttpAPI.setRadarCustomDetail(message,PreferencesUtils.getString("card_id"),getIntent().getStringExtra("id"),radarName.getText().toString(),radarPhone.getText().toString(),radarSex.getText().toString(),
                        radarEmail.getText().toString(),radarCompanyName.getText().toString(),radarPost.getText().toString(),radarAddress.getText().toString(),radarDay.getText().toString(), PreferencesUtils.getString("uid"));

                break;
            default:
                break;
        }
    }
    /**
     * Parses a yyyy-MM-dd string, shifts it with Calendar.add and formats it back. Calendar keeps
     * the day valid, so a leap-day input moved to a non-leap year lands on the 28th.
     */
    public String getAfterYears(String begin, int years) { // years按年份数增加
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;

        try {
            date = sdf.parse(begin);
        } catch (Exception e) {

        }
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, years);
        date = calendar.getTime();
        return sdf.format(date);

    }
    /**
     * The picker opens on the date now shown in the field, split on '-' into year, month and day.
     * When the field shows the unknown label, a fixed default date is used instead.
     */
    private void showDate() {
        String[] strarray;
        if ("未知".equals(radarDay.getText().toString())){
            strarray = "1970-01-01".split("-");
        }
        else {
            strarray = radarDay.getText().toString().split("-");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(strarray[0]));
        // Calendar months are zero-based, so a text month of 01 becomes MONTH 0.
        calendar.set(Calendar.MONTH, Integer.parseInt(strarray[1]) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(strarray[2]));
        pvCustomDate = new TimePickerBuilder(RadarUpdateActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A confirmed selection is written back as text, which is the form the next
                // showDate call splits and the submit request sends.
                radarDay.setText(DateUtils.getTimeYMD(date));
            }
        }).setLineSpacingMultiplier(1.6f)
                .setDate(calendar)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's current date, so
                                // it must run before dismiss for the choice to reach radarDay.
                                pvCustomDate.returnData();
                                pvCustomDate.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.5f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(true)
                .setDividerColor(0xFF24AD9D)
                .build();
        pvCustomDate.show();

    }
    /**
     * Shows a full-screen popup at the bottom of the window holding a five-row wheel of
     * SEX_LABELS. Confirming copies the selected label into radarSex, and cancel closes the popup
     * with no change.
     */
    private void initPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_juli, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A non-null background drawable lets the PopupWindow react to outside touches and the
        // back key. The transparent color keeps the layout's own look.
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView submit = view.findViewById(R.id.submit);
        TextView cancel = view.findViewById(R.id.cancel);
        WheelView wheelView = view.findViewById(R.id.common_wheelview);
        wheelView.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        wheelView.setWheelSize(5);
        wheelView.setWheelData(Arrays.asList(SEX_LABELS));
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.holoBorderColor = 0xFFC5C5C5;
        style.selectedTextSize = 14;


        wheelView.setStyle(style);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because the wheel data is the String array SEX_LABELS.
                radarSex.setText((String)wheelView.getSelectionItem());
                popview.dismiss();

            }
        });

        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // radarSex serves only as the anchor that supplies the window to show in, and the popup is
        // placed by gravity at offset zero.
        popview.showAtLocation(radarSex, Gravity.BOTTOM, 0, 0);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a reply from the location screen with any other result code
        // leaves the address unchanged.
        if(requestCode == 2000&&resultCode == 1000){
            radarAddress.setText(data.getStringExtra("address"));
        }
    }
}
