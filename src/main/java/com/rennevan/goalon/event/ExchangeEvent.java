/*
 * Pairs one ExchangePropModel.DataBean, the entry type parsed from the two exchange list
 * endpoints, with a boolean flag; unlike the other events, both fields stay mutable through
 * setters after construction, so a receiver sees whatever was last set.
 */
package com.rennevan.goalon.event;

import com.rennevan.goalon.model.ExchangePropModel;

public class ExchangeEvent {
    private ExchangePropModel.DataBean dataBean;

    private boolean isReal;

    public ExchangePropModel.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ExchangePropModel.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public boolean isReal() {
        return isReal;
    }

    public void setReal(boolean real) {
        isReal = real;
    }

    public ExchangeEvent(ExchangePropModel.DataBean dataBean, boolean isReal) {
        this.dataBean = dataBean;
        this.isReal = isReal;
    }
}
