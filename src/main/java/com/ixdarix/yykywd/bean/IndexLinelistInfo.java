/*
 * Holds one response made of an int code, a msg string, one ClientcountBean and two lists, one of
 * ReportBean and one of StudycountBean. Every class here is a plain mutable holder: each getter
 * and setter stores or returns its field unchanged, and toString prints every field, nesting the
 * inner objects' own toString output. Nothing is validated, defaulted or computed, so ints start
 * at 0 and objects and lists start at null until they are set.
 */
package com.ixdarix.yykywd.bean;

import java.util.List;

public class IndexLinelistInfo {

    private int code;
    private String msg;
    /**
     * A single nested object that stays null until setClientcount is called, so callers of
     * getClientcount must allow for null.
     */
    private ClientcountBean clientcount;
    /**
     * The getter returns the same list object that was set, so a change made through either
     * reference shows up in both.
     */
    private List<ReportBean> report;
    private List<StudycountBean> studycount;

    /**
     * String fields are wrapped in single quotes and numbers are not. A null field prints as null,
     * and each list prints its elements through their own toString.
     */
    @Override
    public String toString() {
        return "IndexLinelistInfo{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", clientcount=" + clientcount +
                ", report=" + report +
                ", studycount=" + studycount +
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

    public ClientcountBean getClientcount() {
        return clientcount;
    }

    public void setClientcount(ClientcountBean clientcount) {
        this.clientcount = clientcount;
    }

    public List<ReportBean> getReport() {
        return report;
    }

    public void setReport(List<ReportBean> report) {
        this.report = report;
    }

    public List<StudycountBean> getStudycount() {
        return studycount;
    }

    public void setStudycount(List<StudycountBean> studycount) {
        this.studycount = studycount;
    }

    /**
     * Holds six int counts that the code never links: sum is stored as given and is never computed
     * from, or checked against, the other five.
     */
    public static class ClientcountBean {

        private int jihua;
        private int daiqian;
        private int huikuan;
        private int chenggong;
        private int zanwei;
        private int sum;

        @Override
        public String toString() {
            return "ClientcountBean{" +
                    "jihua=" + jihua +
                    ", daiqian=" + daiqian +
                    ", huikuan=" + huikuan +
                    ", chenggong=" + chenggong +
                    ", zanwei=" + zanwei +
                    ", sum=" + sum +
                    '}';
        }

        public int getJihua() {
            return jihua;
        }

        public void setJihua(int jihua) {
            this.jihua = jihua;
        }

        public int getDaiqian() {
            return daiqian;
        }

        public void setDaiqian(int daiqian) {
            this.daiqian = daiqian;
        }

        public int getHuikuan() {
            return huikuan;
        }

        public void setHuikuan(int huikuan) {
            this.huikuan = huikuan;
        }

        public int getChenggong() {
            return chenggong;
        }

        public void setChenggong(int chenggong) {
            this.chenggong = chenggong;
        }

        public int getZanwei() {
            return zanwei;
        }

        public void setZanwei(int zanwei) {
            this.zanwei = zanwei;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }

    /**
     * One report entry. Both createtime and state are kept as strings, so no date parsing or state
     * checking happens here.
     */
    public static class ReportBean {

        private String createtime;
        private String state;

        @Override
        public String toString() {
            return "ReportBean{" +
                    "createtime='" + createtime + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    /**
     * One entry that pairs two int counts, booknum and pactnum, with a month string. The list
     * keeps whatever order it was given, and nothing here sorts it by month.
     */
    public static class StudycountBean {

        private int booknum;
        private int pactnum;
        private String month;

        @Override
        public String toString() {
            return "StudycountBean{" +
                    "booknum=" + booknum +
                    ", pactnum=" + pactnum +
                    ", month='" + month + '\'' +
                    '}';
        }

        public int getBooknum() {
            return booknum;
        }

        public void setBooknum(int booknum) {
            this.booknum = booknum;
        }

        public int getPactnum() {
            return pactnum;
        }

        public void setPactnum(int pactnum) {
            this.pactnum = pactnum;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }
    }
}
