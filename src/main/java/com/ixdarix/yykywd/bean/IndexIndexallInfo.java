/*
 * A reply with a code, a message and two lists: reportall entries of three strings each, and
 * xianall entries that carry a name, a float value and an int sum. toString prints both lists
 * through their elements' own toString, as [ReportallBean{...}, ...], or null for a list that was
 * never set.
 */
package com.ixdarix.yykywd.bean;

import java.util.List;

public class IndexIndexallInfo {

    private int code;
    private String msg;
    /**
     * Null when never set, like xianall, so loop over either only after a null check; an empty
     * list is a separate case from null.
     */
    private List<ReportallBean> reportall;
    private List<XianallBean> xianall;

    @Override
    public String toString() {
        return "IndexIndexallInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", reportall=" + reportall +
                ", xianall=" + xianall +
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

    public List<ReportallBean> getReportall() {
        return reportall;
    }

    public void setReportall(List<ReportallBean> reportall) {
        this.reportall = reportall;
    }

    public List<XianallBean> getXianall() {
        return xianall;
    }

    public void setXianall(List<XianallBean> xianall) {
        this.xianall = xianall;
    }

    /**
     * Three strings kept as they arrive; createtime is text, not a parsed date, so any ordering or
     * formatting is up to the reader.
     */
    public static class ReportallBean {

        private String state;
        private String createtime;
        private String topname;

        @Override
        public String toString() {
            return "ReportallBean{" +
                    "state='" + state + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", topname='" + topname + '\'' +
                    '}';
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTopname() {
            return topname;
        }

        public void setTopname(String topname) {
            this.topname = topname;
        }
    }

    /**
     * One pie slice: a stage name, its count, and in sum the total count of all stages.
     */
    public static class XianallBean {

        private String name;
        /**
         * If a share of the total is taken as value / sum, Java promotes sum to float, so 3 / 12
         * gives 0.25 rather than the 0 of integer division.
         */
        private float value;
        /**
         * Unset, sum stays 0, and a float division by it gives Infinity or NaN rather than an
         * exception.
         */
        private int sum;

        @Override
        public String toString() {
            return "XianallBean{" +
                    "name='" + name + '\'' +
                    ", value=" + value +
                    ", sum=" + sum +
                    '}';
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }
}
