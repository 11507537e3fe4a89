/*
 * Drives the menu through the real frame loop: splash timing, the intro sound and sliding Start
 * button, the sound and zoom toggles, the help and about pages with their outgoing links, the
 * card-browsing mode, Back, and pause and resume. Taps are given in layout pixels and scaled by
 * AppTestBasis to the half-size canvas; most tests first call ZumMenue so the buttons have slid
 * into place before a tap. The static settings in CEnumStates are reset before each test, but the
 * sound setting is stored with the activity.
 */
package qualedor.Flugzeugquartett;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenueTest extends AppTestBasis 
{
	@Test
	public void Splash_WeissSponsorEigenesLogoAusblendenDannMenue()
	{
		// At 33 ms a frame, 15 frames are about half a second.
		Frames(15);
		assertEquals(TheLogoState.STAYWITHE_DRAWSTATE, View.LogoState.ndrawState);
		Frames(25);
		assertEquals(TheLogoState.FADEINLOGO1_DRAWSTATE, View.LogoState.ndrawState);
		Frames(40);
		assertEquals(TheLogoState.STAYLOGO1_DRAWSTATE, View.LogoState.ndrawState);
		Frames(40);
		assertEquals(TheLogoState.FADEINLOGO2_DRAWSTATE, View.LogoState.ndrawState);
		Frames(40);
		assertEquals(TheLogoState.STAYLOGO2_DRAWSTATE, View.LogoState.ndrawState);
		Frames(50);
		assertEquals(TheLogoState.FADEOUTLOGO2_DRAWSTATE, View.LogoState.ndrawState);
		// 210 frames have run so far; FramesBis adds the rest until the menu, and 7.5 s / 33 ms
		// gives about 227.
		int n = 210 + FramesBis(GameView.MENUE, 100);
		assertTrue("7.5 s are about 227 frames, not " + n, n >= 225 && n <= 232);
	}
	
	@Test
	public void Menue_IntroTonZoomUndBackBeendet() throws Exception
	{
		FramesBis(GameView.MENUE, 400);
		Frames(1);
		TheMenueState Menue = View.MenueState;
		// The Start button begins off screen to the left and slides in; after 50 frames it rests
		// at x 50.
		assertTrue(Menue.btn_Start_array.GetPos().x < 0);
		assertTrue(Menue.Flugzeugmp3.isPlaying());
		Frames(50);
		assertEquals(50, Menue.btn_Start_array.GetPos().x);
		assertTrue(Menue.TitelMusic.isPlaying());
		
		// The top-left corner switches sound off and stops the title music.
		Tippen(20, 20);
		assertFalse(CEnumStates.GetSoundPlay());
		assertFalse(Menue.TitelMusic.isPlaying());
		CEnumStates.SetSoundPlay(1);
		// SetContext reloads the stored setting, which overrides the SetSoundPlay(1) just before.
		CEnumStates.SetContext(Activity);
		assertFalse("kept across starts", CEnumStates.GetSoundPlay());
		
		assertTrue(CEnumStates.GetSkalierenPossible());
		// ZoomOnOff is private, so reflection reads the sprite to tap 20 pixels inside its x.
		java.lang.reflect.Field Zoom = TheMenueState.class.getDeclaredField("ZoomOnOff");
		Zoom.setAccessible(true);
		Tippen(((Sprite2D) Zoom.get(Menue)).nX + 20, 20);
		assertFalse(CEnumStates.GetSkalieren());
		Frames(1);
		// With scaling off the next frame draws 1:1, so xd becomes 1.
		assertEquals(1f, View.xd, 0);
		
		// System.exit would end the JVM running the tests; this security manager allows everything
		// else but turns the exit into a SecurityException carrying the status, so Back can be
		// checked to exit with 0.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {}
			@Override
			public void checkExit(int status) { throw new SecurityException("exit " + status); }
		});
		try
		{
			Activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail("Back did not end the app");
		}
		catch (SecurityException e)
		{
			assertEquals("exit 0", e.getMessage());
		}
		finally
		{
			// Removed again in finally so later code can exit normally.
			System.setSecurityManager(null);
		}
	}
	
	@Test
	public void Hilfe_SeiteUndZurueck()
	{
		ZumMenue();
		Tippen(350, 865);
		assertEquals(TheMenueState.HELP, View.MenueState.nMenuSeite);
		Frames(2);
		// At the menu's Back height of 940 nothing happens on the help page; its own Back answers
		// at 1070.
		Tippen(350, 940);
		assertEquals("Back stands lower on the help page", TheMenueState.HELP, View.MenueState.nMenuSeite);
		Tippen(350, 1070);
		assertEquals(TheMenueState.STARTGAME, View.MenueState.nMenuSeite);
	}
	
	@Test
	public void UeberUns_WerbungTexteLinksUndZurueck()
	{
		ZumMenue();
		Tippen(350, 940);
		TheMenueState Menue = View.MenueState;
		assertEquals(TheMenueState.ABOUTUS, Menue.nMenuSeite);
		// 140 frames are about 4.6 s, still ad frame 0 and text 0; at 160 frames the cross-fade
		// runs, and after 200 both have moved on to 1.
		Frames(140);
		assertEquals(0, Menue.nFrameWerbung);
		assertEquals(0, Menue.nTextAnzeige);
		Frames(20);
		assertFalse("cross-fading after 5 s", Menue.bWerbungDisplay);
		Frames(40);
		assertEquals(1, Menue.nFrameWerbung);
		assertEquals(1, Menue.nTextAnzeige);
		
		// Each link tap starts an ACTION_VIEW intent that Robolectric records;
		// getNextStartedActivity hands them out one at a time in order.
		Tippen(250, 630);
		Intent intent = shadowOf(Activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("https://www.facebook.com/pages/"));
		Tippen(500, 650);
		assertTrue(shadowOf(Activity).getNextStartedActivity().getDataString().contains("sharer"));
		Tippen(420, 810);
		assertTrue(shadowOf(Activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/"));
		
		Tippen(350, 940);
		assertEquals(TheMenueState.STARTGAME, Menue.nMenuSeite);
	}
	
	@Test
	public void KartenZeigen_32KartenNacheinander()
	{
		ZumMenue();
		// The card-browsing button sets play mode 402 and opens the game state with all 32 cards
		// in their order.
		Tippen(350, 785);
		assertEquals(402, CEnumStates.GetPlaymode());
		FramesBis(GameView.SPIEL, 5);
		Frames(2);
		CSpielkartendeck Deck = View.GameState.Deck;
		assertEquals(32, Deck.GetAnzKarten());
		for (int i = 0; i < 32; i++) assertEquals(i, Deck.GetKartenNummer(i));
		
		// A drag of 200 layout pixels to the left turns to the next card; 40 frames let the turn
		// finish.
		Touch(MotionEvent.ACTION_DOWN, 500, 300);
		Touch(MotionEvent.ACTION_MOVE, 400, 300);
		Touch(MotionEvent.ACTION_UP, 300, 300);
		Frames(40);
		assertEquals(1, Deck.GetAktuelleKarte());
		// A drag to the right also moves on, here to card 2.
		Touch(MotionEvent.ACTION_DOWN, 200, 300);
		Touch(MotionEvent.ACTION_UP, 400, 300);
		Frames(40);
		assertEquals(2, Deck.GetAktuelleKarte());
		
		// Property rows start at y 667, 91 apart; in this mode a tap on row 2 selects nothing and
		// keeps card 2.
		Tippen(300, 667 + 91 * 2 + 20);
		assertEquals(CSpielkartendeck.KARTE, Deck.nAktuelleDarstellung);
		assertEquals(0, Deck.GetKarte().GetTouchEigenschaftCount());
		assertEquals(2, Deck.GetAktuelleKarte());
		
		Activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Frames(1);
		assertEquals(GameView.MENUE, View.nZustand);
		
		// A half deck is sorted without gaining cards.
		while (Deck.GetAnzKarten() > 16) Deck.LöscheAktuelleKarte();
		// The deck object is still reachable after the switch to the menu; cut to 16 cards,
		// Sortkarten must keep the count and put the numbers in strictly rising order.
		Deck.Sortkarten();
		assertEquals(16, Deck.GetAnzKarten());
		for (int i = 1; i < 16; i++) assertTrue(Deck.GetKartenNummer(i - 1) < Deck.GetKartenNummer(i));
	}
	
	@Test
	public void PauseUndWeiter_MusikNurMitTon()
	{
		ZumMenue();
		TheMenueState Menue = View.MenueState;
		// Pause stops the title music and resume starts it again only while sound is on; after the
		// corner tap switches it off, resume leaves it silent.
		Controller.pause();
		assertFalse(Menue.TitelMusic.isPlaying());
		Controller.resume();
		assertTrue(Menue.TitelMusic.isPlaying());
		
		Tippen(20, 20);
		Controller.pause();
		Controller.resume();
		assertFalse(Menue.TitelMusic.isPlaying());
	}
}
