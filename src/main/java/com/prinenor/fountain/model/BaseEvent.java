/*
 * Serializable event that carries one string message, with the constants giving the known message
 * values. The message is set at construction and read back through getMsg.
 */
package com.prinenor.fountain.model;

import java.io.Serializable;

public class BaseEvent implements Serializable {


    // messages
    public static final String UPDATE_LOCATION = "update_location";
    public static final String LOCATION_SUCCESS = "location_success";
    public static final String FINISH_ALL_ACTIVITY = "finish_all_activity";
    public static final String NEW_SYSTEM_MESSAGE = "new_system_message";
    public static final String NEW_CHAT_MESSAGE = "new_chat_message";

    public static final String MODIFY_MY_INFO = "modify_my_info";
    public static final String CLICK_SYSTEM_MESSAGE = "click_system_message";//点击系统消息
    public static final String UPDATE_DYNAMIC_NEW_MESSAGE = "update_dynamic_new_message";


    /**
     * Has no setter, so an event's message never changes after construction.
     */
    private String msg;

    public BaseEvent(String msg) {
        this.msg = msg;
    }


    public String getMsg() {
        return msg;
    }

}
