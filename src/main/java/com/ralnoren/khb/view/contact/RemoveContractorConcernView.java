/*
 * Reports removal of a contractor concern with a success message string, or with an error string.
 */
package com.ralnoren.khb.view.contact;

public interface RemoveContractorConcernView extends BaseContactView {

    void onSuccess(String msg);

    void onError(String error);
}
