package sg.drarenex.sz.Presenter;

public interface XmjbInfoPersenter {
	/**
	 * Starts loading one item by typeid and uid; the result reaches the view.
	 */
	void getXmjbInfo(String typeid, String uid);
}
