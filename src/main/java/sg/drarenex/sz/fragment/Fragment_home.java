/*
 * Runs the home page: it inflates the layout, finds two ViewPagers, and asks two presenters for
 * data once the activity exists. The presenters answer through setBanner and setZhuanjia. Those
 * callbacks pass the lists to the inherited addBanner and addZj helpers. Both presenters share the
 * inherited pd dialog through showLoading, hideLoading and showError. onResume and onPause mark
 * the page for Umeng analytics, and onResume also posts the app name on EventBus.
 */
package sg.drarenex.sz.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IBannerView;
import sg.drarenex.sz.Iview.IZhuanjiaView;
import sg.drarenex.sz.Presenter.impl.BannerPersenterImpl;
import sg.drarenex.sz.Presenter.impl.ZhuanjiaPersenterImpl;
import sg.drarenex.sz.bean.Banner;
import sg.drarenex.sz.bean.Zhuanjia;
import sg.drarenex.sz.main.IBaseFragment;
import sg.drarenex.sz.tools.FirstEvent;
import sg.drarenex.sz.tools.PreferenceHelper;
import sg.drarenex.sz.tools.ViewInject;

/**
 * 首页: 全院广告图, 专家团队, 底部栏
 */
public class Fragment_home extends IBaseFragment implements IBannerView, IZhuanjiaView {
    /**
     * Both pagers are filled only by the presenter callbacks; they stay empty until an answer
     * arrives.
     */
    private ViewPager vp_banner, vp_zj;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initWidget(View parentView) {
        vp_banner = (ViewPager) parentView.findViewById(R.id.home_vp_banner);
        vp_zj = (ViewPager) parentView.findViewById(R.id.home_vp_zj);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new BannerPersenterImpl(this).getBanner("", 1);
        // The mid is read from the "denglu" preferences file, and "0" is sent when none has been
        // stored.
        new ZhuanjiaPersenterImpl(this).getZhuanjia("", PreferenceHelper.readString(getActivity(), "denglu", "mid", "0"), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("首页");
        // Posted on every resume, so subscribers get the app name again whenever this page comes
        // back to the front.
        EventBus.getDefault().post(new FirstEvent(getResources().getString(R.string.app_name)));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
    }

    @Override
    public void setBanner(Banner banner) {
        // addBanner needs at least one page
        if (banner.getNewlist().size() != 0) {
            addBanner(banner.getNewlist(), vp_banner);
        }
    }

    @Override
    public void setZhuanjia(Zhuanjia zhuanjia) {
        addZj(zhuanjia.getZjlist(), vp_zj);
    }

    @Override
    public void showLoading() {
        // A dialog is created only while pd is null, so both presenters reuse the same one.
        if (pd == null)
            pd = ViewInject.getProgress(getActivity());
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void showError() {
        // The error path closes the dialog itself, because hideLoading is not called on failure.
        pd.dismiss();
        ViewInject.toast("网络异常");
    }
}
