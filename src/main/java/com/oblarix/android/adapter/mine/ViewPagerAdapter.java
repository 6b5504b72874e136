/*
 * A pager adapter that shows one zoomable PhotoView per image path. instantiateItem inflates a
 * page, loads the image, adds the page to the container and returns the view as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it again.
 */
package com.oblarix.android.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.photoview.PhotoView;
import com.oblarix.android.R;
import com.oblarix.android.utils.ImageUtils;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<String> imgList;
    private Context context;

    public ViewPagerAdapter(Context context, List<String> imgList){
        this.context = context;
        this.imgList = imgList;

    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(R.layout.view_pager_img);

        PhotoView img = view.findViewById(R.id.img_iv);


        // Each page's image is loaded from the list entry at its position, with rounded corners.
        ImageUtils.loadImageNormalRound(context, imgList.get(position), img);

        container.addView(view);
        // The returned view itself is the key that isViewFromObject and destroyItem receive.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int res){
        // Inflates without a parent, so the pager container adds the view in instantiateItem.
        return LayoutInflater.from(context).inflate(res,null,false);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as changed, so notifyDataSetChanged destroys and recreates every page
        // instead of reusing them.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
