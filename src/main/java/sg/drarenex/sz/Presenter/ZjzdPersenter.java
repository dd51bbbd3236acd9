package sg.drarenex.sz.Presenter;

public interface ZjzdPersenter {
	/**
	 * Starts loading one item by id and uid; the result reaches the view.
	 */
	void getZjInfo(String id, String uid);
}
