package cybetro.game.paname;

import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import cybetro.game.paname.Screens.AdsDisplayInterface;

public class DemarrageTest {

	@Test
	public void leSplashMeneAuJeuEtChargeLesPubsUneFois() throws Exception {
		AdsDisplayInterface pubs = mock(AdsDisplayInterface.class);
		JeuSansEcran j = new JeuSansEcran(pubs);
		assertSame(PanameGame.jeu, j.game.getScreen());
		verify(pubs, times(1)).loadAds();
	}
}
