package com.melmemex.app.bean;

/**
 * EventBus message that carries one id as text.
 */
public class StringEvent {
    private final String msg;

    public StringEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
