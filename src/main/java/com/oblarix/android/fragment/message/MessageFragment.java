/*
 * Shows a vertical list of messages built locally. onCreateView binds the views, fills the shared
 * bean list, and then connects the recycler to an adapter over that list. No network request is
 * made, and the refresh layout gets no listener here.
 */
package com.oblarix.android.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.oblarix.android.R;
import com.oblarix.android.adapter.message.MessageAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFrag {
    LuRecyclerView messageRecycler;
    SwipeRefreshLayout messageSwipe;
    private LuRecyclerViewAdapter adapter;
    private MessageAdapter messageAdapter;
    private List<MessageBean> messageBeans = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.frag_message_layout,null);
        ButterKnife.bind(this,view);
        // initData must run before initView, because initView hands the already filled list to the
        // adapter in a single setDataList call.
        initData();
        initView();
        return view;
    }


    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        messageRecycler.setLayoutManager(manager);
        messageAdapter = new MessageAdapter(getActivity());
        // The library wrapper sits between the recycler and the row adapter, so change
        // notifications go to the wrapper.
        adapter = new LuRecyclerViewAdapter(messageAdapter);
        messageRecycler.setAdapter(adapter);
        messageAdapter.setDataList(messageBeans);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        // Adds ten identical sample rows with the same text, time and image address.
        for (int i = 0; i < 10; i++) {
            MessageBean bean = new MessageBean();
            bean.msg="哈哈哈哈哈哈";
            bean.nickname="张三";
            bean.time = "10:30";
            bean.url="http://media.example/img/20200207/e40f8e9f2e5611729766e7b7e11adc91.jpeg";
            messageBeans.add(bean);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the destroyed view is not held.
        ButterKnife.unbind(this);
    }
}
