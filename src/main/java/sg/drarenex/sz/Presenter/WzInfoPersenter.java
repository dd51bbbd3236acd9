package sg.drarenex.sz.Presenter;

public interface WzInfoPersenter {
	/**
	 * Starts loading one item by id and uid; the result reaches the view.
	 */
	void getWzInfo(String id, String uid);
}
