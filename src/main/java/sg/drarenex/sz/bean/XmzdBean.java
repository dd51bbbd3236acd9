/*
 * Holds a detail page for one project or disease: a Qita block of descriptive text, a shuxing
 * string and several related lists. Each list uses the item type an adapter here binds: NewsList
 * for articles, XmjbList for related items, YhNewList for discounts and ZjList for experts. Every
 * list except xgxm starts empty, so xgxm is the only list that needs a null check.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

/** A null xgxm hides the related-items section. */
public class XmzdBean {
    /**
     * Has no default value, unlike the lists, so a reader must allow for null.
     */
    private Qita qita;
    private String shuxing;
    /**
     * huangjing, anli and xgwz share the NewsList item type, so the same article adapter can bind
     * any of them.
     */
    private List<NewsList> huangjing = new ArrayList<>();
    private List<NewsList> anli = new ArrayList<>();
    private List<NewsList> xgwz = new ArrayList<>();
    private List<XmjbList> xgxm;
    private List<YhNewList> youhui = new ArrayList<>();
    /**
     * Holds ZjList entries, whose own paiban lists also start empty.
     */
    private List<ZjList> zj = new ArrayList<>();

    public Qita getQita() {
        return qita;
    }

    /**
     * Setters exist for qita, huangjing, anli, xgxm and youhui, but not for shuxing, xgwz or zj.
     */
    public void setQita(Qita qita) {
        this.qita = qita;
    }

    public String getShuxing() {
        return shuxing;
    }

    public List<NewsList> getHuangjing() {
        return huangjing;
    }

    public void setHuangjing(List<NewsList> huangjing) {
        this.huangjing = huangjing;
    }

    public List<NewsList> getAnli() {
        return anli;
    }

    public void setAnli(List<NewsList> anli) {
        this.anli = anli;
    }

    public List<NewsList> getXgwz() {
        return xgwz;
    }

    public List<XmjbList> getXgxm() {
        return xgxm;
    }

    public void setXgxm(List<XmjbList> xgxm) {
        this.xgxm = xgxm;
    }

    public List<YhNewList> getYouhui() {
        return youhui;
    }

    public void setYouhui(List<YhNewList> youhui) {
        this.youhui = youhui;
    }

    public List<ZjList> getZj() {
        return zj;
    }

    /**
     * Every field here, yuyuecount included, is a string, so a caller that needs a number must
     * parse it.
     */
    public static class Qita {
        private String status;
        private String name;
        private String keshiid;
        private String jianjie;
        private String banner;
        private String yuyuecount;
        private String zhiliaoshichang;
        private String zhengzhuang;
        private String bingyin;
        private String jiancha;
        private String renqun;
        private String zhouqi;
        private String liucheng;
        private String jishu;
        private String youshi;
        private String huli;

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getKeshiid() {
            return keshiid;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getBanner() {
            return banner;
        }

        public String getYuyuecount() {
            return yuyuecount;
        }

        public String getZhiliaoshichang() {
            return zhiliaoshichang;
        }

        public String getZhengzhuang() {
            return zhengzhuang;
        }

        public String getBingyin() {
            return bingyin;
        }

        public String getJiancha() {
            return jiancha;
        }

        public String getRenqun() {
            return renqun;
        }

        public String getZhouqi() {
            return zhouqi;
        }

        public String getLiucheng() {
            return liucheng;
        }

        public String getJishu() {
            return jishu;
        }

        public String getYoushi() {
            return youshi;
        }

        public String getHuli() {
            return huli;
        }
    }
}
