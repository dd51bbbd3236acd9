/*
 * Contract for loading Pindao data for a single ksid.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnPindaoLintener;

public interface PindaoModel {
    void getPindao(OnPindaoLintener lintener, String ksid);
}
