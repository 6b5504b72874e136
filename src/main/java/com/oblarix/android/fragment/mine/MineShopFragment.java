/*
 * Shows a list of shop goods for the id passed in the fragment arguments. onCreate reads that id.
 * onCreateView binds the views, builds the adapters and sends one request, passing a Message
 * tagged arg2 = 1000 that points at the handler. When the handler gets a successful reply with
 * that tag, it puts the reply's items into the inner adapter and refreshes the wrapper. The list
 * loads once per view creation, with no paging or refresh listener in this fragment.
 */
package com.oblarix.android.fragment.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.oblarix.android.adapter.mine.MineGoodsListAdapter;
import com.oblarix.android.base.BaseFrag;
import com.oblarix.android.bean.mine.MineShopListBean;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

public class MineShopFragment extends BaseFrag {


    LuRecyclerView homeWorkRecycler;
    SwipeRefreshLayout homeSwipe;
    private MineGoodsListAdapter listAdapter;

    private LuRecyclerViewAdapter adapter;
    private String id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments Bundle must be set before onCreate runs, or this throws; a missing "id"
        // key yields null, which replaces the "" default.
        id = getArguments().getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LinearLayout.inflate(getActivity(), R.layout.layout_view_frag_list, null);
        ButterKnife.bind(this, view);

        // initView creates listAdapter and adapter, which the handler writes to when the reply is
        // delivered.
        initView();
        initHttp();

        return view;
    }

    private void initHttp() {
        // The handler expects the reply in this Message: what set to API.REQUEST_SUCCESS, arg2
        // kept as the request tag, and obj holding a MineShopListBean.
        Message mes = handler.obtainMessage();
        mes.arg2 = 1000;
        mes.setTarget(handler);

        HttpAPI.getOnShopList(
                mes, "1",
                PreferencesUtils.getString("companyId"),

                PreferencesUtils.getString("uid"), id);
    }

    /**
     * The no-argument Handler is bound to the Looper of the thread that constructs the fragment.
     * Only successful replies tagged 1000 are handled; any other message is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == API.REQUEST_SUCCESS) {

                switch (msg.arg2) {
                    case 1000:
                        // setDataList replaces the inner adapter's rows, and the wrapper that the
                        // recycler holds is then notified so the list redraws.
                        listAdapter.setDataList(((MineShopListBean) msg.obj).data.data);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

        }
    };

    private void initView() {


        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        homeWorkRecycler.setLayoutManager(layout);
        listAdapter = new MineGoodsListAdapter(getActivity());
        // Data goes to listAdapter, but the recycler holds this wrapper, so change notifications
        // go to the wrapper.
        adapter = new LuRecyclerViewAdapter(listAdapter);
        homeWorkRecycler.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the binder so they do not outlive the destroyed
        // view.
        ButterKnife.unbind(this);
    }


}
