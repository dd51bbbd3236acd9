/*
 * Holds one expert's detail as a Zj block plus a qt list of ZjList entries. Setters can replace
 * both; qt starts empty, while zj has no default.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

/** zj.paiban is null when the expert has no schedule; qt lists other experts. */
public class ZjzdBean {
    private Zj zj;
    private List<ZjList> qt = new ArrayList<>();

    public Zj getZj() {
        return zj;
    }

    public void setZj(Zj zj) {
        this.zj = zj;
    }

    public List<ZjList> getQt() {
        return qt;
    }

    public void setQt(List<ZjList> qt) {
        this.qt = qt;
    }

    /**
     * Detail fields of one expert, all strings except paiban. Unlike the paiban list in ZjList,
     * this one has no empty default, so readers must check it for null before use.
     */
    public static class Zj {
        private String status;
        private String title;
        private String litpic;
        private String shanchang;
        private String zhicheng;
        private String goodpost;
        private String jianjie;
        private String typename;
        private List<Paiban> paiban;

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getLitpic() {
            return litpic;
        }

        public String getShanchang() {
            return shanchang;
        }

        public String getZhicheng() {
            return zhicheng;
        }

        public String getGoodpost() {
            return goodpost;
        }

        public String getJianjie() {
            return jianjie;
        }

        public String getTypename() {
            return typename;
        }

        public List<Paiban> getPaiban() {
            return paiban;
        }
    }
}
