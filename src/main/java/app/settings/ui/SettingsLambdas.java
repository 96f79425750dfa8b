/*
 * Holds seven y1.a_2 wrappers, each built once from one shared ScreenHeaderLambda or
 * TextButtonLambda instance, an integer key and false, so every reader gets the same objects.
 */
package app.settings.ui;

public abstract class SettingsLambdas {

	public static final y1.a_2 backArrowLambda;
	public static final y1.a_2 backArrowFallbackLambda;
	public static final y1.a_2 batteryButtonLambda;
	public static final y1.a_2 foreignAppButtonLambda;
	public static final y1.a_2 openSettingsButtonLambda;
	public static final y1.a_2 titleLambda;
	public static final y1.a_2 updateButtonLambda;

	static {
		// Reading ScreenHeaderLambda.titleContent runs that class's static initializer first, so
		// the instances wrapped here are never null; the same holds for TextButtonLambda.
		ScreenHeaderLambda title = ScreenHeaderLambda.titleContent;
		titleLambda = new y1.a_2(-23369575, title, false);
		ScreenHeaderLambda backArrow = ScreenHeaderLambda.backArrowContent;
		backArrowLambda = new y1.a_2(-677519944, backArrow, false);
		TextButtonLambda update = TextButtonLambda.updateButtonContent;
		updateButtonLambda = new y1.a_2(1778728392, update, false);
		TextButtonLambda battery = TextButtonLambda.batteryButtonContent;
		batteryButtonLambda = new y1.a_2(829952706, battery, false);
		TextButtonLambda foreignApp = TextButtonLambda.foreignAppButtonContent;
		foreignAppButtonLambda = new y1.a_2(-1348599558, foreignApp, false);
		ScreenHeaderLambda backArrowFallback = ScreenHeaderLambda.backArrowFallbackContent;
		backArrowFallbackLambda = new y1.a_2(-553504426, backArrowFallback, false);
		TextButtonLambda openSettings = TextButtonLambda.openSettingsButtonContent;
		openSettingsButtonLambda = new y1.a_2(-676866206, openSettings, false);
	}
}
