/*
 * Binds Gyhd_Activity's view fields to its layout: bind looks up each view by id and casts it to
 * the field's declared type, and unbind clears the same fields again. Every lookup is required, so
 * a layout missing one of these ids makes binding fail with an error that names the field from the
 * quoted description.
 */
package sg.drarenex.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import sg.drarenex.R;

public class Gyhd_Activity$$ViewBinder<T extends Gyhd_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id passed to findRequiredView and castView must match the one in the field's @Bind
    // annotation.
    view = finder.findRequiredView(source, R.id.include_spinner1, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_spinner1, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_spinner2, "field 'spinner_fl'");
    target.spinner_fl = finder.castView(view, R.id.include_spinner2, "field 'spinner_fl'");
    view = finder.findRequiredView(source, R.id.include_spinner3, "field 'spinner_time'");
    target.spinner_time = finder.castView(view, R.id.include_spinner3, "field 'spinner_time'");
    view = finder.findRequiredView(source, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    target.Recy_botmGridview = finder.castView(view, R.id.include_bottom_recyid, "field 'Recy_botmGridview'");
    view = finder.findRequiredView(source, R.id.pullable_recyid, "field 'pullableRecyid'");
    target.pullableRecyid = finder.castView(view, R.id.pullable_recyid, "field 'pullableRecyid'");
    view = finder.findRequiredView(source, R.id.recy_header, "field 'Header'");
    target.Header = finder.castView(view, R.id.recy_header, "field 'Header'");
    view = finder.findRequiredView(source, R.id.recy_footer, "field 'Footer'");
    target.Footer = finder.castView(view, R.id.recy_footer, "field 'Footer'");
    // view_head is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_head_youhui, "field 'view_head'");
    target.view_head = view;
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'headName'");
    target.headName = finder.castView(view, R.id.head_text_name, "field 'headName'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the activity holds no view references after
    // unbinding.
    target.spinner_ks = null;
    target.spinner_fl = null;
    target.spinner_time = null;
    target.Recy_botmGridview = null;
    target.pullableRecyid = null;
    target.Header = null;
    target.Footer = null;
    target.view_head = null;
    target.headName = null;
  }
}
