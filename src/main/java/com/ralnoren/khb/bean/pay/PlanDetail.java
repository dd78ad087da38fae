package com.ralnoren.khb.bean.pay;

/**
 * One plan as the plan screen shows it: name, subscription type, unit price and what it includes.
 */
public class PlanDetail {

    private String name;
    private String subscriptionType;
    private String unitrice;
    private DatailBean datail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getUnitrice() {
        return unitrice;
    }

    public void setUnitrice(String unitrice) {
        this.unitrice = unitrice;
    }

    public DatailBean getDatail() {
        return datail;
    }

    public void setDatail(DatailBean datail) {
        this.datail = datail;
    }

    /**
     * What a plan includes, as display texts.
     */
    public static class DatailBean {
        private String corporatMembers;
        private String meetingMembers;
        private String meetingRoom;

        public String getCorporatMembers() {
            return corporatMembers;
        }

        public void setCorporatMembers(String corporatMembers) {
            this.corporatMembers = corporatMembers;
        }

        public String getMeetingMembers() {
            return meetingMembers;
        }

        public void setMeetingMembers(String meetingMembers) {
            this.meetingMembers = meetingMembers;
        }

        public String getMeetingRoom() {
            return meetingRoom;
        }

        public void setMeetingRoom(String meetingRoom) {
            this.meetingRoom = meetingRoom;
        }
    }
}
