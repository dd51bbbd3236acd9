/*
 * Generated ButterKnife binder that fills Xmjb_Activity's @Bind fields from its content view and
 * clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description if the id is absent, then casts the view to the field's type. unbind nulls the
 * same nine fields so the activity no longer references the views.
 */
package sg.drarenex.sz.activity;

import android.view.View;

import butterknife.ButterKnife;

import sg.drarenex.R;

public class Xmjb_Activity$$ViewBinder<T extends Xmjb_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include_spinner1, "field 'spinner_ks'");
    target.spinner_ks = finder.castView(view, R.id.include_spinner1, "field 'spinner_ks'");
    view = finder.findRequiredView(source, R.id.include_spinner2, "field 'spinner_fl'");
    target.spinner_fl = finder.castView(view, R.id.include_spinner2, "field 'spinner_fl'");
    view = finder.findRequiredView(source, R.id.include_spinner3, "field 'spinner_time'");
    target.spinner_time = finder.castView(view, R.id.include_spinner3, "field 'spinner_time'");
    view = finder.findRequiredView(source, R.id.pullable_recyid, "field 'pullableRecyid'");
    target.pullableRecyid = finder.castView(view, R.id.pullable_recyid, "field 'pullableRecyid'");
    view = finder.findRequiredView(source, R.id.recy_header, "field 'Header'");
    target.Header = finder.castView(view, R.id.recy_header, "field 'Header'");
    view = finder.findRequiredView(source, R.id.recy_footer, "field 'Footer'");
    target.Footer = finder.castView(view, R.id.recy_footer, "field 'Footer'");
    // view_botm and view_head_youhui are declared as plain View, so the found view is stored
    // without castView.
    view = finder.findRequiredView(source, R.id.view_botm_recy, "field 'view_botm'");
    target.view_botm = view;
    view = finder.findRequiredView(source, R.id.view_head_youhui, "field 'view_head_youhui'");
    target.view_head_youhui = view;
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'head'");
    target.head = finder.castView(view, R.id.head_text_name, "field 'head'");
  }

  @Override public void unbind(T target) {
    target.spinner_ks = null;
    target.spinner_fl = null;
    target.spinner_time = null;
    target.pullableRecyid = null;
    target.Header = null;
    target.Footer = null;
    target.view_botm = null;
    target.view_head_youhui = null;
    target.head = null;
  }
}
