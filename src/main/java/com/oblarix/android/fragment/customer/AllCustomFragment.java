/*
 * Shows a horizontally scrolling list of customers above a search box. onCreateView inflates the
 * layout, binds the views, then initView attaches an adapter over an initially empty list and
 * hooks the keyboard's search action. A search passes the box's text to a callback held in a
 * static field, so one callback serves every instance. setData hands a new list to that adapter,
 * so it depends on onCreateView having run first.
 */
package com.oblarix.android.fragment.customer;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.oblarix.android.R;
import com.oblarix.android.adapter.custom.SelectListAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.custom.SelectCustomBean;
import com.oblarix.android.callback.CustomSelectKeyCallback;

import java.util.ArrayList;
import java.util.List;

public class AllCustomFragment extends BaseFrag {

    /**
     * Static, so a callback set once through setKeyCallback stays in place for every instance
     * created later, and it must be set before the user presses search.
     */
    private  static  CustomSelectKeyCallback keyCallback;

    RecyclerView customAllRecycler;
    EditText customAllEdit;

    public static void setKeyCallback(CustomSelectKeyCallback keyCallback) {
        AllCustomFragment.keyCallback = keyCallback;
    }

    private List<SelectCustomBean.DataBeanX.DataBean> stringList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View frgView = LinearLayout.inflate(getActivity(), R.layout.frag_all_custom_layout, null);
        ButterKnife.bind(this, frgView);
        initView();
        return frgView;
    }

    private SelectListAdapter listAdapter;
    private void initView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        customAllRecycler.setLayoutManager(manager);
        listAdapter = new SelectListAdapter(getActivity(), stringList);
        customAllRecycler.setAdapter(listAdapter);
        customAllEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for any other action lets
                // the editor apply its default handling.
                if(action == EditorInfo.IME_ACTION_SEARCH){
                    keyCallback.onKeySearch(customAllEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * listAdapter is created in initView, so this must run after onCreateView; the adapter is
     * given the new list and the local stringList is left as it was.
     */
    public void setData(List<SelectCustomBean.DataBeanX.DataBean> list) {
       Log.e("asdf2", new Gson().toJson(list) + "," +list);
        listAdapter.setCustomers(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }
}
