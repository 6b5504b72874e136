/*
 * Shows image paths in a grid where the entry "000000" marks the add tile, which loads a fixed
 * drawable. A tap on that tile goes to the callback's onItemClick; a tap on any other image goes
 * to onItemRemoveClick with its position. The list is filled by setList or taken from the
 * two-argument constructor, and getList returns the paths without the add tile.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.callback.TrendsAddCallback;
import com.oblarix.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GridImgAdapter extends RecyclerView.Adapter<GridImgAdapter.ViewHolder> {

    private Context mContext;
    private List<String> list = new ArrayList<>();
    /**
     * onClick calls this without a null check, so it must be set before any tile is tapped.
     */
    private TrendsAddCallback callback;

    public void setCallback(TrendsAddCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears and refills the current list object rather than replacing it.
     */
    public void setList(List<String> images) {
        this.list.clear();
        list.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * Returns the picked images: a copy of the list without the "000000" add tile. The adapter's
     * own list is left as it is.
     */
    public List<String> getList() {
        List<String> images = new ArrayList<>(list);
        // remove(Object) drops only the first "000000". For example, [a, b, "000000"] gives [a,
        // b].
        images.remove("000000");
        return images;
    }

    public GridImgAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy. Changes made through setList are then
     * seen by the caller, and the reverse also holds.
     */
    public GridImgAdapter(Context context, List<String> mList) {
        mContext = context;
        this.list = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LinearLayout.inflate(mContext, R.layout.frag_add_img_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The constant is on the left of equals, so a null entry takes the image branch instead of
        // throwing.
        if ("000000".equals(list.get(position))) {//添加按钮
            ImageUtils.loadImageNormal(mContext, R.mipmap.tianjia, holder.addImg);

        } else {

            ImageUtils.loadImageNormal(mContext, list.get(position), holder.addImg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position from the last bind; the add tile passes it to onItemClick and
                // any picture passes it to onItemRemoveClick.
                if (list.get(position).equals("000000")) {
                    callback.onItemClick(position);
                } else {
                    callback.onItemRemoveClick(position);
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
