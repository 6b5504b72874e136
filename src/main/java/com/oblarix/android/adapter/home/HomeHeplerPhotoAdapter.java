/*
 * Shows a set of helper photos, each loaded from an ImgIdBean's path, and opens a full-screen
 * viewer when one is tapped. onCreateViewHolder inflates the item layout, and MyViewHolder caches
 * its image and progress views for reuse. onBindViewHolder picks the image loader and wires the
 * tap. The constructor keeps the caller's list itself, so changes the caller makes to it appear
 * once the adapter is notified.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.activity.BigImageActivity;
import com.oblarix.android.bean.home.HomeHelperBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeHeplerPhotoAdapter extends RecyclerView.Adapter<HomeHeplerPhotoAdapter.MyViewHolder> {
    private List<HomeHelperBean.ImgIdBean> url;
    private Context context;

    public HomeHeplerPhotoAdapter(Context context, List<HomeHelperBean.ImgIdBean> url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_helper_photo_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Any path that contains "gif" anywhere, not only at the end, goes to the GIF loader;
        // every other path uses the normal loader.
        if (url.get(position).path.contains("gif")) {
            ImageUtils.loadImageNormalGif(context, url.get(position).path, holder.img);
        } else {
            ImageUtils.loadImageNormal(context, url.get(position).path, holder.img);
        }
        // The progress value is written as text, and the view is hidden straight after.
        holder.progress.setText(url.get(position).progress + "");
        holder.progress.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paths are collected from the whole list when the tap happens, so the viewer gets
                // every photo plus the tapped index as its start. For example, tapping the third
                // of five photos sends position 2 with five paths.
                List<String> path = new ArrayList<>();
                for (HomeHelperBean.ImgIdBean idBean : url) {
                    path.add(idBean.path);
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The cast works because ArrayList implements Serializable, which the Bundle needs
                // for this value.
                bundle.putSerializable("urls", (Serializable) path);
                ActivityTools.goNextActivity(context, BigImageActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return url.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView progress;

        public MyViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.item_img);
            progress = (TextView) view.findViewById(R.id.item_progress);
        }
    }
}
