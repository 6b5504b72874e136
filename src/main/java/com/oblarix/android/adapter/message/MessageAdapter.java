/*
 * Binds message rows from the base adapter's list: a rounded avatar loaded from the bean's url,
 * followed by time, nickname and message text. ListBaseAdapter supplies mContext and mDataList,
 * and getLayoutId hands it the row layout.
 */
package com.oblarix.android.adapter.message;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.message.MessageBean;
import com.oblarix.android.utils.ImageUtils;

public class MessageAdapter extends ListBaseAdapter<MessageBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_message_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView head = holder.getView(R.id.item_message_avatar);
        TextView name = holder.getView(R.id.item_message_title);
        TextView msg = holder.getView(R.id.item_message_msg);
        TextView time = holder.getView(R.id.item_message_time);
        ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).url, head);
        time.setText(mDataList.get(position).time);
        name.setText(mDataList.get(position).nickname);
        msg.setText(mDataList.get(position).msg);
    }
}
