/*
 * A reply made of a code, a message and one nested DataBean of four contact strings. The outer
 * toString embeds the nested one's toString and prints "data=null" when no DataBean is set.
 */
package com.ixdarix.yykywd.bean;

public class CenterCarInfo {

    private int code;
    private String msg;
    /**
     * Null until setData is called, so a call such as getData().getPhone() needs a null check
     * first.
     */
    private DataBean data;

    @Override
    public String toString() {
        return "CenterCarInfo{" +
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

    /**
     * Four plain strings with no checks; each stays null until set, and toString then prints it
     * inside the quotes, as phone='null'.
     */
    public static class DataBean {

        private String position;
        private String phone;
        private String wechat;
        private String mail;

        @Override
        public String toString() {
            return "DataBean{" +
                    "position='" + position + '\'' +
                    ", phone='" + phone + '\'' +
                    ", wechat='" + wechat + '\'' +
                    ", mail='" + mail + '\'' +
                    '}';
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getMail() {
            return mail;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }
    }
}
