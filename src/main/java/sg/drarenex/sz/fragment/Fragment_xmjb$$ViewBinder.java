/*
 * Binds the annotated view fields of Fragment_xmjb to views found in source, and clears them again
 * on unbind. findRequiredView fails with the quoted field description when a view id is absent, so
 * a layout missing any of these ids stops binding.
 */
package sg.drarenex.sz.fragment;

import android.view.View;

import butterknife.ButterKnife;

import sg.drarenex.R;

public class Fragment_xmjb$$ViewBinder<T extends sg.drarenex.sz.fragment.Fragment_xmjb> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.include_spinner1, "field 'spinner_ks'");
        target.spinner_ks = finder.castView(view, R.id.include_spinner1, "field 'spinner_ks'");
        view = (View) finder.findRequiredView(source, R.id.include_spinner2, "field 'spinner_fl'");
        target.spinner_fl = finder.castView(view, R.id.include_spinner2, "field 'spinner_fl'");
        view = (View) finder.findRequiredView(source, R.id.include_spinner3, "field 'spinner_time'");
        target.spinner_time = finder.castView(view, R.id.include_spinner3, "field 'spinner_time'");
        view = (View) finder.findRequiredView(source, R.id.pullable_recyid, "field 'pullableRecyid'");
        target.pullableRecyid = finder.castView(view, R.id.pullable_recyid, "field 'pullableRecyid'");
        view = (View) finder.findRequiredView(source, R.id.view_botm_recy, "field 'view_botm'");
        // view_botm is declared as a plain View, so it is assigned without a cast.
        target.view_botm = view;
    }

    /**
     * Fragment_xmjb calls this from onDestroyView; afterwards pullableRecyid is null, which
     * setXmjb checks.
     */
    public void unbind(T target) {
        target.spinner_ks = null;
        target.spinner_fl = null;
        target.spinner_time = null;
        target.pullableRecyid = null;
        target.view_botm = null;
    }
}
