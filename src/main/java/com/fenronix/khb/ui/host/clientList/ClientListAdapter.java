/*
 * Presents Holder's client list as a grouped list. Each client is a group with a header row, and
 * each of its video devices is a child row; there are no footers. Counts and row data are read
 * from Holder on every call, so calling changeDataSet after Holder changes is enough to redraw.
 * The header shows the name, initial, self, chair and share marks, sound icon and the default
 * device's state. A child row shows one device's live tag and state icon.
 */
package com.fenronix.khb.ui.host.clientList;

import android.content.Context;
import android.text.TextUtils;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.entries.VideoDevice;
import com.fenronix.khb.type.SoundStateEnum;
import com.fenronix.khb.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.fenronix.khb.ui.groupedadapter.holder.BaseViewHolder;
import com.fenronix.khb.utils.FirstLetterUtils;

class ClientListAdapter extends GroupedRecyclerViewAdapter {

    private Holder mHolder;

    ClientListAdapter(Context context) {
        super(context);
        mHolder = Holder.getInstance();
    }

    @Override
    public int getGroupCount() {
        return mHolder.getClientListSize();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mHolder.getClient(groupPosition).getVdSize();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_client_layout;
    }

    /**
     * Returning 0 is harmless because hasFooter is false for every group.
     */
    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_vd_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        // A missing client leaves the header as it was last bound.
        Client client = mHolder.getClient(groupPosition);
        if(client == null)return;
        holder.setText(R.id.first_letter,getFirstLabel(client.getNickName()));
        holder.setText(R.id.client_name,client.getNickName());

        // Each mark is shown only when its Holder check is true for this client id.
        holder.setVisible(R.id.client_mark,mHolder.isSelf(client.getId()));
        holder.setVisible(R.id.chair_remark,mHolder.isChair(client.getId()));
        holder.setVisible(R.id.share_remark,mHolder.isSharing(client.getId()));

        // Only a NORMAL sound state shows the not-opened icon; any other state shows the opened
        // icon.
        if(client.getSoundState()== SoundStateEnum.NORMAL){
            holder.setBackgroundRes(R.id.sound, R.mipmap.sound_no_opened);
        }else{
            holder.setBackgroundRes(R.id.sound,R.mipmap.sound_opened);
        }

        // Clients without a default device get no device icon. The live tag is hidden for them.
        VideoDevice vd = client.getDefaultVd();
        if(vd == null){
            holder.setBackgroundDrable(R.id.video_device,0);
            holder.setVisible(R.id.live_tag,false);
            return;
        }

        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            holder.setVisible(R.id.live_tag,true);
        }else{
            holder.setVisible(R.id.live_tag,false);
        }

        // Disabled takes priority over opened, so a disabled device shows the disabled icon even
        // while opened.
        if(vd.isDisable()){
            holder.setBackgroundRes(R.id.video_device,R.mipmap.vdieo_disable);
        }else if( vd.isOpened()){
            holder.setBackgroundRes(R.id.video_device,R.mipmap.video_opened);
        }else{
            holder.setBackgroundRes(R.id.video_device,R.mipmap.video_no_opened);
        }

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        Client client = mHolder.getClient(groupPosition);
        if(client == null)return;
        // The child position indexes this client's device list; a null device leaves the row
        // unchanged.
        VideoDevice vd = client.getVd(childPosition);
        if(vd == null) return;
        if(vd.getId().equals(Holder.getInstance().getCurrentLiveVdId())){
            holder.setVisible(R.id.live_tag,true);
        }else{
            holder.setVisible(R.id.live_tag,false);
        }
        if(vd.isDisable()){
            holder.setBackgroundRes(R.id.video_device,R.mipmap.vdieo_disable);
        }else if(vd.isOpened()){
            holder.setBackgroundRes(R.id.video_device,R.mipmap.video_opened);
        }else{
            holder.setBackgroundRes(R.id.video_device,R.mipmap.video_no_opened);
        }
    }


    /**
     * An empty or null name gives "", a first character with no letter from FirstLetterUtils gives
     * "#", and otherwise the returned letter is upper-cased, e.g. 'z' becomes "Z".
     */
    private String getFirstLabel(String name){
        if(TextUtils.isEmpty(name)){
            return "";
        }
        Character c = FirstLetterUtils.getFirstLetter(name.charAt(0));
        return c!=null ? c.toString().toUpperCase() : "#";
    }

}
