/*
 * Response wrapper that carries a status param plus two typed payloads, map of type M and list of
 * type L, either of which may be unset.
 */
package com.prinenor.fountain.model;

public class ResponseMsg<M, L> {
    ResponseParam param;
    M map;
    L list;

    public ResponseParam getParam() {
        return param;
    }

    public void setParam(ResponseParam param) {
        this.param = param;
    }

    /**
     * The status text is not stored here but read from param, which must be set first.
     */
    public String getRes() {
        return param.getRes();
    }

    public String getMsg() {
        return param.getMsg();
    }

    public M getMap() {
        return map;
    }

    public void setMap(M map) {
        this.map = map;
    }

    public L getList() {
        return list;
    }

    public void setList(L list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "Res: " + param.getRes() + " ,msg: " + param.getMsg();
    }
}
