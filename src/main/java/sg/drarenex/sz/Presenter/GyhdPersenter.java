/*
 * A single request with no arguments that starts loading this screen's data.
 */
package sg.drarenex.sz.Presenter;

public interface GyhdPersenter {
	void getGyhd();
}
