package sg.drarenex.sz.Presenter;

public interface XmjbPersenter {
	/**
	 * Starts loading page PageNum filtered by typeid and flag.
	 */
	void getXmjb(String typeid, String flag, int PageNum);
}
