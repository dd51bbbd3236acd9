/*
 * Holds bookings as Ylist entries in a list that starts empty, so a reply without bookings still
 * gives a size of zero.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

/** ylist: the bookings of one account. */
public class Yuyue {
    private List<Ylist> ylist = new ArrayList<>();

    public List<Ylist> getYlist() {
        return ylist;
    }

    /**
     * One booking row. YuyueAdapter joins its fields in pairs: name with tel, keshi with zjname,
     * and yydate with yy_shiduan.
     */
    public static class Ylist {
        private String name;
        private String tel;
        private String zjname;
        private String keshi;
        private String yydate;
        private String yy_shiduan;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getZjname() {
            return zjname;
        }

        public String getKeshi() {
            return keshi;
        }

        public String getYydate() {
            return yydate;
        }

        public String getYy_shiduan() {
            return yy_shiduan;
        }
    }
}
