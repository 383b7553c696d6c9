/*
 * Keeps a status code, a message and a DataBean with four int counters: not, apply, pact and
 * success. The values are only stored and printed, and nothing here adds or checks them.
 */
package com.ixdarix.yykywd.bean;

public class WorkIndexInfo {

    private int code;
    private String msg;
    /**
     * Null until set, and toString then prints data=null rather than throwing.
     */
    private DataBean data;

    @Override
    public String toString() {
        return "WorkIndexInfo{" +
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

        /**
         * All four counters default to 0, so a DataBean that was never filled prints as not=0,
         * apply=0, pact=0, success=0.
         */
        private int not;
        private int apply;
        private int pact;
        private int success;

        @Override
        public String toString() {
            return "DataBean{" +
                    "not=" + not +
                    ", apply=" + apply +
                    ", pact=" + pact +
                    ", success=" + success +
                    '}';
        }

        /**
         * Getters return primitives, so they never return null; a count that was never set reads
         * as 0.
         */
        public int getNot() {
            return not;
        }

        public void setNot(int not) {
            this.not = not;
        }

        public int getApply() {
            return apply;
        }

        public void setApply(int apply) {
            this.apply = apply;
        }

        public int getPact() {
            return pact;
        }

        public void setPact(int pact) {
            this.pact = pact;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }
}
