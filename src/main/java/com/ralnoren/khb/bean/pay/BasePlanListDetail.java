package com.ralnoren.khb.bean.pay;

import com.ralnoren.khb.base.BaseBean;

import java.util.List;

/**
 * Reply of the plan list: one PlanDetail per plan, in detail.
 */
public class BasePlanListDetail extends BaseBean {

    private List<PlanDetail> detail;

    public List<PlanDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<PlanDetail> detail) {
        this.detail = detail;
    }
}
