/*
 * Binds company member rows from the base adapter's list, showing name, job and first avatar in
 * the frag_main_company_verfity layout returned by getLayoutId. ListBaseAdapter supplies mContext
 * and mDataList; each row also gets a click listener on its look view.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.mine.AdminsListBean;
import com.oblarix.android.utils.ImageUtils;

public class CompanyAdapter extends ListBaseAdapter<AdminsListBean.DataBeanX.DataBean> {

    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_main_company_verfity;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TextView title = holder.getView(R.id.item_title);
        TextView num = holder.getView(R.id.item_num);
        ImageView icon = holder.getView(R.id.item_icon);
        TextView look = holder.getView(R.id.item_look);

        title.setText(mDataList.get(position).name);
        num.setText(mDataList.get(position).job);
        // Only the first avatar is used; with an empty avatar list the icon is left as it was.
        if (mDataList.get(position).avatar.size() > 0)
            ImageUtils.loadImageNormalRound(icon.getContext(), mDataList.get(position).avatar.get(0).path, icon);
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
