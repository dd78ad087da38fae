/*
 * Empty marker type shared by the user info view callbacks here.
 */
package com.ralnoren.khb.view.userinfo;

public interface BaseUserInfoView {

}
