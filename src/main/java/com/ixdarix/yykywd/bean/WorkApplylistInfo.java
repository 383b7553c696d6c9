/*
 * Keeps a status code, a message and a list of DataBean rows, each with an int id, five strings
 * and an int state. The class only stores and prints these values, with no parsing, ordering or
 * checking of its own.
 */
package com.ixdarix.yykywd.bean;

import java.util.List;

public class WorkApplylistInfo {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, and the getter returns the stored list itself, so
     * callers must test for null before looping over it.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        return "WorkApplylistInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This is a different type from the DataBean classes nested in the other beans, even where the
     * fields match, so code must name it WorkApplylistInfo.DataBean.
     */
    public static class DataBean {

        private int id;
        private String img;
        private String uname;
        private String topname;
        private String hname;
        private String createtime;
        /**
         * Left at 0 when never set, so this class can't tell a missing state from an explicit 0.
         */
        private int state;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", img='" + img + '\'' +
                    ", uname='" + uname + '\'' +
                    ", topname='" + topname + '\'' +
                    ", hname='" + hname + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", state=" + state +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getTopname() {
            return topname;
        }

        public void setTopname(String topname) {
            this.topname = topname;
        }

        public String getHname() {
            return hname;
        }

        public void setHname(String hname) {
            this.hname = hname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
