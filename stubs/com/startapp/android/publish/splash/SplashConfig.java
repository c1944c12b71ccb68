// Stand-in for the second ad service's splash settings; the stand-in shows no splash.
package com.startapp.android.publish.splash;

public class SplashConfig {

	public enum Theme {
		USER_DEFINED
	}

	public enum Orientation {
		PORTRAIT
	}

	/**
	 * These setters ignore their argument; the real ones store it.
	 */
	public SplashConfig setTheme(Theme theme) {
		return this;
	}

	public SplashConfig setCustomScreen(int layout) {
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		return this;
	}
}
