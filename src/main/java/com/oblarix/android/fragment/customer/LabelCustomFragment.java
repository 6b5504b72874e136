/*
 * Shows a horizontal strip of customer labels loaded from the server, a second horizontal list of
 * selected customers, and a search box. onCreateView inflates and binds the layout, sets up both
 * lists in initView, then starts the label request. The reply comes back on the handler, which
 * fills the tag adapter. The customer list is filled from outside through setData, and a search
 * action in the box is passed to the callback given to setKeyCallback.
 */
package com.oblarix.android.fragment.customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.oblarix.android.R;
import com.oblarix.android.adapter.custom.CustomTagAdapter;
import com.oblarix.android.adapter.custom.SelectListAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.custom.LabelListBean;
import com.oblarix.android.bean.custom.SelectCustomBean;
import com.oblarix.android.callback.CustomSelectKeyCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelCustomFragment extends BaseFrag {


    RecyclerView labelRecycler;
    EditText labelEdit;
    RecyclerView customAllRecycler;

    /**
     * Static, so one callback serves every instance; it has to be set before a search action
     * reaches onEditorAction.
     */
    private static CustomSelectKeyCallback keyCallback;
    private List<SelectCustomBean.DataBeanX.DataBean> stringList = new ArrayList<>();
    private CustomTagAdapter tagAdapter;
    /**
     * Label list kept between replies; it is cleared and refilled on each successful load, so
     * repeated loads do not pile up entries.
     */
    private List<LabelListBean.DataBean> data = new ArrayList<>();
    private SelectListAdapter listAdapter;

    public static void setKeyCallback(CustomSelectKeyCallback keyCallback) {
        LabelCustomFragment.keyCallback = keyCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewParent = LinearLayout.inflate(getActivity(), R.layout.frag_lebal_custom_layout, null);
        ButterKnife.bind(this, viewParent);
        initView();
        initHttp();
        return viewParent;
    }

    private void initHttp() {
        Message message = handler.obtainMessage();
        // handleMessage acts only when what is API.REQUEST_SUCCESS and arg2 is 1000, so this tag
        // has to match the check there.
        message.arg2 = 1000;
        message.setTarget(handler);
        // The card id and user id come from stored preferences; the reply is delivered to handler
        // through this message.
        HttpAPI.getAllLabelList(message, PreferencesUtils.getString("card_id"), PreferencesUtils.getString("uid"));
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        customAllRecycler.setLayoutManager(manager);
        listAdapter = new SelectListAdapter(getActivity(), stringList);
        customAllRecycler.setAdapter(listAdapter);

        LinearLayoutManager labelManager = new LinearLayoutManager(getActivity());
        labelManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        labelRecycler.setLayoutManager(labelManager);
        tagAdapter = new CustomTagAdapter(getActivity());
        labelRecycler.setAdapter(tagAdapter);
        labelEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // lets the EditText handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyCallback.onKeySearch(labelEdit.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == API.REQUEST_SUCCESS) {
                if (msg.arg2 == 1000) {
                    LabelListBean bean = (LabelListBean) msg.obj;
                    data.clear();
                    data.addAll(bean.data);
                    // The first label starts selected: for example, three labels leave only index
                    // 0 with isCheck true, and an empty list leaves nothing selected.
                    if (data.size() > 0) {
                        data.get(0).isCheck = true;
                    }
                    tagAdapter.setDataBeans(data);
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep references to the destroyed
        // layout.
        ButterKnife.unbind(this);
    }

    public void setData(List<SelectCustomBean.DataBeanX.DataBean> stringList) {
        // Before onCreateView has run, listAdapter is null, so customers passed in that early are
        // dropped rather than stored.
        if (listAdapter != null) {
            listAdapter.setCustomers(stringList);
        }
    }
}
