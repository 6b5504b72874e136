/*
 * Shows the home screen's shortcut tiles from a list of HomeBean icons and names, and routes each
 * tap by the tile's position rather than by its bean. Positions 0, 1, 2, 3, 5 and 6 open
 * WebActivity with the tile's name as title and a page address ending in the stored uid. Position
 * 7 opens PhoneMapActivity. Position 4 opens TrendsActivity, unless the stored companyId is "69",
 * in which case a prompt leads to AddCompanyActivity. Any other position does nothing on tap.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.activity.WebActivity;
import com.oblarix.android.activity.home.PhoneMapActivity;
import com.oblarix.android.activity.home.TrendsActivity;
import com.oblarix.android.activity.mine.AddCompanyActivity;
import com.oblarix.android.bean.home.HomeBean;
import com.oblarix.android.utils.ActivityTools;
import com.oblarix.android.utils.PreferencesUtils;
import com.oblarix.android.view.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeGridAdapter extends RecyclerView.Adapter<HomeGridAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so the adapter shows that list itself.
     */
    private List<HomeBean> mHomeList = new ArrayList<>();
    private Context mContext;
    /**
     * One dialog per adapter, built in the constructor and reused by every tap on tile 4.
     */
    private PromptDialog promptDialog;

    public HomeGridAdapter(Context context, List<HomeBean> mList) {

        mContext = context;
        this.mHomeList = mList;
        promptDialog = new PromptDialog(context, false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LinearLayout.inflate(mContext, R.layout.frag_home_item_top, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Captured for the click handler, which uses its name as the web page title.
        HomeBean homeBean = mHomeList.get(position);
        holder.itemIcon.setImageResource(mHomeList.get(position).icon);
        holder.itemTitle.setText(mHomeList.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches test only the position, so reordering the HomeBean list changes which
                // screen each tile opens.
                if (2 == position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", homeBean.name);
                    // The uid is read from preferences at tap time, so a changed uid is used
                    // without rebinding.
                    bundle.putString("url", "http://portal.example//wechathtml/poster/index.html?uid=" + PreferencesUtils.getString("uid"));
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);

                } else if (7 == position) {
                    ActivityTools.goNextActivity(mContext, PhoneMapActivity.class);
                } else if (4 == position) {
                    // Compares the stored companyId with "69". A match shows the prompt; anything
                    // else, including a missing value, opens TrendsActivity.
                    if ("69".equals(PreferencesUtils.getString("companyId"))) {
                        //判断是否开通团队
                        promptDialog.setTitle("温馨提示");
                        promptDialog.setMessage("暂无团队，请开通团队");
                        promptDialog.show();
                        // Submit closes the dialog and then opens AddCompanyActivity; the cancel
                        // listener below only closes it.
                        promptDialog.setSubmit(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                                ActivityTools.goNextActivity(mContext, AddCompanyActivity.class);
                            }
                        });
                        promptDialog.setCanCancel(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                promptDialog.dismiss();
                            }
                        });
                    } else {
                        ActivityTools.goNextActivity(mContext, TrendsActivity.class);
                    }
                } else if (0 == position) {
                    // Positions 0, 1, 3, 5, 6 and 2 build the same two-key bundle, title and url,
                    // and differ only in the page path.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", homeBean.name);
                    bundle.putString("url", "http://portal.example/wechathtml/card/view/getCustomers.html?uid=" + PreferencesUtils.getString("uid"));
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);

                } else if (1 == position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", homeBean.name);
                    bundle.putString("url", "http://portal.example/wechathtml/video/view/getCustomers.html?uid=" + PreferencesUtils.getString("uid"));
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);

                } else if (5 == position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", homeBean.name);
                    bundle.putString("url", "http://portal.example/wechathtml/card_jl/view/getCustomers.html?uid=" + PreferencesUtils.getString("uid"));
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);

                } else if (6 == position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", homeBean.name);
                    bundle.putString("url", "http://portal.example/wechathtml/video_jl/view/getCustomers.html?uid=" + PreferencesUtils.getString("uid"));
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);

                } else if (3 == position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", homeBean.name);
                    bundle.putString("url", "http://portal.example/wechathtml/friends/index.html?uid=" + PreferencesUtils.getString("uid"));
                    ActivityTools.goNextActivity(mContext, WebActivity.class, bundle);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One tile per list entry; entries past position 7 show but do nothing when tapped.
        return mHomeList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemIcon;
        private TextView itemTitle;

        /**
         * Looks up the icon and title views once per holder, so binds only set their content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            itemIcon = itemView.findViewById(R.id.item_icon);
            itemTitle = itemView.findViewById(R.id.item_title);

        }
    }

}
