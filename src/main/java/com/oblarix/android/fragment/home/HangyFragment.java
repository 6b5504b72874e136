/*
 * Lets the user choose the city and the search keyword that GaodeFragment's searches read from
 * Constant. A city comes from the CityPicker through getCity, and tapping the location row falls
 * back to Constant.PLACE from the last fix. The keyword comes from a bottom popup, either typed
 * and submitted or picked from a category grid, whose taps arrive in onItemAddClick through
 * MapTypeAdapter. Every path that sets a keyword also writes Constant.CityName with spaces turned
 * into "-".
 */
package com.oblarix.android.fragment.home;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oblarix.android.R;
import com.oblarix.android.adapter.home.MapTypeAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.home.Hotmaptypes;
import com.oblarix.android.callback.MapTypeListener;
import com.oblarix.android.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.citypicker.CityPicker;
import me.leefeng.citypicker.CityPickerListener;

import org.json.JSONArray;
import org.json.JSONException;

public class HangyFragment extends BaseFrag implements CityPickerListener, MapTypeListener {
    TextView fragHyMapName;
    LinearLayout fragHyMapWeizhi;
    TextView fragHyMapHy;
    private CityPicker cityPicker;
    /**
     * Holds the popup made by the latest initPopup; onItemAddClick dismisses this one.
     */
    private PopupWindow popview;
    // The city picked with the picker, or null to search the located place.
    private String pickedCity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.fragment_hy, null);
        ButterKnife.bind(this, view);
        // Registers this fragment through a static setter, so category taps in any MapTypeAdapter
        // reach onItemAddClick.
        MapTypeAdapter.setClassCallback(this);
        initView();
        return view;
    }

    private void initView() {
        cityPicker = new CityPicker(getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frag_hy_map_name:
                cityPicker.show();
                break;
            case R.id.frag_hy_map_weizhi:
                // Shows the place from the last location fix and drops a picked city.
                fragHyMapName.setText(Constant.PLACE);
                pickedCity = null;
                break;
            case R.id.frag_hy_map_hy:
                // Every tap builds a new popup and parses both type lists again.
                initPopup();
                break;
        }
    }

    private void initPopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_hotmaptypes, null);
        popview = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup fills the screen and is focusable so the keyword field can take input, and the
        // transparent background lets a touch outside dismiss it.
        popview.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView submit = contentView.findViewById(R.id.submit);
        TextView typetitle = contentView.findViewById(R.id.typetitle);
        EditText keywords = contentView.findViewById(R.id.keywords);
        LinearLayout typelist = contentView.findViewById(R.id.typelist);
        RecyclerView hotmaplist = contentView.findViewById(R.id.hotmaplist);
        RecyclerView maplist = contentView.findViewById(R.id.maplist);
        popview.setFocusable(true);
        popview.setOutsideTouchable(true);
        popview.setClippingEnabled(false);
        popview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popview.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The city is the picked one, or else the located place. Spaces become "-", so
                // "P C D" is stored as "P-C-D" for the later split("-")[2].
                Constant.CityName = pickedCity != null ? pickedCity : Constant.PLACE;
                Constant.CityName = Constant.CityName.replace(" ", "-");
                Constant.keywords = keywords.getText().toString();
                fragHyMapHy.setText(keywords.getText().toString());
                popview.dismiss();
            }
        });
        try {
            // The JSON is parsed by JSONArray first and then serialised again for Gson; a
            // JSONException skips only this list and leaves its grid empty.
            JSONArray hotmaptypesArr = new JSONArray(Constant.hotmaptypes);
            Log.e("json", hotmaptypesArr.toString());

            List<Hotmaptypes> hotmaptypesBeans = new Gson().fromJson(hotmaptypesArr.toString(), new TypeToken<List<Hotmaptypes>>() {
            }.getType());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            hotmaplist.setLayoutManager(gridLayoutManager);
            MapTypeAdapter mapTypeAdapter = new MapTypeAdapter(getActivity());
            hotmaplist.setAdapter(mapTypeAdapter);
            mapTypeAdapter.setBeans(hotmaptypesBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If this parse fails, the keyword filter below is never attached, because it sits in
            // the same try block.
            JSONArray maptypesArr = new JSONArray(Constant.maptypes);
            Log.e("json", maptypesArr.toString());
            List<Hotmaptypes> maptypesBeans = new Gson().fromJson(maptypesArr.toString(), new TypeToken<List<Hotmaptypes>>() {
            }.getType());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            maplist.setLayoutManager(gridLayoutManager);
            MapTypeAdapter mapTypeAdapter = new MapTypeAdapter(getActivity());
            maplist.setAdapter(mapTypeAdapter);
            mapTypeAdapter.setBeans(maptypesBeans);
            keywords.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Rebuilds the shown list from the full maptypesBeans on every change: with "ca"
                // typed, only names containing "ca" stay, and clearing the text brings every name
                // back.
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // 按输入内容筛选分类
                    List<Hotmaptypes> maptypesBeansTemp = new ArrayList<>();
                    for (int j = 0; j < maptypesBeans.size(); j++) {
                        if (maptypesBeans.get(j).name.contains(charSequence.toString())) {
                            maptypesBeansTemp.add(maptypesBeans.get(j));
                        }
                    }
                    mapTypeAdapter.setBeans(maptypesBeansTemp);
                    // While any text is entered, typelist is hidden and the title switches to the
                    // search-results heading.
                    if (!TextUtils.isEmpty(keywords.getText().toString())) {
                        typelist.setVisibility(View.GONE);
                        typetitle.setText("搜索结果");
                    } else {
                        typelist.setVisibility(View.VISIBLE);
                        typetitle.setText("全部分类");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCity(String city) {
        fragHyMapName.setText(city);
        pickedCity = city;
        Constant.CityName = city.replace(" ", "-");
    }

    @Override
    public void onItemAddClick(Hotmaptypes bean) {
        fragHyMapHy.setText(bean.name);
        Constant.CityName = pickedCity != null ? pickedCity : Constant.PLACE;
        Constant.CityName = Constant.CityName.replace(" ", "-");
        Constant.keywords = fragHyMapHy.getText().toString();
        popview.dismiss();
    }
}
