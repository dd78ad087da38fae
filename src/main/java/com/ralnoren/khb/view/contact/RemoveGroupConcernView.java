/*
 * Reports removal of a group concern with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.contact;

public interface RemoveGroupConcernView extends BaseContactView {

    void onSuccess(String msg);

    void onError(String error);
}
