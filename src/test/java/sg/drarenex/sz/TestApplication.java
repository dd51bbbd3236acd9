/*
 * Switches SoLoader to test mode first, so the setting is already in force for everything
 * BaseApplication.onCreate then does.
 */
package sg.drarenex.sz;

import com.facebook.soloader.SoLoader;

import sg.drarenex.sz.main.BaseApplication;

/** The app's Application with SoLoader in test mode: the JVM has no native library folder for Fresco. */
public class TestApplication extends BaseApplication {
	@Override
	public void onCreate() {
		SoLoader.setInTestMode();
		super.onCreate();
	}
}
