/*
 * A list adapter for company members that shows each member's name, job and first avatar. Tapping
 * the row's look control opens MemberActivity for that member. Binding and the row list come from
 * ListBaseAdapter. Only the two ids in the Bundle pass data to the next screen.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.activity.mine.MemberActivity;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.mine.AdminsListBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;

public class MainVerifyAdapter  extends ListBaseAdapter<AdminsListBean.DataBeanX.DataBean> {

    public MainVerifyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_main_company_verfity;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView tv_title = holder.getView(R.id.item_title);
        TextView tv_num = holder.getView(R.id.item_num);
        TextView tv_look = holder.getView(R.id.item_look);
        ImageView iv_icon = holder.getView(R.id.item_icon);

        tv_title.setText(mDataList.get(position).name);
        tv_num.setText(mDataList.get(position).job);
        // Only the first avatar is shown. An empty list leaves the icon unloaded.
        if(mDataList.get(position).avatar.size()>0)
            ImageUtils.loadImageNormalRound(iv_icon.getContext(),mDataList.get(position).avatar.get(0).path,iv_icon);

        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "id" carries the card_id and "uid" carries the member's own id. Both become
                // strings by concatenating with "".
                Bundle bundle = new Bundle();
                bundle.putString("id", mDataList.get(position).card_id + "");
                bundle.putString("uid",mDataList.get(position).id + "");
                ActivityTools.goNextActivity(mContext, MemberActivity.class,bundle);
            }
        });

    }
}
