/*
 * Shows the members of a label as tiles. An item with id "-1" is an add tile, "-2" is a remove
 * tile, and any other id is a real entry whose image is loaded from its url. Row taps go to the
 * LabelAddCallback, routed by id to the add, remove or plain item method. A real entry's isCheck
 * flag decides whether its delete badge shows, and a tap on that badge is reported on its own.
 */
package com.oblarix.android.adapter.custom;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.oblarix.android.R;
import com.oblarix.android.bean.custom.LabelAddBean;
import com.oblarix.android.callback.LabelAddCallback;
import com.oblarix.android.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelAddAdapter extends RecyclerView.Adapter<LabelAddAdapter.ViewHolder> {

    private Context mContext;
    private List<LabelAddBean> list = new ArrayList<>();
    private LabelAddCallback callback;

    public LabelAddAdapter(Context context) {
        mContext = context;
    }

    public void setCallback(LabelAddCallback callback) {
        this.callback = callback;
    }

    public void setList(List<LabelAddBean> beans) {
        this.list.clear();
        Log.e("阿斯蒂芬", new Gson().toJson(beans));
        this.list.addAll(beans);
        notifyDataSetChanged();
    }

    public List<LabelAddBean> getList() {
        // Removes the entry at index 0 before returning, so each call drops one more item, and the
        // returned list is the adapter's own rather than a copy. On an empty list, remove throws
        // IndexOutOfBoundsException.
        list.remove(0);
        return list;
    }

    @NonNull
    @Override
    public LabelAddAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_label_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LabelAddAdapter.ViewHolder holder, final int position) {

        // id is compared with equals, so every bean needs a non-null id.
        if (list.get(position).id.equals("-1")) {
            holder.addImg.setImageResource(R.mipmap.btnaddicon02);
            holder.addDel.setVisibility(View.GONE);
        } else if (list.get(position).id.equals("-2")) {
            holder.addImg.setImageResource(R.mipmap.btndelicon02);
            holder.addDel.setVisibility(View.GONE);
        } else {
            // Badge visibility is set in each branch so a recycled tile never keeps a badge from
            // another item.
            if (list.get(position).isCheck) {
                holder.addDel.setVisibility(View.VISIBLE);
            } else {
                holder.addDel.setVisibility(View.GONE);
            }
            ImageUtils.loadImageNormal(mContext, list.get(position).url, holder.addImg);
        }

        holder.addName.setText(list.get(position).name);
        // setCallback must be called before any tap, since every handler here calls it without a
        // null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).id.equals("-1")) {
                    callback.onAddItemClick(position);
                } else if (list.get(position).id.equals("-2")) {
                    callback.onRemoveItemClick(position);
                } else {
                    callback.onItemClick(position);
                }
            }
        });
        // This listener is attached to the add and remove tiles as well, but their badge is GONE
        // there and so cannot be tapped.
        holder.addDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDeleteItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView addImg;
        private ImageView addDel;
        private TextView addName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            addImg = itemView.findViewById(R.id.item_add);
            addName = itemView.findViewById(R.id.item_name);
            addDel = itemView.findViewById(R.id.item_delete);
        }
    }
}
