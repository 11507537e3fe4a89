/*
 * Holds the fixed data of a 32-card aircraft deck and turns it into what the game shows: names,
 * category texts, GetUrheberName strings, card labels, images and formatted property values. The
 * six numeric properties live in LevelArray, one row per card. GetEigenschaft picks the matching
 * getter, which reads the raw number, formats it for display, ranks it against every other card
 * through GetPleace_Eigenschaft and fills a CSpielkarteneigenschaft via Set. Every lookup takes a
 * card index from 0 to MAXKARTEN-1, so the string switches, the image switch and the table rows
 * must stay in the same order. The GameView given to the constructor supplies the resources for
 * strings and bitmaps.
 */
package qualedor.Flugzeugquartett;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CLeveldaten {
	
	/**
	 * Indexes 0 to 6 are column numbers within a LevelArray row. GetEigenschaft dispatches only
	 * the six from SPANNWEITE to FLUGHOEHE, and GetLandFrame reads LAND.
	 */
	public static final int SPANNWEITE 	= 0;
	public static final int GESCHWINGKEIT 	= 1;
	public static final int REICHWEITE		= 2;
	public static final int PASSAGIERE		= 3;
	public static final int STUECKZAHL		= 4;
	public static final int FLUGHOEHE		= 5;
	public static final int LAND		    = 6;
	public static final int NAME		    = 7;
	public static final int NUMBER 		= 8;
	public static final int INFOTEXT       = 9;
	
	/**
	 * Must equal the number of LevelArray rows, because GetPleace_Eigenschaft loops over exactly
	 * this many cards.
	 */
	public static final int MAXKARTEN 		= 32;
	public static final int MAXEIGENSCHAFT = 5;
	
	/**
	 * Every property getter uses it for string resources, and the sprite constructors are built
	 * from it; it is set once in the constructor.
	 */
	GameView theGameView; // das Spiel
	/**
	 * All cards share this one flag sprite, and GetLandFrame picks which frame of it belongs to a
	 * card.
	 */
	Sprite2D Gr_Land; 	// Bild für das Land
	
	/**
	 * The row index is the card index used by all methods, and the columns follow the constant
	 * order SPANNWEITE to LAND. Span is stored in metres times 100 so it stays an int. The last
	 * column is a 1-based country number.
	 */
	int LevelArray[][]= {
	//            	  Spannweite(m*100),			Geschwindigkeit(km/h),			Reichweite(km),	    Passagiere(Anzahl),	  Bau Stückzahl(Anzahl),  Flughöhe(m)  , Herkunftsland(Nummer)();
			   		{6480,							896,							11029, 				440,				  1212, 					13100, 					  2			}, // Boeing 777-39		0
			   		{6850,							920,							14815, 				605,				  1488, 					10700, 					  2			}, // Boeing 747-830		1
			   		{6010,							945,							15100, 				250, 				  162, 					  13000, 					  2			}, // Boeing 787-8 		2
			   		{3410,							840,							5920, 				220, 				  6208, 					  11900, 					  1			}, // Airbus A321-231		3
			   		{3805,							850,							7870, 				231, 				  1050, 					  12800, 					  2			}, // Boeing 757-225		4
			   		{7330,							865,							12000,				6, 					  56, 					  11600, 					  3			}, // Antonov AN-124-100	5
			   		{4760,							851,							11306,				351, 				  1062, 					  10700, 					  2			}, // Boeing 767			6
			   		{3292,							965,							4020, 				189, 				  1832, 					  12192, 					  2			}, // Boeing 727-227		7
			   		{3432,							880,							7360, 				149, 				  8104, 					  12497, 					  2			}, // Boeing 737-890		8
			   		{5029,							818,							5100, 				154, 				  260, 					  13716, 					  2			}, // Boeing C-17A		9
			   		{6030,							870,							12500,				404, 				  1093, 					  12500, 					  1			}, // Airbus A330-243	 	10
			   		{6345,							905,							13900,				419, 				  377, 					  12525, 					  1			}, // Airbus A340-642 	11
			   		{7980,							958,							15200,				558, 				  153, 					  13050, 					  1			}, // Airbus A380-861 	12
			   		{2872,							875,							3889, 				118, 				  1000, 				  12450, 					  4			}, // Embraer 190 		13
			   		{2808,							856,							2010, 				70, 				  48, 					  10670, 					  5			}, // Fokker 70			14
			   		{2901,							885,							3500, 				84, 				  852, 					  9800, 					  3			}, // Tupolev TU-134A	15
			   		{2920,							680,							2440, 				50, 				  1300, 				  8400, 					  3			}, // Antonov AN-24RV	16
			   		{2743,							450,							1558, 				56, 				  267, 					  7620, 					  6			}, // Bombardier Q300		17
			   		{2842,							667,							2522, 				78, 				  464, 					  8230, 					  6			}, // Bombardier Q400		18
			   		{4240,							780,							4535, 				3, 					  9, 					  12300, 					  1			}, // Airbus A400M 		19
			   		{3280,							811,							4395, 				172, 				  1191, 				  11277, 					  2			}, // McDonnell Douglas 8	20
			   		{5170,							890,							12633,				410, 				  200, 					  9450, 					  2			}, // McDonnell Douglas 11	21
			   		{2123,							830,							2491, 				51, 				  1680, 				  12470, 					  6			}, // BombardierJet CRJ-200	22
			   		{2621,							975,							11020,				19, 				  250, 					  15545, 					  8			}, // Dassault Falcon 7X	23
			   		{4041,							565,							3943, 				5, 					  2300, 				  8077, 					  2			}, // Lockheed C-130E 		24
			   		{2840,							900,							3030, 				115, 				  976, 					  10058, 					  2			}, // McDonnell Douglas 9	25
			   		{2925,							290,							1300, 				17, 				  4845, 				  6300, 					  7			}, // Junkers Ju-52/3m 		26
			   		{2998,							280,							2160, 				35, 				  10655,				  2680, 					  2			}, // Douglas DC-3 			27
			   		{5039,							960,							10500,				380, 				  446, 					  12800, 					  2			}, // McDonnell Douglas 10	28
			   		{5009,							970,							9900,				400, 				  255, 					  13600, 					  2			}, // Lockheed L-1011-100		29
			   		{5050,							855,							5400,				11, 				  960, 					  15500, 					  3			}, // Ilyushin IL-76TD-90SW 	30
			   		{2560,							2405,							6667,				92, 				  20, 					  18300, 					  8			}, // Concorde 				31 
			   	};	
	
	
	
	public CLeveldaten(GameView theGameViewtmp)
	{
		// This is assigned before the flag sprite is built, because the Sprite2D constructor and
		// all later resource lookups use this view.
		theGameView = theGameViewtmp;
		
		// Landflags
		Gr_Land = new Sprite2D(theGameView, R.drawable.karte_flagge);
		// The flag image is drawn at a fixed 75 by 50 pixels for every card.
		Gr_Land.SetSpriteDimensioninPixel(75,50);
		
	}
	
	
	/**
	 * Maps a card index to its display name. Any index outside 0 to 31 matches no case and returns
	 * "ERROR".
	 */
	public String GetKartenName(int Kartetmp)
	{
		
		String tmp="ERROR";
		
		switch (Kartetmp)
		{
			case  0:tmp = "Boeing 777-39"; 								break; 
			case  1:tmp = "Boeing 747-830";								break; 
			case  2:tmp = "Boeing 787-8 ";								break; 
			case  3:tmp = "Airbus A321-231";							break; 
			case  4:tmp = "Boeing 757-225";								break; 
			case  5:tmp = "Antonov AN-124-100";							break; 
			case  6:tmp = "Boeing 767";									break; 
			case  7:tmp = "Boeing 727-227";								break; 
			case  8:tmp = "Boeing 737-890";								break; 
			case  9:tmp = "Boeing C-17A";								break; 
			case 10:tmp = "Airbus A330-243";							break; 
			case 11:tmp = "Airbus A340-642";							break; 
			case 12:tmp = "Airbus A380-861";							break; 
			case 13:tmp = "Embraer 190";								break; 
			case 14:tmp = "Fokker 70";									break; 
			case 15:tmp = "Tupolev TU-134A";							break; 
			case 16:tmp = "Antonov AN-24RV";							break; 
			case 17:tmp = "Bombardier Q300";							break; 
			case 18:tmp = "Bombardier Q400";							break; 
			case 19:tmp = "Airbus A400M";								break; 
			case 20:tmp = "McDonnell Douglas 8";						break; 
			case 21:tmp = "McDonnell Douglas 11";						break; 
			case 22:tmp = "BombardierJet CRJ-200";						break; 
			case 23:tmp = "Dassault Falcon 7X";							break; 
			case 24:tmp = "Lockheed C-130E ";							break; 
			case 25:tmp = "McDonnell Douglas 9";						break; 
			case 26:tmp = "Junkers Ju-52/3m";							break; 
			case 27:tmp = "Douglas DC-3";								break; 
			case 28:tmp = "McDonnell Douglas 10";						break; 
			case 29:tmp = "Lockheed L-1011-100";						break; 
			case 30:tmp = "Ilyushin IL-76TD-90SW";						break; 
			case 31:tmp = "Concorde";									break; 
			
		}
		
		return tmp;
	}
	
	/**
	 * Returns the aircraft category text for a card, and "ERROR" for indexes outside 0 to 31.
	 * Several cards share the same category string.
	 */
	public String GetKartenWas(int Kartetmp)
	{
		
		String tmp="ERROR";
		
		switch (Kartetmp)
		{
			case  0:tmp = "Langstreckenflugzeug"; 						break; 
			case  1:tmp = "Großraumflugzeug";						break; 
			case  2:tmp = "Dreamliner";								break; 
			case  3:tmp = "Mittelstreckenflugzeug";					break; 
			case  4:tmp = "Mittelstreckenflugzeug";					break; 
			case  5:tmp = "Transportflugzeug";						break; 
			case  6:tmp = "Langstreckenflugzeug";					break; 
			case  7:tmp = "Mittel- und Kurzstrecken";				break; 
			case  8:tmp = "Mittelstreckenflugzeugen";				break; 
			case  9:tmp = "Militärtransportflugzeug";				break; 
			case 10:tmp = "Großraumflugzeug";						break; 
			case 11:tmp = "Großraumflugzeug";						break; 
			case 12:tmp = "Langstreckenflugzeug";					break; 
			case 13:tmp = "Regionalverkehrsflugzeug";				break; 
			case 14:tmp = "Regionalverkehrsflugzeug";				break; 
			case 15:tmp = "Regionalverkehrsflugzeug";				break; 
			case 16:tmp = "Regionalverkehrsflugzeug";				break; 
			case 17:tmp = "Regionalverkehrsflugzeug";				break; 
			case 18:tmp = "Regionalverkehrsflugzeug";				break; 
			case 19:tmp = "Militärtransportflugzeug";				break; 
			case 20:tmp = "Mittelstreckenflugzeug";					break; 
			case 21:tmp = "Langstreckenflugzeug";					break; 
			case 22:tmp = "Regionalverkehrsflugzeug";				break; 
			case 23:tmp = "Regionalverkehrsflugzeug";				break; 
			case 24:tmp = "Militärtransportflugzeug";				break; 
			case 25:tmp = "Mittelstreckenflugzeug";					break; 
			case 26:tmp = "Kurzstreckenflugzeug";					break; 
			case 27:tmp = "Kurzstreckenflugzeug";					break; 
			case 28:tmp = "Mittelstreckenflugzeug";					break; 
			case 29:tmp = "Mittel - Langstrecken";					break; 
			case 30:tmp = "Transportflugzeug";						break; 
			case 31:tmp = "Überschallflugzeug";					break; 
		}
		
		return tmp;
	}
	
	/**
	 * Returns the GetUrheberName text stored for each card. As with the other lookups, indexes
	 * outside 0 to 31 yield "ERROR".
	 */
	public String GetUrheberName(int Kartetmp)
	{
		
		String tmp="ERROR";
		
		switch (Kartetmp)
		{
			case  0:tmp = "Anna Beispiel"; 				break; 
			case  1:tmp = "Anna Beispiel";					break; 
			case  2:tmp = "Bernd Muster";						break; 
			case  3:tmp = "Anna Beispiel";					break; 
			case  4:tmp = "Bernd Muster";						break; 
			case  5:tmp = "Bernd Muster";						break; 
			case  6:tmp = "Bernd Muster";						break; 
			case  7:tmp = "Bernd Muster";						break; 
			case  8:tmp = "Bernd Muster";						break; 
			case  9:tmp = "Bernd Muster";						break; 
			case 10:tmp = "Anna Beispiel";					break; 
			case 11:tmp = "Anna Beispiel";					break; 
			case 12:tmp = "Anna Beispiel";					break; 
			case 13:tmp = "Anna Beispiel";					break; 
			case 14:tmp = "Anna Beispiel";					break; 
			case 15:tmp = "Anna Beispiel";					break; 
			case 16:tmp = "Anna Beispiel";					break; 
			case 17:tmp = "Anna Beispiel";					break; 
			case 18:tmp = "Anna Beispiel";					break; 
			case 19:tmp = "Anna Beispiel";					break; 
			case 20:tmp = "Anna Beispiel";					break; 
			case 21:tmp = "Anna Beispiel";					break; 
			case 22:tmp = "Anna Beispiel";					break; 
			case 23:tmp = "Anna Beispiel";					break; 
			case 24:tmp = "Carl Platzhalter";						break; 
			case 25:tmp = "Carl Platzhalter";						break; 
			case 26:tmp = "Carl Platzhalter";						break; 
			case 27:tmp = "Carl Platzhalter";						break; 
			case 28:tmp = "Carl Platzhalter";						break; 
			case 29:tmp = "Carl Platzhalter";						break; 
			case 30:tmp = "Carl Platzhalter";						break; 
			case 31:tmp = "Carl Platzhalter";						break; 
		}
		
		return tmp;
	}
	
	
	
	
	/**
	 * Builds one property of one card. Eigenschaftnumber is passed on unchanged as the property
	 * number stored in the result. For numbers outside SPANNWEITE to FLUGHOEHE, including LAND, no
	 * case matches, and the object comes back exactly as its constructor left it.
	 */
	public CSpielkarteneigenschaft GetEigenschaft(int Eigenschaftnumber, int Kartetmp)
	{
		// Rückgabewert;
		CSpielkarteneigenschaft tmp;
		// A new object is created on each call, so callers can hold results for several cards
		// without one overwriting another.
		tmp = new CSpielkarteneigenschaft();
		
		
		
		switch (Eigenschaftnumber)
		{
			case SPANNWEITE:	
				{tmp = GetSpannweite(Kartetmp, tmp, SPANNWEITE); break;}
				
			case GESCHWINGKEIT: 	
				{tmp = GetGeschwindigkeit(Kartetmp, tmp, GESCHWINGKEIT); break;}
				
			case REICHWEITE:	
				{tmp = GetReichweite(Kartetmp, tmp, REICHWEITE); break;}
				
			case PASSAGIERE: 	
				{tmp = GetPassagiere(Kartetmp, tmp, PASSAGIERE); break;}
				
			case STUECKZAHL: 	
				{tmp = GetStueckzahl(Kartetmp, tmp, STUECKZAHL); break;}
				
			case FLUGHOEHE: 	
				{tmp = GetFlughoehe(Kartetmp, tmp, FLUGHOEHE); break;}
			
		}
		
		return tmp;
	}
	
	
	/**
	 * Derives the printed card label from the index in groups of four: the number is index/4+1 and
	 * the letter a to d comes from index%4. Card 13 gives 13/4+1 = 4 and 13%4 = 1, so "4b"; card 0
	 * is "1a" and card 31 is "8d". A negative index leaves a negative remainder, no case matches
	 * and the empty string is returned.
	 */
	public String GetKartenNumberAsString(int Kartetmp)
	{
		String tmp="";
		int nWert = Kartetmp / 4 + 1;
		
		
		switch (Kartetmp % 4)
		{
			case 0:
					tmp = Integer.toString(nWert) + "a";
					break;
					
			case 1:
					tmp = Integer.toString(nWert) + "b";
					break;
			
			case 2:
					tmp = Integer.toString(nWert) + "c";
					break;
					
			case 3:
					tmp = Integer.toString(nWert) + "d";
					break;
		}
		
		return tmp;
	}
	
	
	/**
	 * Returns the 1-based rank of a card's value in one column among all MAXKARTEN cards. The rank
	 * is 1 plus the number of other cards with a strictly better value, where better means larger
	 * when bWinuptmp is true and smaller otherwise. Tied cards therefore share a rank and the next
	 * rank is skipped: cards 1 and 6 both hold 10700 in the FLUGHOEHE column and get the same
	 * place. Card 31 with speed 2405 has no faster card and gets place 1. Both indexes must be
	 * valid, or the array lookup throws.
	 */
	public int GetPleace_Eigenschaft(int Kartetmp, int nEigenschaftmp, boolean bWinuptmp)
	{
		// den Erzielten wert holen
		int Wert = LevelArray[Kartetmp][nEigenschaftmp];
		// The count starts at first place, and each other card that beats the value pushes it down
		// one.
		int nPleace = 1;
		
		
		for (int nKarte=0; nKarte<MAXKARTEN; nKarte++)
		{
			// die akutelle Karte nicht selbst Prüfen!
			if (nKarte != Kartetmp)
			{
				// Win-up ?
				if (bWinuptmp == true) {
					// Prüfe, ob die Eingegebene Eigenschaft der anderen Karte besser ist (größer ist)
					if (LevelArray[nKarte][nEigenschaftmp] > Wert)
					{
						nPleace ++;
					}	
				}
					
				else
				{
					// Prüfe, ob die Eingegebene Eigenschaft der anderen Karte besser ist (kleiner ist)
					if (LevelArray[nKarte][nEigenschaftmp] < Wert)
					{
						nPleace ++;
					}	
				}
				
				// Tun wee den Selben Wert haben
				if (LevelArray[nKarte][nEigenschaftmp] == Wert)
					{
						// TODO Tun wee den Selben Wert haben
						// wee vergeben die Höherstehende Pleace, bsp 1.2.3.3.5
					}
			}
			
		}
		
		
		
		return nPleace;
	}
	
	/**
	 * Formats the span, stored in hundredths of a metre, as metres with two decimals. The raw
	 * value, not the text, is stored and ranked. All six getters pass bWinUp true, so a larger
	 * value ranks higher.
	 */
	public CSpielkarteneigenschaft GetSpannweite(int Karte, CSpielkarteneigenschaft tmp, int Eigenschaftnr)
	{
			String Nametmp = theGameView.getResources().getString(R.string.Eigenschaftname_1);
			boolean bWinUp = true;
			int nWert = LevelArray[Karte][SPANNWEITE];
			int nPleace = GetPleace_Eigenschaft(Karte, SPANNWEITE, bWinUp);
			int nWertVorKomma = nWert / 100;
			int nWertNachKomma = nWert - (nWertVorKomma * 100); 
			
			String EinheitTexttmp = "m";
			// Nachkommastellen immer zweistellig
			String WertTextNachkomma = "";
			// The pad keeps the second part two digits long. For 2808 the split gives 28 and 8,
			// which prints "28.08" rather than "28.8"; 6480 gives "64.80" with no pad.
			if (nWertNachKomma <10) WertTextNachkomma = "0";
			String WertTexttmp = Integer.toString(nWertVorKomma) + "." + WertTextNachkomma + Integer.toString(nWertNachKomma);
			
			
			tmp.Set(Eigenschaftnr, Nametmp, nWert, WertTexttmp, EinheitTexttmp, nPleace, bWinUp);
			
			return tmp;
	}
	
	
	/**
	 * Speed needs no scaling, so the text is the plain number, with km/h as the unit.
	 */
	public CSpielkarteneigenschaft GetGeschwindigkeit(int Karte, CSpielkarteneigenschaft tmp, int Eigenschaftnr)
	{
			String Nametmp = theGameView.getResources().getString(R.string.Eigenschaftname_2);
			boolean bWinUp = true;
			int nWert = LevelArray[Karte][GESCHWINGKEIT];
			String WertTexttmp = Integer.toString(nWert);
			int nPleace = GetPleace_Eigenschaft(Karte, GESCHWINGKEIT, bWinUp);
			String EinheitTexttmp = "km/h";
				
			tmp.Set(Eigenschaftnr, Nametmp, nWert, WertTexttmp, EinheitTexttmp, nPleace, bWinUp);
			
			return tmp;
	}
	
	
	/**
	 * Prints the range in km with a dot between the thousands and the rest, padding the rest to
	 * three digits. 11029 splits into 11 and 29, padded to "029", giving "11.029". 4020 gives
	 * "4.020", and 12000 has remainder 0 and gives "12.000". A value under 1000 would print with a
	 * leading "0.".
	 */
	public CSpielkarteneigenschaft GetReichweite(int Karte, CSpielkarteneigenschaft tmp, int Eigenschaftnr)
	{
			String Nametmp = theGameView.getResources().getString(R.string.Eigenschaftname_3);
			boolean bWinUp = true;
			int nWert = LevelArray[Karte][REICHWEITE];
			int nWertVorKomma = LevelArray[Karte][REICHWEITE] / 1000;
			int nWertNachKomma = nWert - (nWertVorKomma * 1000); 
			int nPleace = GetPleace_Eigenschaft(Karte, REICHWEITE, bWinUp);
			String EinheitTexttmp = "km";
			
			String WertTextNachkomma = "";
			
			if (nWertNachKomma <100) WertTextNachkomma = "0";
			// This check must run after the one above, so a remainder below 10 gets two zeros
			// instead of one. A remainder of 8 becomes "008".
			if (nWertNachKomma <10) WertTextNachkomma = "00";
			WertTextNachkomma = WertTextNachkomma + Integer.toString(nWertNachKomma);
			
			String WertTexttmp = Integer.toString(nWertVorKomma) + "." + WertTextNachkomma;
			
			tmp.Set(Eigenschaftnr, Nametmp, nWert, WertTexttmp, EinheitTexttmp, nPleace, bWinUp);
			
			return tmp;
	}
	
	
	/**
	 * Passenger counts print as the plain number. The unit is a single space rather than an empty
	 * string.
	 */
	public CSpielkarteneigenschaft GetPassagiere(int Karte, CSpielkarteneigenschaft tmp, int Eigenschaftnr)
	{
			String Nametmp = theGameView.getResources().getString(R.string.Eigenschaftname_4);
			boolean bWinUp = true;
			int nWert = LevelArray[Karte][PASSAGIERE];
			String WertTexttmp = Integer.toString(nWert);
			int nPleace = GetPleace_Eigenschaft(Karte, PASSAGIERE, bWinUp);
			String EinheitTexttmp = " ";
			
			tmp.Set(Eigenschaftnr, Nametmp, nWert, WertTexttmp, EinheitTexttmp, nPleace, bWinUp);
			
			return tmp;
	}
	
	
	/**
	 * Uses the same plain-number formatting and single-space unit as GetPassagiere, here for the
	 * build count.
	 */
	public CSpielkarteneigenschaft GetStueckzahl(int Karte, CSpielkarteneigenschaft tmp, int Eigenschaftnr)
	{
			String Nametmp = theGameView.getResources().getString(R.string.Eigenschaftname_5);
			boolean bWinUp = true;
			int nWert = LevelArray[Karte][STUECKZAHL];
			String WertTexttmp = Integer.toString(nWert);
			int nPleace = GetPleace_Eigenschaft(Karte, STUECKZAHL, bWinUp);
			String EinheitTexttmp = " ";
			
			tmp.Set(Eigenschaftnr, Nametmp, nWert, WertTexttmp, EinheitTexttmp, nPleace, bWinUp);
			
			return tmp;
	}
	
	
	/**
	 * Uses the same thousands-dot formatting as GetReichweite, here for altitude in metres. 13100
	 * becomes "13.100", 7620 becomes "7.620" and 10058 becomes "10.058". The zero prefix and the
	 * number are only joined in the final string.
	 */
	public CSpielkarteneigenschaft GetFlughoehe(int Karte, CSpielkarteneigenschaft tmp, int Eigenschaftnr)
	{
			String Nametmp = theGameView.getResources().getString(R.string.Eigenschaftname_6);
			boolean bWinUp = true;
			int nWert = LevelArray[Karte][FLUGHOEHE];
			int nWertVorKomma = LevelArray[Karte][FLUGHOEHE] / 1000;
			int nWertNachKomma = nWert - (nWertVorKomma * 1000); 
			int nPleace = GetPleace_Eigenschaft(Karte, FLUGHOEHE, bWinUp);
			String EinheitTexttmp = "m";
			// Nachkommastellen immer dreistellig
			String WertTextNachkomma = "";
			if (nWertNachKomma <100) WertTextNachkomma = "0";
			if (nWertNachKomma <10) WertTextNachkomma = "00";
			String WertTexttmp = Integer.toString(nWertVorKomma) + "." + WertTextNachkomma + Integer.toString(nWertNachKomma);
			
			tmp.Set(Eigenschaftnr, Nametmp, nWert, WertTexttmp, EinheitTexttmp, nPleace, bWinUp);
			
			return tmp;
	}
	
	
	/**
	 * Every card gets a new sprite built from one shared drawable; the card index does not select
	 * the image.
	 */
	public Sprite2D GetBild(int Karte)
	{
		return new Sprite2D(theGameView, R.drawable.karte_eigenschaft);
	}
	
	/**
	 * Decodes the full-size image for a card, mapping index n to drawable karten_(n+1). Any other
	 * index falls back to the first card's image. A new bitmap is decoded on each call, and null
	 * is returned when decoding runs out of memory, so callers must check the result.
	 */
	public Sprite2D GetBildGross(int Karte)
	{
		Bitmap BITMAP;
		
		int IDtmp;
		
		// speichersparend laden (RGB_565, purgeable)
		BitmapFactory.Options options;
		options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;
		// RGB_565 stores 2 bytes per pixel instead of the 4 of the default ARGB_8888 and has no
		// alpha, which halves the memory of each image.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		switch (Karte)
		{
			case 0:		IDtmp = 	R.drawable.karten_1;	break;
			case 1:		IDtmp = 	R.drawable.karten_2;	break;
			case 2:		IDtmp = 	R.drawable.karten_3;	break;
			case 3:		IDtmp = 	R.drawable.karten_4;	break;
			case 4:		IDtmp = 	R.drawable.karten_5;	break;
			case 5:		IDtmp = 	R.drawable.karten_6;	break;
			case 6:		IDtmp = 	R.drawable.karten_7;	break;
			case 7:		IDtmp = 	R.drawable.karten_8;	break;
			case 8:		IDtmp = 	R.drawable.karten_9;	break;
			case 9:		IDtmp = 	R.drawable.karten_10;	break;
			
			case 10:	IDtmp = 	R.drawable.karten_11;	break;
			case 11:	IDtmp = 	R.drawable.karten_12;	break;
			case 12:	IDtmp = 	R.drawable.karten_13;	break;
			case 13:	IDtmp = 	R.drawable.karten_14;	break;
			case 14:	IDtmp = 	R.drawable.karten_15;	break;
			case 15:	IDtmp = 	R.drawable.karten_16;	break;
			case 16:	IDtmp = 	R.drawable.karten_17;	break;
			case 17:	IDtmp = 	R.drawable.karten_18;	break;
			case 18:	IDtmp = 	R.drawable.karten_19;	break;
			case 19:	IDtmp = 	R.drawable.karten_20;	break;
			
			case 20:	IDtmp = 	R.drawable.karten_21;	break;
			case 21:	IDtmp = 	R.drawable.karten_22;	break;
			case 22:	IDtmp = 	R.drawable.karten_23;	break;
			case 23:	IDtmp = 	R.drawable.karten_24;	break;
			case 24:	IDtmp = 	R.drawable.karten_25;	break;
			case 25:	IDtmp = 	R.drawable.karten_26;	break;
			case 26:	IDtmp = 	R.drawable.karten_27;	break;
			case 27:	IDtmp = 	R.drawable.karten_28;	break;
			case 28:	IDtmp = 	R.drawable.karten_29;	break;
			case 29:	IDtmp = 	R.drawable.karten_30;	break;
			
			case 30:	IDtmp = 	R.drawable.karten_31;	break;
			case 31:	IDtmp = 	R.drawable.karten_32;	break;
			
			default: IDtmp = 	R.drawable.karten_1;;
			
			
		}
		
		Sprite2D SpritereturnValue = null;
		
		try
		{
			BITMAP=BitmapFactory.decodeResource(theGameView.getResources(), IDtmp, options);
			SpritereturnValue=new Sprite2D(theGameView, BITMAP);
		}
    	
        catch(OutOfMemoryError e)
        {
        	// The OutOfMemoryError is caught here rather than passed on, so a failed decode
        	// reaches the caller only as a null sprite.
        	SpritereturnValue=null;
        }
		return SpritereturnValue;
	}
	
	/**
	 * Returns the same shared flag sprite for any card. The card's own flag comes from pairing
	 * this sprite with GetLandFrame.
	 */
	public Sprite2D GetLand(int Karte)
	{
		return Gr_Land;
	}
	
	/**
	 * Converts the table's 1-based country number to a 0-based frame index, so country 2 becomes
	 * frame 1.
	 */
	public int GetLandFrame(int Karte)
	{
		return LevelArray[Karte][LAND] -1;
	}
	
	
	
	
	

} // ende class
