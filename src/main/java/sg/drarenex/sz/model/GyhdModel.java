/*
 * Contract for a parameterless Gyhd fetch reported to OnGyhdLintener.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnGyhdLintener;

public interface GyhdModel {
    void getGyhd(OnGyhdLintener lintener);

}
