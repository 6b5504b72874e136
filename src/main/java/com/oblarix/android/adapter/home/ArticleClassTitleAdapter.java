/*
 * Shows one section per class group: a title and a nested four-column grid of that group's
 * classes. Each grid is driven by its own ArticleClassAdapter. Tapping and selection toggling are
 * handled in the nested adapters; this adapter only hands each group's classX list down to them.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.home.ArticleClassBean;

import java.util.ArrayList;
import java.util.List;

public class ArticleClassTitleAdapter extends RecyclerView.Adapter<ArticleClassTitleAdapter.ViewHolder> {

    private Context mContext;
    private List<ArticleClassBean.DataBean> dataBeans = new ArrayList<>();
    private ArticleClassAdapter adapter;

    public ArticleClassTitleAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the group references into this adapter's list and redraws every section.
     */
    public void setDataBeans(List<ArticleClassBean.DataBean> beans) {
        this.dataBeans.clear();
        this.dataBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public ArticleClassTitleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LinearLayout.inflate(mContext, R.layout.layout_item_article_class, null);
        return new ArticleClassTitleAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ArticleClassTitleAdapter.ViewHolder holder, int position) {
        holder.itemTitle.setText(dataBeans.get(position).title);
        // Four columns, so a group of 10 classes lays out as rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.itemRecycler.setLayoutManager(gridLayoutManager);
        // A new nested adapter is made on every bind. It holds the same bean objects as classX, so
        // is_xuan changes made through it still show after this row is rebound.
        ArticleClassAdapter adapter = new ArticleClassAdapter(mContext);
        holder.itemRecycler.setAdapter(adapter);
        adapter.setBeans(dataBeans.get(position).classX);

    }

    @Override
    public int getItemCount() {
        return dataBeans.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemTitle;
        RecyclerView itemRecycler;


        public ViewHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.item_class_title);
            itemRecycler = itemView.findViewById(R.id.item_class_recycler);
        }
    }

}
