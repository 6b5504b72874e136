/*
 * A RecyclerView adapter that shows one line of text per string in the list it was built with. The
 * list is kept by reference, so the caller notifies the adapter after changing it.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;

import java.util.List;

public class OpenTopAdapter extends RecyclerView.Adapter<OpenTopAdapter.ViewHolder> {
    private Context mContext;
    private List<String> stringList;

    public OpenTopAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.stringList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_open_item_top, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each string fills the row's only text view.
        holder.topTitle.setText(stringList.get(position).toString());
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor fails here, because size is called on it.
        return stringList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView topTitle;
        public ViewHolder(View itemView) {
            super(itemView);

            topTitle = itemView.findViewById(R.id.item_top_title);


        }
    }
}
