/*
 * Runs the game's main menu as a state machine driven once per frame. The main loop calls
 * RunState, which first runs Logic to act on the pending button code and then draws the current
 * page, returning false once the menu should hand over. Touch events come in through
 * RunGameTouchEvent, which picks a handler by the current page and stores the hit code in
 * nTrefferTouchMenue. Server replies come in through HtmlListener and feed the network pages with
 * a player list or a match start. SetMenuSeite switches the page and raises InitMenuSeite, which
 * that page's draw method consumes for its one-time setup. Init must run before the first frame,
 * because it builds the sprites, menu buttons and paints the drawing uses.
 */
package qualedor.Flugzeugquartett;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Implements CStateSuper so that the main loop and the network client can drive it. The page in
 * nMenuSeite and the pending hit in nTrefferTouchMenue are the two values through which all
 * methods coordinate.
 */
public class TheMenueState implements CStateSuper {
	
	//Feste Zustaende
	public static final int  NOTOUCH=-1;
	/**
	 * Page codes and touch-hit codes share one number space. STARTGAME, NETZWERKGAME, HELP and
	 * ABOUTUS serve both as a page stored in nMenuSeite and as a hit stored in nTrefferTouchMenue.
	 * LOGINGAME, SHOWCARDS, STARTGAMENETGAME and the link codes are only ever used as hits. As a
	 * hit, STARTGAME starts play on the start page but means going back to the start page
	 * everywhere else.
	 */
	public static final int  STARTGAME=1;
	public static final int  NETZWERKGAME=2;
	public static final int  LOGINGAME=4;
	public static final int  NETZWERKGAMEWAIT=3;
	public static final int  SELECTPLAYER=5;
	public static final int  WAITFORCONNET=7;
	public static final int  NOPLAYER=6;
	public static final int  STARTGAMENETGAME=8;
	public static final int  ABOUTUS=9;
	public static final int  SHOWCARDS=11;	
	public static final int  HELP=10;
	public static final int  FACEBOOK_LIKE=12;
	public static final int  FACEBOOK_TEILEN=13;
	public static final int  GOOGLEPLAY=14;
	public static final int  INTROGAME=20;
	public static final String MyPREFERENCES = "MyDataen";
	public static final String Name = "Entername";
	
	//Animierte Menuegrafiken
	private Sprite2D Flugzeug,HelpBild,TitelBild;
		
	//Animationen
	long WaitTime;
	
	//Menueobjekte
	CButton btn_Start;
	CButton btn_NetzWekgame;
	CButton btn_Info;
	CButton btn_Help;
	CButton btn_Login;
	CButton btn_Back;
	CButton btn_Entername;
	CButton btn_AboutUs;
	CButton btn_Facebook_like;
	CButton btn_Facebook_teilen;
	CButton btn_Googleplay;
	
	//Animationen der Button per Array zuweisen
	//in btn_xxx_array ist eine x und y Koordinate enthalten 
	CLinearVectorCPointArray  Flugzeug_array;
	CLinearVectorCPointArray  btn_Start_array;
	CLinearVectorCPointArray  btn_NetzWekgame_array;
	CLinearVectorCPointArray  btn_Info_array;
	CLinearVectorCPointArray  btn_Help_array;
	CLinearVectorCPointArray  btn_SurportUs_array;
	CLinearVectorCPointArray btn_Back_array;
	
	//vordefiniert
	Point FlugzeugPoint;
	
	//Dieses Objekt direkt auf das Hauptobjekt GameView zugreiffen
	GameView theGameView;
	
	//Die Nettzwerkklasse darstellen
	HTMLClient NetzClient;
	
	//Exit Zustand, damit Hauptschleife weiß, wann Menue beendet werden soll
	boolean bExitState=false;
	
	//Interner Pointer fuer die Menueverarbeitung
	int nMenuSeite;
	/**
	 * Pending hit code, written by the touch handlers and by HtmlListener and read once per frame
	 * by Logic, which resets it to NOTOUCH when it acts on it. NOTOUCH (-1) matches no case.
	 */
	int nTrefferTouchMenue=NOTOUCH;
	
	/**
	 * Raised by SetMenuSeite and cleared by the new page's draw method after its one-time setup,
	 * such as starting the slide-in animations or repositioning the shared btn_Back.
	 */
	boolean InitMenuSeite;
	boolean Login;
	long TouchTimeDebug;
	
	//Schriftart des LOGOS
	CPixelFont PixelFont;
	
	//Schriftatyp
	Typeface Font_Eigenschaft;
	
	//Sound auf dem Mainmenue
	public MediaPlayer TitelMusic=null;
	public MediaPlayer Flugzeugmp3=null;
	
	//Werbung vorrhanden
	boolean bSponsorvorhanden=false;
	private Sprite2D Sponsorklein;
	
	//Werbungseinspielung für About us
	private Sprite2D Werbung;
	private Sprite2D SoundOnOff;
	private Sprite2D ZoomOnOff;
	
	//Timer für die Werbungsanzeige
	CTimer TimerWerbung;
	CTimer TimerWerbungText;
	CTimer TimerWerbungFade;
	/**
	 * Index of the ad frame on the About page. It only grows, and drawing takes it modulo 7, so a
	 * value of 7 shows sprite frame 0 again.
	 */
	int nFrameWerbung;
	/**
	 * Index of the rotating About text, cycled from 0 to 12 by draw_AboutUs.
	 */
	int nTextAnzeige;
	/**
	 * True while an ad frame is held at full alpha, false while the cross-fade to the next frame
	 * runs.
	 */
	boolean bWerbungDisplay=true;
	
	//Das LOGO soll eine Wellenbewegung bekommen
	int Logotext[]={0,1,2,3,4,5,6,7,8,1,9,5,9,9};
	int Logotextabstand[]={40,30,20,35,35,30,35,35,30,26} ;
	double Logotexthigh=0.0;
	double Logotexthigh3=0.0;
	//Steuerung des Logo
	int Logotext_x=15;
	int Logotext_y=50;
	
	//Linie unter Oberflaeche
	Paint paint;
	Paint paint_Text;
	
	//Wartezeit
	String WaitText="";
	/**
	 * Ticks counted by WaitNetzwerk while a network page is drawn. Logic sends a poll each time
	 * this differs from nCountWaittimeSave, and gives up once it reaches 25.
	 */
	int nCountWaittime=0;
	int nCountWaittimeSave=0;
	//Konstruktor
	public TheMenueState(GameView theGameViewtmp, HTMLClient NetzClienttmp)
	{
		// theGameView must be assigned before any CNetPlayer is created, because each CNetPlayer
		// builds its button field from it.
		theGameView = theGameViewtmp;
		NetzClient	= NetzClienttmp;
		// Registers this menu so that server replies reach HtmlListener; RunState removes it again
		// on exit.
		NetzClient.SetListener(this);
		
		// All five slots hold the same placeholder with bInit false, so the select page shows its
		// waiting text until a list arrives.
		CNetPlayer Playertmp=new CNetPlayer();
		NetPlayer[0] = Playertmp;
		NetPlayer[1] = Playertmp;
		NetPlayer[2] = Playertmp;
		NetPlayer[3] = Playertmp;
		NetPlayer[4] = Playertmp;
		
		
		//Initierung
		SetMenuSeite(INTROGAME);
	}
	//Klasse des Netplayer mit Namen, ID uns Buttondarstelllung
	public class CNetPlayer {
		/**
		 * One entry of the player list. Its button is created from the outer theGameView when the
		 * entry is built, and Name, ID and str_ID_netplayer are filled in by HtmlListener from the
		 * server list. Only entries with bInit true are drawn and accept touches.
		 */
		public CNetPlayer()
		{
		    btn_Player.SetGrafik(R.drawable.button_player);
		    btn_Player.SetHight(45);
		    btn_Player.SetWidth(500);
		}
		public String Name="";
		public int ID=0;
		public String str_ID_netplayer="";
		public boolean bInit=false;
		

		CButton btn_Player=new CButton(theGameView);
	}
	/**
	 * Five player slots for the select page. HtmlListener replaces slots rather than editing them,
	 * so several slots may point to one shared empty entry.
	 */
	CNetPlayer[] NetPlayer = new CNetPlayer[5]; 
	void Start_State()
	{
		if (TitelMusic != null)
		{
			// Starts the title music and pauses it at once when sound is switched off, so the
			// player is left at its start but silent. A player that Init could not create is
			// skipped.
			TitelMusic.start();
		}
		if (TitelMusic != null && CEnumStates.GetSoundPlay()==false)
		{
			TitelMusic.pause();
		}
	}

	
	//Hier werden die Informationen in die Daten for die interne Verwaltung umgewanderelt
	@Override
	public void HtmlListener(String ServerAnser)
	{
		String str_PlayerServer;
		String str_PlayerClient;
		
		//Neue Zeilen löschen
		String s = ServerAnser;
		// Newlines are dropped first so that the substring tests and the ID parsing below see a
		// single line; for example, a reply ending in "7\n" yields ID 7.
		s = s.replaceAll("\n", "");
		
		
		// The reply is read according to the current page, so the same text can lead to different
		// results. A reply that arrives on any page other than these three is ignored.
		if (nMenuSeite==NETZWERKGAMEWAIT)
		{		
			// Antwort der Abfrage fuer die Anmeldung
			String addPlayer 	 = new String("add Player");
			String addPlayer2 	 = new String("dont Add Player");
			
			
			//Der Spieler wurde angelegt, jetzt kann ein Spieler ausgewählt werden
			if ((s.contains(addPlayer)) || (s.contains(addPlayer2)))
			{
				// Either reply text moves the menu on to player selection and asks for the list at
				// once. Setting WaitTime one second ahead makes the first WaitNetzwerk tick come
				// quickly, and the counter restarts at zero. Any other reply returns the menu to
				// the start page.
				SetMenuSeite(SELECTPLAYER);
				NetzClient.SetHtmlSendText("BEFEHL="+CEnumStates.StateAsStr(113)+ "&PARAMETER1="+CEnumStates.GetID());
				WaitText=".";
				WaitTime = System.currentTimeMillis()+1000;
				nCountWaittime=0;
			}
			else
			{
				SetMenuSeite(STARTGAME);		
			}				
		}
		else if (nMenuSeite==WAITFORCONNET)
		{	
			// A reply with the server marker starts a match in which this device is the server; a
			// reply with the client marker starts one in which it is the client. Both tests run,
			// so a reply that holds both markers ends as client.
			str_PlayerServer	 = new String("playokUServer");
			str_PlayerClient	 = new String("playokUClient");
			if (s.contains(str_PlayerServer))
			{
				// The limit of 3 keeps any further '&' inside the name: "playokUServer&42&Bo&b"
				// gives ID "42" and name "Bo&b". When fields are missing, the setters are not
				// called and the earlier opponent data stays in CEnumStates.
				String[] splitResult = s.split("&", 3);
				
				//Netzwerkspiel hat gestartet
				CEnumStates.SetNetwerkplay(true);
				CEnumStates.SetNetwerkplayServer(true);
				
				//Eigenschaften des Spielers
				if (splitResult.length >1) CEnumStates.SetGegenPlayerID(splitResult[1]);
				if (splitResult.length >2) CEnumStates.SetGegenPlayerName(splitResult[2]);
				
				// Logic reads STARTGAMENETGAME on its next pass and ends the menu.
				nTrefferTouchMenue=STARTGAMENETGAME;
			}
			if (s.contains(str_PlayerClient))
			{
				String[] splitResult = s.split("&", 3);
				
				//Netzwerkspiel hat gestartet
				CEnumStates.SetNetwerkplay(true);
				CEnumStates.SetNetwerkplayServer(false);
				
				//Eigenschaften des Spielers
				if (splitResult.length >1) CEnumStates.SetGegenPlayerID(splitResult[1]);
				if (splitResult.length >2) CEnumStates.SetGegenPlayerName(splitResult[2]);
				
				nTrefferTouchMenue=STARTGAMENETGAME;
			}
		}	
		else if (nMenuSeite==SELECTPLAYER)
		{	
			// On the select page, a client marker starts a match as client, the text "Kein
			// Spieler" means an empty list, and any other reply is taken as the list itself.
			String str_keinPlayer 	 = new String("Kein Spieler");
			str_PlayerClient	 = new String("playokUClient");
			
			
			if (s.contains(str_PlayerClient))
			{
				String[] splitResult = s.split("&", 3);
				
				//Netzwerkspiel hat gestartet
				CEnumStates.SetNetwerkplay(true);
				CEnumStates.SetNetwerkplayServer(false);
				
				//Eigenschaften des Spielers
				if (splitResult.length >1) CEnumStates.SetGegenPlayerID(splitResult[1]);
				if (splitResult.length >2) CEnumStates.SetGegenPlayerName(splitResult[2]);
				
				nTrefferTouchMenue=STARTGAMENETGAME;
			}
			else
			if (s.contains(str_keinPlayer))
			{			

				 // All slots get an entry with bInit false, so the page shows the waiting text and
				 // no player can be chosen. The wait counter starts again.
				 CNetPlayer NetPlayertmp=new CNetPlayer();
				 
				 NetPlayertmp.Name="Kein Player";
				 NetPlayertmp.str_ID_netplayer="0";
				 NetPlayertmp.ID=0;
				 NetPlayer[0] = NetPlayertmp;
				 NetPlayer[1] = NetPlayertmp;
				 NetPlayer[2] = NetPlayertmp;
				 NetPlayer[3] = NetPlayertmp;
				 NetPlayer[4] = NetPlayertmp;
				 
				 WaitText=".";
				 WaitTime = System.currentTimeMillis()+1000;
				 nCountWaittime=0;
				 nCountWaittimeSave=0;
			   
			}
			else
			{
				int nCountPlayer=0;
				
				// The list is made of '&'-separated Name/ID pairs. For example, "Anna/12&Ben/7"
				// fills slot 0 with Anna, ID 12, and slot 1 with Ben, ID 7, and slots 2 to 4 get
				// the empty entry below. The split limit of 10 leaves anything past the ninth '&'
				// inside the tenth piece, and at most five players are taken.
				String[] splitResult = s.split("&", 10);

				for (int nCount=0; (splitResult.length >nCount) && (nCountPlayer <5)  ;nCount++)
				{
					 // Pieces with another number of '/' parts, such as "x/y/z" or a bare name,
					 // are skipped. An ID that is not numeric makes Integer.parseInt throw
					 // NumberFormatException.
					 String[] splitPlayer = splitResult[nCount].split("/", 5);  
	
					 //Nur Eintraege der Form Name/ID uebernehmen
					 if (splitPlayer.length==2)
					 {
						 CNetPlayer NetPlayertmp=new CNetPlayer();
						 NetPlayertmp.Name=splitPlayer[0];
						 
						 splitPlayer[1]=splitPlayer[1].replaceAll("\n", "");
						 
						 NetPlayertmp.str_ID_netplayer=splitPlayer[1];
						 NetPlayertmp.ID=Integer.parseInt(splitPlayer[1]);
						 NetPlayertmp.bInit=true;
						 NetPlayer[nCountPlayer] = NetPlayertmp;
						 nCountPlayer++;
					 }			
				 }
				
				// Slots that the list no longer fills get an empty entry, so no departed player stays.
				CNetPlayer Leertmp=new CNetPlayer();
				for (int nCount=nCountPlayer; nCount<5; nCount++)
				{
					NetPlayer[nCount] = Leertmp;
				}
			}
		}		
	}

	//Das Menue vorbereiten
	void Init() 
	{			
		
		//Grafiken für die Animation
		TitelBild  		= new Sprite2D(theGameView,R.drawable.titelgrafik, false, null);
		HelpBild 		= new Sprite2D(theGameView,R.drawable.helpgrafik, false, null);
		Flugzeug  		= new Sprite2D(theGameView,R.drawable.titelflugzeug2, false, null);
		// The plane moves from (800,300) to (25,180) over a time of 1000. draw_IntroGame starts
		// it, and both start-page draw methods read its position each frame.
		Flugzeug_array 	= new CLinearVectorCPointArray();
		Flugzeug_array.SetTime(1000);
		Flugzeug_array.SetStartbreich(800,300);
		Flugzeug_array.SetEndbreich(25,180);	
		
		//Genutzte Vector,Grafiken und Schriftfarben belegen
		FlugzeugPoint	= new Point();
		
		Sponsorklein	= new Sprite2D(theGameView);
		// A sponsor image loaded from a file stream takes precedence. Only when that yields no
		// image is the bundled resource used, and bSponsorvorhanden records that the external file
		// was found.
		Sponsorklein.LoadSpriteFromFileStream("sponsor_gameid5_klein.png");
		if (Sponsorklein.GetImage() == null)
		{
			Sponsorklein	= new Sprite2D(theGameView,R.drawable.spnsor_gameid5_klein, false, null);
		}
		else
		{
			bSponsorvorhanden=true;
		}

				
		PixelFont = new CPixelFont(theGameView,R.drawable.schriftsatz_kurz);
		PixelFont.SetFrame_XDimensionAll(72);
		PixelFont.SetFrame_XDimensionBuchstabe(98,35);
		PixelFont.SetFrame_XDimensionAbschluss();
		PixelFont.SetXY(0, 20);
	
		
		//Den Titelmusik laden, Context der das Spiel ausmacht
		if (CEnumStates.GetContext()!=null)
		{
			// Both players are created only when a context is known; otherwise they stay null, and
			// every later use checks for null. MediaPlayer.create also returns null when creation
			// fails.
			TitelMusic=MediaPlayer.create(CEnumStates.GetContext(), R.raw.loop_music);
			Flugzeugmp3 =MediaPlayer.create(CEnumStates.GetContext(), R.raw.flugzeug);
		}
	
		//Werbung fuer About us
		Werbung  		= new Sprite2D(theGameView,R.drawable.werbung, false, null);
		Werbung.SetSpriteDimensioninPixel(300, 225);
		
		
		SoundOnOff  		= new Sprite2D(theGameView,R.drawable.sound_onoff, false, null);
		SoundOnOff.SetSpriteDimensioninPixel(40, 40);
		
		
		ZoomOnOff  		= new Sprite2D(theGameView,R.drawable.zoom_onoff, false, null);
		ZoomOnOff.SetSpriteDimensioninPixel(47, 40);
		
	
		
		//Initierung
		Font_Eigenschaft = Typeface.create("Arial", Typeface.NORMAL);
		paint=new Paint();
		
		paint_Text =new Paint();
		//Schriftfarbe definieren
		paint_Text.setColor(Color.BLACK);
		paint_Text.setTypeface(Font_Eigenschaft);
		paint_Text.setTextSize(40);
		paint_Text.setTextAlign(Align.CENTER);
		
		//Text weich schreiben
		paint_Text.setAntiAlias(true); 
		
		
		Resources res = theGameView.getResources();
	
		// The five start-page buttons each get a slide-in array that ends at x 50, with the array
		// rows 610, 688, 765, 845 and 920. draw_IntroGame starts these arrays on its first frame.
		btn_Start=new CButton(theGameView);
		btn_Start.SetText(res.getString(R.string.btn_PlayGame));
		btn_Start.SetHight(45);
		btn_Start.SetWidth(600);
		btn_Start.SetPos(62,150);	
		btn_Start_array=new CLinearVectorCPointArray();
		btn_Start_array.SetTime(1500);
		btn_Start_array.SetStartbreich(-300, 610);
		btn_Start_array.SetEndbreich(50,610);
		btn_Start.SetPointArray(btn_Start_array);
				
		btn_NetzWekgame=new CButton(theGameView);
		btn_NetzWekgame.SetText(res.getString(R.string.btn_PlayNetwork));
		btn_NetzWekgame.SetHight(45);
		btn_NetzWekgame.SetWidth(600);
		btn_NetzWekgame.SetPos(62,235);	
		btn_NetzWekgame_array=new CLinearVectorCPointArray();
		btn_NetzWekgame_array.SetTime(1500);
		btn_NetzWekgame_array.SetStartbreich(-400, 688);
		btn_NetzWekgame_array.SetEndbreich(50,688);
		btn_NetzWekgame.SetPointArray(btn_NetzWekgame_array);
		
		btn_Info=new CButton(theGameView);
		btn_Info.SetText(res.getString(R.string.btn_Showcards));
		btn_Info.SetHight(45);
		btn_Info.SetWidth(600);
		btn_Info.SetPos(50,765);	
		btn_Info_array=new CLinearVectorCPointArray();
		btn_Info_array.SetTime(1500);
		btn_Info_array.SetStartbreich(-500, 765);
		btn_Info_array.SetEndbreich(50,765);
		btn_Info.SetPointArray(btn_Info_array);
	
		
	
		btn_Help=new CButton(theGameView);
		btn_Help.SetText(res.getString(R.string.btn_Help));
		btn_Help.SetHight(45);
		btn_Help.SetWidth(600);
		btn_Help.SetPos(62,405);				
		btn_Help_array=new CLinearVectorCPointArray();
		btn_Help_array.SetTime(1500);
		btn_Help_array.SetStartbreich(-600, 845);
		btn_Help_array.SetEndbreich(50,845);
		btn_Help.SetPointArray(btn_Help_array);		
		
		btn_AboutUs=new CButton(theGameView);
		btn_AboutUs.SetText(res.getString(R.string.btn_AboutUs));
		btn_AboutUs.SetHight(45);
		btn_AboutUs.SetWidth(600);
		btn_AboutUs.SetPos(62,490);				
		btn_SurportUs_array=new CLinearVectorCPointArray();
		btn_SurportUs_array.SetTime(1750);
		btn_SurportUs_array.SetStartbreich(-700, 920);
		btn_SurportUs_array.SetEndbreich(50,920);
		btn_AboutUs.SetPointArray(btn_SurportUs_array);		
		
		// btn_Login, btn_Back and btn_Entername get no arrays and stay where SetPos puts them.
		// btn_Back is shared by several pages, which move it in their init step.
		btn_Login=new CButton(theGameView);
		btn_Login.SetText(res.getString(R.string.btn_Login));
		btn_Login.SetHight(45);
		btn_Login.SetWidth(600);
		btn_Login.SetPos(50,765);			
		
		btn_Back=new CButton(theGameView);
		btn_Back.SetText(res.getString(R.string.btn_Back));
		btn_Back.SetHight(45);
		btn_Back.SetWidth(600);
		btn_Back.SetPos(50,920);
		
		btn_Entername=new CButton(theGameView);
		btn_Entername.SetText(res.getString(R.string.btn_Entername));
		btn_Entername.SetHight(45);
		btn_Entername.SetWidth(600);
		btn_Entername.SetPos(50,845);		
		
		// The three link buttons use image graphics. draw_AboutUs replaces these positions on
		// every frame.
		btn_Facebook_like=new CButton(theGameView);
		btn_Facebook_like.SetGrafik(R.drawable.btn_facebook_like);
		btn_Facebook_like.SetPos(100,310);
		btn_Facebook_like.SetDimension(1,1);
		
		btn_Facebook_teilen=new CButton(theGameView);
		btn_Facebook_teilen.SetGrafik(R.drawable.btn_facebook_teilen);
		btn_Facebook_teilen.SetPos(200,300);	
		btn_Facebook_teilen.SetDimension(1,1);		
		
		btn_Googleplay=new CButton(theGameView);
		btn_Googleplay.SetGrafik(R.drawable.btn_googleplay);
		btn_Googleplay.SetPos(300,450);	
		btn_Googleplay.SetDimension(1,1);		
		
		TouchTimeDebug=System.currentTimeMillis()+500;
		
		//Timer
		TimerWerbung=new CTimer();
		TimerWerbungFade=new CTimer();
		TimerWerbungText=new CTimer();
		nFrameWerbung=0;
		nTextAnzeige=0;

		
		// Every Init clears the network flags, so a match started from this menu must set them
		// again through HtmlListener.
		CEnumStates.SetNetwerkplay(false);
		CEnumStates.SetNetwerkplayServer(false);
	}
	
	
	//Touch des Orberflaechesystems aufrufen
		public void RunGameTouchEvent(MotionEvent event,float xd,float yd) {
			//Touch der Menueseiten regeln
			switch (nMenuSeite)
			{		
			// Both network pages share one handler, so the login and back buttons stay live while
			// the login reply is pending. The default handler serves the intro and start pages.
			case NETZWERKGAME:
			case NETZWERKGAMEWAIT:
				RunGameTouchEventNetzMenue(event,xd,yd);
			break;
			case SELECTPLAYER:
				RunGameTouchEventSelectPlayer(event,xd,yd);
			break;
				
				
			//Info
			case ABOUTUS:
				RunGameTouchEventSupportUs(event,xd,yd);
			break;	
			//Info
			case HELP:
				RunGameTouchEventHelp(event,xd,yd);
			break;
			default:
				RunGameTouchEventStartMenue(event,xd,yd);
			break;
			}
		}
		
		
		public void RunGameTouchEventStartMenue(MotionEvent event,float xd,float yd)
		{			
			//Bei der Verarbeitung userer Daten unbedingt im Hauptthread rechnen
			nTrefferTouchMenue=NOTOUCH;
			
			
			//Touchebahndlung User
			if ( event.getAction() == MotionEvent.ACTION_DOWN )
			{
				//Buttontreffer?
				Point p = new Point();
				// Screen coordinates are divided by the scale factors to get layout coordinates;
				// for example, a touch at x 1080 with xd 1.5 maps to 720.
				p.x=(int) (event.getX()/xd);
				p.y=(int) (event.getY()/yd);
				
	
					//Auf Standardbuttons aufrufen
					if ( btn_Start.TouchEventTest(p)  )  {nTrefferTouchMenue=STARTGAME;}
					// The tests run one after another without else, so where buttons overlap, the
					// last match wins.
					if ( btn_NetzWekgame.TouchEventTest(p)  ) {nTrefferTouchMenue=NETZWERKGAME;}
					if ( btn_AboutUs.TouchEventTest(p)  ) {nTrefferTouchMenue=ABOUTUS;}	
					if ( btn_Info.TouchEventTest(p)  ) {nTrefferTouchMenue=SHOWCARDS;}	
					if ( btn_Help.TouchEventTest(p)  ) {nTrefferTouchMenue=HELP;}	
					
					//Und Sound?
					if ((p.y >0) && (p.y <50) )
					{
						// A touch in the strip 0<y<50 toggles sound when 0<x<75, which matches the
						// icon drawn at (4,0). It toggles scaling when 500<x<540, near the zoom
						// icon at (495,0). Both toggles act here at once rather than going through
						// nTrefferTouchMenue.
						if ((p.x >0) && (p.x < 75))
						{
							// The new sound state is saved right away through SaveSharedSoundinfo,
							// and the title music is paused or resumed to match it.
							if (CEnumStates.GetSoundPlay())
							{
								
								//Sound aus
								CEnumStates.SetSoundPlay(0);
								if (TitelMusic!=null) TitelMusic.pause();
								CEnumStates.SaveSharedSoundinfo();


							}
							else
							{
								
								//Sound an
								CEnumStates.SetSoundPlay(1);
								if (TitelMusic!=null) TitelMusic.start();
								CEnumStates.SaveSharedSoundinfo();
								
							}
							
						}
						
						if ((p.x >500) && (p.x < 540))
						{
						
							//Wenn soll die Geraet nicht unterstuezen, dann Button soll gar nicht vorhanden, danach fragen
							if (CEnumStates.GetSkalierenPossible())
							{
							
	 							if (CEnumStates.GetSkalieren())
	 							{								
	 								//Skalieren off							
									CEnumStates.SetSkalieren(false);

	 							}
	 							else
	 		 					{
		 								//Skalieren aktivieren
		 								CEnumStates.SetSkalieren(true);


	 		 					}
							}
							
						}
					
					

						
					}			
					
					

				} 
			}
			
		public void RunGameTouchEventNetzMenue(MotionEvent event,float xd,float yd)
		{
		nTrefferTouchMenue=NOTOUCH;	
			//Touchebahndlung User
			if ( event.getAction() == MotionEvent.ACTION_DOWN )
			{
				//Buttontreffer?
				Point p = new Point();
				p.x=(int) (event.getX()/xd);
				p.y=(int) (event.getY()/yd);
				
				if ( btn_Login.TouchEventTest(p)  ) {nTrefferTouchMenue=LOGINGAME;}	
				if ( btn_Back.TouchEventTest(p)  )  {nTrefferTouchMenue=STARTGAME;}
				// The name button starts name entry in GameView directly instead of going through
				// Logic.
				if ( btn_Entername.TouchEventTest(p)  ) 
				{
					theGameView.StartEnterName();
				}
			}
			
			
			if ( event.getAction() == MotionEvent.ACTION_MOVE )
				{

				}
				
			if ( event.getAction() == MotionEvent.ACTION_UP)
			{		
			
			}		
		}
		
		
		public void RunGameTouchEventSupportUs(MotionEvent event,float xd,float yd)
		{
		nTrefferTouchMenue=NOTOUCH;	
			//Touchebahndlung User
			if ( event.getAction() == MotionEvent.ACTION_DOWN )
			{
				//Buttontreffer?
				Point p = new Point();
				p.x=(int) (event.getX()/xd);
				p.y=(int) (event.getY()/yd);
				
				// The back button and the three link buttons only set hit codes; Logic opens the
				// links.
				if ( btn_Back.TouchEventTest(p)  )  {nTrefferTouchMenue=STARTGAME;}
				if ( btn_Facebook_like.TouchEventTest(p)  )   {nTrefferTouchMenue=FACEBOOK_LIKE;}
				if ( btn_Facebook_teilen.TouchEventTest(p)  ) {nTrefferTouchMenue=FACEBOOK_TEILEN;}	
				if ( btn_Googleplay.TouchEventTest(p)  ) {nTrefferTouchMenue=GOOGLEPLAY;}	
			}
			
			
			if ( event.getAction() == MotionEvent.ACTION_MOVE )
				{

				}
				
			if ( event.getAction() == MotionEvent.ACTION_UP)
			{		
			}			
		}	

		public void RunGameTouchEventHelp(MotionEvent event,float xd,float yd)
		{
		nTrefferTouchMenue=NOTOUCH;		
			//Touchebahndlung User
			if ( event.getAction() == MotionEvent.ACTION_DOWN )
			{
				//Buttontreffer?
				Point p = new Point();
				p.x=(int) (event.getX()/xd);
				p.y=(int) (event.getY()/yd);
				
				// Only the back button is live on the help page.
				if ( btn_Back.TouchEventTest(p)  )  {nTrefferTouchMenue=STARTGAME;}
			}			
		}
		public void RunGameTouchEventSelectPlayer(MotionEvent event,float xd,float yd)
		{
			nTrefferTouchMenue=NOTOUCH;	
			//Touchebahndlung User
			if ( event.getAction() == MotionEvent.ACTION_DOWN )
			{
				//Buttontreffer?
				Point p = new Point();
				p.x=(int) (event.getX()/xd);
				p.y=(int) (event.getY()/yd);
				
				// Hit tests use the button positions set when the page was last drawn, because
				// draw_NetzwerkgameSelectPlayer places each slot's button. Slots with bInit false
				// are ignored.
				if ( btn_Back.TouchEventTest(p)  )  {nTrefferTouchMenue=STARTGAME;}
				for(int iplayers=0;iplayers<5;iplayers++)
				{
					if (NetPlayer[iplayers].bInit)
					{
				
						if ( NetPlayer[iplayers].btn_Player.TouchEventTest(p) )
						{
							// Choosing a player moves the menu to WAITFORCONNET and stores that
							// player's ID and name in CEnumStates, which the connect polling in
							// Logic then sends. The wait counter restarts, so the player gets the
							// full 25 ticks.
							SetMenuSeite(WAITFORCONNET);
							CEnumStates.SetGegenPlayerID(NetPlayer[iplayers].str_ID_netplayer);
							CEnumStates.SetGegenPlayerName(NetPlayer[iplayers].Name);
							
							//Ladezeit holen meine Zeit
							WaitText=".";
							WaitTime = System.currentTimeMillis()+1000;
							nCountWaittime=0;
							nCountWaittimeSave=0;
						}
					}
				}	
			}	
			
			if ( event.getAction() == MotionEvent.ACTION_MOVE )
				{

				}
				
			if ( event.getAction() == MotionEvent.ACTION_UP)
			{		
			}			
		}

		//############### Logik Teil ######################### Start
		
		//Der Interne State des Menue, wird direkt auf nMenueSeite gesetzt
		private void SetMenuSeite(int tmp)
		{
			// Every page change goes through here so that the new page's draw method runs its
			// one-time setup.
			nMenuSeite	 = tmp;
			InitMenuSeite 	 = true;
		}
		
		//Verarbeitung der Menueauswahl je nach aktueller Menueseite
		private void Logic()
		{
			//Soundplay reaktivieren
			if (CEnumStates.GetSoundPlay())
			{
				// While sound is on, music that has stopped, for example after onPause, is started
				// again on each frame.
				if (TitelMusic != null)
				{
					if (TitelMusic.isPlaying() == false)
					{
						TitelMusic.start();
					}
				}
			}
			
			
			//Auswahlen auf die Main-Schleife des Menue
			switch (nMenuSeite)
			{
			case NETZWERKGAME:
				if (nTrefferTouchMenue==LOGINGAME)
				{
					nTrefferTouchMenue=NOTOUCH;

					//Parameter zusammenmoneptieren
					//Position holen
					double dNord = CEnumStates.GetGpsNord();
					double dOst = CEnumStates.GetGpsOst();
					
					// The coordinates become hundredths, truncated toward zero, and are joined
					// without a separator. For example, 48.137 and 11.575 give 4813 and 1157, so
					// PARAMETER2 becomes "48131157".
					dNord=dNord*100;
					dOst=dOst*100;
					
					int nNord = (int)dNord;
					int nOst = (int)dOst;
					
					String str_Parameter2 = "&PARAMETER2="+Integer.toString(nNord)+Integer.toString(nOst);
					String str_Parametertmp3 =CEnumStates.GetPlayerName();
					//\s = Whitespaces: Leerzeichen, Tab usw. 
					str_Parametertmp3=str_Parametertmp3.replaceAll("\\s+","");
					str_Parametertmp3=str_Parametertmp3.replaceAll("=","");
					
					String str_Parameter1 ="&PARAMETER1="+str_Parametertmp3.replaceAll("&","");
					
				    //Ladezeit holen meine Zeit
					WaitText=".";
					WaitTime = System.currentTimeMillis()+1000;
			    	nCountWaittime=0;
			    	SetMenuSeite(NETZWERKGAMEWAIT);

					// SetMenuSeite raised InitMenuSeite and it is cleared again here, so
					// draw_Netzwerkgame, which also draws the wait page, skips its init step.
					InitMenuSeite = false;
					
					//Befehl an Server senden
					// Sent once the wait page is set, so that HtmlListener takes even a quick reply.
			    	NetzClient.SetHtmlSendText("BEFEHL="+CEnumStates.StateAsStr(112)+ str_Parameter1+str_Parameter2);
				}
				
				//Buttons vorpreparieren
				if (nTrefferTouchMenue==STARTGAME)
				{
					nTrefferTouchMenue=NOTOUCH;
					SetMenuSeite(STARTGAME);

					bExitState = false;
				}
				
			break;
				
			case NETZWERKGAMEWAIT:
			// If no reply moves the menu on within 25 wait ticks, the login page returns. The
			// first tick comes after 1 second and the rest 2 seconds apart, so this happens after
			// about 49 seconds.
			if (nCountWaittime >= 25)
			{
				SetMenuSeite(NETZWERKGAME);
				WaitText="";
			}
				
			break;
				
			case SELECTPLAYER:
				// A poll goes out only when WaitNetzwerk has advanced the counter, which gives
				// about one request every 2 seconds. Even ticks ask for the player list with the
				// own ID, and odd ticks send the other request with parameter 0.
				if (nCountWaittimeSave != nCountWaittime)
				{
					nCountWaittimeSave=nCountWaittime;
					if ((nCountWaittimeSave % 2)==0)
					{
				    	NetzClient.SetHtmlSendText("BEFEHL="+CEnumStates.StateAsStr(113)+ "&PARAMETER1="+CEnumStates.GetID());
					}
					else
					{
						NetzClient.SetHtmlSendText("BEFEHL="+CEnumStates.StateAsStr(115)+ "&PARAMETER1=0");
					}					
				}

				//Ladezeit warten
				if (nCountWaittime >= 25)
				{
					
					// After 25 ticks the menu falls back to the login page.
					nMenuSeite=NETZWERKGAME;
					WaitText="";
				}				
				
				//Buttons vorpreparieren
				if (nTrefferTouchMenue==STARTGAME)
				{
					nTrefferTouchMenue=NOTOUCH;
					SetMenuSeite(STARTGAME);
					bExitState = false;
				}
				//Menue wird beendet
				if (nTrefferTouchMenue==STARTGAMENETGAME)
					bExitState = true;

			break;
				
			case WAITFORCONNET:
				//Anfrage an Server abschecken
				if (nCountWaittimeSave != nCountWaittime)
				{
					// Uses the same alternation as the select page, but both requests carry the
					// chosen opponent's ID, and the even one adds PARAMETER2=Server.
					nCountWaittimeSave=nCountWaittime;
					if ((nCountWaittimeSave % 2)==0)
					{						
                        //In Parameter1 steht die ID des Gegenspielers
				    	NetzClient.SetHtmlSendText("BEFEHL="+CEnumStates.StateAsStr(114)+ "&PARAMETER1="+CEnumStates.GetGegenPlayerID()+"&PARAMETER2=Server");
					}
					else
					{

						NetzClient.SetHtmlSendText("BEFEHL="+CEnumStates.StateAsStr(115)+ "&PARAMETER1="+CEnumStates.GetGegenPlayerID());
					}						
				}

				//Ladezeit warten
				if (nCountWaittime >= 25)
				{
					nMenuSeite=NETZWERKGAME;
					WaitText="";					
				}					
				
				//Buttons vorpreparieren
				if (nTrefferTouchMenue==STARTGAME)
				{
					nTrefferTouchMenue=NOTOUCH;
					SetMenuSeite(STARTGAME);
					bExitState = false;
				}
				if (nTrefferTouchMenue==STARTGAMENETGAME)
				{
					nTrefferTouchMenue=NOTOUCH;
					// The hit comes from HtmlListener. Ending the menu lets the main loop start
					// the network match with the flags and opponent data that HtmlListener stored.
					bExitState = true;
				}				
				

				
			break;
			case HELP:
				
				//Buttons vorpreparieren
				if (nTrefferTouchMenue==STARTGAME)
				{
					nTrefferTouchMenue=NOTOUCH;
					SetMenuSeite(STARTGAME);
					bExitState = false;
				}
				
				
			break;
			
			//Supportuns
			case ABOUTUS:
				
				//Buttons vorpreparieren
				if (nTrefferTouchMenue==STARTGAME)
				{
					nTrefferTouchMenue=NOTOUCH;
					SetMenuSeite(STARTGAME);
					bExitState = false;
				}
				
				//Facebook Button
				if (nTrefferTouchMenue==FACEBOOK_LIKE)
				{
					nTrefferTouchMenue=NOTOUCH;
					
					Uri uri = Uri.parse("https://www.facebook.com/pages/Example-Verein/100000000000001");
					// Each link hit opens a fixed web address in whatever app handles an
					// ACTION_VIEW intent, using the context held by CEnumStates.
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);				
					CEnumStates.GetContext().startActivity(intent);
				}
				if (nTrefferTouchMenue==FACEBOOK_TEILEN)
				{
					nTrefferTouchMenue=NOTOUCH;
					
					Uri uri = Uri.parse("https://www.facebook.com/sharer/sharer.php?u=http%3A%2F%2Fwww.facebook.com%2Fpages%2FExample-Verein%2F100000000000001%3Fref%3Dts&display=popup");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);				
					CEnumStates.GetContext().startActivity(intent);
				}
				
				if (nTrefferTouchMenue==GOOGLEPLAY)
				{
					nTrefferTouchMenue=NOTOUCH;
					
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.quartettpro");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);				
					CEnumStates.GetContext().startActivity(intent);
				}				
				
				
			break;	
			
			case STARTGAME:				
			case INTROGAME:
			default:	
				// On the intro and start pages, the play button ends the menu with play mode 401
				// and the show-cards button ends it with KARTENZEIGEN. The network, help and about
				// buttons only change the page.
				if (nTrefferTouchMenue==STARTGAME)
				{
					bExitState = true;
					nTrefferTouchMenue = NOTOUCH;
			    	CEnumStates.SetPlaymode(401);
				}
				
				if (nTrefferTouchMenue==NETZWERKGAME)
				{
					nTrefferTouchMenue=NOTOUCH;
					SetMenuSeite(NETZWERKGAME);
				}
				
				if (nTrefferTouchMenue==HELP)
				{
					nTrefferTouchMenue=NOTOUCH;
					SetMenuSeite(HELP);
				}
				
				
				if (nTrefferTouchMenue==ABOUTUS)
				{
					nTrefferTouchMenue=NOTOUCH;
					SetMenuSeite(ABOUTUS);
				}
				if (nTrefferTouchMenue==SHOWCARDS)
				{
					nTrefferTouchMenue=NOTOUCH;
			    	CEnumStates.SetPlaymode(TheGameState.KARTENZEIGEN);
					bExitState	 = true;
					
				}
			break;
			}
		}
		
		//############### Logik Teil ######################### Stop
		
		//############### Grafikteil ######################### Start
		private void draw_IntroGame(Canvas canvas)
		{
			if (InitMenuSeite) 
			{
				// The slide-in arrays and the plane sound start only on the first frame of the
				// intro; draw_Startgame never starts them again.
				btn_Start_array.Start();
				btn_NetzWekgame_array.Start();
				btn_Info_array.Start();
				btn_Help_array.Start();
				btn_SurportUs_array.Start();
				Flugzeug_array.Start();
				
				if (CEnumStates.GetSoundPlay())
				{
					if (Flugzeugmp3 != null) Flugzeugmp3.start();
				}				
				
				InitMenuSeite=false;
			}
			
			//Hintergrundbild
			TitelBild.SetFrame(0);
			TitelBild.SetXY(0, 0);
			TitelBild.draw(canvas);
			
			//Sound auf and aus
			if (CEnumStates.GetSoundPlay())
			{
				// Frame 1 of the sound icon stands for sound on, frame 0 for sound off.
				SoundOnOff.SetFrame(1);
			}
			else
			{
				SoundOnOff.SetFrame(0);			
			}	
			SoundOnOff.SetXY(4, 0);
			SoundOnOff.draw(canvas);	
			
			//Zoomen?
			if (CEnumStates.GetSkalierenPossible())
			{
				if (CEnumStates.GetSkalieren())
				{
					// The zoom icon uses frame 0 while scaling is on, the opposite order to the
					// sound icon. It is drawn only when scaling is possible, which matches the
					// touch test.
					ZoomOnOff.SetFrame(0);
				}
				else
				{
					ZoomOnOff.SetFrame(1);			
				}				
				
				ZoomOnOff.SetXY(495, 0);
				ZoomOnOff.draw(canvas);	
			}

			
			if (Sponsorklein!=null)
			{
				// The sponsor is drawn only when an image exists. The intro places it at x 280 and
				// the start page at x 250.
				if (Sponsorklein.GetImage()!=null)
				{
					Sponsorklein.SetXY(280, 1180);
					Sponsorklein.draw(canvas);
				}
			}
			
			btn_Start.draw(canvas);
			btn_NetzWekgame.draw(canvas);
			btn_Info.draw(canvas);
			btn_Help.draw(canvas);		
			btn_AboutUs.draw(canvas);
			
			// The plane's position is read from its array on every frame.
			FlugzeugPoint = Flugzeug_array.GetPos();
			Flugzeug.SetXY(FlugzeugPoint.x, FlugzeugPoint.y);
			Flugzeug.draw(canvas);
			
			Rect source = new Rect(627,0,739,0);
            TitelBild.drawProzent(canvas, source);
			
			//Logo des Spiels
			drawLogo(canvas);
		}	
		private void draw_Startgame(Canvas canvas)
		{
			
			if (InitMenuSeite) 
			{
				// Draws the same picture as the intro but starts no animation or sound, so the
				// buttons and the plane appear wherever their arrays now report.
				InitMenuSeite = false;
			}
			
			//Hintergrundbild
			TitelBild.SetFrame(0);
			TitelBild.SetXY(0, 0);
			TitelBild.draw(canvas);
			
			//Sound auf and aus
			if (CEnumStates.GetSoundPlay())
			{
				SoundOnOff.SetFrame(1);
			}
			else
			{
				SoundOnOff.SetFrame(0);			
			}	
			
			
			SoundOnOff.SetXY(4, 0);
			SoundOnOff.draw(canvas);
			
			//Zoomen?
			if (CEnumStates.GetSkalierenPossible())
			{
				if (CEnumStates.GetSkalieren())
				{
					ZoomOnOff.SetFrame(0);
				}
				else
				{
					ZoomOnOff.SetFrame(1);			
				}				
				
				ZoomOnOff.SetXY(495, 0);
				ZoomOnOff.draw(canvas);	
				}
						
			if (Sponsorklein!=null)
			{		
				if (Sponsorklein.GetImage()!=null)
				{
					Sponsorklein.SetXY(250, 1180);
					Sponsorklein.draw(canvas);
				}
			}
			
		
			
			btn_Start.draw(canvas);

			btn_NetzWekgame.draw(canvas);
			btn_Info.draw(canvas);
			btn_Help.draw(canvas);	
			btn_AboutUs.draw(canvas);				
			
			//Flugzeug 
			FlugzeugPoint = Flugzeug_array.GetPos();
			Flugzeug.SetXY(FlugzeugPoint.x, FlugzeugPoint.y);
			Flugzeug.draw(canvas);

			Rect source = new Rect(627,0,739,0);
            TitelBild.drawProzent(canvas, source);				
			//Logo des Spiels
			drawLogo(canvas);			
		}
		
		private void draw_AboutUs(Canvas canvas)
		{				
			if (InitMenuSeite) 
			{	
				// Entering the page restarts both timers, shows the ad without a fade, moves
				// btn_Back back to y 920 (the help page moves it to 1050) and begins with the
				// first text.
				TimerWerbung.Starttimer(5000);		
				TimerWerbungText.Starttimer(5000);			
				bWerbungDisplay=true;		
				InitMenuSeite=false;
				btn_Back.SetPos(50,920);
				nTextAnzeige=0;
			}
				
			//Hintergrundbild
			TitelBild.SetFrame(0);
			TitelBild.SetXY(0, 0);
			TitelBild.draw(canvas);
			
			Rect rect=new Rect(69,71,628,898);
			paint.setColor(Color.WHITE);		     	     
			paint.setStyle(Paint.Style.FILL);
			paint.setAlpha(200);
			canvas.drawRect(rect, paint);
			
			// The ad cycles in two phases. First frame n is held at full alpha while TimerWerbung
			// runs. Then a cross-fade draws frame n at 255 minus the fade value and frame n+1 at
			// the value; for example, a value of 100 draws frame n at 155 and frame n+1 at 100.
			// After the fade n grows by one, so frame 6 fades into frame 0.
			if (bWerbungDisplay)
			{
				if (TimerWerbung.Gettime() > 0)
				{
					Werbung.SetFrame(nFrameWerbung %7);
					Werbung.SetXY(200, 200);
					Werbung.SetAlpha(255);
					Werbung.draw(canvas);
				}
				else
				{
					TimerWerbungFade.Starttimer(1000);	
					TimerWerbungFade.SetWerteBereich(0, 255);
					bWerbungDisplay=false;	
					Werbung.draw(canvas);
				}
				
			}
			else
			{
	
				if (TimerWerbungFade.Gettime() > 0)
				{
					Werbung.SetFrame(nFrameWerbung %7);
					Werbung.SetXY(200, 200);
					Werbung.SetAlpha((int) (255-TimerWerbungFade.GetTimerWert()));
					Werbung.draw(canvas);
					
					Werbung.SetFrame((nFrameWerbung+1) %7);
					Werbung.SetXY(200, 200);
					Werbung.SetAlpha((int) (TimerWerbungFade.GetTimerWert()));
					Werbung.draw(canvas);
				}
				else
				{
					nFrameWerbung++;
					TimerWerbung.Starttimer(5000);	
					bWerbungDisplay=true;
					Werbung.draw(canvas);
				}
			}   

			
			Resources res = theGameView.getResources();

	     	paint_Text.setTextSize(20);
			paint_Text.setTextAlign(Align.LEFT);
						
			// The text index advances each time its timer reaches zero, normally every 3500. Index
			// 12 is held for 10000, and the step after it wraps to 0, so a full round has 13 index
			// values.
			if (TimerWerbungText.Gettime() == 0)
			{
				TimerWerbungText.Starttimer(3500);	
							
				nTextAnzeige++;
				if (nTextAnzeige==12)
					TimerWerbungText.Starttimer(10000);	
				
				if  (nTextAnzeige>12) nTextAnzeige=0;
			}
					
			String tmp= res.getString(R.string.helptext_Aboutus_1);
			Rect drawSpace=new Rect(0,0,520,220);
			
			// Indexes without their own case fall to the default and show the first text.
			switch (nTextAnzeige)
			{
			case 1:
				tmp = res.getString(R.string.helptext_Aboutus_2);				
			break;
			case 2:
				tmp = res.getString(R.string.helptext_Aboutus_3);				
			break;
			case 3:
				tmp = res.getString(R.string.helptext_Aboutus_4);				
			break;
			case 4:
				tmp = res.getString(R.string.helptext_Aboutus_5);				
			break;
			case 5:
				tmp = res.getString(R.string.helptext_Aboutus_6);				
			break;
			case 6:
				tmp = res.getString(R.string.helptext_Aboutus_7);				
			break;
			case 7:
				tmp = res.getString(R.string.helptext_Aboutus_8);				
			break;
			case 8:
				tmp = res.getString(R.string.helptext_Aboutus_9);				
			break;				
			case 9:
				tmp = res.getString(R.string.helptext_Aboutus_10);				
			break;
			case 11:
				tmp = res.getString(R.string.helptext_Aboutus_11);			
			break;
			case 12:
				tmp = res.getString(R.string.helptext_Aboutus_12);			
			break;				
			default:
				tmp = res.getString(R.string.helptext_Aboutus_1);				
			break;
			}
			
			paint_Text.setTextSize(34);
			// drawMultilineText uses only the width of drawSpace, here 520, for wrapping. x and y
			// set where the first line's baseline starts.
			drawMultilineText(tmp, 75 ,120, paint_Text, canvas, 34,drawSpace);
				
			tmp = res.getString(R.string.helptext_Suoport_us);
			paint_Text.setTextSize(30);
			drawMultilineText(tmp, 150 ,500, paint_Text, canvas, 38,drawSpace);
			
			
			tmp = res.getString(R.string.helptext_Facebook);
			paint_Text.setTextSize(28);
			drawMultilineText(tmp, 70 ,560, paint_Text, canvas, 28,drawSpace);
			
			
			tmp = res.getString(R.string.helptext_Kauftapp);
			drawMultilineText(tmp, 75 ,750, paint_Text, canvas, 20,drawSpace);	
			
			// The link buttons are placed here on every frame, and the touch handler tests them at
			// these positions.
			btn_Facebook_like.SetPos(150, 600);
			btn_Facebook_like.draw(canvas);	
			btn_Facebook_teilen.SetPos(400, 620);
			btn_Facebook_teilen.draw(canvas);
			
			btn_Googleplay.SetPos(300, 770);
			btn_Googleplay.draw(canvas);	

			btn_Back.draw(canvas);
		}	
	private void draw_Help(Canvas canvas)
	{	
		if (InitMenuSeite) 
		{
			// The help page moves the shared back button to y 1050. draw_AboutUs and
			// draw_Netzwerkgame put it back at 920 in their own init step.
			btn_Back.SetPos(50,1050);
			InitMenuSeite=false;
		}
			
			
		// Hintergrundbild
		TitelBild.SetFrame(0);
		TitelBild.SetXY(0, 0);
		TitelBild.draw(canvas);
		
		//Flugzeug 
		Flugzeug.draw(canvas);
		
		Rect source = new Rect(627,0,739,0);
        TitelBild.drawProzent(canvas, source);		
		
		//Hilfegrafiken neben den Eigenschaften
		{
			// The same help graphic is drawn in five rows, beside the five property names drawn
			// below.
			HelpBild.SetXY(400, 600);
			HelpBild.draw(canvas);
			HelpBild.SetXY(400, 680);
			HelpBild.draw(canvas);
			HelpBild.SetXY(400, 760);
			HelpBild.draw(canvas);
			HelpBild.SetXY(400, 840);
			HelpBild.draw(canvas);
			HelpBild.SetXY(400, 910);
			HelpBild.draw(canvas);
		}
	
		Rect rect=new Rect(69,159,628,405+100);
		paint.setColor(Color.WHITE);		     	     
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(200);
		canvas.drawRect(rect, paint);
		paint_Text.setTextSize(30);
		paint_Text.setTextAlign(Align.LEFT);
		paint_Text.setColor(Color.BLACK);
		
		Resources res = theGameView.getResources();
		Rect drawSpace=new Rect(0,100,540,200);		
		String tmp = res.getString(R.string.helptext_Regel1);
		drawMultilineText(tmp,80 , 200, paint_Text, canvas, 30,drawSpace);
		
		Rect drawSpace2=new Rect(0,100,540,200);
		String tmp2= res.getString(R.string.helptext_Regel2);
		drawMultilineText(tmp2,80 , 400, paint_Text, canvas, 30,drawSpace2);
		
		
		paint_Text.setTextSize(38);
		// paint_Text is shared by every page, so the white used for the property names is set back
		// to black at the end of this method.
		paint_Text.setColor(Color.WHITE);
		tmp= res.getString(R.string.Eigenschaftname_1);
		canvas.drawText(tmp,110, 650,paint_Text);
		tmp= res.getString(R.string.Eigenschaftname_2);
		canvas.drawText(tmp, 110,732,paint_Text);
		tmp= res.getString(R.string.Eigenschaftname_3);
		canvas.drawText(tmp, 110,805,paint_Text);
		tmp= res.getString(R.string.Eigenschaftname_4);
		canvas.drawText(tmp, 110,883,paint_Text);
		tmp= res.getString(R.string.Eigenschaftname_5);
		canvas.drawText(tmp, 110,960,paint_Text);		
		
		btn_Back.draw(canvas);
		paint_Text.setColor(Color.BLACK);
		
	}
	private void draw_NetzwerkgameNoSponsor(Canvas canvas)
	{
		if (InitMenuSeite) 
		{	

			InitMenuSeite=false;
		}
		
		//Hintergrundbild
		TitelBild.SetFrame(0);
		TitelBild.SetXY(0, 0);
		TitelBild.draw(canvas);
		
		// Dims the whole title picture with translucent black, then draws a white panel for the
		// message.
		Rect rect1=new Rect(0,0,TitelBild.GetnWidthd(),TitelBild.GetnnHeightd());
		paint.setColor(Color.BLACK);		     	     
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(200);
		canvas.drawRect(rect1, paint);
		
		Rect rect=new Rect(20,100,TitelBild.GetnWidthd()+0-20,500);
		paint.setColor(Color.WHITE);		     	     
		paint.setStyle(Paint.Style.FILL);
		paint.setAlpha(200);
		canvas.drawRect(rect, paint);
		paint_Text.setTextSize(30);
		paint_Text.setTextAlign(Align.LEFT);
		
		//Text in die Mitte
		String tmp = theGameView.getResources().getString(R.string.NoSonsor);
		Rect drawSpace=new Rect(0,0,520,250);
		drawMultilineText(tmp, rect.left , rect.top+200, paint_Text, canvas, 30,drawSpace);
		
		btn_Back.draw(canvas);

	}	
		
		private void draw_Netzwerkgame(Canvas canvas)
		{
			if (InitMenuSeite) 
			{	
				InitMenuSeite=false;
				// Puts the shared back button back at y 920 after the help page may have moved it.
				btn_Back.SetPos(50,920);
			}
			
			//Hintergrundbild
			TitelBild.SetFrame(0);
			TitelBild.SetXY(0, 0);
			TitelBild.draw(canvas);
			
			Rect rect=new Rect(69,71,628,740);
			paint.setColor(Color.WHITE);		     	     
			paint.setStyle(Paint.Style.FILL);
			paint.setAlpha(200);
			canvas.drawRect(rect, paint);
			paint_Text.setTextSize(40);
			paint_Text.setTextAlign(Align.LEFT);
			
			//Text in die Mitte
			Resources res = theGameView.getResources();
			String tmp = res.getString(R.string.helptext_Login);
			Rect drawSpace=new Rect(0,0,560,250);
			drawMultilineText(tmp, rect.left , rect.top+300, paint_Text, canvas, 40,drawSpace);
			
			paint_Text.setTextSize(25);
			String tmp2= res.getString(R.string.helptext_Login2);
			drawSpace=new Rect(0,0,500,250);
			drawMultilineText(tmp2, rect.left , rect.top+400, paint_Text, canvas, 25,drawSpace);

			
			//Steuerinformation in die Ecke
			paint_Text.setTextSize(30);
			
		
			//ID anzeigen
			String Stringtmp = "ID:"+ CEnumStates.GetID();
			canvas.drawText(Stringtmp, 75,110,paint_Text);	

			//Den Name des Spielers wird Leerzeichenfrei
			String str_Parametertmp = "Name:"+ CEnumStates.GetPlayerName();
					
			//Alle Leerzeichen raus
			String str_Parameter1 = str_Parametertmp.replaceAll("\\s+","");
			
			canvas.drawText(str_Parameter1, 75,145,paint_Text);
			
			canvas.drawText("Position:", 75,170,paint_Text);
			
			// Decimal degrees are shown as degrees, minutes and seconds. For example, 48.137 gives
			// 48 with a rest of 0.137; 0.137 times 3600 is 493.2 seconds, truncated to 493, which
			// makes 8 minutes and 13 seconds, shown as 48'8.13.
			double Pos = CEnumStates.GetGpsNord();
			
			int Stundenzahl= (int)Pos;
			
			double Rest=Pos-Stundenzahl;
			
			double InSekunden=3600*Rest;
			int Minutenzahl=(int)(InSekunden)/60;
			int Sekundenzahl=(int)(InSekunden)-(Minutenzahl*60);

			String StringPosAsSting=Integer.toString(Stundenzahl)+"'"+Integer.toString(Minutenzahl)+"."+Integer.toString(Sekundenzahl);
					
			String StringNordtmp = "Nord:"+ StringPosAsSting;
			
			canvas.drawText(StringNordtmp, 75,200,paint_Text);
			
			//Richtung Ost
			Pos = CEnumStates.GetGpsOst();
			
			 Stundenzahl= (int)Pos;
			
			 Rest=Pos-Stundenzahl;
			
			 InSekunden=3600*Rest;
			 Minutenzahl=(int)InSekunden/60;
			 Sekundenzahl=(int)InSekunden-(Minutenzahl*60);

			StringPosAsSting=Integer.toString(Stundenzahl)+"'"+Integer.toString(Minutenzahl)+"."+Integer.toString(Sekundenzahl);
					
			String StringOsttmp = "Ost:"+ StringPosAsSting;
			
			canvas.drawText(StringOsttmp, 300,200,paint_Text);
			
			//Version anzeigen
			String Stringtmp2 = "Version:"+ Integer.toString(CEnumStates.GetVersion());
			
			canvas.drawText(Stringtmp2, 75,230,paint_Text);
			
			//GameID anzeigen
			String Stringtmp3 = "GameID:"+ Integer.toString(CEnumStates.GetGameID());
			
			canvas.drawText(Stringtmp3, 75,260,paint_Text);		
			
			
			btn_Entername.draw(canvas);
			btn_Login.draw(canvas);
			btn_Back.draw(canvas);

			// Called on the login page and on the wait page that this method also draws, so the
			// wait counter runs on both.
			WaitNetzwerk(canvas);
		}
		
		private void draw_NetzwerkgameSelectPlayer(Canvas canvas)
		{
			if (InitMenuSeite) 
			{
				InitMenuSeite=false;
			}
			
			//Hintergrundbild
			TitelBild.SetFrame(0);
			TitelBild.SetXY(0, 0);
			TitelBild.draw(canvas);
			
			Rect rect=new Rect(69,71,628,893);

			paint.setColor(Color.WHITE);		     	     	     
			paint.setStyle(Paint.Style.FILL);
			paint.setAlpha(200);
			canvas.drawRect(rect, paint);
			paint_Text.setTextSize(40);
			
			
			// Slot 0 decides between the waiting text and the list, because HtmlListener fills the
			// slots from 0 upward.
			if (NetPlayer[0].bInit==false)
			{
				
				paint_Text.setTextAlign(Align.CENTER);
				canvas.drawText("Warten auf Player", 350, 150,paint_Text);
			}
			else
			{
				//Text in die Mitte
				paint_Text.setTextAlign(Align.CENTER);
				canvas.drawText("SELECTPLAYER", 350, 150,paint_Text);
				
				 for(int iplayers=0;iplayers<5;iplayers++)
				 {
				  if (NetPlayer[iplayers].bInit)
					{

						 NetPlayer[iplayers].btn_Player.SetText(NetPlayer[iplayers].Name);
						 // Buttons are placed 50 apart from y 200 by slot number, so slot 3 sits
						 // at y 350. These positions are what the touch handler tests against.
						 NetPlayer[iplayers].btn_Player.SetPos(75, 50*iplayers+200);	
						 NetPlayer[iplayers].btn_Player.draw(canvas);		
					}
				 }	
			}
			btn_Back.draw(canvas);
			WaitNetzwerk(canvas);
		}
		
		private void draw_NetzwerkgameWaitPlayer(Canvas canvas)
		{
		
			//Hintergrundbild
			TitelBild.SetFrame(0);
			TitelBild.SetXY(0, 0);
			TitelBild.draw(canvas);
			
			Rect rect=new Rect(69,71,628,893);
			paint.setColor(Color.WHITE);		     	     
			paint.setStyle(Paint.Style.FILL);
			paint.setAlpha(200);
			canvas.drawRect(rect, paint);
			
			// This page sets no text size, colour or alignment itself, so it draws with paint_Text
			// as the previous page left it.
			String Stringtmp = "DEINE ID"+ CEnumStates.GetID();
			canvas.drawText(Stringtmp, 320, 200,paint_Text);
			
			
			canvas.drawText("Verbinde mit Player", 320, 370,paint_Text);
			
			
			WaitNetzwerk(canvas);
		}
		private void WaitNetzwerk(Canvas canvas)
		{
			// Adds a dot and one tick each time the deadline passes, then sets the next deadline
			// 2000 ms ahead. Callers that set WaitTime 1000 ahead get their first tick after about
			// one second. Frames are the only clock here, so ticking stops when these pages are
			// not drawn.
			if (WaitTime <System.currentTimeMillis())
			{
				WaitText=WaitText+".";
				WaitTime=System.currentTimeMillis()+2000;	
				nCountWaittime=nCountWaittime+1;
			}
		}

		//Logo wird per Pixelgrafik gezeichnet
		private void drawLogo(Canvas canvas)
		{
			String tmp = "Abcdeafkghiacjkjj";
			
			Logotext_x=100;
		
			// Two phases drive the wave. Logotexthigh moves 0.15 per frame and shifts all letters
			// alike. Logotexthigh2 starts at the sum of both phases and grows by 0.5 per letter.
			// Each letter is therefore offset by 30cos(a)+30cos(b), which lies between -60 and 60.
			double Logotexthigh2 = Logotexthigh+Logotexthigh3;
			
			Logotexthigh=Logotexthigh+0.15;
			Logotexthigh3=Logotexthigh3+0.05;
			
			int Offset_Y=0;
			
			for(int i =0; i<tmp.length();i++)
			{
				double offset_y=30*Math.cos(Logotexthigh);
				double offset_y2=30*Math.cos(Logotexthigh2);
				Logotexthigh2=Logotexthigh2+0.5;		
			
				PixelFont.SetXY(Logotext_x,Logotext_y+Offset_Y+((int)(offset_y+offset_y2)));	
				
				PixelFont.drawLetter(canvas, tmp.charAt(i));
				// Each letter advances x by its own width minus 15, so neighbouring letters
				// overlap by 15.
				Logotext_x=Logotext_x+PixelFont.GetAbstand_XBuchstabe(tmp.charAt(i));
				
				Logotext_x=Logotext_x-15;
			
				//Zweite Zeile des Logos
				if (i==8)
				{
					// After the ninth letter (index 8) the rest goes to a second row 430 lower,
					// starting at x 110 with the wave phase shifted by 1.5.
					Offset_Y = 430;
					Logotexthigh2 = Logotexthigh2+1.5;				
					Logotext_x=110;
				}
			
			}
			
		}
		
	/**
	 * Greedy word wrap on single spaces: words are appended while the measured line fits the width
	 * of drawSpace. Otherwise the line is drawn and a new one begins lower. The first line starts
	 * with a space. A word wider than the space gets a line of its own, and if it is the first
	 * word, an empty line is drawn above it.
	 */
	private void drawMultilineText(String str, int x, int y, Paint paint, Canvas canvas, int fontSize,  Rect drawSpace){
			  String[] lines = str.split(" ");
			  String line = "";
			  int size = fontSize;
			  // Line spacing comes from the bounds of the whole string; for example, a height of
			  // 30 gives 36.
			  int spaceBetweenLines=(int) (calculateHeightFromFontSize(str, size)*1.2);
			  int yoffset=0;
			  
			  for(int i = 0; i < lines.length; i++){
				  
				  if (calculateWidthFromFontSize(line +" "+ lines[i], size) <= drawSpace.width())
				  {
					  line = line +" "+ lines[i];
				  }
				  else 
				  {
					  canvas.drawText(line, x, y+yoffset, paint);
					  line = lines[i];
					  yoffset=yoffset+spaceBetweenLines;
				  }
			  }
			  canvas.drawText(line, x, y+yoffset, paint);
		  }

          /**
           * Measures with a new Paint that has only the size set, so the typeface and other
           * settings of the drawing paint do not affect the wrap width.
           */
          private int calculateWidthFromFontSize(String testString, int currentSize){
        	  Rect bounds = new Rect();
        	  Paint paint = new Paint();
        	  paint.setTextSize(currentSize);
        	  paint.getTextBounds(testString, 0, testString.length(), bounds);
        	  return (int) Math.ceil(bounds.width());
          }
          /**
           * Like the width measure, this uses a bare Paint of the given size and returns the
           * height of the string's bounding box.
           */
          private int calculateHeightFromFontSize(String testString, int currentSize){
        	  Rect bounds = new Rect();
        	  Paint paint = new Paint();
        	  paint.setTextSize(currentSize);
        	  paint.getTextBounds(testString, 0, testString.length(), bounds);
        	  return (int) Math.ceil(bounds.height());
          }
          
          public void LoadGame(Canvas canvas)
          {
            // Loading text
          	paint_Text.setColor(Color.BLACK);
    		// Draws a centred loading text. The size of 48, the alignment and the colour stay on
    		// paint_Text for whatever draws next.
    		paint_Text.setAlpha(255);
    		paint_Text.setFakeBoldText(false);
    		paint_Text.setTextSize(48);
    		paint_Text.setTextAlign(Align.CENTER);
    		canvas.drawText("Loading...",253,390,paint_Text);
          }
		private void draw(Canvas canvas)
		{

			//Menuselect 
			switch (nMenuSeite)
			{
				//Netzwerk
				case NETZWERKGAME:
				// NETZWERKGAMEWAIT reuses the login page drawing, so the login screen stays
				// visible while the reply is awaited. The default case draws the start page.
				case NETZWERKGAMEWAIT:
					draw_Netzwerkgame(canvas);
				break;
				case SELECTPLAYER:
					draw_NetzwerkgameSelectPlayer(canvas);
				break;
				case WAITFORCONNET:
					draw_NetzwerkgameWaitPlayer(canvas);
				break;
	
				//Help
				case HELP:		
					draw_Help(canvas);
				break;
	
				//Info
				case ABOUTUS:
					draw_AboutUs(canvas);
				break;
				
				//Einsteig
				case INTROGAME:
					draw_IntroGame(canvas);
				break;
				
				case STARTGAME:
				default:	
					draw_Startgame(canvas);
				break;
			}
		}
	//############### Grafikteil ######################### Stop	
	
	
				//Zustandsmaschine
			public boolean RunState(Canvas canvas)		
			{
				//Logic
				Logic();
				
				//Darstellung
				draw(canvas);		
				
				
				// Logic runs before drawing so that a page change made this frame is drawn at
				// once. On exit the listener is removed so that replies no longer reach this menu,
				// the music stops, and false tells the caller to leave the menu; true keeps it
				// running.
				if (bExitState)
				{

					NetzClient.SetListener(null);
					
					{
						//Musik stoppen
						//Musik der Menues soll gestoppt werden
						if (TitelMusic!=null) TitelMusic.stop();
						
					}		

					
					return false;
				}
				else
				{
					return true;
				}
				

			}
		public boolean onKeyDown(int keyCode, KeyEvent event)
		{
			// The back key ends the whole process with System.exit(0) instead of returning to an
			// earlier screen.
			if (keyCode==KeyEvent.KEYCODE_BACK)
			{
				//Menu soll beendet werden
				//Game will be closed
				System.exit(0);
				return true;
			}
			return false;
		}
		/**
		 * Pauses the title music. While sound is on, Logic starts it again on its next pass, and
		 * onResume does so at once.
		 */
		public void onPause()
		{
			{
				//Musik stoppen
				//Musik der Menues soll gestoppt werden
				if (TitelMusic!=null) TitelMusic.pause();
			}
		}
		public void onResume()
		{
			if (TitelMusic!=null) 
			{
				if (CEnumStates.GetSoundPlay())
					TitelMusic.start();
			}
		}
}
