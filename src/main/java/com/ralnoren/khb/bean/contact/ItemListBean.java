package com.ralnoren.khb.bean.contact;

import com.ralnoren.khb.base.BaseBean;

/**
 * Reply of the concern (favourite) lists of users and groups; only its status is read.
 */
public class ItemListBean extends BaseBean {
}
