/*
 * A single request that carries eight string fields, all passed together in one call.
 */
package sg.drarenex.sz.Presenter;

public interface YuyuePersenter {
	void getYuyue(String name, String tel,String zjid,String yydate,String zjname,String yy_shiduan,String mid, String keshi);
}
