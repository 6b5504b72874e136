/*
 * Supplies HomeBean entries to GVPAdapter, whose bind hook receives each item view and sets the
 * icon resource id and name on it. The layout id and the list are passed straight to GVPAdapter's
 * constructor.
 */
package com.oblarix.android.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblarix.android.R;
import com.oblarix.android.bean.home.HomeBean;
import com.belvabex.gvp.adapter.GVPAdapter;

import java.util.List;

public class HomeAdapter extends GVPAdapter<HomeBean> {

    public HomeAdapter(int res, List<HomeBean> mList) {
        super(res, mList);
    }

    @Override
    public void bind(View itemView, int position, HomeBean bean) {
        ImageView imageView = itemView.findViewById(R.id.item_icon);
        TextView textView = itemView.findViewById(R.id.item_title);
        imageView.setImageResource(bean.icon);
        textView.setText(bean.name);
    }
}
