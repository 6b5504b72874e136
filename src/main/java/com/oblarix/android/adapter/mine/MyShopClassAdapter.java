/*
 * A RecyclerView adapter for shop categories that shows each category's title with one of two
 * icons. The icon depends on whether the category id is 0. setListData replaces the adapter's own
 * list and redraws every row. The adapter holds no click handling.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.mine.MineShopTypeBean;
import com.oblarix.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MyShopClassAdapter extends RecyclerView.Adapter<MyShopClassAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * The adapter owns this list and starts it empty, so getItemCount returns 0 until setListData
     * is called.
     */
    private List<MineShopTypeBean.DataBeanX.ClassifyBean> classList = new ArrayList<>();

    public MyShopClassAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_class_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // An id of 0 selects the icon_jia image, and any other id selects icon_jian.
        if(classList.get(position).id==0){
            ImageUtils.loadImageNormal(mContext, R.mipmap.icon_jia,holder.image);
        }else{
            ImageUtils.loadImageNormal(mContext, R.mipmap.icon_jian,holder.image);
        }
        holder.item_name.setText(classList.get(position).title);
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    /**
     * Copies the given items into the adapter's own list. Later changes to the caller's list do
     * not show until this is called again. A null argument is not handled.
     */
    public void setListData(List<MineShopTypeBean.DataBeanX.ClassifyBean> list){
        classList.clear();
        classList.addAll(list);

        // Full refresh, since the whole list was replaced.
        notifyDataSetChanged();

    }

    /**
     * Holds the sort and update text views along with the name and image. Only the name and image
     * are bound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView item_sort;
        private TextView item_update;
        private TextView item_name;
        private ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            item_sort = itemView.findViewById(R.id.item_sort);
            item_update = itemView.findViewById(R.id.item_update);
            item_name = itemView.findViewById(R.id.item_name);
            image = itemView.findViewById(R.id.item_image);
        }
    }
}
