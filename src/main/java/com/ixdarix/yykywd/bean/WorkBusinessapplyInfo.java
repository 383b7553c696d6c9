/*
 * Carries only an int status code and a message. code reads 0 and msg null until they are set, and
 * toString shows an unset msg as 'null'.
 */
package com.ixdarix.yykywd.bean;

public class WorkBusinessapplyInfo {

    private int code;
    private String msg;

    @Override
    public String toString() {
        return "WorkBusinessapplyInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
