/*
 * Lets the user set search filters (city, keyword and distance) and publishes them as static
 * fields on Constant rather than returning them. Clicks arrive through onViewClicked. The city
 * text opens PhoneSelectActivity, the position row copies Constant.PLACE in as the city, and the
 * distance text builds and shows a wheel picker popup. The keyword field writes Constant.keywords
 * on each edit, and onResume takes a city picked elsewhere from Constant.PickedCityName. CityName
 * is stored with spaces turned into dashes because TengxunFragment splits it on '-'.
 */
package com.oblarix.android.fragment.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.oblarix.android.R;
import com.oblarix.android.activity.home.PhoneSelectActivity;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.Constant;

import java.util.Arrays;

public class JuliFragment extends BaseFrag{

    TextView fragAllMapName;
    LinearLayout fragAllMapWeizhi;
    TextView fragHyMapHy;
    EditText fragAllKeyword;
    private PopupWindow popview;

    /**
     * The eight distance choices shown in the wheel. Whichever one is picked is copied into
     * Constant.juli as the same string.
     */
    private static  final String[] DISTANCES = new String[]{
            "1km", "2km", "3km", "5km", "10km","15km","20km","30km"
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= LinearLayout.inflate(getActivity(), R.layout.fragment_juli,null);
       ButterKnife.bind(this,view);
       initView();
        return view;
    }


    /**
     * Builds a fresh full-screen popup on each call, so nothing from an earlier opening is reused.
     */
    private void initPopup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_juli, null);
        popview = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set, even a transparent one, so that outside touches and back
        // can dismiss the popup.
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView submit = (TextView) view.findViewById(R.id.submit);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        final WheelView commonWheelView = (WheelView) view.findViewById(R.id.common_wheelview);
        commonWheelView.setWheelAdapter(new ArrayWheelAdapter(getActivity()));
        commonWheelView.setSkin(WheelView.Skin.Holo);
        // Five rows are visible at once, out of the eight distances.
        commonWheelView.setWheelSize(5);
        commonWheelView.setWheelData(Arrays.asList(DISTANCES));
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.holoBorderColor = 0xffc5c5c5;
        style.selectedTextSize = 14;
        commonWheelView.setStyle(style);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popview.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast to String holds because the wheel data come only from DISTANCES.
                Constant.juli=(String)commonWheelView.getSelectionItem();
                fragHyMapHy.setText(Constant.juli);
                popview.dismiss();
            }
        });
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown at the bottom with no offset. With MATCH_PARENT width and height and clipping
        // turned off, it fills the screen.
        popview.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void initView() {

        fragAllKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Written on every change, so Constant.keywords follows the field without waiting
                // for a button.
                Constant.keywords=s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_all_map_name:
                ActivityTools.goNextActivity(getActivity(), PhoneSelectActivity.class);
                break;
            case R.id.frag_all_map_weizhi:
                // Uses the current place as the city. For example, a PLACE of 'A B C' shows as 'A
                // B C' but is stored as 'A-B-C', which TengxunFragment later turns into the region
                // 'BC'.
                fragAllMapName.setText(Constant.PLACE);
                Constant.CityName = Constant.PLACE;
                Constant.CityName = Constant.CityName.replace(" ", "-");
                // The keyword is copied again here so that it matches the field at the moment the
                // position is chosen.
                Constant.keywords=fragAllKeyword.getText().toString();
                break;
            case R.id.frag_hy_map_hy:
                initPopup();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If a city was picked elsewhere (PickedCityName), it replaces the current one on
        // return. If PickedCityName is empty, the shown name is kept.
        if(!TextUtils.isEmpty(Constant.PickedCityName)) {
            Constant.CityName = Constant.PickedCityName;
            Constant.CityName = Constant.CityName.replace(" ", "-");
            fragAllMapName.setText(Constant.PickedCityName);
        }
    }
}
