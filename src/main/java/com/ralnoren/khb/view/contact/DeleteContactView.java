/*
 * Reports contact deletion with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.contact;

public interface DeleteContactView extends BaseContactView {

    void onDeleteContactSuccess(String msg);

    void onError(String error);
}
