/*
 * Binds the views of Zhuanjia_listActivity for ButterKnife. bind looks up each of nine view ids in
 * source through the finder, casts each view to its field's type and stores it in the target's
 * package-visible fields. unbind sets the same fields back to null. Each quoted field name is
 * passed to the finder so that a failed lookup or cast can name the field it was for.
 */
package sg.drarenex.sz.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import sg.drarenex.R;
import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.ExpandHeaderView;

public class Zhuanjia_listActivity$$ViewBinder<T extends Zhuanjia_listActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView treats a missing id as an error, so the layout set before ButterKnife.bind
   * must contain all nine ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.include_spinner1, "field 'spinner_ks'");
    target.spinner_ks = (Spinner) finder.castView(view, R.id.include_spinner1, "field 'spinner_ks'");
    view = (View) finder.findRequiredView(source, R.id.include_spinner2, "field 'spinner_fl'");
    target.spinner_fl = (Spinner) finder.castView(view, R.id.include_spinner2, "field 'spinner_fl'");
    view = (View) finder.findRequiredView(source, R.id.include_spinner3, "field 'spinner_time'");
    target.spinner_time = (Spinner) finder.castView(view, R.id.include_spinner3, "field 'spinner_time'");
    view = (View) finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    target.Recy_botmGridview = (RecyclerView) finder.castView(view, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    view = (View) finder.findRequiredView(source, R.id.pullable_recyid_zjlist, "field 'pullableRecyid'");
    target.pullableRecyid = (RecyclerView) finder.castView(view, R.id.pullable_recyid_zjlist, "field 'pullableRecyid'");
    view = (View) finder.findRequiredView(source, R.id.recy_header_zjlist, "field 'Header'");
    target.Header = (ExpandHeaderView) finder.castView(view, R.id.recy_header_zjlist, "field 'Header'");
    view = (View) finder.findRequiredView(source, R.id.recy_footer_zjlist, "field 'Footer'");
    target.Footer = (ExpandFooterView) finder.castView(view, R.id.recy_footer_zjlist, "field 'Footer'");
    // view_botm is declared as a plain View, so it is stored without castView.
    view = (View) finder.findRequiredView(source, R.id.view_botm_recy_zjlist, "field 'view_botm'");
    target.view_botm = view;
    view = (View) finder.findRequiredView(source, R.id.head_text_name, "field 'head'");
    target.head = (TextView) finder.castView(view, R.id.head_text_name, "field 'head'");
  }

  /**
   * Clears every field set in bind so the target keeps no view references after unbinding. A field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.spinner_ks = null;
    target.spinner_fl = null;
    target.spinner_time = null;
    target.Recy_botmGridview = null;
    target.pullableRecyid = null;
    target.Header = null;
    target.Footer = null;
    target.view_botm = null;
    target.head = null;
  }
}
