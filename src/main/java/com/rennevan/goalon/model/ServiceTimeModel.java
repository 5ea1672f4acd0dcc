package com.rennevan.goalon.model;

/**
 * Server clock answer of common/time; time is in seconds.
 */
public class ServiceTimeModel extends BaseModel<ServiceTimeModel.DataBean> {

    public static class DataBean {

        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
