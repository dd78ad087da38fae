/*
 * Reports adding a member with a BaseBean; errors use the onError inherited from BaseContactView.
 */
package com.ralnoren.khb.view.contact;

import com.ralnoren.khb.base.BaseBean;

public interface AddMemeberView extends BaseContactView {

    void onAddMemberSuccess(BaseBean baseBean);
}
