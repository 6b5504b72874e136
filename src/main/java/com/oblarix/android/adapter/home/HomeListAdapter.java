/*
 * Binds article rows that show a title, a category, a view count and a cover, and opens the
 * article's detail page in WebActivity when a row is tapped. Titles and categories pass through
 * Html.fromHtml, so any markup in them shows as styled text. The detail URL combines the article
 * id, a fixed source marker and the uid stored in PreferencesUtils.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.activity.WebActivity;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.home.HomeWorkBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.utils.PreferencesUtils;

public class HomeListAdapter extends ListBaseAdapter<HomeWorkBean.DataBean> {

    public HomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        TextView title = (TextView) holder.getView(R.id.item_title);
        TextView num = (TextView) holder.getView(R.id.item_num);
        TextView status = (TextView) holder.getView(R.id.item_status);
        ImageView icon = (ImageView) holder.getView(R.id.item_icon);
        title.setText(Html.fromHtml(mDataList.get(position).title));
        // The category label is replaced only when classify_title has text; otherwise the view
        // keeps whatever it already shows.
        if (!TextUtils.isEmpty(mDataList.get(position).classify_title)) {
            status.setText(Html.fromHtml(mDataList.get(position).classify_title));
        }
        // The count sits between a fixed prefix and suffix; a view count of 12 shows "12" between
        // them.
        num.setText("获客" + mDataList.get(position).view + "次");
        // Only the first cover entry is used, so each item needs at least one cover to bind.
        ImageUtils.loadImageNormalRound(icon.getContext(), mDataList.get(position).cover.get(0).path, icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "文章详情");
                // The uid is read at tap time, not at bind time, so the link always carries the
                // value stored when the tap happens.
                bundle.putString("url", "http://articles.example/wechathtml/card/view/customersDes.php?article_id=" + mDataList.get(position).id +
                        "&source=customersList" +
                        "&uid=" + PreferencesUtils.getString("uid"));
                ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_item_bottom;
    }
}
