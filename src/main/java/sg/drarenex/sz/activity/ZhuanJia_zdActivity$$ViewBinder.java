/*
 * Copies the views the expert detail activity needs out of its inflated layout into that
 * activity's fields, and clears them again. ButterKnife.bind(this) in the activity's initWidget
 * reaches this binder, so bind runs only after setContentView has inflated the layout. bind looks
 * up each id with findRequiredView and then narrows the view to the field's type with castView.
 * unbind sets the same fields back to null, so the two method bodies must list the same fields.
 */
package sg.drarenex.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import sg.drarenex.R;

/**
 * The type parameter is bounded by the activity class, so the binder also accepts subclasses of
 * it, and every field assigned here must stay non-private in that class.
 */
public class ZhuanJia_zdActivity$$ViewBinder<T extends sg.drarenex.sz.activity.ZhuanJia_zdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view only until the next line casts it into its field, so it is
    // reused for every id.
    View view;
    // The quoted description only goes into the exception message when the id is missing from the
    // layout, so a layout without this id makes bind fail rather than leave the field null.
    view = finder.findRequiredView(source, R.id.zjzd_puallscrollview, "field 'pullableScrollView'");
    // castView narrows the found view to the field's declared type, here PullableScrollView. A
    // layout that puts a different widget under this id fails at this call, not later in the
    // activity.
    target.pullableScrollView = finder.castView(view, R.id.zjzd_puallscrollview, "field 'pullableScrollView'");
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head_text_name'");
    target.head_text_name = finder.castView(view, R.id.head_text_name, "field 'head_text_name'");
    view = finder.findRequiredView(source, R.id.zj_zd_img, "field 'zjZdImg'");
    target.zjZdImg = finder.castView(view, R.id.zj_zd_img, "field 'zjZdImg'");
    view = finder.findRequiredView(source, R.id.zjzd_line_name, "field 'zjzdLineName'");
    target.zjzdLineName = finder.castView(view, R.id.zjzd_line_name, "field 'zjzdLineName'");
    view = finder.findRequiredView(source, R.id.zjzd_line_zc, "field 'zjzdLineZc'");
    target.zjzdLineZc = finder.castView(view, R.id.zjzd_line_zc, "field 'zjzdLineZc'");
    view = finder.findRequiredView(source, R.id.zjzd_line_gz, "field 'zjzdLineGz'");
    target.zjzdLineGz = finder.castView(view, R.id.zjzd_line_gz, "field 'zjzdLineGz'");
    view = finder.findRequiredView(source, R.id.zjzd_line_xm, "field 'zjzdLineXm'");
    target.zjzdLineXm = finder.castView(view, R.id.zjzd_line_xm, "field 'zjzdLineXm'");
    view = finder.findRequiredView(source, R.id.zjzd_line_jianjie, "field 'zjzdLineJianjie'");
    target.zjzdLineJianjie = finder.castView(view, R.id.zjzd_line_jianjie, "field 'zjzdLineJianjie'");
    view = finder.findRequiredView(source, R.id.zjzd_line_more, "field 'zjzdLineMore'");
    target.zjzdLineMore = finder.castView(view, R.id.zjzd_line_more, "field 'zjzdLineMore'");
    // Ids prefixed include_ are looked up exactly like the others; each must exist somewhere in
    // the source's hierarchy, or this lookup fails the same way.
    view = finder.findRequiredView(source, R.id.include_yy_spinner, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_yy_spinner, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    target.Recy_botmGridview = finder.castView(view, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle, "field 'listview_headtitle'");
    target.listview_headtitle = finder.castView(view, R.id.include_listview_headtitle, "field 'listview_headtitle'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid, "field 'listview_recy'");
    target.listview_recy = finder.castView(view, R.id.include_listview_recy_listid, "field 'listview_recy'");
    view = finder.findRequiredView(source, R.id.include_listview_rlay, "field 'include_listview_rlay'");
    target.include_listview_rlay = finder.castView(view, R.id.include_listview_rlay, "field 'include_listview_rlay'");
    view = finder.findRequiredView(source, R.id.zj_zd_paiban, "field 'zj_zd_paiban'");
    target.zj_zd_paiban = finder.castView(view, R.id.zj_zd_paiban, "field 'zj_zd_paiban'");
    view = finder.findRequiredView(source, R.id.include_listview_xuline, "field 'include_listview_xuline'");
    target.include_listview_xuline = finder.castView(view, R.id.include_listview_xuline, "field 'include_listview_xuline'");
    view = finder.findRequiredView(source, R.id.include_listview_more, "field 'include_listview_more'");
    target.include_listview_more = finder.castView(view, R.id.include_listview_more, "field 'include_listview_more'");
    view = finder.findRequiredView(source, R.id.zj_zd_guanzhu, "field 'zj_zd_guanzhu'");
    target.zj_zd_guanzhu = finder.castView(view, R.id.zj_zd_guanzhu, "field 'zj_zd_guanzhu'");
    // The field name differs from the id here, and again for list_right and the user_yuyue_*
    // fields. Renaming either the id or the @Bind field means changing both strings on these two
    // lines.
    view = finder.findRequiredView(source, R.id.zj_zd_paiban_head, "field 'pd_head'");
    target.pd_head = finder.castView(view, R.id.zj_zd_paiban_head, "field 'pd_head'");
    view = finder.findRequiredView(source, R.id.include_listview_headright, "field 'list_right'");
    target.list_right = finder.castView(view, R.id.include_listview_headright, "field 'list_right'");
    view = finder.findRequiredView(source, R.id.include_yy_name, "field 'user_yuyue_name'");
    target.user_yuyue_name = finder.castView(view, R.id.include_yy_name, "field 'user_yuyue_name'");
    view = finder.findRequiredView(source, R.id.include_yy_tel, "field 'user_yuyue_tel'");
    target.user_yuyue_tel = finder.castView(view, R.id.include_yy_tel, "field 'user_yuyue_tel'");
    view = finder.findRequiredView(source, R.id.include_yy_time, "field 'user_yuyue_time'");
    target.user_yuyue_time = finder.castView(view, R.id.include_yy_time, "field 'user_yuyue_time'");
    view = finder.findRequiredView(source, R.id.include_yy_submit, "field 'include_yy_submit'");
    target.include_yy_submit = finder.castView(view, R.id.include_yy_submit, "field 'include_yy_submit'");
    view = finder.findRequiredView(source, R.id.include_yy_clear, "field 'include_yy_clear'");
    target.include_yy_clear = finder.castView(view, R.id.include_yy_clear, "field 'include_yy_clear'");
    view = finder.findRequiredView(source, R.id.zj_zd_yuyue, "field 'zj_zd_yuyue'");
    target.zj_zd_yuyue = finder.castView(view, R.id.zj_zd_yuyue, "field 'zj_zd_yuyue'");
    view = finder.findRequiredView(source, R.id.zj_zd_zixun, "field 'zj_zd_zixun'");
    target.zj_zd_zixun = finder.castView(view, R.id.zj_zd_zixun, "field 'zj_zd_zixun'");
    view = finder.findRequiredView(source, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
    target.include_yuyue_headright = finder.castView(view, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
  }

  /**
   * Only the references are dropped; listeners and adapters already set on those views are left as
   * they are. Activity code that reads one of these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.pullableScrollView = null;
    target.head_text_name = null;
    target.zjZdImg = null;
    target.zjzdLineName = null;
    target.zjzdLineZc = null;
    target.zjzdLineGz = null;
    target.zjzdLineXm = null;
    target.zjzdLineJianjie = null;
    target.zjzdLineMore = null;
    target.spinner_ks = null;
    target.Recy_botmGridview = null;
    target.listview_headtitle = null;
    target.listview_recy = null;
    target.include_listview_rlay = null;
    target.zj_zd_paiban = null;
    target.include_listview_xuline = null;
    target.include_listview_more = null;
    target.zj_zd_guanzhu = null;
    target.pd_head = null;
    target.list_right = null;
    target.user_yuyue_name = null;
    target.user_yuyue_tel = null;
    target.user_yuyue_time = null;
    target.include_yy_submit = null;
    target.include_yy_clear = null;
    target.zj_zd_yuyue = null;
    target.zj_zd_zixun = null;
    target.include_yuyue_headright = null;
  }
}
