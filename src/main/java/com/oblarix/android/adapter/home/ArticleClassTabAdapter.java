/*
 * Binds one article per row from ListBaseAdapter's mDataList, showing its first cover image, its
 * title, its category title and its view and share counts. Tapping a row opens
 * ArticleDetailActivity with the article's id.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.activity.home.ArticleDetailActivity;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.home.ArticleListBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;

public class ArticleClassTabAdapter extends ListBaseAdapter<ArticleListBean.DataBeanX.DataBean> {

    public ArticleClassTabAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_article_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView itemImg = holder.getView(R.id.item_img);
        TextView itemTitle = holder.getView(R.id.item_title);
        TextView itemStatus = holder.getView(R.id.item_status);
        TextView itemLook = holder.getView(R.id.item_look);
        // Reads cover.get(0), so every article needs at least one cover entry or binding throws.
        ImageUtils.loadImageNormalRound(mContext, mDataList.get(position).cover.get(0).path, itemImg);
        itemTitle.setText(mDataList.get(position).title);
        itemStatus.setText(mDataList.get(position).classify_title);
        // Joins the view count and the share count, each followed by a fixed label. For example,
        // 12 and 3 give "12查看   3转发".
        itemLook.setText(mDataList.get(position).view + "查看   " + mDataList.get(position).share + "转发");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id is put as a string under "id", so the detail screen reads it with
                // getString.
                bundle.putString("id",mDataList.get(position).id+"");
                ActivityTools.goNextActivity(mContext, ArticleDetailActivity.class,bundle);
            }
        });
    }
}
