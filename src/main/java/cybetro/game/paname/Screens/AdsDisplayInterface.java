/*
 * Ad operations a platform supplies; SplashScreen calls loadAds() when it is constructed.
 */
package cybetro.game.paname.Screens;

public interface AdsDisplayInterface {

	public void showAds();

	public void loadAds();

	public void showBannerAd();

	public void hideBannerAd();

	public void showInterstitialAd(Runnable r);

}
