/*
 * Keeps a status code, a message and a DataBean with createtime, remark, money, number and a list
 * of img strings. The class holds the values it is given and prints them without parsing or
 * validating any.
 */
package com.ixdarix.yykywd.bean;

import java.util.List;

public class WorkPactdetailInfo {

    private int code;
    private String msg;
    /**
     * Null until setData is called, so getData().getMoney() throws a NullPointerException on an
     * unfilled object.
     */
    private DataBean data;

    @Override
    public String toString() {
        return "WorkPactdetailInfo{" +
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String createtime;
        private String remark;
        /**
         * money is a String, so callers that need sums must parse it themselves and handle null or
         * text that isn't a number.
         */
        private String money;
        private String number;
        /**
         * Stored and returned as the same reference. toString prints it through the list's own
         * toString, or as null when unset.
         */
        private List<String> img;

        @Override
        public String toString() {
            return "DataBean{" +
                    "createtime='" + createtime + '\'' +
                    ", remark='" + remark + '\'' +
                    ", money='" + money + '\'' +
                    ", number='" + number + '\'' +
                    ", img=" + img +
                    '}';
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
