/*
 * Pairs a zjkeshi string with the list of Paiban days; unlike most lists here, that list has no
 * empty default.
 */
package sg.drarenex.sz.bean;

import java.util.List;

/** A null paibanlist means no schedule. */
public class PaibanList {
    private String zjkeshi;
    private List<Paiban> paibanlist;

    public String getZjkeshi() {
        return zjkeshi;
    }

    public List<Paiban> getPaibanlist() {
        return paibanlist;
    }
}
