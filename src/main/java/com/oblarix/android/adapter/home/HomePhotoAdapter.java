/*
 * Shows a message's attached images as thumbnails and opens BigImageActivity on tap, passing every
 * image path and the tapped index. MyViewHolder only caches the image view. onBindViewHolder loads
 * the picture and sets the click handler. HomeTrendsAdapter creates one of these for each bound
 * message and passes in that message's images list.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.activity.BigImageActivity;
import com.oblarix.android.bean.home.HomeMsgListBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePhotoAdapter extends RecyclerView.Adapter<HomePhotoAdapter.MyViewHolder> {
    private List<HomeMsgListBean.DataBeanX.ListBean.DataBean.ImagesBean> url;
    private Context context;

    public HomePhotoAdapter(Context context, List<HomeMsgListBean.DataBeanX.ListBean.DataBean.ImagesBean> url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_photo_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ImageUtils.loadImageNormal(context, url.get(position).path, holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> path = new ArrayList<>();
                // Paths are gathered in list order, so the index sent matches the tapped image's
                // place in the viewer's list.
                for (int i = 0; i < url.size(); i++) {
                    path.add(url.get(i).path);
                }
                // Logs the tapped position at error level under a fixed tag.
                Log.e("sadfsdf", position + "");
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The cast works because ArrayList is Serializable.
                bundle.putSerializable("urls", (Serializable) path);
                ActivityTools.goNextActivity(context, BigImageActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the list given to the constructor, which must be non-null.
        return url.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.item_img);
        }
    }
}
