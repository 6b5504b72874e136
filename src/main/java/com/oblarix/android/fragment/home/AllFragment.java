/*
 * Lets the user pick a city and type a search keyword, storing both in static fields of Constant
 * instead of returning them. Keyword edits are copied on every change. The city comes either from
 * the CityPicker through getCity, or from Constant.PLACE when the location row is tapped. In both
 * cases spaces are turned into dashes before the value is saved as CityName.
 */
package com.oblarix.android.fragment.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.utils.Constant;

import me.leefeng.citypicker.CityPicker;
import me.leefeng.citypicker.CityPickerListener;

public class AllFragment extends BaseFrag implements CityPickerListener {


    TextView fragAllMapName;
    LinearLayout fragAllMapWeizhi;
    EditText fragAllKeyword;

    private CityPicker cityPicker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewParent = LinearLayout.inflate(getActivity(), R.layout.fragment_all, null);
        ButterKnife.bind(this, viewParent);
        initView();
        return viewParent;
    }

    private void initView() {
        cityPicker = new CityPicker(getActivity(), this);
        fragAllKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copied on every keystroke, so Constant.keywords follows the box without waiting
                // for a confirm action.
                Constant.keywords = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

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
                cityPicker.show();
                break;
            case R.id.frag_all_map_weizhi:
                // The label shows PLACE before the replace, so it keeps its spaces: "A B C" is
                // displayed as typed and stored as "A-B-C".
                fragAllMapName.setText(Constant.PLACE);
                Constant.PLACE = Constant.PLACE.replace(" ", "-");
                Constant.CityName = Constant.PLACE;
                Constant.keywords = fragAllKeyword.getText().toString();
                break;
        }
    }

    @Override
    public void getCity(String s) {
        fragAllMapName.setText(s);
        Constant.CityName = s;
        // CityName is first set with spaces and then overwritten with the dashed form; the label
        // keeps the original text.
        Constant.CityName = Constant.CityName.replace(" ", "-");
        Constant.keywords = fragAllKeyword.getText().toString();
    }
}
