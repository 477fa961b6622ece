/*
 * Holds one parsed response as a tree of plain mutable beans. The outer object carries status,
 * desc and a single DataBean. DataBean carries flat String fields plus a GaikuangBean, which fans
 * out into AlBean, GdBean, IntroBean and PjBean, and PjBean holds two lists of further beans. No
 * type here declares a constructor, so each gets Java's implicit public no-argument one and starts
 * with every field null. Values arrive only through the setters, which store what they are given
 * without checks or copies, and the toString methods chain down the tree so printing the outer
 * object prints every nested level.
 */
package controller.model;

import java.util.List;

/**
 * Top of the tree. getData returns null until setData runs, so a caller must check it before
 * reaching into any nested bean.
 */
public class ForemanDetailModel {

    /**
     * A single nested object, not a list; ForemanModel by contrast keeps a List of its own,
     * different DataBean type under the same field name.
     */
    private DataBean data;
    /**
     * status and desc accept any string, null included, and keep it unchanged; no set of allowed
     * values is checked here.
     */
    private String status;
    private String desc;

    public DataBean getData() {
        return data;
    }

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
        // Concatenation calls data.toString(), which walks the whole nested tree; a null data
        // prints as data=null instead of throwing. Strings are wrapped in single quotes, so a null
        // status shows as status='null', which cannot be told apart from a status holding the four
        // letters null.
        return "ForemanDetailModel{" +
                "data=" + data +
                ", status='" + status + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    /**
     * Static nested class, so it can be created as new ForemanDetailModel.DataBean() with no outer
     * instance. ForemanModel and ForemanPersonModel in the same package also nest a class named
     * DataBean, so code that uses more than one must qualify the name.
     */
    public static class DataBean {

        /**
         * Every scalar field here is a String, including those whose names end in count or score.
         * A caller that needs a number must parse it and handle null or non-numeric text itself,
         * since nothing in this class converts or checks.
         */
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
         * The only non-String field of DataBean. While it is null the getter returns null and
         * toString prints gaikuang=null, so any walk into al, gd, intro or pj needs a null check
         * at this level first.
         */
        private GaikuangBean gaikuang;
        private String gongdicount;
        /**
         * id is plain text, and two DataBean objects with the same id are still unequal objects,
         * because no class in this file overrides equals or hashCode.
         */
        private String id;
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
         * Returns the stored reference itself, so changes made through the returned GaikuangBean
         * show up in this DataBean too.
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
            // gaikuang is the only value here written without quotes, because its text comes from
            // GaikuangBean.toString rather than from a raw String.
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
         * Groups four nested beans that start null and are set independently, so any subset of
         * them may be present; none depends on another being set first.
         */
        public static class GaikuangBean {

            /**
             * Each of the four fields has its own bean type. AlBean and GdBean look alike but are
             * separate types, so an instance of one cannot be assigned to the other's field.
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

            @Override
            public String toString() {
                // Each part is printed through its own toString and a missing one shows as null,
                // so the output shows at a glance which of the four were set.
                return "GaikuangBean{" +
                        "al=" + al +
                        ", gd=" + gd +
                        ", intro=" + intro +
                        ", pj=" + pj +
                        '}';
            }

            /**
             * Eight String fields and no nested beans. It has every field GdBean has plus style,
             * which is the only difference between the two types.
             */
            public static class AlBean {

                private String a_housing_estate;
                private String area;
                /**
                 * Like every other field here, count is kept as text, so an empty or non-numeric
                 * value is stored as given.
                 */
                private String count;
                private String house_type;
                private String id;
                private String imgurl;
                private String other;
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

                public String getOther() {
                    return other;
                }

                public void setOther(String other) {
                    this.other = other;
                }

                public String getStyle() {
                    return style;
                }

                public void setStyle(String style) {
                    this.style = style;
                }

                @Override
                public String toString() {
                    // Lists all eight fields in declaration order, each quoted, so a null field
                    // appears as 'null'.
                    return "AlBean{" +
                            "a_housing_estate='" + a_housing_estate + '\'' +
                            ", area='" + area + '\'' +
                            ", count='" + count + '\'' +
                            ", house_type='" + house_type + '\'' +
                            ", id='" + id + '\'' +
                            ", imgurl='" + imgurl + '\'' +
                            ", other='" + other + '\'' +
                            ", style='" + style + '\'' +
                            '}';
                }
            }

            /**
             * Matches AlBean field for field except that it has no style. Turning one into the
             * other means copying the seven shared fields by hand and dropping or supplying style.
             */
            public static class GdBean {

                private String a_housing_estate;
                private String area;
                private String count;
                private String house_type;
                private String id;
                private String imgurl;
                private String other;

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

                public String getOther() {
                    return other;
                }

                public void setOther(String other) {
                    this.other = other;
                }

                @Override
                public String toString() {
                    // Same layout as AlBean.toString minus the style entry, so the two outputs
                    // differ only in the type prefix and that last field.
                    return "GdBean{" +
                            "a_housing_estate='" + a_housing_estate + '\'' +
                            ", area='" + area + '\'' +
                            ", count='" + count + '\'' +
                            ", house_type='" + house_type + '\'' +
                            ", id='" + id + '\'' +
                            ", imgurl='" + imgurl + '\'' +
                            ", other='" + other + '\'' +
                            '}';
                }
            }

            /**
             * Five free-text String fields. construction_area, construction_team, native_place and
             * self_introduction also appear as field names in ForemanPersonModel.DataBean, but the
             * two types are unrelated and nothing here copies between them.
             */
            public static class IntroBean {

                private String construction_area;
                private String construction_team;
                private String foreman_peculiarity;
                private String native_place;
                private String self_introduction;

                public String getConstruction_area() {
                    return construction_area;
                }

                public void setConstruction_area(String construction_area) {
                    this.construction_area = construction_area;
                }

                public String getConstruction_team() {
                    return construction_team;
                }

                public void setConstruction_team(String construction_team) {
                    this.construction_team = construction_team;
                }

                public String getForeman_peculiarity() {
                    return foreman_peculiarity;
                }

                public void setForeman_peculiarity(String foreman_peculiarity) {
                    this.foreman_peculiarity = foreman_peculiarity;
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
                            ", construction_team='" + construction_team + '\'' +
                            ", foreman_peculiarity='" + foreman_peculiarity + '\'' +
                            ", native_place='" + native_place + '\'' +
                            ", self_introduction='" + self_introduction + '\'' +
                            '}';
                }
            }

            /**
             * Mixes two Strings with two lists. Both lists start null, not empty, so iterating
             * either one before its setter runs throws a NullPointerException.
             */
            public static class PjBean {

                /**
                 * count is text and is not tied to either list; nothing checks that it matches the
                 * size of service_type or userpingjiacontent, so a count of 5 can sit beside a
                 * list of 2 entries.
                 */
                private String count;
                private String feedback_rate;
                /**
                 * Shares its name with the String field inside ServiceTypeBean, but at this level
                 * it is a List of those beans.
                 */
                private List<ServiceTypeBean> service_type;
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

                public List<ServiceTypeBean> getService_type() {
                    return service_type;
                }

                /**
                 * Stores the caller's list itself, not a copy, so adding to or clearing that list
                 * later changes what getService_type returns.
                 */
                public void setService_type(List<ServiceTypeBean> service_type) {
                    this.service_type = service_type;
                }

                public List<UserpingjiacontentBean> getUserpingjiacontent() {
                    return userpingjiacontent;
                }

                /**
                 * Same sharing as setService_type: the list object is kept by reference, and a
                 * null argument is stored as is.
                 */
                public void setUserpingjiacontent(List<UserpingjiacontentBean> userpingjiacontent) {
                    this.userpingjiacontent = userpingjiacontent;
                }

                @Override
                public String toString() {
                    // The two lists are appended through their own toString; for the standard List
                    // implementations that prints each element's toString inside brackets, so a
                    // long list of entries yields one long line.
                    return "PjBean{" +
                            "count='" + count + '\'' +
                            ", feedback_rate='" + feedback_rate + '\'' +
                            ", service_type=" + service_type +
                            ", userpingjiacontent=" + userpingjiacontent +
                            '}';
                }

                /**
                 * One entry of PjBean.service_type with three String fields; count and keywords
                 * are kept as text with no parsing or splitting.
                 */
                public static class ServiceTypeBean {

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
                        return "ServiceTypeBean{" +
                                "count='" + count + '\'' +
                                ", keywords='" + keywords + '\'' +
                                ", service_type='" + service_type + '\'' +
                                '}';
                    }
                }

                /**
                 * One entry of PjBean.userpingjiacontent with seven String fields. star_level and
                 * pingjiatime are plain text, so sorting or averaging entries by them needs
                 * parsing by the caller.
                 */
                public static class UserpingjiacontentBean {

                    private String id;
                    private String imgurl;
                    private String pingjiacontent;
                    private String pingjiatime;
                    private String star_level;
                    private String start_working_stage;
                    private String userphone;

                    /**
                     * Declared first among the accessors, yet this field is printed last by
                     * toString, after userphone.
                     */
                    public String getStart_working_stage() {
                        return start_working_stage;
                    }

                    public void setStart_working_stage(String start_working_stage) {
                        this.start_working_stage = start_working_stage;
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

                    public String getStar_level() {
                        return star_level;
                    }

                    public void setStar_level(String star_level) {
                        this.star_level = star_level;
                    }

                    public String getUserphone() {
                        return userphone;
                    }

                    public void setUserphone(String userphone) {
                        this.userphone = userphone;
                    }

                    @Override
                    public String toString() {
                        // Prints the fields in declaration order except start_working_stage, which
                        // is moved to the end; keep this in mind when matching log output against
                        // the field list.
                        return "UserpingjiacontentBean{" +
                                "id='" + id + '\'' +
                                ", imgurl='" + imgurl + '\'' +
                                ", pingjiacontent='" + pingjiacontent + '\'' +
                                ", pingjiatime='" + pingjiatime + '\'' +
                                ", star_level='" + star_level + '\'' +
                                ", userphone='" + userphone + '\'' +
                                ", start_working_stage='" + start_working_stage + '\'' +
                                '}';
                    }
                }
            }
        }
    }
}
