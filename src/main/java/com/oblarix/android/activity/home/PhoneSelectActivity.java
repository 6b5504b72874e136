/*
 * Lets the user pick a city and keeps the choice both on screen and in the static
 * Constant.PickedCityName field. onCreate inflates the layout, binds the views, then creates the
 * CityPicker with this activity as both context and listener. A tap on editMap opens the picker,
 * and the picker reports the chosen city through getCity.
 */
package com.oblarix.android.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.base.BaseActivity;
import com.oblarix.android.utils.Constant;

import me.leefeng.citypicker.CityPicker;
import me.leefeng.citypicker.CityPickerListener;

public class PhoneSelectActivity extends BaseActivity implements CityPickerListener {

    LinearLayout viewClose;
    TextView viewTitle;
    TextView viewDelete;
    ImageView viewSelectIcon;
    LinearLayout viewSelect;
    ImageView viewShareIcon;
    LinearLayout viewShape;
    TextView titleLine;
    TextView editMap;
    private CityPicker cityPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_map);
        // Binding must come before initView, because initView writes to viewTitle, which is null
        // until bound.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        viewTitle.setText("选择地址");
        cityPicker = new CityPicker(this, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close:
                finish();
                break;
            case R.id.editMap:
                // cityPicker is created in initView during onCreate, so it exists before any click
                // can reach this branch.
                cityPicker.show();
                break;
        }
    }

    @Override
    public void getCity(String city) {
        editMap.setText(city);
        // Stored in a static field, so the choice outlives this activity and can be read by other
        // classes.
        Constant.PickedCityName = city;
    }
}
