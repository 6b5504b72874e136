/*
 * Shows a grid of image paths in which the entry "000000" stands for an add tile, drawn from a
 * fixed mipmap instead of a path. Taps go to a ShopAdd2Callback: the add tile calls onItem2Click,
 * any other image calls onItem2RemoveClick, each with the row position. The caller puts the marker
 * into the list given to setList, and getList returns the real images without it.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.callback.ShopAdd2Callback;
import com.oblarix.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class AddShopImg2Adapter extends RecyclerView.Adapter<AddShopImg2Adapter.ViewHolder> {

    private List<String> list = new ArrayList<>();
    private Context mContext;
    private ShopAdd2Callback callback;

    public AddShopImg2Adapter(Context context) {
        mContext = context;
    }

    public void setCallback(ShopAdd2Callback callback) {
        this.callback = callback;
    }

    public void setList(List<String> lists) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list
        // show only after setList is called again.
        list.clear();
        list.addAll(lists);
        notifyDataSetChanged();
    }

    public List<String> getList() {
        // The images without the add tile, as a copy: the adapter's own list stays as shown.
        List<String> images = new ArrayList<>(list);
        // List.remove(Object) drops only the first "000000": for ["a", "000000"] the result is
        // ["a"].
        images.remove("000000");
        return images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.frag_add_img_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The marker gets the add icon; every other entry is loaded as an image path.
        if ("000000".equals(list.get(position))) {
            ImageUtils.loadImageNormal(mContext, R.mipmap.tianjia, holder.addImg);

        } else {
            ImageUtils.loadImageNormal(mContext, list.get(position), holder.addImg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the entry at that position decides
                // whether the add or the remove callback runs.
                if (list.get(position).equals("000000")) {
                    callback.onItem2Click(position);
                } else {
                    callback.onItem2RemoveClick(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView addImg;

        public ViewHolder(View itemView) {
            super(itemView);
            addImg = itemView.findViewById(R.id.item_add);
        }
    }
}
