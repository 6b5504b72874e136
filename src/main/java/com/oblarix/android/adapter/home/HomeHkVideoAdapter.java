/*
 * Binds HomeHkVideoBean items to rows with a cover and a title, and opens each one in WebActivity
 * when tapped. The page title is a fixed string. The URL is Constant.huokeUrl with the item's id
 * added directly to its end.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.activity.WebActivity;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.home.HomeHkVideoBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.Constant;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.view.UserDefinedCircleImageView;

public class HomeHkVideoAdapter extends ListBaseAdapter<HomeHkVideoBean> {
    public HomeHkVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        UserDefinedCircleImageView img = (UserDefinedCircleImageView) holder.getView(R.id.video_img);
        TextView title = (TextView) holder.getView(R.id.video_title);
        ImageUtils.loadImageNormal(mContext, mDataList.get(position).img_url, img);
        title.setText(mDataList.get(position).title);
        // Uses the same cover styling as the other video adapters: the type and corner radius are
        // set on the custom circle view.
        img.setType(1, 5, 3);
        img.setBorderRadius(5);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "获客视频");
                // The id is appended with no separator, so for id 42 the URL is the constant
                // followed directly by "42".
                bundle.putString("url", Constant.huokeUrl + mDataList.get(position).id);
                ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_video_layout;
    }
}
