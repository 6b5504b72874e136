/*
 * Binds a list of CustomFourBean entries to rows that each show an image, a title and a text. The
 * constructor keeps the caller's list itself rather than a copy, so edits to that list show only
 * after the caller notifies the adapter.
 */
package com.oblarix.android.adapter.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.custom.CustomFourBean;

import java.util.List;

public class CustomFourAdapter extends RecyclerView.Adapter<CustomFourAdapter.MyViewHolder> {

    private Context mContext;
    private List<CustomFourBean> fourBeans;

    public CustomFourAdapter(Context context,List<CustomFourBean> fourBeans) {
        this.mContext = context;
        this.fourBeans = fourBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_item_four,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The url field goes to setImageResource, so it holds a drawable resource id, not a web
        // address.
        holder.itemImg.setImageResource(fourBeans.get(position).url);
        holder.itemContent.setText(fourBeans.get(position).content);
        holder.itemTitle.setText(fourBeans.get(position).title);
    }

    @Override
    public int getItemCount() {
        return fourBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemImg;
        private TextView itemContent;
        private TextView itemTitle;

        /**
         * The three views are looked up once per inflated row, so each bind only sets their
         * content.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            itemImg = itemView.findViewById(R.id.item_img);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemContent = itemView.findViewById(R.id.item_content);
        }
    }
}
