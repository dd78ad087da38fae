/*
 * Shared error callback that the payment view interfaces here inherit.
 */
package com.ralnoren.khb.view.pay;

public interface BasePayView {
    void onError(String message);
}
