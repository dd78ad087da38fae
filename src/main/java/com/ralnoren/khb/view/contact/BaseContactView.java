/*
 * Base contract whose onError(String) delivers failure messages; extending interfaces inherit it
 * without having to redeclare it.
 */
package com.ralnoren.khb.view.contact;

public interface BaseContactView {

    void onError(String error);
}
