package sg.drarenex.sz.Presenter;

public interface XmjbInfoPersenter {
	/**
	 * Starts loading one item by id and uid; the result reaches the view.
	 */
	void getXmjbInfo(String id, String uid);
}
