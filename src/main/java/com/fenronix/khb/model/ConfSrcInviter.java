/*
 * Describes who sent a conference invitation: the inviter's id and nickname, whether the invitee
 * may refuse, and a nested SrcConfDesc with the conference's creator, number, participant key,
 * start time and subject. ConfModelOrXmlTransfer.xmlStr2SrcConfDesc builds the nested description
 * from XML. The outer object can only be created through its four-argument constructor, since it
 * declares no other.
 */
package com.fenronix.khb.model;

/**
 * 会议的邀请人,包括邀请人的Id,邀请人的昵称
 */

public class ConfSrcInviter {
    /**
     * 邀请人的Id
     */
    private long srcUserId;

    /**
     * 邀请人的昵称
     */
    private String srcUserNickName;

    /**
     * 是否允许拒绝
     */
    private boolean canRefuseInvite;


    /**
     * Nested conference description; the constructor and setter store whatever they receive,
     * including null.
     */
    private SrcConfDesc srcConfDesc;

    public ConfSrcInviter(long srcUserId, String srcUserNickName, boolean canRefuseInvite, SrcConfDesc srcConfDesc) {
        this.srcUserId = srcUserId;
        this.srcUserNickName = srcUserNickName;
        this.canRefuseInvite = canRefuseInvite;
        this.srcConfDesc = srcConfDesc;
    }

    public long getSrcUserId() {
        return srcUserId;
    }

    public void setSrcUserId(long srcUserId) {
        this.srcUserId = srcUserId;
    }

    public String getSrcUserNickName() {
        return srcUserNickName;
    }

    public void setSrcUserNickName(String srcUserNickName) {
        this.srcUserNickName = srcUserNickName;
    }

    public boolean isCanRefuseInvite() {
        return canRefuseInvite;
    }

    public void setCanRefuseInvite(boolean canRefuseInvite) {
        this.canRefuseInvite = canRefuseInvite;
    }

    public SrcConfDesc getSrcConfDesc() {
        return srcConfDesc;
    }

    public void setSrcConfDesc(SrcConfDesc srcConfDesc) {
        this.srcConfDesc = srcConfDesc;
    }


    /**
     * Declared static, so it is created without an enclosing ConfSrcInviter. It has only the
     * implicit no-argument constructor, so numeric fields start at 0 and subject at null until
     * setters fill them.
     */
    public static class SrcConfDesc {
        /**
         * 创建会议的人的Id
         */
        private long createUserId;
        /**
         * 会议的会议号
         */
        private long confId;

        /**
         * Participant key is held as an int here, unlike the String participantKey in
         * InviteJoinConf.
         */
        private int participantkey;

        /**
         * 会议的开始时间
         */
        private long starttime;

        /**
         * 会议主题
         */
        private String subject;

        public long getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public int getParticipantkey() {
            return participantkey;
        }

        public void setParticipantkey(int participantkey) {
            this.participantkey = participantkey;
        }

        public long getConfId() {
            return confId;
        }

        public void setConfId(long confId) {
            this.confId = confId;
        }

        public long getStarttime() {
            return starttime;
        }

        public void setStarttime(long starttime) {
            this.starttime = starttime;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        @Override
        public String toString() {
            // Fields are separated by two spaces, and an unset subject prints as null. For
            // example: {createUserId = 1  participantkey = 0  confId = 5  starttime = 0  subject =
            // null}.
            return "{" +
                    "createUserId = " + createUserId +
                    "  participantkey = " + participantkey +
                    "  confId = " + confId +
                    "  starttime = " + starttime +
                    "  subject = " + subject +
                    '}';
        }
    }

}
