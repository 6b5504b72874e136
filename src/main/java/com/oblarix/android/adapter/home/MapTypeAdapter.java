/*
 * Shows map categories by name from the adapter's own copy of the list. Tapping a cell gives that
 * category to the static MapTypeListener. Nothing is shown until setBeans has been called.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.home.Hotmaptypes;
import com.oblarix.android.callback.MapTypeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of map categories by name. A tap hands the category to the listener.
 */
public class MapTypeAdapter extends RecyclerView.Adapter<MapTypeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until setBeans fills it.
     */
    private List<Hotmaptypes> beans = new ArrayList<>();
    /**
     * Static and shared by every instance; it is set through setClassCallback and must be in place
     * before a cell is tapped.
     */
    private static MapTypeListener listener;

    public MapTypeAdapter(Context context) {
        this.mContext = context;
    }

    public static void setClassCallback(MapTypeListener listener1) {
        listener = listener1;
    }

    public void setBeans(List<Hotmaptypes> list) {
        // Clearing then calling addAll keeps this list independent of the caller's, and
        // notifyDataSetChanged rebinds every cell.
        this.beans.clear();
        beans.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params on the cell's XML root are not applied.
        View itemView = LinearLayout.inflate(mContext, R.layout.item_map_type, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(beans.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the category with the position captured at bind time and passes the
                // whole bean to the listener.
                listener.onItemAddClick(beans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_map_type_name);
        }
    }
}
