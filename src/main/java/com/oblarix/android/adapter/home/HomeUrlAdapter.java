/*
 * Supplies one row per HomeVideoBean by inflating an icon layout, and MyViewHolder caches that
 * row's ImageView. The row count follows the list given to the constructor. That list replaces the
 * empty list the field starts with.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.home.HomeVideoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeUrlAdapter extends RecyclerView.Adapter<HomeUrlAdapter.MyViewHolder> {
    private Context context;
    private List<HomeVideoBean> videoBeans = new ArrayList<>();

    public HomeUrlAdapter(Context context, List<HomeVideoBean> videoBeans) {
        this.context = context;
        this.videoBeans = videoBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means this call does not apply the layout parameters of the
        // layout's own root.
        View view = LinearLayout.inflate(context, R.layout.frag_home_item_icon, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return videoBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_url);
        }
    }
}
