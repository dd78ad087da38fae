package com.ralnoren.khb.view.common;

/**
 * Shared error callback inherited by every common view interface.
 */
public interface BaseCommonView {

    void onError(String error);
}
