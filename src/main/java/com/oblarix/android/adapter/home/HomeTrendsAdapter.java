/*
 * Binds each message of a trends feed: author name, avatar, time, expandable text, tags, a photo
 * grid and a comment list. Each bind builds fresh nested adapters from that message's data.
 * HomePhotoAdapter shows its images in a three-column grid, and HomeCommentAdapter shows its
 * comments in a vertical list. Taps on the action icon and on the delete label go to a
 * TrendsMackCallback held in a static field. That callback is shared by every instance and must be
 * set through setCallback before any tap.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.home.HomeMsgListBean;
import com.oblarix.android.callback.TrendsMackCallback;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.StringUtils;
import com.oblarix.android.view.ExpandTextView;

public class HomeTrendsAdapter extends ListBaseAdapter<HomeMsgListBean.DataBeanX.ListBean.DataBean> {
    /**
     * Because the field is static, the callback set most recently receives clicks from every
     * HomeTrendsAdapter.
     */
    private static TrendsMackCallback callback;

    public static void setCallback(TrendsMackCallback callback) {
        HomeTrendsAdapter.callback = callback;
    }

    public HomeTrendsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, final int position) {
        TextView name = (TextView) holder.getView(R.id.item_name);
        TextView delete = (TextView) holder.getView(R.id.item_delete);
        ImageView icon = (ImageView) holder.getView(R.id.item_avatar);
        final ImageView makeClick = (ImageView) holder.getView(R.id.item_make_click);
        ExpandTextView msg = (ExpandTextView) holder.getView(R.id.item_msg);
        TextView time = (TextView) holder.getView(R.id.item_time);
        RecyclerView photoList = (RecyclerView) holder.getView(R.id.item_photo_list);
        RecyclerView CommentList = (RecyclerView) holder.getView(R.id.item_comment_list);
        LinearLayout makeArea = (LinearLayout) holder.getView(R.id.item_make_area);
        TextView tag = (TextView) holder.getView(R.id.item_tag);
        name.setText(mDataList.get(position).nickName);
        time.setText(mDataList.get(position).create_time2);
        // Content is parsed as HTML, so any tags in it show as styled text in the expandable view.
        msg.setText(Html.fromHtml(mDataList.get(position).content));
        ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).avatarUrl, icon);
        // A new layout manager and adapter are created on every bind, so a recycled row shows only
        // this message's photos and comments.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        photoList.setLayoutManager(layoutManager);
        photoList.setAdapter(new HomePhotoAdapter(mContext, mDataList.get(position).images));
        // Joins the thumb array with commas; for example, the entries "a" and "b" show as "a,b".
        tag.setText(StringUtils.arrToStr(mDataList.get(position).thumb, ","));
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        CommentList.setLayoutManager(manager);
        CommentList.setAdapter(new HomeCommentAdapter(mContext, mDataList.get(position).comment));
        makeClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped icon view is passed along with the position.
                callback.onItemMakeClick(makeClick, position);
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemDeleteClick(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_trends_list_item;
    }
}
