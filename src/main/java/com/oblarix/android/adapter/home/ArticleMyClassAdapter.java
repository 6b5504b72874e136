/*
 * Shows the user's article categories as title cells, each with a delete control. setBeans copies
 * a new list in and redraws. A delete tap only reports the row position to the static callback;
 * removing the item and refreshing the grid are left to the callback's owner.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.home.ArticleMyClassBean;
import com.oblarix.android.callback.ArticleMyClassCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of my classes. The delete tap goes to the callback with the row's position.
 */
public class ArticleMyClassAdapter extends RecyclerView.Adapter<ArticleMyClassAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the adapter's own list, filled only by setBeans, so getItemCount stays 0 until the
     * first call.
     */
    private List<ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean> beans = new ArrayList<>();
    /**
     * Static, so one callback serves every instance; it must be set through setCallback before any
     * delete tap.
     */
    private static ArticleMyClassCallback callback;

    public ArticleMyClassAdapter(Context context) {
        this.mContext = context;
    }

    public static void setCallback(ArticleMyClassCallback callback1) {
        callback = callback1;
    }

    public void setBeans(List<ArticleMyClassBean.DataBeanX.ClassifyBean.ClassifyMyBean> list) {
        // Clearing then calling addAll copies the items, so later changes to the caller's list
        // show only after setBeans runs again.
        this.beans.clear();
        beans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated without a parent, so layout params on its XML root are not applied.
        View itemView = LinearLayout.inflate(mContext, R.layout.item_article_my_class, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(beans.get(position).title);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. The notifyDataSetChanged in
                // setBeans rebinds the rows, which refreshes it.
                callback.onMyClassOnItemClickDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_my_class_title);
            delete = itemView.findViewById(R.id.item_my_class_delete);
        }
    }
}
