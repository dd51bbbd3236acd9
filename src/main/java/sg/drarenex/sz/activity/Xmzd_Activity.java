package sg.drarenex.sz.activity;

/**
 * 项目终端: the project detail (extra "id"). It reads the same XmzdBean from the same request as
 * Jbzd_Activity and shows it on the same page; the class name alone gives it the tab bar in
 * IBaseActivity, and ButterKnife binds it with Jbzd_Activity's ViewBinder.
 */
public class Xmzd_Activity extends Jbzd_Activity {
}
