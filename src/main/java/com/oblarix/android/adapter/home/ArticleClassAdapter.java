/*
 * Shows class titles as tappable chips. A tap sends a request through HttpAPI with the class id
 * and the stored card_id, and the reply comes back to this adapter's handler. On success the
 * handler flips the tapped item's is_xuan flag between 1 and 0, reports the item to the static
 * callback and rebinds that row. The chip then switches between the green and grey styles chosen
 * in onBindViewHolder.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.home.ArticleClassBean;
import com.oblarix.android.callback.ArticleAddClassCallback;
import com.oblarix.android.http.API;
import com.oblarix.android.http.HttpAPI;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleClassAdapter extends RecyclerView.Adapter<ArticleClassAdapter.ViewHolder> {

    private Context mContext;
    private List<ArticleClassBean.DataBean.ClassBean> beans = new ArrayList<>();
    /**
     * Static, so one callback set through setClassCallback serves every instance of this adapter.
     * The handler calls it on every successful reply, so it has to be set before the first tap.
     */
    private static ArticleAddClassCallback classCallback;

    public ArticleClassAdapter(Context context) {
        this.mContext = context;
    }

    public static void setClassCallback(ArticleAddClassCallback callback) {
        classCallback = callback;
    }

    /**
     * Copies the element references into the adapter's own list, so later changes to the caller's
     * list are not shown until setBeans runs again.
     */
    public void setBeans(List<ArticleClassBean.DataBean.ClassBean> list) {
        this.beans.clear();
        beans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ArticleClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LinearLayout.inflate(mContext, R.layout.layout_class_item, null);
        return new ArticleClassAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ArticleClassAdapter.ViewHolder holder, final int position) {
        holder.textView.setText(beans.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply carries no position, so the tapped row is kept here for the handler to
                // read when the reply arrives.
                index = position;
                Message message = handler.obtainMessage();
                // The handler toggles only on messages whose arg2 is 1000.
                message.arg2 = 1000;
                message.setTarget(handler);
                HttpAPI.getMyAddClass(message, beans.get(position).id + "", PreferencesUtils.getString("card_id"));
            }
        });
        // An is_xuan of 1 gives white text on green; any other value gives dark text on grey.
        if (beans.get(position).is_xuan == 1) {
            holder.textView.setBackgroundResource(R.drawable.bg_13cb5f);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.bg_color_white));
        } else {
            holder.textView.setBackgroundResource(R.drawable.bg_f6f5fa);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.bg_color_333333));

        }
    }

    @Override
    public int getItemCount() {
        return beans.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_class);
        }
    }

    /**
     * Shared by all rows and overwritten on every tap, so a reply acts on the most recently tapped
     * row.
     */
    private int index;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a success reply tagged 1000 changes state; any other message is ignored.
            if (msg.what == API.REQUEST_SUCCESS) {
                if (msg.arg2 == 1000) {
                    if (beans.get(index).is_xuan == 1) {
                        beans.get(index).is_xuan = 0;
                    } else {
                        beans.get(index).is_xuan = 1;
                    }
                    // The callback receives the item after its flag has changed, and then
                    // notifyItemChanged rebinds just that row.
                    classCallback.onItemAddClick(beans.get(index),index);
                    notifyItemChanged(index);
                }
            }
        }
    };
}
