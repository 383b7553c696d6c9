/*
 * A reply with a code, a message and one DataBean that holds two amounts, a remark and the classes
 * value; the outer toString includes the nested one, or data=null when it is unset.
 */
package com.ixdarix.yykywd.bean;

public class ClentClientReturneddetailInfo {

    private int code;
    private String msg;
    /**
     * Null until set, so reading the amounts needs a check on getData() first.
     */
    private DataBean data;

    @Override
    public String toString() {
        return "ClentClientReturneddetailInfo{" +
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
     * Money returned for one business; classes 1 = all returned, 2 = part returned, anything else = none due.
     */
    public static class DataBean {

        /**
         * Amounts are floats, which hold about seven significant digits: 12345678.9 is stored as
         * 12345679.0, and sums of cents such as 0.1 are not exact.
         */
        private float money;
        private float pay_money;
        private String remark;
        /**
         * An int, so it is 0 when never set, which falls in the "none due" case above.
         */
        private int classes;

        @Override
        public String toString() {
            return "DataBean{" +
                    "money=" + money +
                    ", pay_money=" + pay_money +
                    ", remark='" + remark + '\'' +
                    ", classes=" + classes +
                    '}';
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public float getPay_money() {
            return pay_money;
        }

        public void setPay_money(float pay_money) {
            this.pay_money = pay_money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getClasses() {
            return classes;
        }

        public void setClasses(int classes) {
            this.classes = classes;
        }
    }
}
