package com.ralnoren.khb.bean.pay;

import com.ralnoren.khb.base.BaseBean;

/**
 * Reply of the order detail of a plan; only its status is read.
 */
public class PlanOrderDetail extends BaseBean {
}
