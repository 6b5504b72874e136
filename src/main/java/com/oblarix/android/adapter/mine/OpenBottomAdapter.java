/*
 * A RecyclerView adapter that shows a list of entries, each with a name, a message and a circular
 * avatar. It reads them straight from the list it was built with. There is no setter, so the count
 * and contents follow whatever that list holds when RecyclerView asks.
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
import com.oblarix.android.bean.mine.OpenBottomBean;
import com.oblarix.android.utils.ImageUtils;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class OpenBottomAdapter  extends RecyclerView.Adapter<OpenBottomAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference. After changing it, the caller must notify the
     * adapter.
     */
    private List<OpenBottomBean> testimonials;

    public OpenBottomAdapter(Context context, List<OpenBottomBean> list) {
        this.mContext = context;
        this.testimonials = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_open_item_bottom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.bottomName.setText(testimonials.get(position).name);
        holder.bottomMsg.setText(testimonials.get(position).msg);
        // The avatar is passed as stored in the bean and loaded as a circle.
        ImageUtils.loadImageCircleAvater(mContext,testimonials.get(position).avatar,holder.bottomAvatar);
    }

    @Override
    public int getItemCount() {
        return testimonials.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView bottomName;TextView bottomMsg;ImageView bottomAvatar;
        /**
         * The rating bar is looked up but is given no value during binding.
         */
        AndRatingBar bottomAnd;

        public ViewHolder(View itemView) {
            super(itemView);

            bottomName = itemView.findViewById(R.id.item_name);
            bottomMsg = itemView.findViewById(R.id.item_msg);
            bottomAvatar = itemView.findViewById(R.id.item_avatar);
            bottomAnd = itemView.findViewById(R.id.item_rating);

        }
    }
}
