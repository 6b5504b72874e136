/*
 * Shows contact records as rows with name, phone, address, status text and four icons. Data
 * arrives through setPhoneBeans or insertItem, and onBindViewHolder draws each row from its bean's
 * flags. Taps on the check and call icons go to one static PhoneItemClick shared by all instances,
 * with the row index captured at bind time, so the listener updates the beans and refreshes the
 * adapter. The isCheck flag switches every row between a read-only view without icons and an
 * editable one. insertItem needs onAttachedToRecyclerView to have run first, since it scrolls
 * through the stored RecyclerView and LinearLayoutManager.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.bean.home.PhoneBean;
import com.oblarix.android.callback.PhoneItemClick;
import com.oblarix.android.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoDataAdapter extends RecyclerView.Adapter<PhotoDataAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Static, so the last listener set applies to every instance of this adapter; it must be set
     * before any check or call icon is tapped.
     */
    private static PhoneItemClick phoneItemClick;
    private List<PhoneBean> phoneBeans = new ArrayList<>();

    /**
     * When true, rows hide all four icons and show the whole type string; when false, they show
     * the icons and only the type's first segment.
     */
    private boolean isCheck = false;

    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecyclerView;

    public PhotoDataAdapter(Context mContext, List<PhoneBean> bookBeans) {
        this.mContext = mContext;

        // Keeps the caller's list itself rather than a copy, so setPhoneBeans and insertItem also
        // change that list.
        this.phoneBeans = bookBeans;
    }

    public static void setPhoneItemClick(PhoneItemClick phoneItemClick) {
        PhotoDataAdapter.phoneItemClick = phoneItemClick;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setPhoneBeans(List<PhoneBean> list) {
        //塞数据
        phoneBeans.clear();
        phoneBeans.addAll(list);
        // A full refresh, since the new content may differ in both size and items.
        notifyDataSetChanged();
    }

    @Override
    public PhotoDataAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_phone_data_item, parent, false);

        return new PhotoDataAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoDataAdapter.MyViewHolder holder, final int position) {

        holder.itemName.setText(phoneBeans.get(position).name);

        String phone = "";
        // Rows with no phone show an empty string; otherwise only the part before the first ';' is
        // used.
        if (!TextUtils.isEmpty(phoneBeans.get(position).phone)){
            // When the stored preference equals "-1", the number is masked: for "12345678901;x"
            // the first segment keeps characters 0 to 2 and those from index 7 on, giving
            // "123****8901".
            if ("-1".equals(PreferencesUtils.getString("end_time_cord"))){
                //到期
                phone = phoneBeans.get(position).phone.split(";")[0].substring(0, 3)+"****"+phoneBeans.get(position).phone.split(";")[0].substring(7, phoneBeans.get(position).phone.split(";")[0].length());

            }else{
                // Any other preference value shows the first segment unmasked.
                phone = phoneBeans.get(position).phone.split(";")[0];

            }

        }


        holder.itemPhone.setText(phone);
        holder.itemDz.setText(phoneBeans.get(position).wz);

        // Icon images are set in both branches on every bind, because a recycled holder still
        // shows the images of the row it held before.
        if (phoneBeans.get(position).isCheck) {
            holder.itemCheck.setImageResource(R.mipmap.ic_xuanze);
        } else {
            holder.itemCheck.setImageResource(R.mipmap.ic_weixuanze);

        }
        // The listener captures the position at bind time and passes only that index to the
        // callback.
        holder.itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneItemClick.onPhoneItemClick(position);
            }
        });

        //是否添加通讯录
        if (phoneBeans.get(position).isAdd){
            holder.itemBook.setImageResource(R.mipmap.book_02);
        }else{
            holder.itemBook.setImageResource(R.mipmap.book_01);

        }
        //是否发送消息
        if (phoneBeans.get(position).isSend){
            holder.itemSend.setImageResource(R.mipmap.sns_02);
        }else{
            holder.itemSend.setImageResource(R.mipmap.sns_01);

        }

        if (phoneBeans.get(position).isPost){
            holder.itemPost.setImageResource(R.mipmap.dianhua_11);

        }else{
            holder.itemPost.setImageResource(R.mipmap.dianhua_10);

        }

        holder.itemPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a phone ignore the tap; otherwise the raw phone field goes out,
                // with all its ';' segments and no masking.
                if (TextUtils.isEmpty(phoneBeans.get(position).phone)){
                    return;
                }
                phoneItemClick.onItemClick(phoneBeans.get(position).phone, position);
            }
        });

        // Each visibility is set in both branches, so a recycled holder is correct whichever mode
        // it was last bound in.
        if (isCheck){
            holder.itemCheck.setVisibility(View.GONE);
            holder.itemStatus.setText(phoneBeans.get(position).type);

            holder.itemBook.setVisibility(View.GONE);
            holder.itemSend.setVisibility(View.GONE);
            holder.itemPost.setVisibility(View.GONE);

        }else{
            holder.itemCheck.setVisibility(View.VISIBLE);
            holder.itemBook.setVisibility(View.VISIBLE);
            holder.itemSend.setVisibility(View.VISIBLE);
            holder.itemPost.setVisibility(View.VISIBLE);



            // For a type of "A;B" only "A" is shown.
            holder.itemStatus.setText(phoneBeans.get(position).type.split(";")[0]);
        }
    }

    @Override
    public int getItemCount() {
        return phoneBeans.size();
    }

    /**
     * Counts beans whose own isCheck flag is set, independent of the adapter's isCheck mode.
     */
    public int getCheckedCount() {
        //选中的数据
        List<PhoneBean> beans = new ArrayList<>();
        for (int i = 0; i < phoneBeans.size(); i++) {
            if (phoneBeans.get(i).isCheck) {
                beans.add(phoneBeans.get(i));
            }
        }

        return beans.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
        // The cast requires a LinearLayoutManager; insertItem relies on both fields set here.
        this.mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    /**
     * 插入到列表末尾并滚动到该位置，返回插入位置，失败返回-1
     */
    public int insertItem(PhoneBean bookBean) {
        if (phoneBeans == null || bookBean == null) {
            return -1;
        }
        // The new item goes at index size(), so with five items it lands at 5.
        int position = phoneBeans.size();
        phoneBeans.add(bookBean);
        notifyItemInserted(position);
        // If the former last item (4 in that example) is not fully visible, the list animates to
        // the new row; if it is, the list jumps there at once.
        if (mLayoutManager.findLastCompletelyVisibleItemPosition() != position - 1) {
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        return position;
    }

    /**
     * Returns the live list, so changes made through it bypass the adapter's notify calls.
     */
    public List<PhoneBean> getPhoneBeans() {
        return phoneBeans;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView itemName;
        private TextView itemStatus;
        private TextView itemPhone;
        private TextView itemDz;
        private ImageView itemCheck;

        private ImageView itemBook;
        private ImageView itemSend;
        private ImageView itemPost;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
            itemStatus = itemView.findViewById(R.id.item_status);
            itemPhone = itemView.findViewById(R.id.item_phone);
            itemDz = itemView.findViewById(R.id.item_dz);
            itemCheck = itemView.findViewById(R.id.itemCheck);

            itemBook = itemView.findViewById(R.id.item_book);
            itemSend = itemView.findViewById(R.id.item_send);
            itemPost = itemView.findViewById(R.id.item_post);
        }
    }
}
