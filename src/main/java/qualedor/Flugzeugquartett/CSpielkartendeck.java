/*
 * Keeps one player's cards in an ordered list whose front element is the card on show, and renders
 * that card each frame in one of several display modes. Setdraw chooses the mode and resets the
 * shared counters nAniWert, nAniWert2, nAniWert3 and the first-frame flag bInitDarstellung. draw
 * then dispatches to the matching routine, which advances one step per call. When an animation
 * finishes, the routine reports a numeric code to the game state through SetAktionStateLisener,
 * and usually switches the mode itself. The list operations rotate, remove, append, split, sort
 * and deterministically shuffle the cards with a seeded generator.
 */
package qualedor.Flugzeugquartett;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class CSpielkartendeck {
/************************** Beschreibung ****************************************/
/*	Kartendeck
 * 
 */
	
	public final static int NIX=0;
	public final static int KARTE=1;  // Karte ohne Eigenschaftauswahl anzeige !
	public final static int ANI_LOSEKARTE=2;
	public final static int ANI_WINKARTE=3;
	public final static int ANI_WECHSELKARTE=4;
	public final static int ANI_MISCHEN=5; //Karten mischen
	public final static int KARTE_CLICK=6; // Karte wird geklickt vor der Auswahl
	public final static int ANI_VS_KARTE_GEGNER=7; //Spielrunde vs Gegner
	public final static int ANI_VS_KARTE_SELBER=8; //Spielrunde vs selber
	public final static int KARTE_VS_KART_GEGNER=9;
	public final static int KARTE_VS_KART_SELBER=10;
	public final static int KARTE_VS_KART_GEGNER_VERGLEICH =11;
	public final static int KARTE_VS_KART_SELBER_VERGLEICH=12;
	public final static int KARTE_VS_GEGNER_WARTEN=13;
	public final static int KARTE_WARTEN_NEXTRUNDE=14;
	public final static int KARTE_HINTEN=15;
	public final static int KARTE_VORNE=16;
	public final static int KARTE_VS=17; // Karte vs karte beim wechseln ohne anzeigen von sonstigen Tranformation  
	public final static int ANI_KARTEVOR=18;
	public final static int ANI_KARTEZURUECK=19;
	
	
	
	/**
	 * Index 0 is the current card and index 1 the card shown under or beside it during animations.
	 * SetKarte and KarteAdd append at the end, which is where the win and swap animations take
	 * their incoming card from.
	 */
	private List<CSpielkarte> SpielkartenList = new ArrayList<CSpielkarte>();
	
	CLeveldaten LevelDaten;
	
	int AktuelleKarte=-1 ;
	/**
	 * Only Setdraw writes this; draw and RunGame read it.
	 */
	int nAktuelleDarstellung=NIX;
	/**
	 * Per-mode scratch counters whose meaning (pixel offset, alpha, throw count, frame or row
	 * index) depends on the mode, so Setdraw must reset the ones a mode uses before its first
	 * draw.
	 */
	int nAniWert=1;
	int nAniWert2=1;
	int nAniWert3=1;
	/**
	 * Started with a duration and then given a value range; the routines read GetTimerWert each
	 * frame as an x offset or an alpha.
	 */
	CTimer AniTimer = new CTimer();
	/**
	 * Set by Setdraw and cleared by the draw routine on its first call, so sounds, timers and
	 * image loading run once per mode change.
	 */
	boolean bInitDarstellung=false;
	
	//SEED for random Value
	int m_z;
	/**
	 * m_z and m_w are the two halves of get_random's state: SetRandomGen seeds them and each
	 * get_random call advances both.
	 */
	int m_w;
 
	/**
	 * These stay null when no context is available at construction; every start call checks for
	 * null and for the sound setting.
	 */
	public MediaPlayer EigenschaftClick=null;
	public MediaPlayer Kartenwechsel=null;
	public MediaPlayer WinKarte=null;
	
	/**
	 * Receives the completion and click codes passed to SetAktionStateLisener.
	 */
	TheGameState TheGameStateCall;
	GameView theGameView;
	/**
	 * Arrow sprite shown in the comparison mode, sized 60 x 80 px.
	 */
	Sprite2D gr_pfeil_grafik;
	/**
	 * Sprite faded in by the two waiting modes, sized 60 x 60 px.
	 */
	Sprite2D gr_zzz_grafik;
	
	
	/**
	 * Offscreen bitmap and canvas passed with every draw of the front or incoming card.
	 */
	Bitmap BackbufferkarteKarte1;
	Canvas BackbufferkarteCanvasKarte1;
	
	/**
	 * Second pair, used for the card drawn underneath or beside it, so the two cards never share a
	 * buffer within a frame.
	 */
	Bitmap BackbufferkarteKarte2;
	Canvas BackbufferkarteCanvasKarte2;
	
	
	/**
	 * Both sprites and both 739 x 1188 ARGB_8888 buffers are allocated here, once per deck.
	 */
	public CSpielkartendeck(TheGameState tmp,GameView theGameViewtmp)
	{
		TheGameStateCall = tmp;
		theGameView = theGameViewtmp;
		gr_pfeil_grafik = new Sprite2D(theGameView,R.drawable.pfeil);
		gr_pfeil_grafik.SetSpriteDimensioninPixel(60, 80);
		
		gr_zzz_grafik = new Sprite2D(theGameView,R.drawable.zzz);
		gr_zzz_grafik.SetSpriteDimensioninPixel(60, 60);
		
		BackbufferkarteKarte1 = Bitmap.createBitmap(739, 1188, Bitmap.Config.ARGB_8888);
		BackbufferkarteCanvasKarte1 = new Canvas(BackbufferkarteKarte1);				
		Paint paint = new Paint(); 
		paint.setColor(Color.TRANSPARENT);
		BackbufferkarteCanvasKarte1.drawRect(0, 0, BackbufferkarteCanvasKarte1.getWidth(), BackbufferkarteCanvasKarte1.getHeight(), paint);
		
		BackbufferkarteKarte2 = Bitmap.createBitmap(739, 1188, Bitmap.Config.ARGB_8888);
		BackbufferkarteCanvasKarte2 = new Canvas(BackbufferkarteKarte2);				
		BackbufferkarteCanvasKarte2.drawRect(0, 0, BackbufferkarteCanvasKarte2.getWidth(), BackbufferkarteCanvasKarte2.getHeight(), paint);
		
		// MediaPlayer.create needs an Android context; without one the three players remain null.
		if(CEnumStates.GetContext()!=null)
		{
			Kartenwechsel = MediaPlayer.create(CEnumStates.GetContext(), R.raw.cardflip_long);
			EigenschaftClick=MediaPlayer.create(CEnumStates.GetContext(), R.raw.button_click_3);
			WinKarte = MediaPlayer.create(CEnumStates.GetContext(),R.raw.wincard);
	        
		}
		
	}
	
	
	/**
	 * Recycles both buffers and empties the list from the back; the bitmaps must not be drawn
	 * after this.
	 */
	@Override
	protected void finalize() 
	{
		BackbufferkarteKarte1.recycle();
		BackbufferkarteKarte2.recycle();
		
		if( SpielkartenList.size()>0)
		{
			for( ListIterator<CSpielkarte> it = SpielkartenList.listIterator(SpielkartenList.size()); it.hasPrevious();)
			{
				it.previous();
				it.remove();		
			}
		}
		
		
	}
	
	/**
	 * Must be called before SetBigGrafikNextKarte, LöscheAktuelleKarte, NextKarte or the win and
	 * swap animations run, since they read images from LevelDaten.
	 */
	void SetLevelDaten(CLeveldaten LevelDatentmp)
	{
		LevelDaten = LevelDatentmp;
	}
	
	/**
	 * Appends with no check, so this is the way to fill an empty deck; KarteAdd ignores cards
	 * while the deck is empty.
	 */
	void SetKarte(CSpielkarte tmp)
	{	
		SpielkartenList.add(tmp);
	}
	/**
	 * ArrayList.get throws IndexOutOfBoundsException on an empty deck.
	 */
	public CSpielkarte GetKarte()
	{	
		return 	SpielkartenList.get(0);
	}
	/**
	 * Scans from the back and removes only the first match found, the one with the highest index.
	 * Returns false when no card has the number or the deck is empty.
	 */
	public boolean LöscheKarte(int nNumber)
	{	
		if( SpielkartenList.size()>0)
		{
			for( ListIterator<CSpielkarte> it = SpielkartenList.listIterator(SpielkartenList.size()); it.hasPrevious();)
			{
				CSpielkarte tmp = it.previous();
				if( nNumber== tmp.GetKartenNumber() )
				{
					it.remove();
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Each property's place value p from Get_Pleace becomes (33 - p) / 32, so place 1 gives 1.0
	 * and place 33 gives 0. The sum is divided by 5 whatever the property count: places 1, 5, 9,
	 * 17, 33 give (32+28+24+16+0)/32 = 3.125, and 3.125 / 5 = 0.625.
	 */
	public void RechneKartenLevelAus()
	{
		if( SpielkartenList.size()>0)
		{
			for( int Karte=0;Karte<CLeveldaten.MAXKARTEN;Karte++)
			{
				for( ListIterator<CSpielkarte> it = SpielkartenList.listIterator(SpielkartenList.size()); it.hasPrevious();)
				{
					CSpielkarte Kartetmp = it.previous();
					
					int Anz = Kartetmp.GetSpielkarteneigenschaftAnz();
					
					double dGesamtPlatz=0;
					
					for(int i=0;i<Anz;i++)
					{
						double dPlatz;
						dPlatz=33-Kartetmp.GetSpielkarteneigenschaft(i).Get_Pleace();
						dPlatz/=32.0;
						dGesamtPlatz+=dPlatz;
					}
					dGesamtPlatz/=5.0;
					
					Kartetmp.SetKarteLevelInProzent(dGesamtPlatz);
				}
			}
		}
	}
	
	/**
	 * Cards whose number matches no counter value are left at the front. With duplicate numbers,
	 * only the copy nearest the back moves on each pass.
	 */
	public void Sortkarten()
	{	
		if( SpielkartenList.size()>0)
		{
			// For each number 0 to 31 the matching card, if there is one, is taken out and
			// appended, so after the loop those cards sit at the back in ascending number order.
			for( int Karte=0;Karte<CLeveldaten.MAXKARTEN;Karte++)
			{
				// Reset to null after each mismatch, so it is non-null after the loop only when
				// break fired on a match.
				CSpielkarte Kartetmp=null;
				for( ListIterator<CSpielkarte> it = SpielkartenList.listIterator(SpielkartenList.size()); it.hasPrevious();)
				{
					Kartetmp = it.previous();
					if( Karte== Kartetmp.GetKartenNumber() )
					{
						it.remove();
						break;
					}
					Kartetmp = null;
				}
				if( Kartetmp!=null)
				{
					SpielkartenList.add(Kartetmp);
				}
			}
			
		}
	}
	
	/**
	 * Returns the card with the highest index whose number matches; null comes back only for an
	 * empty deck.
	 */
	public CSpielkarte GetKartenr(int nNumber)
	{
		CSpielkarte Kartetmp = null;
		if( SpielkartenList.size()>0)
		{
			for( ListIterator<CSpielkarte> it = SpielkartenList.listIterator(SpielkartenList.size()); it.hasPrevious();)
			{
				Kartetmp = it.previous();
				if( nNumber== Kartetmp.GetKartenNumber() )
				{
					break;
				}
			}
			
		}
		return Kartetmp;
	}
	
	/**
	 * Loads into the front card the large image that the passed level data holds for its number;
	 * does nothing on an empty deck.
	 */
	public void SetBildgross(CLeveldaten LevelDatentmp)
	{
		if( SpielkartenList.size()>0)
		{ 
			int nNumbertmp=SpielkartenList.get(0).GetKartenNumber();
			SpielkartenList.get(0).SetGrafik_BildGross( LevelDatentmp.GetBildGross(nNumbertmp));
		}
	}
	/**
	 * Same as SetBildgross, but with the small image.
	 */
	public void SetBildklein(CLeveldaten LevelDatentmp)
	{
		if( SpielkartenList.size()>0)
		{ 
			int nNumbertmp=SpielkartenList.get(0).GetKartenNumber();
			SpielkartenList.get(0).SetGrafik_Bild( LevelDatentmp.GetBild(nNumbertmp));
		}
	}
	
	/**
	 * Keeps large images loaded for the cards at index 0 and 1, the two the animations show; it is
	 * called after the front card changes.
	 */
	public void SetBigGrafikNextKarte()
	{
		if( SpielkartenList.size()>0)
		{
			//Grafik setzen 
			int nNumbertmp=SpielkartenList.get(0).GetKartenNumber();
			SpielkartenList.get(0).SetGrafik_BildGross( LevelDaten.GetBildGross(nNumbertmp));
			
			if( SpielkartenList.size()>1)
			{
				nNumbertmp=SpielkartenList.get(1).GetKartenNumber();
				SpielkartenList.get(1).SetGrafik_BildGross( LevelDaten.GetBildGross(nNumbertmp));
			}
		}
	}
	
	public void LöscheAktuelleKarte()
	{
		if( SpielkartenList.size()>0)
		{
			// The large image is released before removal, so the removed card does not keep it.
			SpielkartenList.get(0).SetGrafik_BildGross(null);
			SpielkartenList.remove(0);
			SetBigGrafikNextKarte();
		}
	}
	
	
	/**
	 * Appends only when the deck already holds a card; on an empty deck the card is dropped.
	 */
	public void KarteAdd(CSpielkarte Kartetmp)
	{	
		if( SpielkartenList.size()>0)
		{
			SpielkartenList.add(Kartetmp);
		}
	}
	
	
	/**
	 * Moves the front card to the back. The card is appended before its large image is cleared and
	 * index 0 removed. With a single card A the list is briefly [A, A], ends as [A], and
	 * SetBigGrafikNextKarte reloads A's image.
	 */
	public void NextKarte()
	{	
		if( SpielkartenList.size()>0)
		{
			CSpielkarte tmp = SpielkartenList.get(0); //Karte holen
			SpielkartenList.add(tmp);
			SpielkartenList.get(0).SetGrafik_BildGross(null);
			SpielkartenList.remove(0);
			SetBigGrafikNextKarte();
		}
	}
	
		
	
	/*************************************************
	 * Karten mischen 
	 ***************************************************************/  
	public void KartenMischen(int Number)
	{
		// Seeds the generator with (Number, 2 * Number), then moves 20 randomly chosen cards to
		// the back, so the same Number and starting order always give the same result. Number 0
		// leaves both seeds at 0, so every draw returns 0 and the shuffle becomes 20 moves of the
		// front card to the back.
		SetRandomGen(Number,Number*2);
		
		int pos_Karte1;
		CSpielkarte Karte1;
		
		if( SpielkartenList.size()>0)
		{
			for( int i=0;i<20;i++)
			{
			
				pos_Karte1=get_random(SpielkartenList.size());
				
				Karte1 = SpielkartenList.get(pos_Karte1);
				
				SpielkartenList.remove(pos_Karte1);
				
				SpielkartenList.add(Karte1);
			}
		}
		for( ListIterator<CSpielkarte> it = SpielkartenList.listIterator(SpielkartenList.size()); it.hasPrevious();)
		{
			CSpielkarte tmp = it.previous(); //Karte holen
			
			tmp.GetKartenNumber();
		}
	}
	
	/**
	 * Counts positions from the back, with the last card at 0, and keeps positions Starttmp
	 * through Endtmp: with ten cards, 0 and 4 keep indices 5 to 9. Starttmp must not exceed
	 * Endtmp, or a card meeting both tests is removed twice and the iterator throws
	 * IllegalStateException.
	 */
	public void KartenAufteilen(int Starttmp,int Endtmp)
	{
		int nCount=0;
		for( ListIterator<CSpielkarte> it = SpielkartenList.listIterator(SpielkartenList.size()); it.hasPrevious();)
		{
			CSpielkarte spielkarte = it.previous(); //Karte holen		
			if(nCount>Endtmp)
			{
				it.remove();
			}
			if(nCount<Starttmp)
			{
				it.remove();
			}
			nCount++;
		}
	}
	
	
	
	
	/**
	 * Must run before get_random; KartenMischen does this on every call.
	 */
	private void SetRandomGen(int m_ztmp,int m_wtmp)
	{
		m_z=m_ztmp;
		m_w=m_wtmp; 
	}
	
	
	/**
	 * Each half is a 16-bit multiply-with-carry step: the low 16 bits times a constant, plus the
	 * old high 16 bits. Seeds 1 and 2 give m_z = 36969 and m_w = 36000. 36969 << 16 wraps to
	 * -1872166912, adding m_w gives -1872130912, negation gives 1872130912, and with Mod 10 the
	 * result is 2. Mod must be positive.
	 */
	private int get_random(int Mod)
	{
		 m_z = 36969 * (m_z &65535) + ( m_z >>16);
		 m_w = 18000 * (m_w &65535) + ( m_w >>16);
	
		// 32-Bit Ergebnis
		int nReturnValue =(m_z << 16) + m_w;
	
		if( nReturnValue<0)
		{
			nReturnValue*=-1;
		}
		
		return(nReturnValue%Mod);
	}
	
	/**************************************************************
	 * Renderfunktionen pro Karte 
	 **************************************************************/
	
	public void AnimationLoseKartedraw(Canvas canvas)
	{
		// The card at index 1 is drawn in place while the front card slides from x 0 to -350 over
		// a 1000 ms timer. Its alpha falls from 255 by 4 per frame and reaches 0 after 64 frames.
		// At the end the mode is KARTE, code 2 goes out and the front card's position and alpha
		// are restored; the list order is not changed here.
		if( SpielkartenList.size()>0)
		{
			CSpielkarte Karte1 = SpielkartenList.get(0);
			
			if( SpielkartenList.size()>=2)
			{
				CSpielkarte Karte2 = SpielkartenList.get(1);
								
				Karte2.draw(BackbufferkarteKarte2,BackbufferkarteCanvasKarte2,canvas); // hole die Karte in uninteressanten berreich
				
				
				// Karte2 is flagged for redraw on the first frame only.
				if( bInitDarstellung==true)
				{
					Karte2.SetReDraw(true);
				}
				else
				{
					Karte2.SetReDraw(false);
				}

			}
			
			int Alpha;
			
			Point	Pos;
			
			if( bInitDarstellung==true)
			{
				// The timer is started first and then given its range, the same order every
				// routine here uses.
				AniTimer.Starttimer(1000);
				AniTimer.SetWerteBereich(0,-350);
				bInitDarstellung=false;
				
				if((CEnumStates.GetSoundPlay())&&(Kartenwechsel!=null))
				{
			        Kartenwechsel.start();			
				}
			}
			
			// nAniWert is 0 only before the timer has moved the card, so the front card is flagged
			// for redraw just then.
			if(nAniWert==0)
			{
				Karte1.SetReDraw(true);
			}
			else
			{
				Karte1.SetReDraw(false);
			}
			Pos=Karte1.GetPos();
			
			// This uses the timer value read in the previous frame, so the first frame draws at x
			// = 0 and the slide lags by one frame.
			Pos.x=nAniWert;
			nAniWert=(int)AniTimer.GetTimerWert();
			
			if( nAniWert<-350)
			{
				nAniWert=-350;
			}
			
			nAniWert2-=4;
			if( nAniWert2<=0)
			{
				nAniWert2=0;
			}
			
			Alpha=nAniWert2;// Alpha Wert vielleicht veringern; 
			
			Karte1.SetAlpha(Alpha);
			
			Karte1.SetPos(Pos.x, Pos.y);
			
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
			
			// The test uses the clamped value, so the animation ends on the first frame the timer
			// reaches -350.
			if( nAniWert<=-350)
			{
				Setdraw(KARTE);
				SetAktionStateLisener(2);
				Karte1.SetPos(0, 0);
				Karte1.SetAlpha(255);
			}
		}	
	}
	
	public void AnimationWinKartedraw( Canvas canvas)
	{
		if( SpielkartenList.size()>0)
		{
			// The incoming card is the last in the list and slides in from the left over the front
			// card, which is held at 0,0 with full alpha. With one card, both names refer to the
			// same object.
			CSpielkarte Karte1=SpielkartenList.get(SpielkartenList.size()-1);
			
			CSpielkarte Karte2 = SpielkartenList.get(0);
		
			if( bInitDarstellung==true)
			{
				Karte2.SetReDraw(true);
				Karte1.SetReDraw(true);
				
				if((CEnumStates.GetSoundPlay())&&(Kartenwechsel!=null))
				{
					Kartenwechsel.start();			
				}
				
				if((CEnumStates.GetSoundPlay())&&(WinKarte!=null))
				{
					WinKarte.start();			
				}
				
				bInitDarstellung=false;
				int nNumbertmp=Karte1.GetKartenNumber();
				// Its large image is loaded only for this animation and released again at the end.
				Karte1.SetGrafik_BildGross(LevelDaten.GetBildGross(nNumbertmp));
			}
			
			Karte2.SetAlpha(255);
			Karte2.SetPos(0, 0);
			Karte2.draw(BackbufferkarteKarte2,BackbufferkarteCanvasKarte2,canvas); // hole die Karte in uninteressanten berreich
			Karte2.SetReDraw(false);
			Karte1.SetReDraw(false);
			
			
			
			Point	Pos;
			Pos=Karte1.GetPos();
			// nAniWert2 starts at -250 and rises by 10 per frame, reaching 0 after 25 frames.
			Pos.x=nAniWert2;
			Pos.y=0;
			nAniWert2+=10;
			
			if(nAniWert2>0)
			{
				nAniWert2=0;
			}
			nAniWert+=10;
			
			int Alpha=255;
			
			Karte1.SetAlpha(Alpha);			
			Karte1.SetPos(Pos.x, Pos.y);
			
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
									
				// The mode is not changed here, so code 3 and the image release repeat on every
				// later frame until the caller calls Setdraw.
				if( nAniWert2>=0)
				{
					SetAktionStateLisener(3);
					Karte1.SetPos(0, 0);
					Karte1.SetAlpha(255);
					Karte1.SetGrafik_BildGross(null);
				}			
		}
	}
	
	public void AnimationKartenMischendraw( Canvas canvas)
	{
		if( SpielkartenList.size()>0)
		{
			// Needs at least two cards, since get(1) throws otherwise.
			CSpielkarte Karte1=SpielkartenList.get(0);
			CSpielkarte Karte2 = SpielkartenList.get(1);
			
			Karte1.SetReDraw(false);
			Karte2.SetReDraw(false);
			
			
			// Karte2 always shows its back. Karte1 shows its back until the last throw, when
			// nAniWert is 1.
			Karte2.SetDraw(CSpielkarte.DRAW_HINDERGRUND);
			
			if( nAniWert >1)
			{
				Karte1.SetDraw(CSpielkarte.DRAW_HINDERGRUND);
			}
			else
			{
				Karte1.SetDraw(CSpielkarte.DRAW_VORDERGRUND);
			}
			
			if(nAniWert != 16)
			{
				Karte2.SetPos(0, 0);
				Karte2.draw(BackbufferkarteKarte2,BackbufferkarteCanvasKarte2,canvas); // hole die Karte in uninteressanten berreich
			}
			else
			{
				Karte2.SetReDraw(true);
			}
			Point	Pos;
			Pos=Karte1.GetPos();
			// Each return to x = 0 starts the next throw. A 500 ms timer brings x from +500 or
			// -500 back to 0, the side alternating with nAniWert's parity, while y drops from 50 by 5
			// per frame.
			if( Pos.x==0)
			{
				Pos.y=50;
				AniTimer.Starttimer(500);
				if(nAniWert%2 ==0)
				{
					Pos.x=500;
					AniTimer.SetWerteBereich(500, 0);
				}
				else
				{
					Pos.x=500;
					AniTimer.SetWerteBereich(-500, 0);
				}
				

				
				if((CEnumStates.GetSoundPlay())&&(Kartenwechsel!=null))
				{
					Kartenwechsel.start();
				}
			}
					
			// y is set to 50 at the start of each throw, falls by 5 per frame to 0 over ten
			// frames, and then stays clamped at 0.
			Pos.y-=5;
			Pos.x=(int)AniTimer.GetTimerWert();
			
			if( Pos.y<=0)
			{
				Pos.y=0;
			}
						
			Karte1.SetPos(Pos.x, Pos.y);
			
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
			if(Pos.x==0)
			{
				// nAniWert starts at 10 (see Setdraw), so the shuffle shows ten throws before
				// listener code 5.
				nAniWert--;
			}
			// At the end both cards face up, the mode returns to KARTE and code 5 is sent.
			if(nAniWert==0)
			{
				
				Karte1.SetDraw(CSpielkarte.DRAW_VORDERGRUND);
				Karte2.SetDraw(CSpielkarte.DRAW_VORDERGRUND);
				
				Karte1.SetReDraw(true);
				Karte2.SetReDraw(true);
				
				Setdraw(KARTE);
				SetAktionStateLisener(5);	
				Karte1.SetPos(0, 0);
				Karte1.SetAlpha(255);
					
				Karte1.SetReDraw(true);
				Karte2.SetReDraw(true);
			}
		}
	}
	
	/* Animiere karte mit neuer Grafik bis sie weg ist und mit neuer Origina Grafik.*/
	public void AnimationWechselKartedraw( Canvas canvas)
	{
		if( SpielkartenList.size()>0)
		{
			// The incoming card is the last in the list and moves against the card at index 1, so
			// at least two cards are needed.
			CSpielkarte Karte1=SpielkartenList.get(SpielkartenList.size()-1);
			
			CSpielkarte Karte2 = SpielkartenList.get(1);
				
			if( bInitDarstellung==true)
			{
				Karte2.SetDraw(CSpielkarte.DRAW_VORDERGRUND);
				Karte1.SetDraw(CSpielkarte.DRAW_VORDERGRUND);
				
				Karte2.SetReDraw(true);
				Karte1.SetReDraw(true);
				bInitDarstellung=false;
				
				if((CEnumStates.GetSoundPlay())&&(Kartenwechsel!=null))
				{
					Kartenwechsel.start();			
				}
				int nNumbertmp=Karte1.GetKartenNumber();
				Karte1.SetGrafik_BildGross(LevelDaten.GetBildGross(nNumbertmp));
			}
			Point	Pos;
			
			Pos=Karte1.GetPos();
			
			int x = Pos.x;
			
			// Karte1 moves 20 px per frame, left while nAniWert is 0 and right once nAniWert2 has
			// reached 200; Karte2 mirrors it at -x. With nAniWert2 starting at 0 the turn comes after
			// 10 frames (x = -200) and x is back at 0 after 20.
			if(nAniWert ==0)
			{
				x-=20;
			}
			else
			{
				x+=20;
			}
			
			nAniWert2+=20;
			
			Karte1.SetPos(x, 0);
			x*=-1;
			Karte2.SetPos(x, 0);
			
			
			if(nAniWert2>=200)
			{
				nAniWert=1;
			}
			
			// The draw order flips at the turn: before it Karte1 is drawn last and lies on top,
			// and afterwards Karte2 does.
			if( nAniWert==1)
			{
				Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
				Karte2.draw(BackbufferkarteKarte2,BackbufferkarteCanvasKarte2,canvas);
			}
			else
			{
				Karte2.draw(BackbufferkarteKarte2,BackbufferkarteCanvasKarte2,canvas);
				Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
			}
			Karte1.SetReDraw(false);
			Karte2.SetReDraw(false);
			
			
			// x now holds Karte2's mirrored position, which is 0 exactly when Karte1 is back at 0.
			// Then the mode returns to KARTE, code 4 is sent and the incoming card's large image
			// is released.
			if( x==0)
			{
				Setdraw(KARTE);
				SetAktionStateLisener(4);
				nAniWert=1;
				Karte1.SetGrafik_BildGross(null);
			}
			
		}
	}
	
	public void AnimationKarteVSKarteGegner( Canvas canvas)
	{
		if( SpielkartenList.size()>0)
		{
			// Slides the front card from x -720 to -380 over a 1000 ms timer, clamped at -380. It
			// then switches to KARTE_VS_KART_GEGNER, which holds the card there, and sends code 7.
			CSpielkarte Karte1=SpielkartenList.get(0);
			Point Pos = Karte1.GetPos();
				
			if( bInitDarstellung==true)
			{
				Pos.x=-720;
				AniTimer.Starttimer(1000);
				AniTimer.SetWerteBereich(-720,-380);
				bInitDarstellung=false;
								
				if((CEnumStates.GetSoundPlay())&&(Kartenwechsel!=null))
				{
					Kartenwechsel.start();			
				}
			}
	
			Pos.x=(int)AniTimer.GetTimerWert();
			
			nAniWert+=5;
			if(nAniWert>200)
			{
				nAniWert=200;
			}
			
			if( Pos.x>-380)
			{
				Pos.x=-380;
			}
			
			if( Pos.y<=0)
			{
				Pos.y=0;
			}
			
			Karte1.SetPos(Pos.x, Pos.y);
			if( Karte1.GetKartenNumber() == 13)
			{
			
			}
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
			
			if(Pos.x>=-380)
			{
				Setdraw(KARTE_VS_KART_GEGNER);
				SetAktionStateLisener(7);	
			}
			Karte1.SetReDraw(false);
		}	
	}
	
	public void AnimationKarteVor( Canvas canvas)
	{
		// Moves the front card from x 0 to -720 over the card at index 1, then sets mode KARTE,
		// sends code 18 and resets the card to 0,0. The timer is started inside the two-card
		// branch, so this mode expects at least two cards.
		if( SpielkartenList.size()>0)
		{
			
			CSpielkarte Karte1=SpielkartenList.get(0);
			
			if( SpielkartenList.size()>=2)
			{
				CSpielkarte Karte2 = SpielkartenList.get(1);
								
				Karte2.draw(BackbufferkarteKarte2,BackbufferkarteCanvasKarte2,canvas); // hole die Karte in uninteressanten berreich
				
				
				if( bInitDarstellung==true)
				{
					AniTimer.Starttimer(1000);
					AniTimer.SetWerteBereich(0,-720);
					
					Karte2.SetReDraw(true);
					bInitDarstellung=false;
					Karte1.SetPos(0, 0);
					Karte2.SetPos(0, 0);
					
					if((CEnumStates.GetSoundPlay())&&(Kartenwechsel!=null))
					{
						Kartenwechsel.start();			
					}
					
				}
				else
				{
					Karte2.SetReDraw(false);
				}

			}
			
			int Alpha;
			
			Point	Pos;
			
			if(nAniWert==0)
			{
				Karte1.SetReDraw(true);
			}
			else
			{
				Karte1.SetReDraw(false);
			}
			
			Pos=Karte1.GetPos();
			
			Pos.x=nAniWert;
			
			nAniWert=(int)AniTimer.GetTimerWert();
			
			Alpha=255;// Alpha Wert vielleicht veringern; 
			
			Karte1.SetAlpha(Alpha);
			
			Karte1.SetPos(Pos.x, Pos.y);
			
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
			
			if( nAniWert<=-720)
			{
				Setdraw(KARTE);
				SetAktionStateLisener(18);
				Karte1.SetPos(0, 0);
				Karte1.SetAlpha(255);
			}
		}
	}
	
	public void AnimationKarteZurueck( Canvas canvas)
	{
		// Same as AnimationKarteVor, but towards x = +720; it also finishes with code 18.
		if( SpielkartenList.size()>0)
		{
			
			CSpielkarte Karte1=SpielkartenList.get(0);
			
			if( SpielkartenList.size()>=2)
			{
				CSpielkarte Karte2 = SpielkartenList.get(1);
								
				Karte2.draw(BackbufferkarteKarte2,BackbufferkarteCanvasKarte2,canvas); // hole die Karte in uninteressanten berreich
				
				
				if( bInitDarstellung==true)
				{
					AniTimer.Starttimer(1000);
					AniTimer.SetWerteBereich(0,720);
					
					Karte2.SetReDraw(true);
					bInitDarstellung=false;
					Karte1.SetPos(0, 0);
					Karte2.SetPos(0, 0);
					
					if((CEnumStates.GetSoundPlay())&&(Kartenwechsel!=null))
					{
						Kartenwechsel.start();			
					}
					
				}
				else
				{
					Karte2.SetReDraw(false);
				}

			}
			
			int Alpha;
			
			Point	Pos;
			
			if(nAniWert==0)
			{
				Karte1.SetReDraw(true);
			}
			else
			{
				Karte1.SetReDraw(false);
			}
			Pos=Karte1.GetPos();
			
			Pos.x=nAniWert;
			
			nAniWert=(int)AniTimer.GetTimerWert();
			
			Alpha=255;// Alpha Wert vielleicht veringern; 
			
			Karte1.SetAlpha(Alpha);
			
			Karte1.SetPos(Pos.x, Pos.y);
			
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
			
			if( nAniWert>=720)
			{
				Setdraw(KARTE);
				SetAktionStateLisener(18);
				Karte1.SetPos(0, 0);
				Karte1.SetAlpha(255);
			}
		}
	}
	
	
	public void KarteVSKarteGegener( Canvas canvas)
	{
		if( SpielkartenList.size()>0)
		{
			
			// Holds the front card at x = -380, where the opponent slide-in ends, and plays the
			// flip sound once.
			CSpielkarte Karte1=SpielkartenList.get(0);
			
			if( bInitDarstellung==true)
			{
				Karte1.SetDraw(CSpielkarte.DRAW_VORDERGRUND);
				bInitDarstellung=false;
				if((CEnumStates.GetSoundPlay())&&(Kartenwechsel!=null))
				{
					Kartenwechsel.start();			
				}
			}
			
			Karte1.SetReDraw(false);
			
			Point Pos = Karte1.GetPos();
			
			Pos.x=-380;
			
			Karte1.SetPos(Pos.x, Pos.y);
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
		}	
	}
	
	public void KarteVSKarteSelber( Canvas canvas)
	{
		if( SpielkartenList.size()>0)
		{
			
			// Holds the front card at x = 0, with no sound.
			CSpielkarte Karte1=SpielkartenList.get(0);
			
			if( bInitDarstellung==true)
			{
				Karte1.SetDraw(CSpielkarte.DRAW_VORDERGRUND);
				bInitDarstellung=false;
			}
			
			Karte1.SetReDraw(false);
			
			Point Pos = Karte1.GetPos();
			
			Pos.x=0;
			
			Karte1.SetPos(Pos.x, Pos.y);
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
		}	
	}
	
	
	public void KarteVSKarteSelberPfeil( Canvas canvas)
	{
		if( SpielkartenList.size()>0)
		{
			
			// Draws the front card at x = 0 while the arrow sprite fades in over a 500 ms timer.
			// nAniWert2 picks the arrow frame and nAniWert3 its row, both passed in through
			// Setdraw.
			CSpielkarte Karte1=SpielkartenList.get(0);
			
			if( bInitDarstellung==true)
			{
				Karte1.SetReDraw(true);
				AniTimer.Starttimer(500);
				AniTimer.SetWerteBereich(0,255);
				bInitDarstellung=false;
				// nAniWert is reset here, overriding the value passed to Setdraw; it then counts the
				// hold time after the fade.
				nAniWert=0;
			}
			else
			{
				Karte1.SetReDraw(false);
			}
			
			Point Pos = Karte1.GetPos();
			
			Pos.x=0;
			
			Karte1.SetPos(Pos.x, Pos.y);
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
			
			
			gr_pfeil_grafik.SetAlpha((int)AniTimer.GetTimerWert());
			gr_pfeil_grafik.SetFrame(nAniWert2);
			// Arrow rows are 91 px apart from y = 655; nAniWert3 = 2 gives 837.
			gr_pfeil_grafik.SetXY( 340,655+91*nAniWert3 );
			gr_pfeil_grafik.draw(canvas);
			
			// After the 500 ms fade, nAniWert grows by 5 per frame and passes 250 after 51 frames.
			// Code 12 then goes out every frame until the mode changes.
			if(AniTimer.bGettimerZero()==true)
			{
				nAniWert+=5;
				if(nAniWert>250)
				{
					SetAktionStateLisener(12); //Aktion Timer ist ok
				}
			}
		}	
	}
	
	
	

	/**************************************************************
	 * Renderfunktionen Ende
	 **************************************************************/
	/**************************************************************
	 * Springfunktionen
	 **************************************************************/
	
	
	public void KarteVSdraw(Canvas canvas)
	{
		// Forces a full redraw of the front card's face on every call, as Kartedraw does.
		if( SpielkartenList.size()>0)
		{ 
			SpielkartenList.get(0).SetDraw(CSpielkarte.DRAW_VORDERGRUND);
			SpielkartenList.get(0).SetReDraw(true);
			SpielkartenList.get(0).draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
		}
	}
	public void Kartedraw(Canvas canvas)
	{
		if( SpielkartenList.size()>0)
		{ 
			SpielkartenList.get(0).SetDraw(CSpielkarte.DRAW_VORDERGRUND);
			SpielkartenList.get(0).SetReDraw(true);
			SpielkartenList.get(0).draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
		}
	}
	
	public void KartedrawHinten(Canvas canvas)
	{
		// Same as Kartedraw, but with the card's back side.
		if( SpielkartenList.size()>0)
		{ 
			SpielkartenList.get(0).SetDraw(CSpielkarte.DRAW_HINDERGRUND);		
			SpielkartenList.get(0).SetReDraw(true);
			SpielkartenList.get(0).draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
		}
	}
	

	public void AniKarteVSGegenerWarten(Canvas canvas)
	{
		// The front card is drawn in its waiting-for-opponent style while the sprite fades in by 2
		// alpha per frame from 0, capped at 255 after 128 frames.
		if( SpielkartenList.size()>0)
		{
			CSpielkarte Karte1;
			Karte1=SpielkartenList.get(0); 
			Karte1.SetDraw(CSpielkarte.DRAW_VORGRUNDWARTENZUG);
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
			Karte1.SetReDraw(false);		
			    nAniWert2++;
			    
			    // nAniWert2 cycles 0..60, so nAniWert2/20 gives frames 0, 1 and 2 for 20 ticks each and
			    // frame 3 for one tick.
			    if( nAniWert2>60)
			    {
			    	nAniWert2=0;
			    } 
			    
			    nAniWert+=2; 
			    if( nAniWert>255)   
			    {
			    	nAniWert=255;
			    }
			    
			gr_zzz_grafik.SetAlpha(nAniWert);
			int nFrame = nAniWert2/20;
			gr_zzz_grafik.SetFrame(nFrame);
			gr_zzz_grafik.SetXY( 550,65 );
			
			  
			gr_zzz_grafik.draw(canvas);
		
		}
	}
	
	public void AniKarteWartenNextRunde(Canvas canvas)
	{
		// Same as AniKarteVSGegenerWarten, but with the card's DRAW_VORGRUNDWARTEN style.
		if( SpielkartenList.size()>0)
		{
			CSpielkarte Karte1;
			Karte1=SpielkartenList.get(0); 
			Karte1.SetDraw(CSpielkarte.DRAW_VORGRUNDWARTEN);
			Karte1.draw(BackbufferkarteKarte1,BackbufferkarteCanvasKarte1,canvas);
			Karte1.SetReDraw(false);
			
			nAniWert2++;
			    
			 if( nAniWert2>60)
			 {
				 nAniWert2=0;
			 } 
			    
			  nAniWert+=2; 
			  if( nAniWert>255)   
			  {
				  nAniWert=255;
			  }
			    
			gr_zzz_grafik.SetAlpha(nAniWert);
			int nFrame = nAniWert2/20;
			gr_zzz_grafik.SetFrame(nFrame);
			gr_zzz_grafik.SetXY( 550,65 );
			
			  
			gr_zzz_grafik.draw(canvas);
		}
	}
	
	
	/**
	 * Number of the front card, or -1 when the deck is empty.
	 */
	public int GetAktuelleKarte()
	{	
		return ((SpielkartenList.size()>0)?SpielkartenList.get(0).KartenNumber:-1);
	}
	
	/**
	 * Returns -1 when tmp is past the end; a negative tmp makes get throw.
	 */
	public int GetKartenNummer( int tmp)
	{	
		return ((SpielkartenList.size()>tmp)?SpielkartenList.get(tmp).KartenNumber:-1);
	}
	
	public int GetAktuelleTouchEigenschaft()
	{	
		// Touch property number of the front card, or -1 when the deck is empty.
		return ((SpielkartenList.size()>0)?SpielkartenList.get(0).Get_TouchEigenschaftnumber():-1);
	}
	
	/**
	 * Unlike GetAktuelleKarte, this has no empty check and throws on an empty deck.
	 */
	public CSpielkarte GetAktuelleSpielkarte()
	{	
		return SpielkartenList.get(0);
	} 
	
	public int GetAnzKarten()
	{
		return SpielkartenList.size();
	}
	
	/**
	 * Resets the properties of every card, going back to front.
	 */
	public void ResetNewRound()
	{
		for( ListIterator<CSpielkarte> it = SpielkartenList.listIterator(SpielkartenList.size()); it.hasPrevious();)
		{
			CSpielkarte tmp = it.previous(); //Karte holen
			
			tmp.ResetEigenschaften();
		}
	}


	/**************************************************************
	 * Setzt animation oder aktuelle Darstellung
	 **************************************************************/
	
	public void Setdraw(int tmp)
	{
		// Zeros are passed, so modes that copy the passed values start those counters at 0.
		Setdraw(tmp,0,0,0);
	}
	
	/**
	 * The front card gets touch count 4 for a win and 5 for a loss; nothing happens on an empty
	 * deck.
	 */
	void SetWinLoseGrafik(boolean bWin)
	{
		if( SpielkartenList.size()>0)
		{ 
			if( bWin==true)
			{
				SpielkartenList.get(0).SetTouchEigenschaftCount(4);
			}
			else
			{
				SpielkartenList.get(0).SetTouchEigenschaftCount(5);
			}
		}
	}
	
	void ResetToucheigenschaft()
	{
		if( SpielkartenList.size()>0)
		{ 
			// Count 1, unlike the 2 that RunGame sets after a click.
			SpielkartenList.get(0).SetTouchEigenschaftCount(1);
		}
	}
	
	public void Setdraw(int tmp,int nAniWert1tmp,int nAniWert2tmp,int nAniWert3tmp)
	{
		// Each mode resets the nAniWert counters its draw method relies on and sets bInitDarstellung,
		// so that method runs its first-frame setup once. KARTE and KARTE_CLICK leave all state
		// unchanged; modes without a case only change the mode.
		nAktuelleDarstellung=tmp;
		switch( nAktuelleDarstellung)
		
		{
			case ANI_WECHSELKARTE:
				nAniWert=0;
				nAniWert2=nAniWert2tmp;
				nAniWert3=nAniWert3tmp;
				bInitDarstellung=true;
				break;
			case ANI_LOSEKARTE:
				nAniWert=0;
				// Start alpha of the fading front card, lowered by 4 per frame.
				nAniWert2=255;
				nAniWert3=0;
				bInitDarstellung=true;
				break;
				
			case ANI_WINKARTE:
				nAniWert=0;
				// Start x of the incoming card.
				nAniWert2=-250;
				nAniWert3=0;
				bInitDarstellung=true;
				break;
				
			case KARTE:
				
				break;
				
			case ANI_MISCHEN:
				// Number of throws the shuffle shows.
				nAniWert=10;
				nAniWert2=nAniWert2tmp;
				nAniWert3=nAniWert3tmp;
				bInitDarstellung=true;
				break;
				
			case ANI_VS_KARTE_GEGNER:
				nAniWert=0;
				nAniWert2=nAniWert2tmp;
				nAniWert3=nAniWert3tmp;
				bInitDarstellung=true;
				break;
				
			case ANI_VS_KARTE_SELBER:
				// ANI_VS_KARTE_SELBER, KARTE_VS_KART_GEGNER and KARTE_VORNE call get(0) without a
				// size check, so they throw on an empty deck.
				SpielkartenList.get(0).SetReDraw(true);
				bInitDarstellung=true;
				break;
			
			case KARTE_VS_KART_GEGNER:
				SpielkartenList.get(0).SetReDraw(true);
				bInitDarstellung=true;
				break;
				
				
			case KARTE_VS_GEGNER_WARTEN:
				nAniWert=0;
				nAniWert2=0;
				nAniWert3=0;
				
				bInitDarstellung=true;
				break;
				
			case KARTE_VS_KART_SELBER_VERGLEICH:
				// All three values come from the caller: the hold counter, the arrow frame and the
				// arrow row.
				nAniWert=nAniWert1tmp;
				nAniWert2=nAniWert2tmp;
				nAniWert3=nAniWert3tmp;
				bInitDarstellung=true;
				break;

			case ANI_KARTEVOR:
				nAniWert=0;
				nAniWert2=0;
				nAniWert3=0;
				bInitDarstellung=true;
				break;
				
			case ANI_KARTEZURUECK:
				nAniWert=0;
				nAniWert2=0;
				nAniWert3=0;
				bInitDarstellung=true;
				break;
				
			case KARTE_WARTEN_NEXTRUNDE:
				nAniWert=0;
				nAniWert2=0;
				nAniWert3=0;
				bInitDarstellung=true;
				
				
				break;
				
			case KARTE_VORNE:
				SpielkartenList.get(0).SetReDraw(true);
				SpielkartenList.get(0).SetDraw(CSpielkarte.DRAW_VORDERGRUND);
				// draw() has no case for KARTE_VORNE, so after the card is faced up the mode is
				// stored as KARTE.
				nAktuelleDarstellung=KARTE;
				bInitDarstellung=true;
				break;
		}
	}
	
	/**
	 * Codes sent: 2 lose done, 3 win done, 4 swap done, 5 shuffle done, 6 property clicked, 7
	 * opponent slide-in done, 12 comparison hold elapsed, 18 card moved forward or back.
	 */
	public void SetAktionStateLisener(int tmp)
	{
		TheGameStateCall.KartenDeckListener(tmp);
	}
	
	
	/**
	 * Polls the front card. In mode KARTE a touch count of 3 counts as a click: the count is set
	 * to 2, the mode moves to KARTE_CLICK, and code 6 goes out with the click sound. Because
	 * KARTE_CLICK leaves this branch, a click is reported only once, until the mode is KARTE
	 * again.
	 */
	public void RunGame()
	{
		if( SpielkartenList.size()>0)
		{ 
			if(nAktuelleDarstellung==KARTE)
			{
				if(SpielkartenList.get(0).GetTouchEigenschaftCount()==3)
				{	
					SpielkartenList.get(0).Set_TouchEigenschaftCount(2);
					Setdraw(KARTE_CLICK);
					
					SetAktionStateLisener(6);
					if((CEnumStates.GetSoundPlay()) && (EigenschaftClick !=null))
					{
						EigenschaftClick.start();	
					}
				}
			}
		}
		
	}
	
	/**
	 * Runs one step of the active mode per call, so per-frame steps such as 4 alpha or 20 px
	 * depend on the call rate, while timer-driven values do not. NIX draws nothing.
	 */
	public void draw(Canvas canvas)
	{
		
		switch(nAktuelleDarstellung)
		{
		case NIX:
			break;
			
		case KARTE:
			Kartedraw(canvas);
			break;
			 
		case ANI_LOSEKARTE:// Kartendrehen nicht gewonnen
			AnimationLoseKartedraw(canvas);
			break;
			
		case ANI_WINKARTE:
			AnimationWinKartedraw(canvas);
			break;
			
		case ANI_WECHSELKARTE:
			AnimationWechselKartedraw(canvas);
			break;
			
		case ANI_MISCHEN:
			AnimationKartenMischendraw(canvas);
			break;
			
		case KARTE_CLICK:	
			Kartedraw(canvas);
			break;
			
		case ANI_VS_KARTE_GEGNER:
			AnimationKarteVSKarteGegner(canvas);
			break;
			
		case ANI_VS_KARTE_SELBER:
			KarteVSKarteSelber(canvas);
			break;
			
		case KARTE_VS_KART_GEGNER:
			KarteVSKarteGegener(canvas);
			break;
			
		case KARTE_VS_GEGNER_WARTEN:
			AniKarteVSGegenerWarten(canvas);
			break;
		
		case KARTE_VS_KART_SELBER_VERGLEICH:
		    KarteVSKarteSelberPfeil(canvas);
			break;
			
		case ANI_KARTEVOR:
			AnimationKarteVor(canvas);
			break;
			
		case ANI_KARTEZURUECK:
			AnimationKarteZurueck(canvas);
			break;
		case KARTE_HINTEN:
			KartedrawHinten(canvas);
			break;
			
		case KARTE_WARTEN_NEXTRUNDE:
			AniKarteWartenNextRunde(canvas);
			break;
			
		case KARTE_VS:
			KarteVSdraw(canvas);
			break;
		}
	}

	
	

}
