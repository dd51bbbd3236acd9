/*
 * When its view is created, this fragment requests page 1 of banners for its ksid argument and
 * adds one image-and-title row per entry to its LinearLayout. addItem is static and shared with
 * AboutYD3Fragment, which attaches click handlers to the rows it returns.
 */
package sg.drarenex.sz.about;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.IBannerView;
import sg.drarenex.sz.Presenter.impl.BannerPersenterImpl;
import sg.drarenex.sz.bean.Banner;
import sg.drarenex.sz.bean.BannerList;

/**
 * 诊疗环境第1项 环境展示: 参数 ksid 科室的图片 (ac=banner), 无 ksid 时为全院
 */
public class AboutYD1Fragment extends Fragment implements IBannerView {
	private LinearLayout ly;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.aboutyd_fragment, container, false);
		ly = (LinearLayout) v.findViewById(R.id.aboutyd_ly);
		// Arguments must be set before the fragment is shown. The request runs on every view
		// creation, and each view gets a fresh LinearLayout, so rows are not duplicated.
		new BannerPersenterImpl(this).getBanner(getArguments().getString("ksid"), 1);
		return v;
	}

	/**
	 * 在 ly 中加一行: 图片和标题
	 */
	static View addItem(LinearLayout ly, String pic, String title) {
		// The row is inflated without attaching and then added explicitly, so the caller gets the
		// row itself back to attach a listener to.
		View item = LayoutInflater.from(ly.getContext()).inflate(R.layout.aboutyd_item, ly, false);
		((SimpleDraweeView) item.findViewById(R.id.aboutyd_item_img)).setImageURI(Uri.parse(pic));
		((TextView) item.findViewById(R.id.aboutyd_item_text)).setText(title);
		ly.addView(item);
		return item;
	}

	@Override
	public void setBanner(Banner banner) {
		for (BannerList b : banner.getNewlist()) {
			addItem(ly, b.getPiclink(), b.getTitle());
		}
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}

	@Override
	public void showError() {
	}
}
