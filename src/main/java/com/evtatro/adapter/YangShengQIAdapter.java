/*
 * Lists DeviceBean entries as a single-choice list. Each row shows the device name and an
 * indicator that is visible only when status equals 1. A click and a long press both notify the
 * OnItemClick callback. Either one then sets status 1 on the pressed entry and 0 on all others,
 * and redraws every row. The constructor stores the caller's list reference, so these status
 * changes and removeItems act on the caller's objects.
 */
package com.evtatro.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnoren.khb.R;
import com.evtatro.bean.DeviceBean;

import java.util.List;

public class YangShengQIAdapter extends RecyclerView.Adapter<YangShengQIAdapter.ViewHolder> {
    private Context context;
    private List<DeviceBean> data;
    private int pageN0 = 1;
    private OnItemClick onItemClick;

    public YangShengQIAdapter(Context context, List<DeviceBean> data, YangShengQIAdapter.OnItemClick onItemClick) {
        this.context = context;
        this.data = data;
        this.onItemClick = onItemClick;
    }

    /**
     * The index must be valid. The full refresh rebinds visible rows, so their listeners pick up
     * the shifted indices.
     */
    public void removeItems(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public YangShengQIAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_fragment_invite_members, parent, false);
        return new YangShengQIAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YangShengQIAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(data.get(position).getName());
        // Only status 1 shows the mark. INVISIBLE rather than GONE keeps the row layout stable.
        if (data.get(position).getStatus() == 1) {
            holder.img3.setVisibility(View.VISIBLE);
        } else {
            holder.img3.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is told first, then the selection loop runs. For example, with four
                // entries a click on index 2 gives statuses 0, 0, 1, 0.
                onItemClick.onItemClick(position);
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(position).setStatus(1);
                    } else {
                        data.get(i).setStatus(0);
                    }
                }
                notifyDataSetChanged();

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Follows the same selection rule as a click. Returning false reports the long
                // press as not consumed.
                onItemClick.onLongClick(position);
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(position).setStatus(1);
                    } else {
                        data.get(i).setStatus(0);
                    }
                }
                notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Logs the size at verbose level on every call.
        Log.v("adapter98", data.size() + "");
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView img3;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.rg);
            img3 = itemView.findViewById(R.id.et_password_1);

        }
    }

    public interface OnItemClick {
        void onItemClick(int position);

        void onLongClick(int position);
    }
}
