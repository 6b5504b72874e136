/*
 * An admin list adapter that shows each admin's name, job and first avatar, and reports taps on a
 * row's delete control to a caller-supplied callback. ListBaseAdapter holds the row list and calls
 * getLayoutId and onBindItemHolder. The callback only decides what a delete does.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.mine.AdminsBean;
import com.oblarix.android.callback.OnDeleteAdminCallback;
import com.oblarix.android.utils.ImageUtils;

public class DeleteAdminAdapter extends ListBaseAdapter<AdminsBean.DataBean.AdminBean> {

    /**
     * Receives the row position of a tapped delete control. It is read at click time, not at bind
     * time.
     */
    private OnDeleteAdminCallback callback;

    /**
     * Must be called before any delete control is tapped, because the click handler calls the
     * callback directly.
     */
    public void setCallback(OnDeleteAdminCallback callback) {
        this.callback = callback;
    }

    public DeleteAdminAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_admin_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_title = holder.getView(R.id.item_title);
        TextView tv_num = holder.getView(R.id.item_num);
        TextView tv_delete = holder.getView(R.id.item_delete);
        ImageView iv_icon = holder.getView(R.id.item_icon);

        tv_title.setText(mDataList.get(position).name);
        tv_num.setText(mDataList.get(position).job);
        // Only the first avatar entry's path is loaded. An empty avatar list skips loading.
        if (mDataList.get(position).avatar.size() > 0)
            ImageUtils.loadImageNormalRound(iv_icon.getContext(), mDataList.get(position).avatar.get(0).path, iv_icon);

        // The listener captures the position from this bind, so the callback gets the row index
        // the item had when it was last bound.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onDeleteItemClick(position);
            }
        });
    }
}
