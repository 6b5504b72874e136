/*
 * Lets the user write a follow-up note of up to 200 characters and send it, with an option to
 * append a stock phrase from a wheel picker. A TextWatcher keeps the counter current and trims
 * input past the limit, and the picker popup appends its choice to the same text box. Submitting
 * posts the note with the intent's id, cuid and cid extras and the stored card_id and uid. The
 * reply comes back on handler, which on success returns result code 1000 and closes.
 */
package com.oblarix.android.activity.radar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.utils.ToastUtil;

import java.util.Arrays;

/**
 * 雷达- 跟进
 */
public class RadarFollowActivity extends BaseActivity {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    LinearLayout followClick;
    EditText followEdit;
    TextView followSubmit;
    TextView followNum;
    /**
     * Replaced by a new popup each time the picker is opened; the popup's own buttons dismiss it.
     */
    private PopupWindow popview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("添加跟进");
        followEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionEnd;
            private int selectionStart;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length against the limit, for example 57/200, and
                // is set before any trimming; the setText below runs this watcher again, which
                // sets it to the trimmed length.
                followNum.setText(editable.length() + "/200");
                selectionStart = followEdit.getSelectionStart();
                selectionEnd = followEdit.getSelectionEnd();
                // Over 200, the characters over the limit just before the cursor are removed and
                // the text is set again, with the cursor where they began. This relies on the
                // cursor standing after the new input and on temp already being set by
                // beforeTextChanged.
                if (temp.length() > 200) {
                    ToastUtil.show("超过限制");
                    // With 205 characters and the cursor at 150 after a paste, tempSelection is
                    // 150 - 5 = 145, so characters 145 to 150 go and the cursor lands at 145.
                    int tempSelection = selectionStart - (editable.length() - 200);
                    editable.delete(tempSelection, selectionEnd);
                    // setText fires this watcher again with the trimmed text, where the count is
                    // refreshed.
                    followEdit.setText(editable);
                    followEdit.setSelection(tempSelection);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.follow_click:
                initPopup();
                break;
            case R.id.follow_submit://完成
                // arg2 1000 marks the reply as an add-follow result for handler.
                Message msg = handler.obtainMessage();
                msg.arg2 = 1000;
                msg.setTarget(handler);
                // The note text is sent as typed, including when empty; the id, cuid and cid
                // extras come from the intent that opened this screen.
                HttpAPI.addFollow(msg, getIntent().getStringExtra("id"), PreferencesUtils.getString("card_id"), getIntent().getStringExtra("cuid"), getIntent().getStringExtra("cid"), followEdit.getText().toString(), PreferencesUtils.getString("uid"));
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // On any other result the screen stays open with the text kept, so the user can submit
            // again.
            if (msg.what == API.REQUEST_SUCCESS) {
                if (msg.arg2 == 1000) {//跟进
                    ToastUtil.show("添加完成");
                    // Hands the caller result code 1000 with the incoming intent as data, then
                    // closes.
                    setResult(1000, getIntent());
                    finish();
                }
            }
        }
    };

    /**
     * Fills the whole window with a transparent popup shown at the bottom of the window holding
     * followClick, with a wheel of FOLLOW_PHRASES and submit and cancel buttons.
     */
    private void initPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_juli, null);
        popview = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView submit = view.findViewById(R.id.submit);
        TextView cancel = view.findViewById(R.id.cancel);
        final WheelView commonWheelView = (WheelView) view.findViewById(R.id.common_wheelview);
        commonWheelView.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        commonWheelView.setSkin(WheelView.Skin.Holo); // Holo皮肤
        // Five rows are visible, filled from FOLLOW_PHRASES.
        commonWheelView.setWheelSize(5);

        commonWheelView.setWheelData(Arrays.asList(FOLLOW_PHRASES));
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.holoBorderColor = 0xffC5C5C5;
        style.selectedTextSize = 14;
        commonWheelView.setStyle(style);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popview.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen phrase is appended to the existing text, with the cursor after it,
                // and the 200-character watcher then runs on the result.
                followEdit.setSelection(followEdit.length());
                followEdit.append((String) commonWheelView.getSelectionItem());
                popview.dismiss();
            }
        });
        // Being focusable with a background drawable set, the popup takes key input, so the back
        // key closes it instead of the activity.
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(followClick, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The wheel's choices, shown in this order; each entry becomes one row.
     */
    private static final String[] FOLLOW_PHRASES = new String[]{
            "您好，感谢您对我的关注！"
    };

}
