package sg.drarenex.sz.Presenter;

public interface YuyuePersenter {
	/**
	 * Sends the form fields as strings; the presenter does no checks or conversions.
	 */
	void getYuyue(String typeid, String uid,String name,String phone,String department,String doctor,String time, String age);
}
