/*
 * One schedule day: date, weekday and three shift values. Both schedule adapters treat a shift of
 * "0" as no shift that day.
 */
package sg.drarenex.sz.bean;

public class Paiban {
    private String datetime;
    private String wekday;
    private String bai;
    private String zhong;
    private String wan;

    public String getDatetime() {
        return datetime;
    }

    public String getWekday() {
        return wekday;
    }

    public String getBai() {
        return bai;
    }

    public String getZhong() {
        return zhong;
    }

    public String getWan() {
        return wan;
    }
}
