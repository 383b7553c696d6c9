/*
 * Holds a list-style result: an int code, a message string and a list of DataBean records, each a
 * flat set of id, name, time, flag and image fields kept as plain strings and ints. Every field is
 * set and read only through its getter and setter, with no checks, so values arrive exactly as
 * assigned and any field not yet set keeps its default. toString nests each record's own toString
 * through the list's toString, which gives one readable line for logging.
 */
package com.ixdarix.yykywd.bean;

import java.util.List;

public class WorkPlanlistInfo {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so callers iterating getData need a null check; toString
     * then prints data=null.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        return "WorkPlanlistInfo{" +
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
     * One record of the list; static, so it can be created without an enclosing WorkPlanlistInfo
     * instance.
     */
    public static class DataBean {

        private int id;
        private String uname;
        private String hname;
        /**
         * createtime and time are kept as raw strings; nothing here parses or validates their
         * format.
         */
        private String createtime;
        /**
         * A plain int with no range enforced here; it defaults to 0 when never set.
         */
        private int end;
        private String time;
        private String topname;
        private String img;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", uname='" + uname + '\'' +
                    ", hname='" + hname + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", end=" + end +
                    ", time='" + time + '\'' +
                    ", topname='" + topname + '\'' +
                    ", img='" + img + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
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

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTopname() {
            return topname;
        }

        public void setTopname(String topname) {
            this.topname = topname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
