/*
 * Wires the main screen's header, tab bar and container views into MainActivity's fields, and
 * connects three header buttons to the activity's close, share and open_menu methods. Each lookup
 * is required, so a missing id makes bind fail instead of leaving a field null.
 */
package sg.drarenex.sz.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.drarenex.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_ibtn_left, "field 'IbtnLeft' and method 'close'");
    target.IbtnLeft = finder.castView(view, R.id.head_ibtn_left, "field 'IbtnLeft'");
    // The debouncing listener ignores a repeat click that arrives before clicks are re-enabled on
    // the view's message queue, so a fast double tap does not run the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.head_ibtn_fx, "field 'IbtnFx' and method 'share'");
    target.IbtnFx = finder.castView(view, R.id.head_ibtn_fx, "field 'IbtnFx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.head_ibtn_menu, "field 'IbtnMenu' and method 'open_menu'");
    target.IbtnMenu = finder.castView(view, R.id.head_ibtn_menu, "field 'IbtnMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.open_menu();
      }
    });
    // The remaining views are bound as fields only, with no listeners attached.
    view = finder.findRequiredView(source, R.id.head_text_name, "field 'TextName'");
    target.TextName = finder.castView(view, R.id.head_text_name, "field 'TextName'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragment_container'");
    target.fragment_container = finder.castView(view, R.id.fragment_container, "field 'fragment_container'");
    view = finder.findRequiredView(source, R.id.tab_rb_1, "field 'tabRb1'");
    target.tabRb1 = finder.castView(view, R.id.tab_rb_1, "field 'tabRb1'");
    view = finder.findRequiredView(source, R.id.tab_rb_2, "field 'tabRb2'");
    target.tabRb2 = finder.castView(view, R.id.tab_rb_2, "field 'tabRb2'");
    view = finder.findRequiredView(source, R.id.tab_rb_3, "field 'tabRb3'");
    target.tabRb3 = finder.castView(view, R.id.tab_rb_3, "field 'tabRb3'");
    view = finder.findRequiredView(source, R.id.tab_rb_5, "field 'tabRb5'");
    target.tabRb5 = finder.castView(view, R.id.tab_rb_5, "field 'tabRb5'");
    view = finder.findRequiredView(source, R.id.tab_rg_menu, "field 'tabRgMenu'");
    target.tabRgMenu = finder.castView(view, R.id.tab_rg_menu, "field 'tabRgMenu'");
    // mainZxbtn gets no listener here; MainActivity sets its own click listener in onCreate.
    view = finder.findRequiredView(source, R.id.main_zxbtn, "field 'mainZxbtn'");
    target.mainZxbtn = finder.castView(view, R.id.main_zxbtn, "field 'mainZxbtn'");
  }

  /**
   * Nulls all eleven bound fields in bind order, so the activity no longer holds them after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.IbtnLeft = null;
    target.IbtnFx = null;
    target.IbtnMenu = null;
    target.TextName = null;
    target.fragment_container = null;
    target.tabRb1 = null;
    target.tabRb2 = null;
    target.tabRb3 = null;
    target.tabRb5 = null;
    target.tabRgMenu = null;
    target.mainZxbtn = null;
  }
}
