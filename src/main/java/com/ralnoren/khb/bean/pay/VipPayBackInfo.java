package com.ralnoren.khb.bean.pay;

import com.ralnoren.khb.base.BaseBean;

/**
 * Reply of the payment result request.
 */
public class VipPayBackInfo extends BaseBean {
}
