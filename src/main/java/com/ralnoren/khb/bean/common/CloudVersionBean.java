package com.ralnoren.khb.bean.common;

import com.ralnoren.khb.base.BaseBean;

/**
 * 云端版本和功能开关（服务器配置后取回）：版本号、文件地址、各功能是否开放、会议模式是否开放
 */
public class CloudVersionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String version;
        private String webFileUrl;
        private SwitchesBean switches;
        private ConfModeSwitchesBean confModeSwitches;

        public String getVersion() {
            return version;
        }

        public String getWebFileUrl() {
            return webFileUrl;
        }

        public SwitchesBean getSwitches() {
            return switches;
        }

        public ConfModeSwitchesBean getConfModeSwitches() {
            return confModeSwitches;
        }

        /**
         * 功能开关和相关文字
         */
        public static class SwitchesBean {
            private boolean join_meeting;
            private boolean online_experience;
            private boolean register;
            private boolean captcha_login;
            private boolean third_login;
            private boolean forget_password;
            private boolean change_company;
            private boolean im;
            private boolean start_meeting;
            private boolean arrange_meeting;
            private boolean map_position;
            private boolean plan;
            private boolean address_book;
            private boolean about;
            private boolean shareDocument;
            private boolean start_img;
            private boolean find;
            private boolean shorthand;
            private boolean password_login;
            private boolean many_languages;
            private boolean cloud_server;
            private boolean nickname_show;
            private boolean nickname_update;
            private boolean avatar_show;
            private boolean avatar_update;
            private boolean companyname_show;
            private boolean companyname_update;
            private boolean update_password;
            private boolean cloud_space;
            private boolean feedback;
            private boolean recommend_show;
            private boolean homeurl_show;
            private boolean special_note;
            private boolean teaching_model;
            private boolean telemedicine;
            private boolean field_operation;
            private boolean video_playback;
            private boolean video_home;
            private boolean learning_center;
            private String username_prompt;
            private String recommend_content;
            private String homeurl;
            private String defaultConfMode;
            private String privacy_path;
            private String terms_path;
            private String specialnote_content;
            private String specialnote_link;
            private AddressbookShowBean addressbook_show;
            private InvitationBean invitation;

            public boolean isJoin_meeting() {
                return join_meeting;
            }

            public boolean isOnline_experience() {
                return online_experience;
            }

            public boolean isRegister() {
                return register;
            }

            public boolean isCaptcha_login() {
                return captcha_login;
            }

            public boolean isThird_login() {
                return third_login;
            }

            public boolean isForget_password() {
                return forget_password;
            }

            public boolean isChange_company() {
                return change_company;
            }

            public boolean isIm() {
                return im;
            }

            public boolean isStart_meeting() {
                return start_meeting;
            }

            public boolean isArrange_meeting() {
                return arrange_meeting;
            }

            public boolean isMap_position() {
                return map_position;
            }

            public boolean isPlan() {
                return plan;
            }

            public boolean isAddress_book() {
                return address_book;
            }

            public boolean isAbout() {
                return about;
            }

            public boolean isShareDocument() {
                return shareDocument;
            }

            public boolean isStart_img() {
                return start_img;
            }

            public boolean isFind() {
                return find;
            }

            public boolean isShorthand() {
                return shorthand;
            }

            public boolean isPassword_login() {
                return password_login;
            }

            public boolean isMany_languages() {
                return many_languages;
            }

            public boolean isCloud_server() {
                return cloud_server;
            }

            public boolean isNickname_show() {
                return nickname_show;
            }

            public boolean isNickname_update() {
                return nickname_update;
            }

            public boolean isAvatar_show() {
                return avatar_show;
            }

            public boolean isAvatar_update() {
                return avatar_update;
            }

            public boolean isCompanyname_show() {
                return companyname_show;
            }

            public boolean isCompanyname_update() {
                return companyname_update;
            }

            public boolean isUpdate_password() {
                return update_password;
            }

            public boolean isCloud_space() {
                return cloud_space;
            }

            public boolean isFeedback() {
                return feedback;
            }

            public boolean isRecommend_show() {
                return recommend_show;
            }

            public boolean isHomeurl_show() {
                return homeurl_show;
            }

            public boolean isSpecial_note() {
                return special_note;
            }

            public boolean isTeaching_model() {
                return teaching_model;
            }

            public boolean isTelemedicine() {
                return telemedicine;
            }

            public boolean isField_operation() {
                return field_operation;
            }

            public boolean isVideo_playback() {
                return video_playback;
            }

            public boolean isVideo_home() {
                return video_home;
            }

            public boolean isLearning_center() {
                return learning_center;
            }

            public String getUsername_prompt() {
                return username_prompt;
            }

            public String getRecommend_content() {
                return recommend_content;
            }

            public String getHomeurl() {
                return homeurl;
            }

            public String getDefaultConfMode() {
                return defaultConfMode;
            }

            public String getPrivacy_path() {
                return privacy_path;
            }

            public String getTerms_path() {
                return terms_path;
            }

            public String getSpecialnote_content() {
                return specialnote_content;
            }

            public String getSpecialnote_link() {
                return specialnote_link;
            }

            public AddressbookShowBean getAddressbook_show() {
                return addressbook_show;
            }

            public InvitationBean getInvitation() {
                return invitation;
            }

            public static class AddressbookShowBean {
                private boolean contacts;
                private boolean invite;
                private boolean myfriend;

                public boolean isContacts() {
                    return contacts;
                }

                public boolean isInvite() {
                    return invite;
                }

                public boolean isMyfriend() {
                    return myfriend;
                }
            }

            public static class InvitationBean {
                private boolean wechat;
                private boolean email;
                private boolean message;
                private boolean copy;

                public boolean isWechat() {
                    return wechat;
                }

                public boolean isEmail() {
                    return email;
                }

                public boolean isMessage() {
                    return message;
                }

                public boolean isCopy() {
                    return copy;
                }
            }
        }

        /**
         * 各会议模式是否开放
         */
        public static class ConfModeSwitchesBean {
            private boolean freeCamera;
            private boolean mainBroadcast;
            private boolean mainCamera;
            private boolean intercom;
            private boolean EHSfieldOperation;
            private boolean voiceSeminar;
            private boolean trainingConference;
            private boolean multilingualTranslation;
            private boolean videomarketing;
            private boolean live;

            public boolean isFreeCamera() {
                return freeCamera;
            }

            public boolean isMainBroadcast() {
                return mainBroadcast;
            }

            public boolean isMainCamera() {
                return mainCamera;
            }

            public boolean isIntercom() {
                return intercom;
            }

            public boolean isEHSfieldOperation() {
                return EHSfieldOperation;
            }

            public boolean isVoiceSeminar() {
                return voiceSeminar;
            }

            public boolean isTrainingConference() {
                return trainingConference;
            }

            public boolean isMultilingualTranslation() {
                return multilingualTranslation;
            }

            public boolean isVideomarketing() {
                return videomarketing;
            }

            public boolean isLive() {
                return live;
            }
        }
    }
}
