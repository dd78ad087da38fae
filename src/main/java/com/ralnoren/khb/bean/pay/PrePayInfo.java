package com.ralnoren.khb.bean.pay;

import com.ralnoren.khb.base.BaseBean;

/**
 * Reply of the Alipay / WeChat pre-pay requests; only its status is read.
 */
public class PrePayInfo extends BaseBean {
}
