/*
 * Plays against the computer through the real frame loop: SpielStarten taps Play and waits through
 * the shuffle to SPIELER_WAHL, storing the game in Spiel for all helpers. Eigenschaft and
 * EigenschaftDerKarte find a property that wins or loses by comparing the two top cards' raw
 * values, and Waehlen taps its row. The tests then check where both top cards end up after a win,
 * a loss and a tie, which side chooses next, how and when the computer chooses, a property whose
 * smaller value wins, and the end of the game.
 */
package qualedor.Flugzeugquartett;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/**
 * The game against the computer, started with the menu's Play button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpielTest extends AppTestBasis 
{
	TheGameState Spiel;
	
	/**
	 * From the menu's Play button to the player's first turn, after the shuffle.
	 */
	void SpielStarten()
	{
		ZumMenue();
		Tippen(350, 630);
		// Play sets mode 401, and the next frames switch to the game state.
		assertEquals(401, CEnumStates.GetPlaymode());
		FramesBis(GameView.SPIEL, 5);
		Frames(1);
		Spiel = View.GameState;
		BisZustand(TheGameState.SPIELER_WAHL);
	}
	
	void BisZustand(int nZustand)
	{
		// Up to 2000 frames, about 66 s of game clock; the assert reports a state that never came.
		for (int i = 0; i < 2000 && Spiel.nSpielZustand != nZustand; i++) Frames(1);
		assertEquals(nZustand, Spiel.nSpielZustand);
	}
	
	/**
	 * The player's result on property i: positive won, negative lost (all properties win up).
	 */
	int Vergleich(int i)
	{
		return Spiel.Deck.GetKarte().GetSpielkarteneigenschaft(i).Get_Wert() - Spiel.DeckGegner.GetKarte().GetSpielkarteneigenschaft(i).Get_Wert();
	}
	
	/**
	 * A property on which the player's card wins (or loses); the player's deck is turned on to a
	 * card that has one.
	 */
	int Eigenschaft(boolean bGewinnen)
	{
		// At most 16 turns, one pass through a 16-card deck; if no card fits, -1 comes back.
		for (int n = 0; n < 16 && EigenschaftDerKarte(bGewinnen) < 0; n++) Spiel.Deck.NextKarte();
		return EigenschaftDerKarte(bGewinnen);
	}
	
	int EigenschaftDerKarte(boolean bGewinnen)
	{
		for (int i = 0; i < CLeveldaten.MAXEIGENSCHAFT; i++)
		{
			// Returns the first property whose result matches bGewinnen; a difference of 0 counts
			// as not won.
			if ((Vergleich(i) > 0) == bGewinnen) return i;
		}
		return -1;
	}
	
	void Waehlen(int i)
	{
		// Rows start at y 667 and are 91 apart; +20 taps inside row i.
		Tippen(300, 667 + 91 * i + 20);
		assertEquals(TheGameState.VERGLEICH, Spiel.nSpielZustand);
		assertEquals(i, Spiel.nEigenschaft);
	}
	
	@Test
	public void GanzesSpiel_VomPlayButtonBisZumEnde()
	{
		SpielStarten();
		assertEquals(16, Spiel.Deck.GetAnzKarten());
		assertEquals(16, Spiel.DeckGegner.GetAnzKarten());
		int nRunden = 0;
		// On each player turn a winning property is chosen if the top card has one, else row 0;
		// the computer's turns and comparisons run on frames, and 400 turns bound the loop.
		while (Spiel.nSpielZustand != TheGameState.ENDE && nRunden < 400)
		{
			if (Spiel.nSpielZustand == TheGameState.SPIELER_WAHL)
			{
				int i = EigenschaftDerKarte(true);
				Waehlen(i < 0 ? 0 : i);
				nRunden++;
			}
			Frames(1);
		}
		assertEquals(TheGameState.ENDE, Spiel.nSpielZustand);
		// No card is lost or gained: both decks still sum to 32 and one is empty.
		assertEquals(32, Spiel.Deck.GetAnzKarten() + Spiel.DeckGegner.GetAnzKarten());
		assertTrue(Spiel.Deck.GetAnzKarten() == 0 || Spiel.DeckGegner.GetAnzKarten() == 0);
		// A tap on the end screen returns to the menu.
		Tippen(300, 300);
		assertEquals(GameView.MENUE, View.nZustand);
	}
	
	@Test
	public void GewonneneRunde_GegnerkarteWandertZumSpieler_SpielerWaehltWieder()
	{
		SpielStarten();
		int nKarte = Spiel.DeckGegner.GetAktuelleKarte();
		int i = Eigenschaft(true);
		int nEigene = Spiel.Deck.GetAktuelleKarte();
		Waehlen(i);
		assertEquals(TheGameState.GEWONNEN, Spiel.nErgebnis);
		BisZustand(TheGameState.SPIELER_WAHL);
		// Won: the computer's card goes under the player's deck first, at index 15, the player's
		// own card after it at 16, and the player chooses again.
		assertEquals(17, Spiel.Deck.GetAnzKarten());
		assertEquals(15, Spiel.DeckGegner.GetAnzKarten());
		assertEquals(nKarte, Spiel.Deck.GetKartenNummer(15));
		assertEquals(nEigene, Spiel.Deck.GetKartenNummer(16));
		assertNotEquals(nKarte, Spiel.DeckGegner.GetAktuelleKarte());
	}
	
	@Test
	public void VerloreneRunde_KarteWandertZumComputer_DerWaehltSeineBesteEigenschaft()
	{
		SpielStarten();
		int i = Eigenschaft(false);
		int nEigene = Spiel.Deck.GetAktuelleKarte();
		int nGegner = Spiel.DeckGegner.GetAktuelleKarte();
		Waehlen(i);
		assertEquals(TheGameState.VERLOREN, Spiel.nErgebnis);
		BisZustand(TheGameState.GEGNER_WAHL);
		// Lost, mirrored: the player's card lies at the computer's index 15, the computer's own at
		// 16, and the computer chooses next while the player's deck shows its waiting view.
		assertEquals(15, Spiel.Deck.GetAnzKarten());
		assertEquals(17, Spiel.DeckGegner.GetAnzKarten());
		assertNotEquals(nEigene, Spiel.Deck.GetAktuelleKarte());
		assertEquals(nEigene, Spiel.DeckGegner.GetKartenNummer(15));
		assertEquals(nGegner, Spiel.DeckGegner.GetKartenNummer(16));
		assertEquals(CSpielkartendeck.KARTE_VS_GEGNER_WARTEN, Spiel.Deck.nAktuelleDarstellung);
		
		CSpielkarte Karte = Spiel.DeckGegner.GetKarte();
		// GegnerWahl returns a property with the lowest place number on its card, checked here
		// against every property.
		int nBeste = Spiel.GegnerWahl();
		for (int e = 0; e < CLeveldaten.MAXEIGENSCHAFT; e++)
		{
			assertTrue(Karte.GetSpielkarteneigenschaft(nBeste).Get_Pleace() <= Karte.GetSpielkarteneigenschaft(e).Get_Pleace());
		}
		// After 50 frames, about 1.65 s, it has not chosen; by 65 frames, about 2.1 s, it has and
		// the comparison runs.
		Frames(50);
		assertEquals(TheGameState.GEGNER_WAHL, Spiel.nSpielZustand);
		Frames(15);
		assertEquals("the computer chooses after about 2 s", nBeste, Spiel.nEigenschaft);
		assertEquals(TheGameState.VERGLEICH, Spiel.nSpielZustand);
	}
	
	@Test
	public void Unentschieden_BeideKartenNachHinten_GleicheSeiteWaehlt()
	{
		SpielStarten();
		// The player's own card faces a copy of itself.
		CSpielkarte Karte = Spiel.Deck.GetKarte();
		// SetKarte puts this card into the computer's deck, and 16 turns leave it on top for the
		// round.
		Spiel.DeckGegner.SetKarte(Karte);
		for (int i = 0; i < 16; i++) Spiel.DeckGegner.NextKarte();
		int nNaechste = Spiel.Deck.GetKartenNummer(1);
		Waehlen(0);
		// Row 0's value box keeps its highlight, each colour byte raised and held at 0xff.
		Frames(1);
		assertEquals(0xffffb91f, Karte.Backbufferkarte.getPixel(400, 650));
		assertEquals(TheGameState.UNENTSCHIEDEN, Spiel.nErgebnis);
		BisZustand(TheGameState.SPIELER_WAHL);
		// Tie: the player's count stays 16 with the next card up; the computer's 17, including the
		// copy, ends with that copy at its back.
		assertEquals(16, Spiel.Deck.GetAnzKarten());
		assertEquals(17, Spiel.DeckGegner.GetAnzKarten());
		assertEquals(nNaechste, Spiel.Deck.GetAktuelleKarte());
		assertEquals(Karte.GetKartenNumber(), Spiel.DeckGegner.GetKartenNummer(16));
	}
	
	@Test
	public void WinUpFalsch_DerKleinereWertGewinnt()
	{
		SpielStarten();
		int i = Eigenschaft(true);
		for (CSpielkarte Karte : new CSpielkarte[] { Spiel.Deck.GetKarte(), Spiel.DeckGegner.GetKarte() })
		{
			CSpielkarteneigenschaft e = Karte.GetSpielkarteneigenschaft(i);
			// The property is rewritten with its own values and only the last flag false, so the
			// smaller value wins and a property that won now loses.
			e.Set(i, e.Get_Name(), e.Get_Wert(), e.Get_WertText(), e.Get_EinheitText(), e.Get_Pleace(), false);
		}
		Waehlen(i);
		assertEquals(TheGameState.VERLOREN, Spiel.nErgebnis);
	}
	
	@Test
	public void Spielende_LetzteKarteGewonnen_ZurueckZumMenue()
	{
		SpielStarten();
		while (Spiel.DeckGegner.GetAnzKarten() > 1) Spiel.DeckGegner.LöscheAktuelleKarte();
		// With one card left on the computer's side, a won round empties its deck and ends the
		// game; Back then returns to the menu.
		Waehlen(Eigenschaft(true));
		BisZustand(TheGameState.ENDE);
		assertEquals(0, Spiel.DeckGegner.GetAnzKarten());
		Activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Frames(1);
		assertEquals(GameView.MENUE, View.nZustand);
	}
}
