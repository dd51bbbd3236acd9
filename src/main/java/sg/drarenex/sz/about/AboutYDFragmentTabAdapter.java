/*
 * Connects three tab layouts to a list of fragments. The constructor makes this the click listener
 * of each tab and shows the starting tab. Each click then replaces the container's content with
 * the fragment at the same index and informs an optional listener.
 */
package sg.drarenex.sz.about;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * 三个底部选项卡: 点击第 i 项时把第 i 个 fragment 放进容器, 再通知监听者
 */
public class AboutYDFragmentTabAdapter implements View.OnClickListener {
	private Activity activity;
	private List<Fragment> fragments;
	private int fragmentContentId;
	private RelativeLayout[] tabs;
	private OnRgsExtraCheckedChangedListener listener;

	/**
	 * fragments must hold at least three entries and tabIndex must be 0 to 2, because show indexes
	 * the list directly.
	 */
	public AboutYDFragmentTabAdapter(Activity activity, List<Fragment> fragments, int fragmentContentId,
			RelativeLayout relat1, RelativeLayout relat2, RelativeLayout relat3, int tabIndex) {
		this.activity = activity;
		this.fragments = fragments;
		this.fragmentContentId = fragmentContentId;
		tabs = new RelativeLayout[] { relat1, relat2, relat3 };
		for (RelativeLayout tab : tabs) {
			tab.setOnClickListener(this);
		}
		show(tabIndex);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i] == v) {
				show(i);
				if (listener != null) {
					listener.OnRgsExtraCheckedChanged(i);
				}
			}
		}
	}

	private void show(int index) {
		// replace removes whatever the container held, so only one tab's fragment is attached at a
		// time.
		activity.getFragmentManager().beginTransaction().replace(fragmentContentId, fragments.get(index)).commit();
	}

	public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
		this.listener = listener;
	}

	public interface OnRgsExtraCheckedChangedListener {
		void OnRgsExtraCheckedChanged(int checkedId);
	}
}
