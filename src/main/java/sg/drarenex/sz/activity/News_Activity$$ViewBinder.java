/*
 * Copies references to the seven views of a News_Activity layout into the activity's fields, then
 * clears them again. bind looks up each view by id in source through the finder and casts it to
 * the field's type. A view that is absent makes the lookup fail, because every lookup is a
 * required one. unbind sets every one of those fields to null.
 */
package sg.drarenex.sz.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import sg.drarenex.R;
import sg.drarenex.sz.view.ExpandFooterView;
import sg.drarenex.sz.view.ExpandHeaderView;

@SuppressWarnings("unchecked")
public class News_Activity$$ViewBinder<T extends sg.drarenex.sz.activity.News_Activity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for each lookup before its cast; the quoted field name is
        // only text for the finder's error messages.
        View view;
        view = (View) finder.findRequiredView(source, R.id.head_ibtn_menu, "field 'headMenu'");
        target.headMenu = (ImageButton) finder.castView(view, R.id.head_ibtn_menu, "field 'headMenu'");
        view = (View) finder.findRequiredView(source, R.id.head_text_name, "field 'headName'");
        target.headName = (TextView) finder.castView(view, R.id.head_text_name, "field 'headName'");
        view = (View) finder.findRequiredView(source, R.id.recy_header_newslist, "field 'recyheader'");
        target.recyheader = (ExpandHeaderView) finder.castView(view, R.id.recy_header_newslist, "field 'recyheader'");
        view = (View) finder.findRequiredView(source, R.id.recy_footer_newslist, "field 'recyFooter'");
        target.recyFooter = (ExpandFooterView) finder.castView(view, R.id.recy_footer_newslist, "field 'recyFooter'");
        view = (View) finder.findRequiredView(source, R.id.pullable_recyid_newslist, "field 'Recy_Newslist'");
        target.Recy_Newslist = (RecyclerView) finder.castView(view, R.id.pullable_recyid_newslist, "field 'Recy_Newslist'");
        // This field is declared as a plain View, so the found view is assigned with no castView
        // step.
        target.view_vp_newslist = (View) finder.findRequiredView(source, R.id.view_vp_newslist, "field 'view_vp_newslist'");
        view = (View) finder.findRequiredView(source, R.id.include_xmzd_fvp, "field 'include_xmzd_fvp'");
        target.include_xmzd_fvp = (ViewPager) finder.castView(view, R.id.include_xmzd_fvp, "field 'include_xmzd_fvp'");

    }

    @Override
    public void unbind(T target) {
        // Nulling all seven fields drops the activity's hold on the views; the fields match those
        // filled in bind one for one.
        target.headMenu = null;
        target.headName = null;
        target.recyheader = null;
        target.recyFooter = null;
        target.Recy_Newslist = null;
        target.view_vp_newslist = null;
        target.include_xmzd_fvp = null;
    }
}
