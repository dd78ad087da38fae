/*
 * Reports adding a contact with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.contact;

public interface AddContactView extends BaseContactView {

    void onAddContactSuccess(String msg);

    void onError(String error);
}
