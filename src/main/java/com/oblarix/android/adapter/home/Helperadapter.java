/*
 * Binds helper posts from ListBaseAdapter's mDataList: a fixed nickname, the content, the ctime
 * formatted by DateUtils, and a three-column grid of the post's img_id images. Each bind gives the
 * grid a new HomeHeplerPhotoAdapter. The copy button hands the whole bean to the
 * HelperCopyCallback.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.base.ListBaseAdapter;
import com.oblarix.android.base.SuperViewHolder;
import com.oblarix.android.bean.home.HomeHelperBean;
import com.oblarix.android.callback.HelperCopyCallback;
import com.oblarix.android.utils.DateUtils;

public class Helperadapter extends ListBaseAdapter<HomeHelperBean> {

    /**
     * Holds only the adapter made by the latest bind; each row's grid keeps its own.
     */
    private HomeHeplerPhotoAdapter photoAdapter;
    /**
     * The copy click calls this without a check, so it must be set before a copy tap.
     */
    private HelperCopyCallback callback;

    public void setCallback(HelperCopyCallback helperCallback) {
        this.callback = helperCallback;
    }

    public Helperadapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_helper_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ImageView itemAvatart = holder.getView(R.id.item_helper_avatar);
        TextView itemNickname = holder.getView(R.id.item_helper_nickname);
        TextView itemCopy = holder.getView(R.id.item_helper_copy);
        TextView itemTitle = holder.getView(R.id.item_helper_title);
        TextView itemTime = holder.getView(R.id.item_helper_time);
        RecyclerView itemPhoto = holder.getView(R.id.item_helper_photo);
        // Every row shows the same fixed nickname, not a value taken from the bean.
        itemNickname.setText("示例助手");
        itemTitle.setText(mDataList.get(position).content);
        itemTime.setText(DateUtils.timeStampToStr(mDataList.get(position).ctime));
        // A new manager and photo adapter on each bind means a recycled row shows only this post's
        // images. For example, five images fill one row of 3 and one of 2.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        itemPhoto.setLayoutManager(manager);
        photoAdapter = new HomeHeplerPhotoAdapter(mContext, mDataList.get(position).img_id);
        itemPhoto.setAdapter(photoAdapter);
        itemCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the bean at the position captured at bind time.
                callback.ItemClickCopy(mDataList.get(position));
            }
        });
    }
}
