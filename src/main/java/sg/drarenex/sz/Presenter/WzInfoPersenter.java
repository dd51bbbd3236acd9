package sg.drarenex.sz.Presenter;

public interface WzInfoPersenter {
	/**
	 * Starts loading one item by typeid and uid; the result reaches the view.
	 */
	void getWzInfo(String typeid, String uid);
}
