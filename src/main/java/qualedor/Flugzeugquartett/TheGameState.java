package qualedor.Flugzeugquartett;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Random;

/**
 * Game state, shaped like TheMenueState: playmode 402 shows the 32 cards one after another, 401
 * plays against the computer, and a network game plays against another player through the game
 * server. The decks report the ends of their animations to KartenDeckListener, which drives the
 * rounds; touches and server replies are only recorded and acted on in the next frame.
 */
public class TheGameState implements CStateSuper 
{
	public static final int KARTENZEIGEN = 402;
	
	//Zustaende einer Runde
	public static final int MISCHEN = 0;
	public static final int SPIELER_WAHL = 1;
	public static final int GEGNER_WAHL = 2;
	public static final int VERGLEICH = 3;
	public static final int ENDE = 4;
	
	//Ausgang eines Vergleichs, zugleich Frame des Pfeils
	public static final int GEWONNEN = 0;
	public static final int VERLOREN = 1;
	public static final int UNENTSCHIEDEN = 2;
	
	GameView theGameView;
	HTMLClient NetzClient;
	CLeveldaten LevelDaten;
	
	CSpielkartendeck Deck;
	CSpielkartendeck DeckGegner = null;
	
	boolean bExitState = false;
	boolean bNetzwerk = false;
	boolean bSpielerAmZug = true;
	int nSpielZustand = MISCHEN;
	int nEigenschaft = -1;
	int nErgebnis = GEWONNEN;
	
	CTimer GegnerTimer = new CTimer();
	volatile String NetzAntwort = null;
	
	int nTouchStart_X = 0;
	Paint paint;
	
	public TheGameState(GameView theGameViewtmp, HTMLClient NetzClienttmp)
	{
		theGameView = theGameViewtmp;
		NetzClient = NetzClienttmp;
	}
	
	void Init()
	{
		paint = new Paint();
		paint.setAntiAlias(true);
		LevelDaten = new CLeveldaten(theGameView);
		Deck = NeuesDeck();
		
		if (CEnumStates.GetPlaymode() == KARTENZEIGEN)
		{
			Deck.SetBigGrafikNextKarte();
			Deck.Setdraw(CSpielkartendeck.KARTE_VORNE);
			return;
		}
		
		// Both decks hold the same 32 cards in the same shuffled order and keep different halves;
		// in a network game both devices shuffle with the server side's ID.
		bNetzwerk = CEnumStates.GetNetwerkplay();
		int nSeed = new Random().nextInt(100000) + 1;
		boolean bErsteHaelfte = true;
		if (bNetzwerk)
		{
			bErsteHaelfte = CEnumStates.GetNetwerkplayServer();
			nSeed = bErsteHaelfte ? CEnumStates.GetID() : Integer.parseInt(CEnumStates.GetGegenPlayerID());
			NetzClient.SetListener(this);
		}
		DeckGegner = NeuesDeck();
		Deck.KartenMischen(nSeed);
		DeckGegner.KartenMischen(nSeed);
		Deck.KartenAufteilen(bErsteHaelfte ? 0 : 16, bErsteHaelfte ? 15 : 31);
		DeckGegner.KartenAufteilen(bErsteHaelfte ? 16 : 0, bErsteHaelfte ? 31 : 15);
		Deck.SetBigGrafikNextKarte();
		DeckGegner.SetBigGrafikNextKarte();
		Deck.Setdraw(CSpielkartendeck.ANI_MISCHEN);
		DeckGegner.Setdraw(CSpielkartendeck.NIX);
		// The server side chooses first, as the player does against the computer.
		bSpielerAmZug = bErsteHaelfte;
		nSpielZustand = MISCHEN;
	}
	
	/**
	 * A deck of all 32 cards in number order, built from the card data.
	 */
	private CSpielkartendeck NeuesDeck()
	{
		CSpielkartendeck Decktmp = new CSpielkartendeck(this, theGameView);
		for (int n = 0; n < CLeveldaten.MAXKARTEN; n++)
		{
			CSpielkarte Karte = new CSpielkarte(theGameView);
			for (int i = 0; i < CLeveldaten.MAXEIGENSCHAFT; i++)
			{
				Karte.SetEigenschaft(LevelDaten.GetEigenschaft(i, n));
			}
			Karte.SetKartenName(LevelDaten.GetKartenName(n));
			Karte.SetKartenText(LevelDaten.GetKartenWas(n));
			Karte.SetFotoUrheber(LevelDaten.GetUrheberName(n));
			Karte.SetKartenNumberAsString(n, LevelDaten.GetKartenNumberAsString(n));
			Karte.SetGrafik_Bild(LevelDaten.GetBild(n));
			Karte.SetGrafik_Land(LevelDaten.GetLand(n), LevelDaten.GetLandFrame(n));
			Decktmp.SetKarte(Karte);
		}
		Decktmp.SetLevelDaten(LevelDaten);
		Decktmp.RechneKartenLevelAus();
		Decktmp.Sortkarten();
		return Decktmp;
	}
	
	/**
	 * Codes of the decks: 2 lose, 3 win, 4 swap, 5 shuffle, 6 click, 7 opponent slide-in, 12
	 * arrow, 18 forward.
	 */
	public void KartenDeckListener(int nCode)
	{
		if (CEnumStates.GetPlaymode() == KARTENZEIGEN)
		{
			if (nCode == 18)
			{
				Deck.NextKarte();
				Deck.ResetNewRound();
			}
			if (nCode == 6)
			{
				Deck.ResetNewRound();
				Deck.Setdraw(CSpielkartendeck.KARTE);
			}
			return;
		}
		
		switch (nCode)
		{
		case 5:
			NaechsteRunde();
			break;
		case 6:
			if (nSpielZustand == SPIELER_WAHL)
			{
				nEigenschaft = Deck.GetAktuelleTouchEigenschaft();
				if (bNetzwerk)
				{
					NetzClient.SetHtmlSendText("BEFEHL=" + CEnumStates.StateAsStr(116) + "&PARAMETER1=" + CEnumStates.GetGegenPlayerID() + "&PARAMETER2=" + nEigenschaft);
				}
				Vergleiche();
			}
			break;
		case 7:
			Deck.GetKarte().Set_TouchEigenschaftnumber(nEigenschaft);
			if (nErgebnis != UNENTSCHIEDEN) Deck.SetWinLoseGrafik(nErgebnis == GEWONNEN);
			Deck.Setdraw(CSpielkartendeck.KARTE_VS_KART_SELBER_VERGLEICH, 0, nErgebnis, nEigenschaft);
			break;
		case 12:
			DeckGegner.Setdraw(CSpielkartendeck.NIX);
			if (nErgebnis == GEWONNEN)
			{
				Deck.KarteAdd(DeckGegner.GetKarte());
				DeckGegner.LöscheAktuelleKarte();
				Deck.Setdraw(CSpielkartendeck.ANI_WINKARTE);
			}
			else if (nErgebnis == VERLOREN)
			{
				DeckGegner.KarteAdd(Deck.GetKarte());
				Deck.Setdraw(CSpielkartendeck.ANI_LOSEKARTE);
			}
			else
			{
				DeckGegner.NextKarte();
				if (Deck.GetAnzKarten() > 1)
				{
					Deck.Setdraw(CSpielkartendeck.ANI_KARTEVOR);
				}
				else
				{
					Deck.Setdraw(CSpielkartendeck.KARTE);
					KartenDeckListener(18);
				}
			}
			break;
		case 3:
			Deck.Setdraw(CSpielkartendeck.ANI_WECHSELKARTE);
			break;
		case 4:
		case 18:
			Deck.NextKarte();
			NaechsteRunde();
			break;
		case 2:
			Deck.LöscheAktuelleKarte();
			DeckGegner.NextKarte();
			NaechsteRunde();
			break;
		}
	}
	
	/**
	 * Starts the next round, or ends the game when a deck is empty. The winner of the last round
	 * chooses; after a draw the same side again.
	 */
	private void NaechsteRunde()
	{
		Deck.ResetNewRound();
		DeckGegner.ResetNewRound();
		if (nSpielZustand != MISCHEN && nErgebnis != UNENTSCHIEDEN)
		{
			bSpielerAmZug = (nErgebnis == GEWONNEN);
		}
		
		if (Deck.GetAnzKarten() == 0 || DeckGegner.GetAnzKarten() == 0)
		{
			nSpielZustand = ENDE;
			NetzClient.SetListener(null);
		}
		else if (bSpielerAmZug)
		{
			nSpielZustand = SPIELER_WAHL;
		}
		else
		{
			nSpielZustand = GEGNER_WAHL;
			Deck.Setdraw(bNetzwerk ? CSpielkartendeck.KARTE_WARTEN_NEXTRUNDE : CSpielkartendeck.KARTE_VS_GEGNER_WARTEN);
			GegnerTimer.Starttimer(2000);
		}
	}
	
	/**
	 * The computer takes the property in which its card has the best (lowest) place.
	 */
	int GegnerWahl()
	{
		CSpielkarte Karte = DeckGegner.GetKarte();
		int nBeste = 0;
		for (int i = 1; i < Karte.GetSpielkarteneigenschaftAnz(); i++)
		{
			if (Karte.GetSpielkarteneigenschaft(i).Get_Pleace() < Karte.GetSpielkarteneigenschaft(nBeste).Get_Pleace()) nBeste = i;
		}
		return nBeste;
	}
	
	/**
	 * Compares both current cards on nEigenschaft and starts the opponent's card sliding in.
	 */
	private void Vergleiche()
	{
		CSpielkarteneigenschaft Selber = Deck.GetKarte().GetSpielkarteneigenschaft(nEigenschaft);
		CSpielkarteneigenschaft Gegner = DeckGegner.GetKarte().GetSpielkarteneigenschaft(nEigenschaft);
		int nUnterschied = Selber.Get_Wert() - Gegner.Get_Wert();
		if (!Selber.Get_WinUp()) nUnterschied = -nUnterschied;
		
		if (nUnterschied > 0) nErgebnis = GEWONNEN;
		else if (nUnterschied < 0) nErgebnis = VERLOREN;
		else nErgebnis = UNENTSCHIEDEN;
		
		nSpielZustand = VERGLEICH;
		Deck.Setdraw(CSpielkartendeck.ANI_VS_KARTE_SELBER);
		DeckGegner.Setdraw(CSpielkartendeck.ANI_VS_KARTE_GEGNER);
	}
	
	@Override
	public void HtmlListener(String ServerAnser)
	{
		if (ServerAnser.startsWith("Eigenschaft&")) NetzAntwort = ServerAnser.replaceAll("\n", "");
	}
	
	private void Logic()
	{
		if (nSpielZustand != GEGNER_WAHL) return;
		
		if (!bNetzwerk)
		{
			if (GegnerTimer.bGettimerZero())
			{
				nEigenschaft = GegnerWahl();
				Vergleiche();
			}
		}
		else if (NetzAntwort != null)
		{
			nEigenschaft = Integer.parseInt(NetzAntwort.split("&")[1]);
			NetzAntwort = null;
			Vergleiche();
		}
		else if (GegnerTimer.bGettimerZero())
		{
			NetzClient.SetHtmlSendText("BEFEHL=" + CEnumStates.StateAsStr(117) + "&PARAMETER1=" + CEnumStates.GetGegenPlayerID());
			GegnerTimer.Starttimer(2000);
		}
	}
	
	private void draw(Canvas canvas)
	{
		paint.setColor(Color.rgb(30, 40, 60));
		canvas.drawRect(0, 0, CEnumStates.nSize_X, CEnumStates.nSize_Y, paint);
		
		Deck.draw(canvas);
		if (DeckGegner != null) DeckGegner.draw(canvas);
		
		if (nSpielZustand == ENDE)
		{
			paint.setColor(Color.WHITE);
			paint.setTextSize(90);
			paint.setTextAlign(Align.CENTER);
			canvas.drawText(DeckGegner.GetAnzKarten() == 0 ? "Gewonnen" : "Verloren", CEnumStates.nSize_X / 2, CEnumStates.nSize_Y / 2, paint);
		}
	}
	
	public boolean RunState(Canvas canvas)
	{
		if (DeckGegner != null) Logic();
		Deck.RunGame();
		draw(canvas);
		
		if (bExitState)
		{
			NetzClient.SetListener(null);
			return false;
		}
		return true;
	}
	
	/**
	 * Touches reach the current card only while the player may choose; a sideways swipe in the
	 * card browser shows the next card.
	 */
	public void RunGameTouchEvent(MotionEvent event, float xd, float yd)
	{
		int x = (int) (event.getX() / xd);
		int y = (int) (event.getY() / yd);
		
		if (nSpielZustand == ENDE)
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN) bExitState = true;
			return;
		}
		if (Deck.nAktuelleDarstellung != CSpielkartendeck.KARTE) return;
		if (DeckGegner != null && nSpielZustand != SPIELER_WAHL) return;
		
		CSpielkarte Karte = Deck.GetAktuelleSpielkarte();
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			nTouchStart_X = x;
			Karte.Move(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			Karte.Move(x, y);
			break;
		case MotionEvent.ACTION_UP:
			if (DeckGegner == null && x < nTouchStart_X - 100)
			{
				Deck.Setdraw(CSpielkartendeck.ANI_KARTEVOR);
			}
			else if (DeckGegner == null && x > nTouchStart_X + 100)
			{
				Deck.Setdraw(CSpielkartendeck.ANI_KARTEZURUECK);
			}
			else
			{
				Karte.Click(x, y);
				Karte.OnUp(x, y);
			}
			break;
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			bExitState = true;
			return true;
		}
		return false;
	}
	
	public void onPause()
	{
	}
	
	public void onResume()
	{
	}
}
