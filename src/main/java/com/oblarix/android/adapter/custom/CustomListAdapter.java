/*
 * Draws the customer list on top of ListBaseAdapter, which supplies mContext, mDataList and
 * inflation of the layout named by getLayoutId. Each row shows an avatar, a name, a status tag, a
 * star flag and a phone icon. It also shows either an interaction summary or the share source, and
 * a tap opens RadarActivity for that customer. Every view is set on both sides of each choice, so
 * a recycled row carries nothing over from the customer it showed before.
 */
package com.oblarix.android.adapter.custom;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.activity.radar.RadarActivity;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.custom.CustomListBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;
import com.oblarix.android.view.PromptDialog;

/**
 * description ：我的客户适配器
 */

public class CustomListAdapter extends ListBaseAdapter<CustomListBean.DataBeanX.DataBean> {

    private PromptDialog promptDialog;

    public CustomListAdapter(Context context) {
        super(context);
        promptDialog = new PromptDialog(context,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_custom_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView headImg = holder.getView(R.id.item_custom_avatar);
        TextView userName = holder.getView(R.id.item_custom_title);
        TextView userContent = holder.getView(R.id.item_custom_msg);
        TextView userTime = holder.getView(R.id.item_custom_time);
        TextView userFlag = holder.getView(R.id.item_custom_type);
        ImageView flagStar = holder.getView(R.id.item_custom_check);
        ImageView phoneImg = holder.getView(R.id.item_custom_phone);
        ImageUtils.loadImageCircleAvater(mContext,mDataList.get(position).person_avatar,headImg);
        // Status 2 (following up) and 3 (deal closed) style the tag. Any other value clears it to
        // the layout's plain look, so a recycled row keeps nothing of its previous customer.
        switch (mDataList.get(position).status){
            case 2:
                userFlag.setText("跟进中");
                userFlag.setTextColor(mContext.getResources().getColor(R.color.bg_color_13C85F));
                userFlag.setBackgroundResource(R.drawable.bg_e7fbe6);
                break;
            case 3:
                userFlag.setText("已成交");
                userFlag.setTextColor(mContext.getResources().getColor(R.color.bg_color_3C8CAB));
                userFlag.setBackgroundResource(R.drawable.bg_dbebf8);
                break;
            default:
                userFlag.setText("");
                userFlag.setBackgroundResource(0);
                break;
        }
        // An is_stra value of 0 hides the star; any other value shows it.
        if (mDataList.get(position).is_stra == 0){
            flagStar.setVisibility(View.GONE);
        }else {
            flagStar.setImageResource(R.mipmap.flagstar);
            flagStar.setVisibility(View.VISIBLE);
        }
        // A non-empty last_time means the row shows that time plus a summary of days and
        // interaction count. For days 12 and count 5, both numbers are rendered in green through
        // HTML font tags. Otherwise the row falls back to create_time and names the user who
        // shared the card.
        if (!TextUtils.isEmpty(mDataList.get(position).last_time)){
            userTime.setText(mDataList.get(position).last_time);
            userContent.setText(Html.fromHtml("成为你的客户<font color=#13C85F>" + mDataList.get(position).days + "</font>天，互动了<font color=#13C85F>" + mDataList.get(position).count + "</font>次"));
        }else {
            userTime.setText(mDataList.get(position).create_time);
            userContent.setText("来自" + mDataList.get(position).nickName + "的分享");
        }
        // This only toggles the phone icon's visibility; no click handler is attached to it here.
        if (TextUtils.isEmpty(mDataList.get(position).tel)){
            phoneImg.setVisibility(View.GONE);
        }else {
            phoneImg.setVisibility(View.VISIBLE);
        }
        userName.setText(mDataList.get(position).nick_name);
        //名片详情页
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both ids become strings by concatenation with "", so a numeric 42 becomes "42"
                // and a null reference becomes "null". They are passed under the keys cid and
                // c_uid.
                bundle.putString("cid", "" + mDataList.get(position).c_card_id);
                bundle.putString("c_uid", "" + mDataList.get(position).c_uid);
                ActivityTools.goNextActivity(mContext, RadarActivity.class,bundle);
            }
        });
    }
}
