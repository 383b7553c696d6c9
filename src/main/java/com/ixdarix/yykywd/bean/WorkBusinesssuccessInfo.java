/*
 * Keeps a status code, a message and a list of DataBean rows, each with int id and classes plus
 * five strings, num and number among them. The values are only stored and printed.
 */
package com.ixdarix.yykywd.bean;

import java.util.List;

public class WorkBusinesssuccessInfo {

    private int code;
    private String msg;
    /**
     * Null until set. The getter exposes the stored list itself rather than a copy.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        return "WorkBusinesssuccessInfo{" +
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

    public static class DataBean {

        private int id;
        private String topname;
        private String createtime;
        private String hname;
        /**
         * num and number are separate string fields and neither is parsed or checked, so a caller
         * doing arithmetic must convert them and handle null.
         */
        private String num;
        private String number;
        /**
         * Defaults to 0 when never set, and this class gives its values no meaning.
         */
        private int classes;

        /**
         * Ints print bare and strings print in single quotes. For example, id 7 with nothing else
         * set gives id=7, topname='null', ..., number='null', classes=0.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", topname='" + topname + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", hname='" + hname + '\'' +
                    ", num='" + num + '\'' +
                    ", number='" + number + '\'' +
                    ", classes=" + classes +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTopname() {
            return topname;
        }

        public void setTopname(String topname) {
            this.topname = topname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getHname() {
            return hname;
        }

        public void setHname(String hname) {
            this.hname = hname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getClasses() {
            return classes;
        }

        public void setClasses(int classes) {
            this.classes = classes;
        }
    }
}
