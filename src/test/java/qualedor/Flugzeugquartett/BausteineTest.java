/*
 * Checks the building blocks one by one on the activity and GameView that AppTestBasis starts,
 * with native graphics so pixels can be read back: a CTimer counting down, one frame of a Sprite2D
 * strip drawn and hit-tested, a CButton riding a CLinearVectorCPointArray path, a sponsor image
 * written to file and found by a fresh TheLogoState, and the card table of CLeveldaten. Time moves
 * only through Warten, so timer and path see exactly the milliseconds given.
 */
package qualedor.Flugzeugquartett;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parts the jobs rest on: timer, sprites, buttons on a path, the stored sponsor logo, card
 * data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BausteineTest extends AppTestBasis 
{
	/**
	 * Advances Robolectric's main-looper clock by ms and runs what falls due; no real time passes,
	 * yet CTimer and the path see the clock move.
	 */
	void Warten(long ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	
	@Test
	public void Timer_ZaehltHerunterUndDurchlaeuftDenBereich()
	{
		CTimer Timer = new CTimer();
		assertEquals(0, Timer.Gettime());
		assertTrue(Timer.bGettimerZero());
		Timer.Starttimer(1000);
		Timer.SetWerteBereich(255, 0);
		assertEquals(1000, Timer.Gettime());
		assertEquals(255, Timer.GetTimerWert(), 0);
		Warten(400);
		assertEquals(600, Timer.Gettime());
		// With 600 of 1000 ms left the value is 255 * 600 / 1000 = 153, so it runs linearly from
		// 255 at start down to 0.
		assertEquals(153, Timer.GetTimerWert(), 1e-9);
		assertFalse(Timer.bGettimerZero());
		// 700 more ms overshoots the end by 100 ms; time and value stay at 0 instead of going
		// negative.
		Warten(700);
		assertEquals(0, Timer.Gettime());
		assertEquals(0, Timer.GetTimerWert(), 0);
		assertTrue(Timer.bGettimerZero());
		
		// SetLauftime stores the duration that Starttimer() without an argument restarts with.
		Timer.SetLauftime(300);
		Timer.Starttimer();
		assertEquals(300, Timer.Gettime());
	}
	
	@Test
	public void Sprite_ZeichnetSeinenFrameUndTrifftSeinRechteck()
	{
		Sprite2D Werbung = new Sprite2D(View, R.drawable.werbung);
		Werbung.SetSpriteDimensioninPixel(300, 225);
		// With frames of 300 by 225 pixels the werbung sheet counts 7 frames.
		assertEquals(7, Werbung.GetAnzFrames());
		
		Bitmap Bild = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		Werbung.SetFrame(3);
		Werbung.SetXY(50, 40);
		Werbung.draw(new Canvas(Bild));
		Bitmap Blatt = BitmapFactory.decodeResource(View.getResources(), R.drawable.werbung);
		// Frame 3 starts 900 pixels into the sheet; drawn at (50, 40), sheet pixel (910, 10) lands
		// on (60, 50), where frame 2's pixel must not show.
		assertEquals(Blatt.getPixel(3 * 300 + 10, 10), Bild.getPixel(60, 50));
		assertNotEquals(Blatt.getPixel(2 * 300 + 10, 10), Bild.getPixel(60, 50));
		// Nothing is drawn past x 50 + 300, so x 360 stays transparent.
		assertEquals(0, Bild.getPixel(360, 50));
		
		// At scale 1 the hit box spans x 50 to 349 and y 40 to 264; x 350 is the first column
		// outside.
		assertTrue(Werbung.TouchEventTestSkaliert(new Point(349, 264), 1));
		assertFalse(Werbung.TouchEventTestSkaliert(new Point(350, 100), 1));
		// At scale 0.5 position and size halve to about x 25 to 175, so (30, 25) hits and x 180
		// misses.
		assertTrue(Werbung.TouchEventTestSkaliert(new Point(30, 25), 0.5));
		assertFalse(Werbung.TouchEventTestSkaliert(new Point(180, 25), 0.5));
	}
	
	@Test
	public void Button_StehtWoSeinWegGeradeIst()
	{
		CLinearVectorCPointArray Weg = new CLinearVectorCPointArray();
		Weg.SetTime(1000);
		Weg.SetStartbreich(-300, 600);
		Weg.SetEndbreich(50, 600);
		CButton Button = new CButton(View);
		Button.SetWidth(600);
		Button.SetHight(45);
		Button.SetPos(62, 150);
		Button.SetPointArray(Weg);
		Weg.Start();
		// At start the button stands at the path's start (-300, 600), not at SetPos's (62, 150);
		// its 600-wide box covers x -300 to 300, so -290 hits and 320 misses.
		assertTrue(Button.TouchEventTest(new Point(-290, 610)));
		assertFalse(Button.TouchEventTest(new Point(320, 610)));
		Warten(500);
		// Halfway the path has covered 175 of its 350 pixels, placing the box at x -125, so -120
		// lies just inside.
		assertTrue(Button.TouchEventTest(new Point(-120, 610)));
		Warten(600);
		// After 1100 ms the path has ended at (50, 600): the box spans x 50 to 650, x 40 misses,
		// and the SetPos spot is still not used.
		assertTrue(Button.TouchEventTest(new Point(640, 610)));
		assertFalse(Button.TouchEventTest(new Point(40, 610)));
		assertFalse(Button.TouchEventTest(new Point(70, 160)));
		assertFalse(Weg.isRunnig());
	}
	
	@Test
	public void Sponsor_GespeichertesLogoWirdBeimNaechstenStartGefunden()
	{
		TheLogoState Logo = new TheLogoState(View);
		Logo.Init();
		assertFalse(Logo.Sponsorvorhanden);
		new Sprite2D(View, R.drawable.sponsor).SaveSpriteToFileStream("sponsor_gameid5.png");
		Logo = new TheLogoState(View);
		Logo.Init();
		assertTrue(Logo.Sponsorvorhanden);
	}
	
	@Test
	public void Kartendaten_NamenNummernWertetexteUndPlaetze()
	{
		CLeveldaten Daten = new CLeveldaten(View);
		// Index 31 is the last of 32 cards; 32 returns the text ERROR rather than throwing.
		assertEquals("Concorde", Daten.GetKartenName(31));
		assertEquals("ERROR", Daten.GetKartenName(32));
		assertEquals("Langstreckenflugzeug", Daten.GetKartenWas(0));
		assertEquals("Carl Platzhalter", Daten.GetUrheberName(24));
		// The number is index / 4 + 1 followed by a letter for index % 4: 5 gives 2 and b, 31
		// gives 8 and d.
		assertEquals("1a", Daten.GetKartenNumberAsString(0));
		assertEquals("2b", Daten.GetKartenNumberAsString(5));
		assertEquals("8d", Daten.GetKartenNumberAsString(31));
		
		CSpielkarteneigenschaft Spannweite = Daten.GetEigenschaft(CLeveldaten.SPANNWEITE, 4);
		assertEquals(View.getResources().getString(R.string.Eigenschaftname_1), Spannweite.Get_Name());
		// The text keeps its own formatting while Get_Wert holds the value as an int in
		// hundredths, 3805 for 38.05 m.
		assertEquals("38.05", Spannweite.Get_WertText());
		assertEquals("m", Spannweite.Get_EinheitText());
		assertEquals(3805, Spannweite.Get_Wert());
		assertEquals("4.020", Daten.GetEigenschaft(CLeveldaten.REICHWEITE, 7).Get_WertText());
		assertEquals("11.029", Daten.GetEigenschaft(CLeveldaten.REICHWEITE, 0).Get_WertText());
		assertEquals("2.680", Daten.GetEigenschaft(CLeveldaten.FLUGHOEHE, 27).Get_WertText());
		assertEquals("km/h", Daten.GetEigenschaft(CLeveldaten.GESCHWINGKEIT, 31).Get_EinheitText());
		
		// Places run 1 to 32 among all cards for a property; the same card that is 1 here comes
		// out 32 with the flag false.
		assertEquals(1, Daten.GetEigenschaft(CLeveldaten.GESCHWINGKEIT, 31).Get_Pleace());
		assertEquals(1, Daten.GetEigenschaft(CLeveldaten.SPANNWEITE, 12).Get_Pleace());
		assertEquals(32, Daten.GetPleace_Eigenschaft(31, CLeveldaten.GESCHWINGKEIT, false));
		// Cards 1 and 6 get the same place, so places can repeat.
		assertEquals(Daten.GetPleace_Eigenschaft(1, CLeveldaten.FLUGHOEHE, true), Daten.GetPleace_Eigenschaft(6, CLeveldaten.FLUGHOEHE, true));
		assertEquals(1, Daten.GetLandFrame(0));
	}
}
