/*
 * An adapter for the shop's goods list that binds each item's first cover image, name, price and
 * sort value into a row. The data and binding entry points come from ListBaseAdapter.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.mine.MineShopListBean;
import com.oblarix.android.utils.ImageUtils;

public class MineGoodsListAdapter extends ListBaseAdapter<MineShopListBean.DataBeanX.DataBean> {

    public MineGoodsListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shop_manager_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        ImageView iv_image = holder.getView(R.id.item_image);
        TextView tv_name = holder.getView(R.id.item_name);
        TextView tv_price = holder.getView(R.id.item_price);
        TextView tv_update = holder.getView(R.id.item_update);
        TextView tv_sort = holder.getView(R.id.item_sort);

        // Cover is checked for null as well as empty, so items without images just leave the image
        // view alone.
        if(mDataList.get(position).cover!=null && mDataList.get(position).cover.size()>0)
            ImageUtils.loadImageNormalRound(mContext,mDataList.get(position).cover.get(0).path,iv_image);
        tv_name.setText(mDataList.get(position).name);
        tv_price.setText(mDataList.get(position).price);
        // The top value is wrapped in the fixed label text and parentheses. For example, a top of
        // 5 shows as the label followed by "(5)".
        tv_sort.setText("排序("+mDataList.get(position).top+")");


    }
}
