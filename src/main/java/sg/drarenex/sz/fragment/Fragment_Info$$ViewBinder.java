/*
 * Wires the views of a Fragment_Info into its fields by resource id, and clears them again. bind
 * looks up each required view in source, casts it to the field's type and stores it on target. The
 * quoted field names only label the error raised when a view is missing or has the wrong type.
 * unbind nulls the same seven fields so that the fragment stops holding views once its layout is
 * torn down.
 */
package sg.drarenex.sz.fragment;

import android.view.View;

import butterknife.ButterKnife;

import sg.drarenex.R;

public class Fragment_Info$$ViewBinder<T extends sg.drarenex.sz.fragment.Fragment_Info> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair reuses the single view local, so every cast must follow its own lookup before the
     * next lookup overwrites it. The order of the pairs themselves does not matter.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.info_grid_RecyclerView, "field 'info_grid'");
        target.info_grid = finder.castView(view, R.id.info_grid_RecyclerView, "field 'info_grid'");
        view = (View) finder.findRequiredView(source, R.id.info_list_RecyclerView1, "field 'list_RecyclerView1'");
        target.list_RecyclerView1 = finder.castView(view, R.id.info_list_RecyclerView1, "field 'list_RecyclerView1'");
        view = (View) finder.findRequiredView(source, R.id.info_list_RecyclerView2, "field 'list_RecyclerView2'");
        target.list_RecyclerView2 = finder.castView(view, R.id.info_list_RecyclerView2, "field 'list_RecyclerView2'");
        view = (View) finder.findRequiredView(source, R.id.user_info_lychick, "field 'user_info_lychick'");
        target.user_info_lychick = finder.castView(view, R.id.user_info_lychick, "field 'user_info_lychick'");
        view = (View) finder.findRequiredView(source, R.id.setting_tx, "field 'tx'");
        target.tx = finder.castView(view, R.id.setting_tx, "field 'tx'");
        view = (View) finder.findRequiredView(source, R.id.setting_textinfo2, "field 'text_vs'");
        target.text_vs = finder.castView(view, R.id.setting_textinfo2, "field 'text_vs'");
        view = (View) finder.findRequiredView(source, R.id.setting_textinfo, "field 'text_name'");
        target.text_name = finder.castView(view, R.id.setting_textinfo, "field 'text_name'");
    }

    /**
     * Must clear exactly the fields that bind sets. A field bound above but left out here would
     * keep pointing at a discarded view.
     */
    public void unbind(T target) {
        target.info_grid = null;
        target.list_RecyclerView1 = null;
        target.list_RecyclerView2 = null;
        target.user_info_lychick = null;
        target.tx = null;
        target.text_vs = null;
        target.text_name = null;
    }
}
