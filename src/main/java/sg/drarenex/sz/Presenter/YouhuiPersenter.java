package sg.drarenex.sz.Presenter;

public interface YouhuiPersenter {
	/**
	 * Starts loading page PageNum filtered by typeid and uid.
	 */
	void getYouhui(String typeid, String uid, int PageNum);
}
