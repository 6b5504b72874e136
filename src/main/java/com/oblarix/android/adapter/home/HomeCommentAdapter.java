/*
 * Shows each comment as one line: the nickname in a fixed colour, a colon, then the content. The
 * adapter keeps the list passed to its constructor, so the caller's later changes show after a
 * notify call.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.home.HomeMsgListBean;

import java.util.List;

public class HomeCommentAdapter extends RecyclerView.Adapter<HomeCommentAdapter.MyViewHolder> {
    private Context context;
    private List<HomeMsgListBean.DataBeanX.ListBean.DataBean.CommentBean> commentBeans;

    public HomeCommentAdapter(Context context, List<HomeMsgListBean.DataBeanX.ListBean.DataBean.CommentBean> commentBeans) {
        this.context = context;
        this.commentBeans = commentBeans;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params without being added to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.home_msg_item,parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both parts go through htmlEncode before Html.fromHtml, so markup characters show as
        // text. For example, a nickname a<b becomes a&lt;b and displays as a<b. String.valueOf
        // turns a null field into "null".
        holder.comment.setText(Html.fromHtml("<font color=#53628b>"+TextUtils.htmlEncode(String.valueOf(commentBeans.get(position).nickName))+"</font>:" +TextUtils.htmlEncode(String.valueOf(commentBeans.get(position).content))));
    }

    @Override
    public int getItemCount() {
        return commentBeans.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView comment;
        public MyViewHolder(View itemView) {
            super(itemView);
            comment = itemView.findViewById(R.id.item_msg_comment);
        }
    }


}
