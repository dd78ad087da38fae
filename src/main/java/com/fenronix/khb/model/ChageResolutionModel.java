/*
 * Carries a video device id and a chosen resolution index, and renders them as a one-element video
 * XML signal in which every other attribute is a fixed constant.
 */
package com.fenronix.khb.model;

public class ChageResolutionModel {
    // 更改分辩率对应的视频设备ID
    private String vdId;
    // 选择的分辩率Id
    private int selectedIndex;


    public ChageResolutionModel(String vdId, int selectedIndex) {
        this.vdId = vdId;
        this.selectedIndex = selectedIndex;

    }

    /**
     * Only vdId and selectedIndex vary; vdId is inserted as is, and a null vdId prints as null.
     * Example: vdId "v1" with index 2 gives <xml><video id='v1' isdefault='1' selectedindex='2'
     * fps='15' ... isdync='1'/> </xml>.
     */
    public String toXmlStr(){
        StringBuilder sb = new StringBuilder();
        sb.append("<xml><video ");
        sb.append("id='")
                .append(this.vdId)
                .append("' isdefault='1'")
                .append(" selectedindex='")
                .append(selectedIndex)
                .append("' fps='15'")
                .append(" bps='768'")
                .append(" camtype='0'")
                .append(" comm='0'")
                .append(" addr='0'")
                .append(" bps_max='4096'")
                .append(" lost_packet='3'")
                .append(" trans_policy='0'")
                .append(" disabled='0'")
                .append(" videonet='1'")
                .append(" isdync='1'");
        sb.append("/> ").append("</xml>");
        return sb.toString();
    }

    public String getVdId() {
        return vdId;
    }

    public void setVdId(String vdId) {
        this.vdId = vdId;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int findSelectedIndex(int selectedIndex,int nVideoModetype){
        return 0;
    }
}
