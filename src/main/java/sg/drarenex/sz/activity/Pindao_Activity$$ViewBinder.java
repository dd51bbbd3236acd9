/*
 * Copies the views of the Pindao_Activity layout into that activity's fields and later clears them
 * again. bind looks up 33 ids in source through the ButterKnife Finder, casts each found view to
 * its field's type and stores it on target. unbind sets the same 33 fields back to null. The
 * id-to-field pairs mirror the @Bind annotations on Pindao_Activity, so adding, removing or
 * retyping a bound field there needs the matching line here in both methods.
 */
package sg.drarenex.sz.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import sg.drarenex.R;

/**
 * Typed on T so the same binder can fill a Pindao_Activity or any subclass of it. The fields it
 * writes are assigned directly, so they must stay visible to this package.
 */
public class Pindao_Activity$$ViewBinder<T extends sg.drarenex.sz.activity.Pindao_Activity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each pair of lines first finds a view that must exist under source and then casts it. The
   * string argument only labels the field in the exception ButterKnife throws when the id is
   * missing or the view has another type. A layout lacking any one of these ids therefore fails
   * the whole bind instead of leaving that field null. The call must come after the layout is in
   * place, which Pindao_Activity.initWidget ensures by calling setContentView before
   * ButterKnife.bind.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // For example, the view found under pindao_gridview_id must be a RecyclerView, or castView
    // throws before Recy_Gridview is assigned.
    View view = (View)finder.findRequiredView(source, R.id.pindao_gridview_id, "field 'Recy_Gridview'");
    target.Recy_Gridview = ((RecyclerView)finder.castView(view, R.id.pindao_gridview_id, "field 'Recy_Gridview'"));
    View view1 = (View)finder.findRequiredView(source, R.id.pindao_gridview_id2, "field 'Recy_Gridview2'");
    target.Recy_Gridview2 = ((RecyclerView)finder.castView(view1, R.id.pindao_gridview_id2, "field 'Recy_Gridview2'"));
    View view2 = (View)finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    target.Recy_botmGridview = ((RecyclerView)finder.castView(view2, R.id.include_bottom_recyid, "field 'Recy_botmGridview'"));
    View view3 = (View)finder.findRequiredView(source, R.id.include_listview_headright, "field 'includeListview_right'");
    target.includeListview_right = ((TextView)finder.castView(view3, R.id.include_listview_headright, "field 'includeListview_right'"));
    View view4 = (View)finder.findRequiredView(source, R.id.include_listview_recy_listid, "field 'Recy_Newlist'");
    target.Recy_Newlist = ((RecyclerView)finder.castView(view4, R.id.include_listview_recy_listid, "field 'Recy_Newlist'"));
    View view5 = (View)finder.findRequiredView(source, R.id.include_listview_recy_listid_sec, "field 'Recy_Youhuilist'");
    target.Recy_Youhuilist = ((RecyclerView)finder.castView(view5, R.id.include_listview_recy_listid_sec, "field 'Recy_Youhuilist'"));
    View view6 = (View)finder.findRequiredView(source, R.id.viewpager_zhuanjia, "field 'Vp_zj'");
    target.Vp_zj = ((ViewPager)finder.castView(view6, R.id.viewpager_zhuanjia, "field 'Vp_zj'"));
    View view7 = (View)finder.findRequiredView(source, R.id.include_vp_banner, "field 'Vp_banner'");
    target.Vp_banner = ((ViewPager)finder.castView(view7, R.id.include_vp_banner, "field 'Vp_banner'"));
    View view8 = (View)finder.findRequiredView(source, R.id.include_listview_headtitle_sec, "field 'includeListviewHeadtitleSec'");
    target.includeListviewHeadtitleSec = ((TextView)finder.castView(view8, R.id.include_listview_headtitle_sec, "field 'includeListviewHeadtitleSec'"));
    View view9 = (View)finder.findRequiredView(source, R.id.include_listview_headright_sec, "field 'includeListviewHeadrightSec'");
    target.includeListviewHeadrightSec = ((TextView)finder.castView(view9, R.id.include_listview_headright_sec, "field 'includeListviewHeadrightSec'"));
    View view10 = (View)finder.findRequiredView(source, R.id.include_vp_text, "field 'includeVpText'");
    target.includeVpText = ((TextView)finder.castView(view10, R.id.include_vp_text, "field 'includeVpText'"));
    View view11 = (View)finder.findRequiredView(source, R.id.head_text_name, "field 'head_title'");
    target.head_title = ((TextView)finder.castView(view11, R.id.head_text_name, "field 'head_title'"));
    View view12 = (View)finder.findRequiredView(source, R.id.zhuanjia_item_vg, "field 'zhuanjiaItemVg'");
    target.zhuanjiaItemVg = ((LinearLayout)finder.castView(view12, R.id.zhuanjia_item_vg, "field 'zhuanjiaItemVg'"));
    View view13 = (View)finder.findRequiredView(source, R.id.include_zhuanjia_btntel, "field 'includeZhuanjiaBtntel'");
    target.includeZhuanjiaBtntel = ((Button)finder.castView(view13, R.id.include_zhuanjia_btntel, "field 'includeZhuanjiaBtntel'"));
    View view14 = (View)finder.findRequiredView(source, R.id.include_zhuanjia_btnzixun, "field 'includeZhuanjiaBtnzixun'");
    target.includeZhuanjiaBtnzixun = ((Button)finder.castView(view14, R.id.include_zhuanjia_btnzixun, "field 'includeZhuanjiaBtnzixun'"));
    View view15 = (View)finder.findRequiredView(source, R.id.head_ibtn_left, "field 'headIbtnLeft'");
    target.headIbtnLeft = ((ImageButton)finder.castView(view15, R.id.head_ibtn_left, "field 'headIbtnLeft'"));
    // view_youhui and view_news are declared as plain View, so the found view is stored without a
    // castView step and any view class at these ids is accepted.
    target.view_youhui = ((View)finder.findRequiredView(source, R.id.view_youhui_pindao, "field 'view_youhui'"));
    target.view_news = ((View)finder.findRequiredView(source, R.id.view_news_pindao, "field 'view_news'"));
    // The spinner found here is the one whose selected item Pindao_Activity reads as the
    // department name when the form is submitted.
    View view18 = (View)finder.findRequiredView(source, R.id.include_yy_spinner, "field 'spinner_ks'");
    target.spinner_ks = ((Spinner)finder.castView(view18, R.id.include_yy_spinner, "field 'spinner_ks'"));
    View view19 = (View)finder.findRequiredView(source, R.id.include_listview_more, "field 'news_more'");
    target.news_more = ((TextView)finder.castView(view19, R.id.include_listview_more, "field 'news_more'"));
    View view20 = (View)finder.findRequiredView(source, R.id.include_listview_more_sec, "field 'youhui_more'");
    target.youhui_more = ((TextView)finder.castView(view20, R.id.include_listview_more_sec, "field 'youhui_more'"));
    View view21 = (View)finder.findRequiredView(source, R.id.zhuanjia_item_more, "field 'zj_more'");
    target.zj_more = ((TextView)finder.castView(view21, R.id.zhuanjia_item_more, "field 'zj_more'"));
    View view22 = (View)finder.findRequiredView(source, R.id.include_mzixun1, "field 'include_mzixun1'");
    target.include_mzixun1 = ((Button)finder.castView(view22, R.id.include_mzixun1, "field 'include_mzixun1'"));
    View view23 = (View)finder.findRequiredView(source, R.id.include_mzixun2, "field 'include_mzixun2'");
    target.include_mzixun2 = ((ImageButton)finder.castView(view23, R.id.include_mzixun2, "field 'include_mzixun2'"));
    View view24 = (View)finder.findRequiredView(source, R.id.include_mzixun3, "field 'include_mzixun3'");
    target.include_mzixun3 = ((TextView)finder.castView(view24, R.id.include_mzixun3, "field 'include_mzixun3'"));
    View view25 = (View)finder.findRequiredView(source, R.id.include_yy_name, "field 'user_yuyue_name'");
    target.user_yuyue_name = ((TextView)finder.castView(view25, R.id.include_yy_name, "field 'user_yuyue_name'"));
    View view26 = (View)finder.findRequiredView(source, R.id.include_yy_tel, "field 'user_yuyue_tel'");
    target.user_yuyue_tel = ((TextView)finder.castView(view26, R.id.include_yy_tel, "field 'user_yuyue_tel'"));
    View view27 = (View)finder.findRequiredView(source, R.id.include_yy_time, "field 'user_yuyue_time'");
    target.user_yuyue_time = ((TextView)finder.castView(view27, R.id.include_yy_time, "field 'user_yuyue_time'"));
    View view28 = (View)finder.findRequiredView(source, R.id.include_yy_submit, "field 'include_yy_submit'");
    target.include_yy_submit = ((Button)finder.castView(view28, R.id.include_yy_submit, "field 'include_yy_submit'"));
    View view29 = (View)finder.findRequiredView(source, R.id.include_yy_clear, "field 'include_yy_clear'");
    target.include_yy_clear = ((Button)finder.castView(view29, R.id.include_yy_clear, "field 'include_yy_clear'"));
    View view30 = (View)finder.findRequiredView(source, R.id.include_yuyue_headright, "field 'include_yuyue_headright'");
    target.include_yuyue_headright = ((TextView)finder.castView(view30, R.id.include_yuyue_headright, "field 'include_yuyue_headright'"));
    // searchEditText is stored like any other field; its touch handling is attached later in
    // Pindao_Activity.init.
    View view31 = (View)finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.searchEditText = ((EditText)finder.castView(view31, R.id.searchEditText, "field 'searchEditText'"));
    View view32 = (View)finder.findRequiredView(source, R.id.pindao_line_more, "field 'pindao_line_more'");
    target.pindao_line_more = ((ImageButton)finder.castView(view32, R.id.pindao_line_more, "field 'pindao_line_more'"));
  }

  /**
   * Drops every reference bind stored, so the activity no longer holds its old view tree. After
   * this, any use of these fields throws NullPointerException until bind runs again. Each line is
   * independent, so their order does not matter, but a field bound above and missing here would
   * keep its view alive.
   */
  @Override
  public void unbind(T target)
  {
    target.Recy_Gridview = null;
    target.Recy_Gridview2 = null;
    target.Recy_botmGridview = null;
    target.includeListview_right = null;
    target.Recy_Newlist = null;
    target.Recy_Youhuilist = null;
    target.Vp_zj = null;
    target.Vp_banner = null;
    target.includeListviewHeadtitleSec = null;
    target.includeListviewHeadrightSec = null;
    target.includeVpText = null;
    target.head_title = null;
    target.zhuanjiaItemVg = null;
    target.includeZhuanjiaBtntel = null;
    target.includeZhuanjiaBtnzixun = null;
    target.headIbtnLeft = null;
    target.view_youhui = null;
    target.view_news = null;
    target.spinner_ks = null;
    target.news_more = null;
    target.youhui_more = null;
    target.zj_more = null;
    target.include_mzixun1 = null;
    target.include_mzixun2 = null;
    target.include_mzixun3 = null;
    target.user_yuyue_name = null;
    target.user_yuyue_tel = null;
    target.user_yuyue_time = null;
    target.include_yy_submit = null;
    target.include_yy_clear = null;
    target.include_yuyue_headright = null;
    target.searchEditText = null;
    target.pindao_line_more = null;
  }
}
