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

public class SheXiangTouListAdapter extends RecyclerView.Adapter<SheXiangTouListAdapter.ViewHolder> {
    private Context context;
    private List<DeviceBean> data;
    private int pageN0 = 1;
    private OnItemClick onItemClick;

    public SheXiangTouListAdapter(Context context, List<DeviceBean> data, SheXiangTouListAdapter.OnItemClick onItemClick) {
        this.context = context;
        this.data = data;
        this.onItemClick = onItemClick;
    }

    /**
     * position must be in range or List.remove throws IndexOutOfBoundsException. The full refresh
     * rebinds visible rows, so their new listeners capture the shifted indices.
     */
    public void removeItems(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public SheXiangTouListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_fragment_invite_members, parent, false);
        return new SheXiangTouListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SheXiangTouListAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(data.get(position).getName());
        // Any status other than 1, including 0, hides the indicator. INVISIBLE keeps the view's
        // space, so the row layout does not shift.
        if (data.get(position).getStatus() == 1) {
            holder.img3.setVisibility(View.VISIBLE);
        } else {
            holder.img3.setVisibility(View.INVISIBLE);
        }

        // The row is made focusable so key navigation can move focus between rows and trigger the
        // background swap below.
        holder.itemView.setFocusable(true);
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.itemView.setBackground(context.getDrawable(R.drawable.ptr_rotate_arrow));
                } else {
                    holder.itemView.setBackground(context.getDrawable(R.drawable.quxiaohujiao));
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound.
                onItemClick.onItemClick(position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The callback runs before statuses change, so it still sees the old selection.
                // For example, with three items and a long press on index 1, the statuses become
                // 0, 1, 0.
                onItemClick.onLongClick(position);
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(position).setStatus(1);
                    } else {
                        data.get(i).setStatus(0);
                    }
                }
                notifyDataSetChanged();
                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Logs the current size at verbose level each time the count is asked for.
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
