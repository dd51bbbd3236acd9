package sg.drarenex.sz.Presenter;

public interface YouhuiPersenter {
	/**
	 * Starts loading page PageNum filtered by typeid and flag.
	 */
	void getYouhui(String typeid, String flag, int PageNum);
}
