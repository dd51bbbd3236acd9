/*
 * A single request that takes only a typeid and has no paging.
 */
package sg.drarenex.sz.Presenter;

public interface PindaoPersenter {
	void getPindao(String typeid);
}
