package com.rennevan.goalon.model;

/**
 * EventBus message: 1 match list update, 2 bet placed, 3 new order.
 */
public class EventbusModel {

    private final int type;
    private final Object data;

    public EventbusModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
