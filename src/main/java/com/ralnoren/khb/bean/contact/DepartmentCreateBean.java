package com.ralnoren.khb.bean.contact;

import com.ralnoren.khb.base.BaseBean;

/**
 * Reply of creating a department; only its status is read.
 */
public class DepartmentCreateBean extends BaseBean {
}
