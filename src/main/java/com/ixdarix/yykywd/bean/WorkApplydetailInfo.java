/*
 * Keeps a status code, a message and one DataBean whose createtime, remark and img list are plain
 * values given through setters. Nothing here reads, checks or converts them: the object stores
 * what it is given and prints it.
 */
package com.ixdarix.yykywd.bean;

import java.util.List;

public class WorkApplydetailInfo {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * Concatenation goes through String.valueOf, so an unset data prints as null instead of
     * throwing, and a set one prints through DataBean.toString below.
     */
    @Override
    public String toString() {
        return "WorkApplydetailInfo{" +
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
         * The setter stores the caller's list itself and the getter hands back that same list, so
         * an edit made on either side shows in the bean.
         */
        private List<String> img;

        @Override
        public String toString() {
            return "DataBean{" +
                    "createtime='" + createtime + '\'' +
                    ", remark='" + remark + '\'' +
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

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
