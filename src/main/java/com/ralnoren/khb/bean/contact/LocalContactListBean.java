package com.ralnoren.khb.bean.contact;

import com.ralnoren.khb.base.BaseBean;

import java.util.List;

/**
 * Reply of the address-book list: the entries in addressbooks.
 */
public class LocalContactListBean extends BaseBean {

    private List<LocalContactBean> addressbooks;

    public List<LocalContactBean> getAddressbooks() {
        return addressbooks;
    }

    public void setAddressbooks(List<LocalContactBean> addressbooks) {
        this.addressbooks = addressbooks;
    }
}
