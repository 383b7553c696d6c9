/*
 * A reply with a code, a message and a list of entries that each carry only a title string;
 * toString nests each entry's toString, and a list that was never set prints as data=null.
 */
package com.ixdarix.yykywd.bean;

import java.util.List;

public class IndexReportInfo {

    private int code;
    private String msg;
    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    @Override
    public String toString() {
        return "IndexReportInfo{" +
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
     * One title per entry; a null title prints as title='null'.
     */
    public static class DataBean {

        private String title;

        @Override
        public String toString() {
            return "DataBean{" +
                    "title='" + title + '\'' +
                    '}';
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
