/*
 * A RecyclerView adapter that shows a grid of image URLs, optionally followed by an "add" slot.
 * Glide loads the URLs, and one listener receives every tap. getItemCount decides whether the
 * extra slot exists. onBindViewHolder treats any position past the end of the list as that slot
 * and shows the add icon.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.oblarix.android.R;

import java.util.List;

public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.GridViewAdapterViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<String> mList;
    /**
     * Receives the position of every tapped cell, including the add slot, whose position equals
     * mList.size(). It must be set before the first tap.
     */
    public GridItemClickListener mGridItemClickListener;
    /**
     * When true, the grid may show a trailing add slot after the images.
     */
    private boolean isVisiblePlusImg;

    public interface GridItemClickListener {
        void gridItemClick(int position);
    }

    public GridViewAdapter(Context context, List<String> list, boolean isVisiblePlusImg) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
        this.isVisiblePlusImg = isVisiblePlusImg;
    }


    @Override
    public GridViewAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.grid_item, viewGroup, false);
        return new GridViewAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewAdapterViewHolder gridViewAdapterViewHolder, final int position) {

        // Positions at or past the list size can only come from the extra slot counted in
        // getItemCount.
        if (position < mList.size()) {
            String imgUrl = mList.get(position);
            Glide.with(mContext).load(imgUrl).into(gridViewAdapterViewHolder.iv);

        } else {
            gridViewAdapterViewHolder.iv.setImageResource(R.drawable.add_pic_icon);
        }

        gridViewAdapterViewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time. A caller can tell the add slot apart by
                // comparing the position with the list size.
                mGridItemClickListener.gridItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, with the flag set: a null list gives 1 (the add slot only), 2 URLs give 3
        // cells with the add slot last, and 3 URLs give 4, which is cut back to 3, so no add slot
        // is shown.
        if(isVisiblePlusImg) {
            // one extra slot for the "add" image, dropped once there are more than three slots
            int count = 1;
            if (mList != null)
                count = mList.size() + 1;

            if (count > 3)
                count = mList.size();

            return count;
        }else{
            // Without the flag, the count is the list size, and a null list gives 0.
            int count = 0;
            if (mList != null)
                count = mList.size();
            return count;
        }

    }

    public void setGridItemClickListener(GridItemClickListener gridItemClickListener) {
        this.mGridItemClickListener = gridItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Each item's position is used as its id.
        return position;
    }

    /**
     * Keeps the image view and the whole item view, so a tap anywhere on the cell is caught.
     */
    public class GridViewAdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        View item;

        public GridViewAdapterViewHolder(View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.pic_iv);
            item = itemView;

        }
    }
}
