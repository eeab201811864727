/*
 * Holds shared string constants: one message-type label and two item limits kept as strings.
 */
package com.prinenor.fountain.common;

public class Constant {

    public static final String MESSAGE_TYPE_RECALL = "环信聊天";

    public static final String ITEM_LIMIT_10 = "10";
    public static final String ITEM_LIMIT_20 = "20";
}
