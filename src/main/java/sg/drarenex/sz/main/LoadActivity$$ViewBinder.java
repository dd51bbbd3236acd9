/*
 * Fills the activity's load_Viewpager field from the view with id load_viewpager on bind, failing
 * if that required view is absent, and sets the field back to null on unbind.
 */
package sg.drarenex.sz.main;

import android.view.View;

import butterknife.ButterKnife;

import sg.drarenex.R;

public class LoadActivity$$ViewBinder<T extends LoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.load_viewpager, "field 'load_Viewpager'");
    target.load_Viewpager = finder.castView(view, R.id.load_viewpager, "field 'load_Viewpager'");
  }

  @Override public void unbind(T target) {
    target.load_Viewpager = null;
  }
}
