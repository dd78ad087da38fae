/*
 * Shows the client list as a full-height popup panel. The constructor inflates the layout and
 * creates a ClientItemOperator and a ClientListAdapter. A tap on a header passes the client's
 * default device to showItemOption, and a tap on a child row passes that row's device. While the
 * panel is shown it is subscribed to EventBus and refreshes the title count and the list on
 * selected message types; operator callbacks refresh it too. Registration happens in
 * showAtLocation and unregistration in dismiss, so the two calls must stay paired.
 */
package com.fenronix.khb.ui.host.clientList;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.msg.NormalMsg;
import com.fenronix.khb.ui.base.VideoController;
import com.fenronix.khb.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.fenronix.khb.ui.groupedadapter.holder.BaseViewHolder;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLayout extends PopupWindow implements View.OnClickListener, ClientItemOperator.OperateListener {

    private Context mContext;

    private TextView mTitleTv;

    private ClientListAdapter mAdapter;

    /**
     * Forwarded to the operator; until a controller is set, the video open and close actions do
     * nothing. mOperator exists from the constructor onward.
     */
    public void setVideoController(VideoController controller){
        if(mOperator!=null){
            mOperator.setUserControlListener(controller);
        }
    }

    private Holder mHolder;

    private RecyclerView mRecycleView;

    private ClientItemOperator mOperator;

    /**
     * The height always fills the parent; the caller chooses only the width.
     */
    public UserLayout(Context context, int width) {
        this.mContext = context;
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(width);
        View view = LayoutInflater.from(mContext).inflate(R.layout.client_list_layout, null);
        setAnimationStyle(R.style.popWindow_bottom_style);
        setContentView(view);
        init(context,view);
        initListView();
    }

    private void init(Context context, View view) {
        mHolder = Holder.getInstance();
        mOperator = new ClientItemOperator(context,this);
        mRecycleView = ((RecyclerView) view.findViewById(R.id.list_view));
        TextView close = (TextView) view.findViewById(R.id.id_close);
        close.setOnClickListener(this);
        mTitleTv = ((TextView) view.findViewById(R.id.id_title));
    }

    private void initListView() {

        mAdapter = new ClientListAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                // The default device can be null, which showItemOption ignores.
                VideoDevice vd = mHolder.getClient(groupPosition).getDefaultVd();
                mOperator.showItemOption(vd);
            }
        });

        mAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                VideoDevice vd = mHolder.getClient(groupPosition).getVd(childPosition);
                mOperator.showItemOption(vd);
            }
        });

    }

    /**
     * Only this show overload registers with EventBus. Each show must be followed by dismiss
     * before the next one, because EventBus throws when the same subscriber is registered twice.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //注册消息监听
        EventBus.getDefault().register(this);
        updateUiData();
    }

    /**
     * Delivered on the main thread. Each listed message type triggers a full refresh, and any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClientEnterOrLeave(NormalMsg msg){
        int msgCate = msg.getMsgType();
        switch (msgCate){
            case 12293:
                updateUiData();
                break;
            case 16388:
                updateUiData();
                break;
            case 8197:
                updateUiData();
                break;
            case 8198:
                updateUiData();
                break;
        }

    }



    private void updateUiData() {
        // The title is the user_format string filled with the current client count.
        mTitleTv.setText(String.format(Locale.CHINA,mContext.getString(R.string.user_format),mHolder.getClientListSize()));
        if(mAdapter!=null){
            mAdapter.changeDataSet();
        }
    }

    @Override
    public void dismiss() {


        super.dismiss();
        // Unregistering here matches the registration in showAtLocation, so a hidden panel stops
        // reacting to messages.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.id_close){ //关闭
            dismiss();
        }
    }

    @Override
    public void update(boolean isClose) {
        mAdapter.changeDataSet();
    }

}
