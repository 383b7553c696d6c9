/*
 * A login reply: a code, a message and one DataBean describing the user with four int fields (id,
 * type, flag, is_staff) and four strings. The outer toString embeds the user's toString, so
 * printing the reply prints every user field, the phone included.
 */
package com.ixdarix.yykywd.bean;

public class LoginLoginInfo {

    private int code;
    private String msg;
    /**
     * Null until set, so read the user only after checking getData().
     */
    private DataBean data;

    @Override
    public String toString() {
        return "LoginLoginInfo{" +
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
     * The logged-in user: pname is the level, dname the department, type the personal permission, flag the
     * meeting permission (1 = may create meetings).
     */
    public static class DataBean {

        /**
         * Int fields default to 0 when never set, so a missing id reads as 0 and a missing flag
         * falls outside the flag value 1 described above.
         */
        private int id;
        private String name;
        private String phone;
        private String pname;
        private String dname;
        private int type;
        private int flag;
        /**
         * An int like type and flag; only the raw value is kept, with no meaning attached in this
         * class.
         */
        private int is_staff;

        /**
         * Lists all eight fields in the order they are declared, with the strings in single
         * quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", pname='" + pname + '\'' +
                    ", dname='" + dname + '\'' +
                    ", type=" + type +
                    ", flag=" + flag +
                    ", is_staff=" + is_staff +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getIs_staff() {
            return is_staff;
        }

        public void setIs_staff(int is_staff) {
            this.is_staff = is_staff;
        }
    }
}
