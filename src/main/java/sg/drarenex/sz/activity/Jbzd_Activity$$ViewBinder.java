/*
 * Copies view references from an inflated layout into the fields of a Jbzd_Activity (or a
 * subclass), and clears them again. bind walks a fixed list of resource ids. Each id is first
 * found with findRequiredView. Then castView converts it to the type of the target field, unless
 * that field is a plain View. unbind sets the same fields back to null in the same order, so the
 * two methods must be edited together whenever a field is added, renamed or removed.
 */
package sg.drarenex.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import sg.drarenex.R;

/**
 * The type bound lets one binder serve Jbzd_Activity and any subclass. The fields it writes have
 * package access, so this class has to stay in sg.drarenex.sz.activity or the assignments will not
 * compile.
 */
public class Jbzd_Activity$$ViewBinder<T extends sg.drarenex.sz.activity.Jbzd_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views; for the activity's own ButterKnife.bind(this) call it
   * is the activity itself. Lookups run strictly in order. If one fails, the exception leaves the
   * fields before it already set and every field after it still null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each castView call must directly follow the
    // findRequiredView that filled it.
    View view;
    // findRequiredView fails with an exception when the id is absent from the searched hierarchy,
    // and the quoted description names the field in the message. Every id below must therefore
    // exist in the layout the activity inflates before binding.
    view = finder.findRequiredView(source, R.id.jbzd_puallscrollview, "field 'pullableScrollView'");
    // castView checks the found view against the declared field type, here PullableScrollView. A
    // layout that declares a different widget class under this id fails here with the same field
    // description.
    target.pullableScrollView = finder.castView(view, R.id.jbzd_puallscrollview, "field 'pullableScrollView'");
    view = finder.findRequiredView(source, R.id.jbzd_title, "field 'jbzdTitle'");
    target.jbzdTitle = finder.castView(view, R.id.jbzd_title, "field 'jbzdTitle'");
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head_text_name'");
    target.head_text_name = finder.castView(view, R.id.head_text_name, "field 'head_text_name'");
    view = finder.findRequiredView(source, R.id.xmzd_yb_textview, "field 'yb_textview'");
    target.yb_textview = finder.castView(view, R.id.xmzd_yb_textview, "field 'yb_textview'");
    view = finder.findRequiredView(source, R.id.xmzd_yb_recyclerView, "field 'yb_recyclerView'");
    // The label grid is a RecyclerView; the activity sets a grid layout manager on it after
    // binding, so the layout tag must stay a RecyclerView or a subclass.
    target.yb_recyclerView = finder.castView(view, R.id.xmzd_yb_recyclerView, "field 'yb_recyclerView'");
    view = finder.findRequiredView(source, R.id.jbzd_img, "field 'jbzd_img'");
    target.jbzd_img = finder.castView(view, R.id.jbzd_img, "field 'jbzd_img'");
    view = finder.findRequiredView(source, R.id.include_jbzd_guanzhu, "field 'jbzd_guanzhu'");
    // The follow button is cast to ImageButton because the activity swaps its image resource when
    // the follow state changes.
    target.jbzd_guanzhu = finder.castView(view, R.id.include_jbzd_guanzhu, "field 'jbzd_guanzhu'");
    view = finder.findRequiredView(source, R.id.viewpager_zhuanjia, "field 'viewpager_zhuanjia'");
    // This pager is cast to ViewPager and is later handed to the activity's expert-list filler.
    target.viewpager_zhuanjia = finder.castView(view, R.id.viewpager_zhuanjia, "field 'viewpager_zhuanjia'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text1, "field 'jbxq_text1'");
    target.jbxq_text1 = finder.castView(view, R.id.xmzd_xmxq_item_text1, "field 'jbxq_text1'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text2, "field 'jbxq_text2'");
    target.jbxq_text2 = finder.castView(view, R.id.xmzd_xmxq_item_text2, "field 'jbxq_text2'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text3, "field 'jbxq_text3'");
    target.jbxq_text3 = finder.castView(view, R.id.xmzd_xmxq_item_text3, "field 'jbxq_text3'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_text4, "field 'jbxq_text4'");
    target.jbxq_text4 = finder.castView(view, R.id.xmzd_xmxq_item_text4, "field 'jbxq_text4'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_a, "field 'jbxq_texta'");
    target.jbxq_texta = finder.castView(view, R.id.xmzd_xmxq_item_a, "field 'jbxq_texta'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_b, "field 'jbxq_textb'");
    target.jbxq_textb = finder.castView(view, R.id.xmzd_xmxq_item_b, "field 'jbxq_textb'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_c, "field 'jbxq_textc'");
    target.jbxq_textc = finder.castView(view, R.id.xmzd_xmxq_item_c, "field 'jbxq_textc'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_item_d, "field 'jbxq_textd'");
    target.jbxq_textd = finder.castView(view, R.id.xmzd_xmxq_item_d, "field 'jbxq_textd'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly1, "field 'jbzd_jbxq_ly1'");
    // The four detail rows are cast to LinearLayout; the activity only toggles their visibility,
    // but the cast still requires that exact class or a subclass in the layout.
    target.jbzd_jbxq_ly1 = finder.castView(view, R.id.xmzd_xmxq_ly1, "field 'jbzd_jbxq_ly1'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly2, "field 'jbzd_jbxq_ly2'");
    target.jbzd_jbxq_ly2 = finder.castView(view, R.id.xmzd_xmxq_ly2, "field 'jbzd_jbxq_ly2'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly3, "field 'jbzd_jbxq_ly3'");
    target.jbzd_jbxq_ly3 = finder.castView(view, R.id.xmzd_xmxq_ly3, "field 'jbzd_jbxq_ly3'");
    view = finder.findRequiredView(source, R.id.xmzd_xmxq_ly4, "field 'jbzd_jbxq_ly4'");
    target.jbzd_jbxq_ly4 = finder.castView(view, R.id.xmzd_xmxq_ly4, "field 'jbzd_jbxq_ly4'");
    view = finder.findRequiredView(source, R.id.xmxq_xuline, "field 'jbxq_xuline'");
    // The dividers under the detail rows are ImageViews, one per row, shown and hidden together
    // with their row.
    target.jbxq_xuline = finder.castView(view, R.id.xmxq_xuline, "field 'jbxq_xuline'");
    view = finder.findRequiredView(source, R.id.xmxq_xuline1, "field 'jbxq_xuline1'");
    target.jbxq_xuline1 = finder.castView(view, R.id.xmxq_xuline1, "field 'jbxq_xuline1'");
    view = finder.findRequiredView(source, R.id.xmxq_xuline2, "field 'jbxq_xuline2'");
    target.jbxq_xuline2 = finder.castView(view, R.id.xmxq_xuline2, "field 'jbxq_xuline2'");
    view = finder.findRequiredView(source, R.id.xmxq_xuline3, "field 'jbxq_xuline3'");
    target.jbxq_xuline3 = finder.castView(view, R.id.xmxq_xuline3, "field 'jbxq_xuline3'");
    view = finder.findRequiredView(source, R.id.view_yh_jbzd, "field 'view_yh_jbzd'");
    // No cast is made when the field is declared as plain View; the found view is stored directly,
    // so any widget class is accepted under this id.
    target.view_yh_jbzd = view;
    view = finder.findRequiredView(source, R.id.view_zj_jbzd, "field 'view_zj_jbzd'");
    target.view_zj_jbzd = view;
    view = finder.findRequiredView(source, R.id.view_xm_jbzd, "field 'view_jb_jbzd'");
    // The field name and the id differ here: id view_xm_jbzd fills field view_jb_jbzd. Renaming
    // either side must keep this pairing and the description string in step.
    target.view_jb_jbzd = view;
    view = finder.findRequiredView(source, R.id.view_news_jbzd, "field 'view_news_jbzd'");
    target.view_news_jbzd = view;
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid_sec, "field 'yh_recyclerView'");
    // Three list ids with the suffixes _sec, _three and none fill yh_recyclerView, xm_recyclerView
    // and news_recyclerView respectively. Swapping them would put each adapter into the wrong
    // section.
    target.yh_recyclerView = finder.castView(view, R.id.include_listview_recy_listid_sec, "field 'yh_recyclerView'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid_three, "field 'xm_recyclerView'");
    target.xm_recyclerView = finder.castView(view, R.id.include_listview_recy_listid_three, "field 'xm_recyclerView'");
    view = finder.findRequiredView(source, R.id.include_listview_recy_listid, "field 'news_recyclerView'");
    target.news_recyclerView = finder.castView(view, R.id.include_listview_recy_listid, "field 'news_recyclerView'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle_three, "field 'xm_head_title'");
    target.xm_head_title = finder.castView(view, R.id.include_listview_headtitle_three, "field 'xm_head_title'");
    view = finder.findRequiredView(source, R.id.include_listview_headtitle, "field 'news_head_title'");
    target.news_head_title = finder.castView(view, R.id.include_listview_headtitle, "field 'news_head_title'");
    view = finder.findRequiredView(source, R.id.include_xmzd_a, "field 'include_xmzd_a'");
    target.include_xmzd_a = finder.castView(view, R.id.include_xmzd_a, "field 'include_xmzd_a'");
    view = finder.findRequiredView(source, R.id.include_xmzd_b, "field 'include_xmzd_b'");
    target.include_xmzd_b = finder.castView(view, R.id.include_xmzd_b, "field 'include_xmzd_b'");
    view = finder.findRequiredView(source, R.id.include_xmzd_c, "field 'include_xmzd_c'");
    target.include_xmzd_c = finder.castView(view, R.id.include_xmzd_c, "field 'include_xmzd_c'");
    view = finder.findRequiredView(source, R.id.include_xmzd_d, "field 'include_xmzd_d'");
    target.include_xmzd_d = finder.castView(view, R.id.include_xmzd_d, "field 'include_xmzd_d'");
    view = finder.findRequiredView(source, R.id.include_xmzd_e, "field 'include_xmzd_e'");
    target.include_xmzd_e = finder.castView(view, R.id.include_xmzd_e, "field 'include_xmzd_e'");
    view = finder.findRequiredView(source, R.id.include_xmzd_f, "field 'include_xmzd_f'");
    target.include_xmzd_f = finder.castView(view, R.id.include_xmzd_f, "field 'include_xmzd_f'");
    view = finder.findRequiredView(source, R.id.include_xmzd_g, "field 'include_xmzd_g'");
    target.include_xmzd_g = finder.castView(view, R.id.include_xmzd_g, "field 'include_xmzd_g'");
    view = finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    // The bottom grid id is bound like the rest, so it must exist in the layout even where the
    // activity does nothing further with it.
    target.Recy_botmGridview = finder.castView(view, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    view = finder.findRequiredView(source, R.id.include_xmzd_fvp, "field 'include_xmzd_fvp'");
    target.include_xmzd_fvp = finder.castView(view, R.id.include_xmzd_fvp, "field 'include_xmzd_fvp'");
    view = finder.findRequiredView(source, R.id.viewpager_jbrg, "field 'viewpager_jbrg'");
    target.viewpager_jbrg = finder.castView(view, R.id.viewpager_jbrg, "field 'viewpager_jbrg'");
    view = finder.findRequiredView(source, R.id.view_zlhj_item, "field 'view_zlhj_item'");
    target.view_zlhj_item = view;
    view = finder.findRequiredView(source, R.id.include_jbrg, "field 'include_jbrg'");
    target.include_jbrg = finder.castView(view, R.id.include_jbrg, "field 'include_jbrg'");
    view = finder.findRequiredView(source, R.id.view_zlxg_jbzd, "field 'view_zlxg_jbzd'");
    // Unlike the neighbouring view_ fields, view_zlxg_jbzd is declared as LinearLayout, so it goes
    // through castView and the layout must use that class.
    target.view_zlxg_jbzd = finder.castView(view, R.id.view_zlxg_jbzd, "field 'view_zlxg_jbzd'");
    view = finder.findRequiredView(source, R.id.view_jbxq_jbzd, "field 'view_jbxq_jbzd'");
    target.view_jbxq_jbzd = view;
    view = finder.findRequiredView(source, R.id.zlxg_item_more2, "field 'zlxg_item_more2'");
    target.zlxg_item_more2 = finder.castView(view, R.id.zlxg_item_more2, "field 'zlxg_item_more2'");
    view = finder.findRequiredView(source, R.id.include_listview_more, "field 'news_more'");
    target.news_more = finder.castView(view, R.id.include_listview_more, "field 'news_more'");
    view = finder.findRequiredView(source, R.id.include_yy_spinner, "field 'spinner_ks'");
    // The spinner cast matters because the activity reads getSelectedItem from it when the booking
    // form is submitted.
    target.spinner_ks = finder.castView(view, R.id.include_yy_spinner, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_listview_more_three, "field 'xm_more'");
    target.xm_more = finder.castView(view, R.id.include_listview_more_three, "field 'xm_more'");
    view = finder.findRequiredView(source, R.id.zhuanjia_item_more, "field 'zj_more'");
    target.zj_more = finder.castView(view, R.id.zhuanjia_item_more, "field 'zj_more'");
    view = finder.findRequiredView(source, R.id.include_mzixun1, "field 'include_mzixun1'");
    // The three mzixun ids carry three different types: include_mzixun1 is a Button,
    // include_mzixun2 an ImageButton and include_mzixun3 a TextView. Each must match its own field
    // declaration.
    target.include_mzixun1 = finder.castView(view, R.id.include_mzixun1, "field 'include_mzixun1'");
    view = finder.findRequiredView(source, R.id.include_mzixun2, "field 'include_mzixun2'");
    target.include_mzixun2 = finder.castView(view, R.id.include_mzixun2, "field 'include_mzixun2'");
    view = finder.findRequiredView(source, R.id.include_mzixun3, "field 'include_mzixun3'");
    target.include_mzixun3 = finder.castView(view, R.id.include_mzixun3, "field 'include_mzixun3'");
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
    view = finder.findRequiredView(source, R.id.include_zhuanjia_btntel, "field 'includeZhuanjiaBtntel'");
    target.includeZhuanjiaBtntel = finder.castView(view, R.id.include_zhuanjia_btntel, "field 'includeZhuanjiaBtntel'");
    view = finder.findRequiredView(source, R.id.include_zhuanjia_btnzixun, "field 'includeZhuanjiaBtnzixun'");
    target.includeZhuanjiaBtnzixun = finder.castView(view, R.id.include_zhuanjia_btnzixun, "field 'includeZhuanjiaBtnzixun'");
    view = finder.findRequiredView(source, R.id.include_zhuanjia_hly, "field 'include_zhuanjia_hly'");
    target.include_zhuanjia_hly = finder.castView(view, R.id.include_zhuanjia_hly, "field 'include_zhuanjia_hly'");
    view = finder.findRequiredView(source, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
    // This is the last lookup; a new bound field needs a pair here and a matching null assignment
    // in unbind.
    target.include_yuyue_headright = finder.castView(view, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
  }

  /**
   * Drops every reference bind stored so the target no longer holds the view hierarchy. Any
   * handler that touches one of these fields after this call will hit a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.pullableScrollView = null;
    target.jbzdTitle = null;
    target.head_text_name = null;
    target.yb_textview = null;
    target.yb_recyclerView = null;
    target.jbzd_img = null;
    target.jbzd_guanzhu = null;
    target.viewpager_zhuanjia = null;
    target.jbxq_text1 = null;
    target.jbxq_text2 = null;
    target.jbxq_text3 = null;
    target.jbxq_text4 = null;
    target.jbxq_texta = null;
    target.jbxq_textb = null;
    target.jbxq_textc = null;
    target.jbxq_textd = null;
    target.jbzd_jbxq_ly1 = null;
    target.jbzd_jbxq_ly2 = null;
    target.jbzd_jbxq_ly3 = null;
    target.jbzd_jbxq_ly4 = null;
    target.jbxq_xuline = null;
    target.jbxq_xuline1 = null;
    target.jbxq_xuline2 = null;
    target.jbxq_xuline3 = null;
    target.view_yh_jbzd = null;
    target.view_zj_jbzd = null;
    target.view_jb_jbzd = null;
    target.view_news_jbzd = null;
    target.yh_recyclerView = null;
    target.xm_recyclerView = null;
    target.news_recyclerView = null;
    target.xm_head_title = null;
    target.news_head_title = null;
    target.include_xmzd_a = null;
    target.include_xmzd_b = null;
    target.include_xmzd_c = null;
    target.include_xmzd_d = null;
    target.include_xmzd_e = null;
    target.include_xmzd_f = null;
    target.include_xmzd_g = null;
    target.Recy_botmGridview = null;
    target.include_xmzd_fvp = null;
    target.viewpager_jbrg = null;
    target.view_zlhj_item = null;
    target.include_jbrg = null;
    target.view_zlxg_jbzd = null;
    target.view_jbxq_jbzd = null;
    target.zlxg_item_more2 = null;
    target.news_more = null;
    target.spinner_ks = null;
    target.xm_more = null;
    target.zj_more = null;
    target.include_mzixun1 = null;
    target.include_mzixun2 = null;
    target.include_mzixun3 = null;
    target.user_yuyue_name = null;
    target.user_yuyue_tel = null;
    target.user_yuyue_time = null;
    target.include_yy_submit = null;
    target.include_yy_clear = null;
    target.includeZhuanjiaBtntel = null;
    target.includeZhuanjiaBtnzixun = null;
    target.include_zhuanjia_hly = null;
    target.include_yuyue_headright = null;
  }
}
