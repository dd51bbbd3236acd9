package sg.drarenex.sz.Presenter;

public interface ZjzdPersenter {
	/**
	 * Starts loading one item by typeid and uid; the result reaches the view.
	 */
	void getZjInfo(String typeid, String uid);
}
