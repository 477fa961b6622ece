/*
 * Models a response envelope whose data is one record made of sixteen strings and a nested
 * gaikuang object. GaikuangBean holds four single sub-objects, and one of them, PjBean, holds two
 * lists of its own entry types. As a result, the deepest strings sit four classes below the
 * envelope. Every leaf is a String and every class is a mutable holder filled through setters, so
 * an absent key can leave a null at any level and each step down needs a check. Names such as id,
 * imgurl, area and count recur at several levels and belong to different objects.
 */
package controller.model;

import java.util.List;

public class SupervisionListIdModel {

    /**
     * One object rather than a list, so a response carries a single record; null when the data key
     * is missing.
     */
    private DataBean data;
    /**
     * status and desc are unparsed strings; nothing here interprets their values.
     */
    private String status;
    private String desc;

    /**
     * Returns the stored DataBean itself, so edits made through it change this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null clears the record.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        // data prints through DataBean.toString without quotes, so a null data shows as bare null
        // while status and desc stay quoted.
        return "SupervisionListIdModel{" +
                "data=" + data +
                ", status='" + status + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    /**
     * Holds sixteen String properties plus gaikuang. The strings are stored as received, including
     * those whose names end in count and buy_insurance, check_already and whether_authentication.
     * A caller must therefore compare text or parse: Integer.parseInt works on a value such as
     * "12", but null or non-digit text throws NumberFormatException.
     */
    public static class DataBean {

        private String address;
        private String anlicount;
        private String appointmentcount;
        private String bargain;
        private String buy_insurance;
        private String check_already;
        private String foremanlevels;
        private String foremanname;
        private String foremanscore;
        /**
         * The only non-string field; it is null when absent, so code reaching pj or intro must
         * check it first.
         */
        private GaikuangBean gaikuang;
        private String gongdicount;
        /**
         * This id belongs to the outer record. GdBean, AlBean and UserpingjiacontentBean each
         * declare their own id, so the same name holds a different value at each level.
         */
        private String id;
        /**
         * imgurl recurs in GdBean, AlBean and UserpingjiacontentBean as well; each copy is
         * independent, and none is derived from another.
         */
        private String imgurl;
        private String pingjiacount;
        private String seniority;
        private String site;
        private String whether_authentication;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAnlicount() {
            return anlicount;
        }

        public void setAnlicount(String anlicount) {
            this.anlicount = anlicount;
        }

        public String getAppointmentcount() {
            return appointmentcount;
        }

        public void setAppointmentcount(String appointmentcount) {
            this.appointmentcount = appointmentcount;
        }

        public String getBargain() {
            return bargain;
        }

        public void setBargain(String bargain) {
            this.bargain = bargain;
        }

        public String getBuy_insurance() {
            return buy_insurance;
        }

        public void setBuy_insurance(String buy_insurance) {
            this.buy_insurance = buy_insurance;
        }

        public String getCheck_already() {
            return check_already;
        }

        public void setCheck_already(String check_already) {
            this.check_already = check_already;
        }

        public String getForemanlevels() {
            return foremanlevels;
        }

        public void setForemanlevels(String foremanlevels) {
            this.foremanlevels = foremanlevels;
        }

        public String getForemanname() {
            return foremanname;
        }

        public void setForemanname(String foremanname) {
            this.foremanname = foremanname;
        }

        public String getForemanscore() {
            return foremanscore;
        }

        public void setForemanscore(String foremanscore) {
            this.foremanscore = foremanscore;
        }

        /**
         * Returns the stored nested object itself, so changes made through it are seen by every
         * holder of this DataBean.
         */
        public GaikuangBean getGaikuang() {
            return gaikuang;
        }

        public void setGaikuang(GaikuangBean gaikuang) {
            this.gaikuang = gaikuang;
        }

        public String getGongdicount() {
            return gongdicount;
        }

        public void setGongdicount(String gongdicount) {
            this.gongdicount = gongdicount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getPingjiacount() {
            return pingjiacount;
        }

        public void setPingjiacount(String pingjiacount) {
            this.pingjiacount = pingjiacount;
        }

        public String getSeniority() {
            return seniority;
        }

        public void setSeniority(String seniority) {
            this.seniority = seniority;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getWhether_authentication() {
            return whether_authentication;
        }

        public void setWhether_authentication(String whether_authentication) {
            this.whether_authentication = whether_authentication;
        }

        @Override
        public String toString() {
            // gaikuang is concatenated without quotes, and GaikuangBean has no toString of its
            // own. This therefore shows its class name and hash code instead of its contents, and
            // a null gaikuang prints as null.
            return "DataBean{" +
                    "address='" + address + '\'' +
                    ", anlicount='" + anlicount + '\'' +
                    ", appointmentcount='" + appointmentcount + '\'' +
                    ", bargain='" + bargain + '\'' +
                    ", buy_insurance='" + buy_insurance + '\'' +
                    ", check_already='" + check_already + '\'' +
                    ", foremanlevels='" + foremanlevels + '\'' +
                    ", foremanname='" + foremanname + '\'' +
                    ", foremanscore='" + foremanscore + '\'' +
                    ", gaikuang=" + gaikuang +
                    ", gongdicount='" + gongdicount + '\'' +
                    ", id='" + id + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    ", pingjiacount='" + pingjiacount + '\'' +
                    ", seniority='" + seniority + '\'' +
                    ", site='" + site + '\'' +
                    ", whether_authentication='" + whether_authentication + '\'' +
                    '}';
        }

        /**
         * Groups four sub-objects, each a single instance rather than a list, and any one of them
         * may be null on its own. It is the only class in this file without a toString override.
         */
        public static class GaikuangBean {

            /**
             * AlBean and GdBean share their first six field names, but because they are separate
             * types, a value of one cannot be assigned to the other.
             */
            private AlBean al;
            private GdBean gd;
            private IntroBean intro;
            private PjBean pj;

            public AlBean getAl() {
                return al;
            }

            public void setAl(AlBean al) {
                this.al = al;
            }

            public GdBean getGd() {
                return gd;
            }

            public void setGd(GdBean gd) {
                this.gd = gd;
            }

            public IntroBean getIntro() {
                return intro;
            }

            public void setIntro(IntroBean intro) {
                this.intro = intro;
            }

            public PjBean getPj() {
                return pj;
            }

            public void setPj(PjBean pj) {
                this.pj = pj;
            }

            /**
             * count and feedback_rate are strings kept as sent, with no format or range checked.
             * Nothing ties count to the size of userpingjiacontent, so a count of "3" beside a
             * two-element list is stored as is.
             */
            public static class PjBean {

                private String count;
                private String feedback_rate;
                /**
                 * Either list may be null when its key is absent, or empty when it holds [], so
                 * check before iterating.
                 */
                private List<ServiceTBean> service_t;
                private List<UserpingjiacontentBean> userpingjiacontent;

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getFeedback_rate() {
                    return feedback_rate;
                }

                public void setFeedback_rate(String feedback_rate) {
                    this.feedback_rate = feedback_rate;
                }

                /**
                 * Returns the list instance held by this PjBean; null and an empty list are kept
                 * distinct, so both need handling.
                 */
                public List<ServiceTBean> getService_t() {
                    return service_t;
                }

                public void setService_t(List<ServiceTBean> service_t) {
                    this.service_t = service_t;
                }

                /**
                 * Returns the stored list itself rather than a copy, so edits through it change
                 * this PjBean.
                 */
                public List<UserpingjiacontentBean> getUserpingjiacontent() {
                    return userpingjiacontent;
                }

                public void setUserpingjiacontent(List<UserpingjiacontentBean> userpingjiacontent) {
                    this.userpingjiacontent = userpingjiacontent;
                }

                @Override
                public String toString() {
                    // Nested lists print through List.toString and each element's toString, so a
                    // PjBean with two userpingjiacontent entries prints both
                    // UserpingjiacontentBean strings between brackets.
                    return "PjBean{" +
                            "count='" + count + '\'' +
                            ", feedback_rate='" + feedback_rate + '\'' +
                            ", service_t=" + service_t +
                            ", userpingjiacontent=" + userpingjiacontent +
                            '}';
                }

                /**
                 * One service_t entry of three strings. keywords is a single String, so splitting
                 * it into separate words, if needed, is the caller's job.
                 */
                public static class ServiceTBean {

                    /**
                     * This count is per entry and separate from PjBean.count; nothing here sums or
                     * compares them.
                     */
                    private String count;
                    private String keywords;
                    private String service_type;

                    public String getCount() {
                        return count;
                    }

                    public void setCount(String count) {
                        this.count = count;
                    }

                    public String getKeywords() {
                        return keywords;
                    }

                    public void setKeywords(String keywords) {
                        this.keywords = keywords;
                    }

                    public String getService_type() {
                        return service_type;
                    }

                    public void setService_type(String service_type) {
                        this.service_type = service_type;
                    }

                    @Override
                    public String toString() {
                        return "ServiceTBean{" +
                                "count='" + count + '\'' +
                                ", keywords='" + keywords + '\'' +
                                ", service_type='" + service_type + '\'' +
                                '}';
                    }
                }

                /**
                 * One userpingjiacontent entry. Every field, star_level and pingjiatime included,
                 * is text exactly as received, so ordering or averaging needs a conversion by the
                 * caller that copes with null.
                 */
                public static class UserpingjiacontentBean {
                    /**
                     * id : 评价id
                     * imgurl : 用户头像
                     * pingjiacontent : 评价内容
                     * pingjiatime : 评价时间
                     * star_level : 星级
                     * start_working_stage : 开始工作日期
                     * userphone : 用户
                     */

                    private String id;
                    private String imgurl;
                    private String pingjiacontent;
                    private String pingjiatime;
                    private String star_level;
                    private String start_working_stage;
                    private String userphone;

                    /**
                     * This id is per entry and distinct from the outer DataBean.id.
                     */
                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getImgurl() {
                        return imgurl;
                    }

                    public void setImgurl(String imgurl) {
                        this.imgurl = imgurl;
                    }

                    public String getPingjiacontent() {
                        return pingjiacontent;
                    }

                    public void setPingjiacontent(String pingjiacontent) {
                        this.pingjiacontent = pingjiacontent;
                    }

                    public String getPingjiatime() {
                        return pingjiatime;
                    }

                    public void setPingjiatime(String pingjiatime) {
                        this.pingjiatime = pingjiatime;
                    }

                    /**
                     * Returns star_level as received; Integer.parseInt turns "4" into 4, but a
                     * value with a decimal point would throw and need Double.parseDouble instead.
                     */
                    public String getStar_level() {
                        return star_level;
                    }

                    public void setStar_level(String star_level) {
                        this.star_level = star_level;
                    }

                    public String getStart_working_stage() {
                        return start_working_stage;
                    }

                    public void setStart_working_stage(String start_working_stage) {
                        this.start_working_stage = start_working_stage;
                    }

                    public String getUserphone() {
                        return userphone;
                    }

                    public void setUserphone(String userphone) {
                        this.userphone = userphone;
                    }

                    @Override
                    public String toString() {
                        // Quotes every field, including the full pingjiacontent text, so long
                        // entries make long output.
                        return "UserpingjiacontentBean{" +
                                "id='" + id + '\'' +
                                ", imgurl='" + imgurl + '\'' +
                                ", pingjiacontent='" + pingjiacontent + '\'' +
                                ", pingjiatime='" + pingjiatime + '\'' +
                                ", star_level='" + star_level + '\'' +
                                ", start_working_stage='" + start_working_stage + '\'' +
                                ", userphone='" + userphone + '\'' +
                                '}';
                    }
                }
            }

            /**
             * Three free-text strings, stored without trimming or length checks; each is null when
             * missing.
             */
            public static class IntroBean {

                /**
                 * construction_area is kept as given; comparing it with any area field elsewhere
                 * in the tree is left to the caller.
                 */
                private String construction_area;
                private String native_place;
                private String self_introduction;

                public String getConstruction_area() {
                    return construction_area;
                }

                public void setConstruction_area(String construction_area) {
                    this.construction_area = construction_area;
                }

                public String getNative_place() {
                    return native_place;
                }

                public void setNative_place(String native_place) {
                    this.native_place = native_place;
                }

                public String getSelf_introduction() {
                    return self_introduction;
                }

                public void setSelf_introduction(String self_introduction) {
                    this.self_introduction = self_introduction;
                }

                @Override
                public String toString() {
                    return "IntroBean{" +
                            "construction_area='" + construction_area + '\'' +
                            ", native_place='" + native_place + '\'' +
                            ", self_introduction='" + self_introduction + '\'' +
                            '}';
                }
            }

            /**
             * Holds a single id and imgurl next to a count string. Being one object rather than a
             * list, it carries one such entry however large count is, and count is not checked
             * against anything.
             */
            public static class GdBean {

                private String a_housing_estate;
                /**
                 * This area and AlBean.area are independent strings on separate objects.
                 */
                private String area;
                private String count;
                private String house_type;
                private String id;
                private String imgurl;

                public String getA_housing_estate() {
                    return a_housing_estate;
                }

                public void setA_housing_estate(String a_housing_estate) {
                    this.a_housing_estate = a_housing_estate;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getHouse_type() {
                    return house_type;
                }

                public void setHouse_type(String house_type) {
                    this.house_type = house_type;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                @Override
                public String toString() {
                    // Prints the six fields in declaration order, each quoted, so an unset one
                    // reads 'null'.
                    return "GdBean{" +
                            "a_housing_estate='" + a_housing_estate + '\'' +
                            ", area='" + area + '\'' +
                            ", count='" + count + '\'' +
                            ", house_type='" + house_type + '\'' +
                            ", id='" + id + '\'' +
                            ", imgurl='" + imgurl + '\'' +
                            '}';
                }
            }

            /**
             * Same six fields as GdBean plus style. Because the two are separate classes, code
             * written for one will not accept the other unless both are given a shared supertype.
             */
            public static class AlBean {

                private String a_housing_estate;
                private String area;
                private String count;
                private String house_type;
                private String id;
                private String imgurl;
                /**
                 * The only field AlBean has beyond GdBean's six; it is stored as received.
                 */
                private String style;

                public String getA_housing_estate() {
                    return a_housing_estate;
                }

                public void setA_housing_estate(String a_housing_estate) {
                    this.a_housing_estate = a_housing_estate;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public String getHouse_type() {
                    return house_type;
                }

                public void setHouse_type(String house_type) {
                    this.house_type = house_type;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public String getStyle() {
                    return style;
                }

                public void setStyle(String style) {
                    this.style = style;
                }

                @Override
                public String toString() {
                    // Like GdBean's output but with style appended last, matching the field order.
                    return "AlBean{" +
                            "a_housing_estate='" + a_housing_estate + '\'' +
                            ", area='" + area + '\'' +
                            ", count='" + count + '\'' +
                            ", house_type='" + house_type + '\'' +
                            ", id='" + id + '\'' +
                            ", imgurl='" + imgurl + '\'' +
                            ", style='" + style + '\'' +
                            '}';
                }
            }
        }
    }
}
