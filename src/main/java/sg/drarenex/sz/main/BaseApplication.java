/*
 * Stores the application Context statically at startup, where ViewInject.toast reads it, and
 * initializes Fresco; getContext returns null before onCreate runs.
 */
package sg.drarenex.sz.main;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

/*
 * 应用入口: 初始化图片加载, 保存全局Context
 */
public class BaseApplication extends Application {
	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		Fresco.initialize(this);
	}

	public static Context getContext() {
		return context;
	}
}
