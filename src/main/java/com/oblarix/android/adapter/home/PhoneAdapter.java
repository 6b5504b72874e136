/*
 * Lists phone numbers from a String array and opens the system dialer with the number that was
 * tapped. When the preference "end_time_cord" equals "-1", each number is shown masked. The mask
 * keeps the first three characters and characters 7 to 10 of the part before any ";". Otherwise
 * each entry is shown as it is. Dialing always uses the full, unmasked entry.
 */
package com.oblarix.android.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.R;
import com.oblarix.android.utils.PreferencesUtils;

//拨打电话
public class PhoneAdapter extends RecyclerView.Adapter<PhoneAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Each entry is one number, possibly followed by ";" and more text. The array length sets the
     * row count.
     */
    private String[] split;

    public PhoneAdapter(Context mContext, String[] split) {
        this.mContext = mContext;
        this.split = split;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_phone_item, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if ("-1".equals(PreferencesUtils.getString("end_time_cord"))) {
            // Masking needs at least 11 characters before the first ";". For "12345678901;x", the
            // kept parts are "123" and "8901", shown as "123****8901".
            String b=split[position].substring(0,3);
            String[] split2 = split[position].split(";");
            String e=split2[0].substring(7,11);
            holder.itemPhone.setText(b+"****"+e);
        }else {
            holder.itemPhone.setText(split[position]);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The raw entry goes into the tel: URI as it is, including anything after ";".
                Uri data = Uri.parse("tel:" + split[position]);
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return split.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemPhone;
        public ViewHolder(View view) {
            super(view);
            itemPhone=view.findViewById(R.id.item_phone);
        }
    }
}
