/*
 * Empty marker type shared by the registration and login view callbacks.
 */
package com.ralnoren.khb.view.regitser;

public interface BaseRegisterView {

}
