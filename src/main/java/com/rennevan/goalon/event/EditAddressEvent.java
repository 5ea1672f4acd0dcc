/*
 * Wraps one address entry, the DataBean nested in AddressListModel, in an event whose only
 * accessor is a getter.
 */
package com.rennevan.goalon.event;

import com.rennevan.goalon.model.AddressListModel;

public class EditAddressEvent {
    AddressListModel.DataBean dataBean;

    public EditAddressEvent(AddressListModel.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public AddressListModel.DataBean getDataBean() {
        return dataBean;
    }
}
