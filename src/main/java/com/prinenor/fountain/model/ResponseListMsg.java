/*
 * Response wrapper that pairs a status param with a payload of type T named list.
 */
package com.prinenor.fountain.model;

public class ResponseListMsg<T> {
    ResponseParam param;
    T list;

    public ResponseParam getParam() {
        return param;
    }

    public void setParam(ResponseParam param) {
        this.param = param;
    }

    /**
     * Delegates to param, so a null param throws NullPointerException here and in getMsg and
     * toString.
     */
    public String getRes() {
        return param.getRes();
    }

    public String getMsg() {
        return param.getMsg();
    }

    public T getList() {
        return list;
    }

    public void setList(T list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "Res: " + param.getRes() + " ,msg: " + param.getMsg();
    }
}
