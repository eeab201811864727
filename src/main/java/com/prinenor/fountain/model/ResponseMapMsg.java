/*
 * Response wrapper that pairs a status param with a payload of type T named map.
 */
package com.prinenor.fountain.model;

public class ResponseMapMsg<T> {
    private ResponseParam param;
    private T map;

    public ResponseParam getParam() {
        return param;
    }

    public void setParam(ResponseParam param) {
        this.param = param;
    }

    /**
     * Reads through param; when param is null, this method, getMsg and toString throw
     * NullPointerException.
     */
    public String getRes() {
        return param.getRes();
    }

    public String getMsg() {
        return param.getMsg();
    }

    public T getMap() {
        return map;
    }

    public void setMap(T map) {
        this.map = map;
    }

    @Override
    public String toString() {
        return "Res: " + param.getRes() + " ,msg: " + param.getMsg();
    }

}
