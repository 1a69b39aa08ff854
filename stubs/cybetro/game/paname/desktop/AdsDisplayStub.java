package cybetro.game.paname.desktop;

import com.badlogic.gdx.Gdx;

import cybetro.game.paname.Screens.AdsDisplayInterface;

/**
 * Stand-in for the phone's ad service, which is not part of this project: no ad is shown, each
 * call is only written to the log, and the interstitial's Runnable runs as if the ad had been
 * closed.
 */
public class AdsDisplayStub implements AdsDisplayInterface {

	@Override
	public void showAds() {
		Gdx.app.log("Pubs", "showAds");
	}

	@Override
	public void loadAds() {
		Gdx.app.log("Pubs", "loadAds");
	}

	@Override
	public void showBannerAd() {
		Gdx.app.log("Pubs", "showBannerAd");
	}

	@Override
	public void hideBannerAd() {
		Gdx.app.log("Pubs", "hideBannerAd");
	}

	@Override
	public void showInterstitialAd(Runnable r) {
		Gdx.app.log("Pubs", "showInterstitialAd");
		r.run();
	}

}
