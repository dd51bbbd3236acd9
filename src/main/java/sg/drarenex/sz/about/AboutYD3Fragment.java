/*
 * Requests page 1 of the Tszl list and uses AboutYD1Fragment.addItem to add a row per entry with
 * its thumbnail and title. Tapping a row opens Web_Activity for that entry's id, under a fixed
 * heading.
 */
package sg.drarenex.sz.about;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import sg.drarenex.R;
import sg.drarenex.sz.Iview.ITszlView;
import sg.drarenex.sz.Presenter.impl.TszlPersenterImpl;
import sg.drarenex.sz.activity.Web_Activity;
import sg.drarenex.sz.bean.NewsList;
import sg.drarenex.sz.bean.TszlBean;

/**
 * 诊疗环境第3项 技术优势 (ac=tszl 第1页); 点击打开该文章
 */
public class AboutYD3Fragment extends Fragment implements ITszlView {
	private LinearLayout ly;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.aboutyd_fragment, container, false);
		ly = (LinearLayout) v.findViewById(R.id.aboutyd_ly);
		new TszlPersenterImpl(this).getTszl(1);
		return v;
	}

	@Override
	public void setTszl(TszlBean tszlBean) {
		// n is final so each row's click handler keeps its own entry.
		for (final NewsList n : tszlBean.getTszllist()) {
			AboutYD1Fragment.addItem(ly, n.getLitpic(), n.getTitle()).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Web_Activity loads the article by wzid and shows head in its title bar.
					startActivity(new Intent(getActivity(), Web_Activity.class).putExtra("wzid", n.getId()).putExtra("head", "技术优势"));
				}
			});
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
