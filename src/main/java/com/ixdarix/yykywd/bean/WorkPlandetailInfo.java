/*
 * Keeps a status code, a message and a DataBean that groups five step objects (plan, visit, apply,
 * pact and returned) plus a fail string. Each step type is a separate static class with its own
 * fields, and PlanBean holds a list of UdataBean entries, each with img and uname. Nothing here
 * links the steps or checks them against each other. The class only stores what its setters
 * receive and prints the whole tree through nested toString calls.
 */
package com.ixdarix.yykywd.bean;

import java.util.List;

public class WorkPlandetailInfo {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers reaching into a step must check data first and then the
     * step itself before reading a field.
     */
    private DataBean data;

    /**
     * Printing data pulls in every nested toString, so one call renders the whole tree, including
     * each step and each UdataBean in the plan's list.
     */
    @Override
    public String toString() {
        return "WorkPlandetailInfo{" +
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
     * Each step is null until the business has reached it.
     */
    public static class DataBean {

        /**
         * Each step field refers to its own nested type, and any of them can be null independently
         * of the rest, so reading through getPlan(), getVisit() and the others needs a null check
         * per step.
         */
        private PlanBean plan;
        private VisitBean visit;
        private ApplyBean apply;
        private PactBean pact;
        private ReturnedBean returned;
        /**
         * fail is a plain String beside the step objects, not a step type of its own. It prints in
         * single quotes, showing 'null' when unset.
         */
        private String fail;

        /**
         * Step objects print without quotes through their own toString, or as null when absent,
         * for example plan=PlanBean{...}, visit=null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "plan=" + plan +
                    ", visit=" + visit +
                    ", apply=" + apply +
                    ", pact=" + pact +
                    ", returned=" + returned +
                    ", fail='" + fail + '\'' +
                    '}';
        }

        public PlanBean getPlan() {
            return plan;
        }

        public void setPlan(PlanBean plan) {
            this.plan = plan;
        }

        /**
         * Returns the stored VisitBean or null; nothing here puts an empty step in its place.
         */
        public VisitBean getVisit() {
            return visit;
        }

        public void setVisit(VisitBean visit) {
            this.visit = visit;
        }

        public ApplyBean getApply() {
            return apply;
        }

        public void setApply(ApplyBean apply) {
            this.apply = apply;
        }

        public PactBean getPact() {
            return pact;
        }

        public void setPact(PactBean pact) {
            this.pact = pact;
        }

        public ReturnedBean getReturned() {
            return returned;
        }

        public void setReturned(ReturnedBean returned) {
            this.returned = returned;
        }

        public String getFail() {
            return fail;
        }

        public void setFail(String fail) {
            this.fail = fail;
        }

        /**
         * The plan; end is the part of the day: 1 morning, 2 afternoon, anything else evening.
         */
        public static class PlanBean {

            /**
             * number, createtime and time stay raw strings, and this class neither parses nor
             * orders them.
             */
            private String number;
            private String createtime;
            private String topname;
            private String name;
            private String goal;
            private String rests;
            /**
             * An int that defaults to 0 when never set. Nothing in this class maps it to a part of
             * the day, so that mapping lives with whatever code reads it.
             */
            private int end;
            private String time;
            /**
             * The list of UdataBean entries, each an img and uname pair. It is null when unset,
             * and the getter returns the stored list itself, not a copy.
             */
            private List<UdataBean> udata;
            /**
             * Underscore names are kept as they are, and their accessors follow them:
             * getDel_remark and setDel_remark.
             */
            private String del_remark;

            @Override
            public String toString() {
                // udata prints through the list's toString, which calls UdataBean.toString for
                // each entry, so a plan with two entries shows both inside brackets.
                return "PlanBean{" +
                        "number='" + number + '\'' +
                        ", createtime='" + createtime + '\'' +
                        ", topname='" + topname + '\'' +
                        ", name='" + name + '\'' +
                        ", goal='" + goal + '\'' +
                        ", rests='" + rests + '\'' +
                        ", end=" + end +
                        ", time='" + time + '\'' +
                        ", udata=" + udata +
                        ", del_remark='" + del_remark + '\'' +
                        '}';
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getGoal() {
                return goal;
            }

            public void setGoal(String goal) {
                this.goal = goal;
            }

            public String getRests() {
                return rests;
            }

            public void setRests(String rests) {
                this.rests = rests;
            }

            public int getEnd() {
                return end;
            }

            public void setEnd(int end) {
                this.end = end;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<UdataBean> getUdata() {
                return udata;
            }

            public void setUdata(List<UdataBean> udata) {
                this.udata = udata;
            }

            public String getDel_remark() {
                return del_remark;
            }

            public void setDel_remark(String del_remark) {
                this.del_remark = del_remark;
            }

            /**
             * Nested inside PlanBean, so code outside must name it
             * WorkPlandetailInfo.DataBean.PlanBean.UdataBean.
             */
            public static class UdataBean {

                private String img;
                private String uname;

                @Override
                public String toString() {
                    return "UdataBean{" +
                            "img='" + img + '\'' +
                            ", uname='" + uname + '\'' +
                            '}';
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getUname() {
                    return uname;
                }

                public void setUname(String uname) {
                    this.uname = uname;
                }
            }
        }

        /**
         * Visit step made of six strings, none of them checked, phone included. Unset ones stay
         * null and toString prints them as 'null'.
         */
        public static class VisitBean {

            private String createtime;
            private String name;
            private String phone;
            private String describe;
            /**
             * The underscore carries into the accessor names, getPost_name and setPost_name.
             */
            private String post_name;
            private String remark;

            @Override
            public String toString() {
                return "VisitBean{" +
                        "createtime='" + createtime + '\'' +
                        ", name='" + name + '\'' +
                        ", phone='" + phone + '\'' +
                        ", describe='" + describe + '\'' +
                        ", post_name='" + post_name + '\'' +
                        ", remark='" + remark + '\'' +
                        '}';
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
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

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getPost_name() {
                return post_name;
            }

            public void setPost_name(String post_name) {
                this.post_name = post_name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Apply step with createtime, an img list and remark. It has the same fields as
         * WorkApplydetailInfo.DataBean but is a separate type, so one can't stand in for the
         * other.
         */
        public static class ApplyBean {

            private String createtime;
            private List<String> img;
            private String remark;

            @Override
            public String toString() {
                return "ApplyBean{" +
                        "createtime='" + createtime + '\'' +
                        ", img=" + img +
                        ", remark='" + remark + '\'' +
                        '}';
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Pact step with the same five fields as WorkPactdetailInfo.DataBean. It is its own type,
         * though, so one can't be used where the other is expected.
         */
        public static class PactBean {

            private String createtime;
            private List<String> img;
            /**
             * money and number are Strings here, as in the other pact bean, so any sum or
             * comparison needs parsing by the caller.
             */
            private String money;
            private String number;
            private String remark;

            @Override
            public String toString() {
                return "PactBean{" +
                        "createtime='" + createtime + '\'' +
                        ", img=" + img +
                        ", money='" + money + '\'' +
                        ", number='" + number + '\'' +
                        ", remark='" + remark + '\'' +
                        '}';
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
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

            public String getRemark() {
                return remark;
            }
        }

        /**
         * Returned step: two money strings and a remark, plus an int classes that defaults to 0
         * when absent.
         */
        public static class ReturnedBean {

            private String money;
            /**
             * money and pay_money are separate strings that this class never combines. Working out
             * a difference means parsing both and handling null or non-numeric text; for example,
             * 1000 and 400 give 600.
             */
            private String pay_money;
            private String remark;
            /**
             * Same name and int type as classes in WorkBusinesssuccessInfo.DataBean, and neither
             * class gives it fixed values.
             */
            private int classes;

            /**
             * classes prints bare and the three strings print in single quotes, so an empty
             * ReturnedBean shows money='null', pay_money='null', remark='null', classes=0.
             */
            @Override
            public String toString() {
                return "ReturnedBean{" +
                        "money='" + money + '\'' +
                        ", pay_money='" + pay_money + '\'' +
                        ", remark='" + remark + '\'' +
                        ", classes=" + classes +
                        '}';
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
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
}
