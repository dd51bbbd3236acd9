package sg.drarenex.sz.Presenter;

public interface XmjbPersenter {
	/**
	 * Starts loading page PageNum filtered by typeid and uid.
	 */
	void getXmjb(String typeid, String uid, int PageNum);
}
