/*
 * Renders a playing card into an off-screen bitmap, copies it scaled onto the screen canvas, and
 * tracks which property row the player touches. Callers fill the card through setters (pictures,
 * flag frame, name, number, property rows), pick a view state with SetDraw, and call draw each
 * frame with a backbuffer bitmap and a canvas on it. draw repaints that backbuffer through
 * drawKarte only when a redraw is pending, then blits it at KartePos scaled by fSkalierung. Move,
 * Click and OnUp turn screen touches into card-relative points, hit-test each row, and update a
 * touched row number and a touch stage that the row painter reads to highlight boxes;
 * ResetEigenschaften clears that state.
 */
package qualedor.Flugzeugquartett;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class CSpielkarte
{	
	/**
	 * View states for nDrawKarteStatus, chosen in drawKarte: 0 is the front with active rows and
	 * the name, 1 the back side, 2 the front with greyed rows and a name that can be replaced by a
	 * waiting label, 3 the front with greyed rows and the plain name.
	 */
	public static final int DRAW_VORDERGRUND = 0;
	public static final int DRAW_HINDERGRUND = 1;
	public static final int DRAW_VORGRUNDWARTEN = 2;
	public static final int DRAW_VORGRUNDWARTENZUG = 3;

	//Spielkarte
	private Sprite2D KarteHintergrund;
	private Sprite2D KarteVordergrund;	
	private Sprite2D KarteRand;	
	private Sprite2D KarteEigenschaft;
	private Sprite2D Gr_Kartetitelleiste;
	
	private Sprite2D Gr_KarteBild;
	/**
	 * Optional larger picture; when set, drawKarteVordergrund draws it instead of Gr_KarteBild.
	 */
	private Sprite2D Gr_KarteBildGross = null;
	/**
	 * Holds whichever picture was drawn last; it is reassigned on every front redraw.
	 */
	private Sprite2D Gr_KarteBilddarstelllung = null;
	/**
	 * Advanced by Click on the picture and wrapped at the sprite's frame count;
	 * KarteBildAnistartTime records the time of that click.
	 */
	int KarteBildAniFrame;
	long KarteBildAnistartTime;
	double KarteBildAniAlpha = 0;
	private Sprite2D Gr_KarteLand;
	/**
	 * Frame of Gr_KarteLand drawn at FLAGE_X, FLAGE_Y.
	 */
	int nLandFrame;
		
	/**
	 * A row's vertical place comes from its own Get_Number, not its list index; list order only
	 * sets painting and hit-test order, while GetSpielkarteneigenschaft indexes by list position.
	 */
	private List<CSpielkarteneigenschaft> EigenschaftList = new ArrayList<CSpielkarteneigenschaft>();
	
	//Mehrzweckzeichenvariablen
	private float fdensity;
	
	int nDrawKarteStatus = DRAW_VORDERGRUND;
	/**
	 * Pending redraw as a count: set to 1 by SetDraw or SetReDraw on a change and by
	 * ResetEigenschaften; drawKarte repaints while it is above zero or bReDrawKarte is true.
	 */
	int bReDrawKarteCount = 0;
	
	boolean bReDrawKarte;
	/**
	 * 1 draws the backbuffer at its own size; the same factor goes to the hit tests so touches
	 * match the scaled card.
	 */
	double fSkalierung;
	
	private GameView theGameView;

	Point KartePos;
	/**
	 * Both are set at the start of every draw call, and all draw helpers paint into
	 * BackbufferkarteCanvas, so none of them may run before draw has supplied it.
	 */
	Bitmap Backbufferkarte;
	Canvas BackbufferkarteCanvas;
	
	/**
	 * Its alpha fades the whole card, but only at the final blit in draw.
	 */
	Paint	paint_Offset;
	/**
	 * Shared by every text helper, so each helper sets colour, size, alignment and bold itself
	 * rather than inheriting the previous helper's settings.
	 */
	Paint	paint_Eigenschaft;
	Paint	painteigenschaftrect;
	
	/**
	 * Reused for both boxes of each row; drawKarteEigenschaftRect overwrites all four edges before
	 * each drawRect.
	 */
	Rect	rect_eigenschaft;
	
	Typeface Font_Eigenschaft;
	
	int KartenNumber;
	
	int nTouchEigenschaftnumber = -1; //Touch auf einer Eigenschaft
	/**
	 * Stage: 0 idle, 1 pressed by Move, 3 after Click; 4 and 5 are only set from outside and paint
	 * the value box in fixed colours. OnUp clears stages below 2.
	 */
	int nTouchEigenschaftCount = 0; //geClickt
	
	//Touch ist möglich Test alles gleiche Karten
	int nTouchEigenschaftnumberSave = -1;
	/**
	 * Time in ms of the last row hit in Click; a repeat hit on the same row is checked against a
	 * 100000 ms window.
	 */
	long Touchtimer = 0;
	
	//Farbverlauf
	int ColorAddTouch;
	
	
	//Touch
	Point TouchStart = new Point(0,0);
	Point TouchAktuell = new Point(0,0);
	/**
	 * Horizontal shift subtracted from the touched row's text positions; OnUp resets its x to 0.
	 */
	Point TouchOffset = new Point(0,0);
	
	boolean bInfo; //Info Kommentar True Normale Ansicht
	
	/**
	 * Set in drawKarte: true only for DRAW_VORDERGRUND; picks white and black text or grey text
	 * for the rows.
	 */
	boolean bEigenschaftAktiv; //Die Eigenschaften sind bei der ganzen Runde die nicht Vorne stehen nicht Aktiv
	
	//Kartenbeschriftung
	String KartenName;
	String Kartentext;
	String KartennumberAsString;
	String FotoUrheber;
	
	/**
	 * A fraction, shown times 100 by the debug label.
	 */
	double KarteLevelInProzent;
	
	//Darstellungskonstanten
	
	public static final int TITELLEISTE_Y  = 25;
	public static final int TITELLEISTE_X  = 28;
	
	/**
	 * Layout in backbuffer pixels, before fSkalierung is applied.
	 */
	public static final int KARTEVORDER_Y  = 27;
	public static final int KARTEVORDER_X  = 26;
	public static final int BILD_Y  = 95;
	public static final int BILD_X  = 28;
	public static final int KARTENNUMMER_Y  = 110;
	public static final int KARTENNUMMER_X  = 50;
	public static final int FLAGE_Y  = 150;
	public static final int FLAGE_X  = 70;
	
	/**
	 * Centre point, because the name and waiting label are drawn with centred alignment.
	 */
	public static final int KARTENNAME_Y  = 600;
	public static final int KARTENNAME_X  = 350;
	
	public static final int KARTENTEXT_X  = 47;
	public static final int KARTENTEXT_Y  = 415;
	
	/**
	 * Drives the switch between card name and waiting label in drawKarteWartenPlayer.
	 */
	CTimer TimerWarten;
	
	
	/**
	 * theGameView must be assigned before Init, since Init hands it to every Sprite2D and the
	 * density is read from its resources.
	 */
	public CSpielkarte(GameView theGameViewtmp)
	{
		theGameView = theGameViewtmp;
		fdensity = theGameView.getResources().getDisplayMetrics().density;
		
		Init();
	}
	/**
	 * Loads the card sprites, prepares the paints and resets position, scale, redraw flag and
	 * picture animation state. The RGB_565 options are passed only to the large back and front
	 * images; the border, row and title sprites use Sprite2D's other constructor.
	 */
	public void Init()
	{		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		KarteHintergrund = new Sprite2D(theGameView,R.drawable.karte_hinten,true,options);
		KarteVordergrund = new Sprite2D(theGameView,R.drawable.karte_vorne,true,options);
		
		// The front is sized to 658 x 1112 and drawn at (26, 27) inside the 739 x 1188 area the
		// draw methods clear.
		KarteVordergrund.SetSpriteDimensioninPixel(658, 1112);
		
		KarteRand = new Sprite2D(theGameView,R.drawable.karte_rand);
		
		KarteEigenschaft = new Sprite2D(theGameView,R.drawable.karte_eigenschaft);
		// Move and Click place this sprite on each row and test it, so its 650 x 56 size is the
		// touch area of a row.
		KarteEigenschaft.SetSpriteDimensioninPixel(650, 56); //zur Touch erkennung
		Gr_Kartetitelleiste = new Sprite2D(theGameView,R.drawable.karte_titelleiste);
		// The strip is drawn twice per front redraw: frame 0 at the top and frame 1 at y 495.
		Gr_Kartetitelleiste.SetSpriteDimensioninPixel(658, 150);
		
		Font_Eigenschaft = Typeface.create("Arial",Typeface.NORMAL); 
		
		paint_Eigenschaft = new Paint();
		paint_Eigenschaft.setColor(Color.WHITE);
		paint_Eigenschaft.setTypeface(Font_Eigenschaft);
		paint_Eigenschaft.setTextSize(32*1);
		paint_Eigenschaft.setTextAlign(Paint.Align.LEFT);
		paint_Eigenschaft.setAntiAlias(true);
		
		paint_Offset = new Paint();
		painteigenschaftrect = new Paint();
		
		rect_eigenschaft = new Rect(0,0,460,60);
		
		
		KartePos = new Point(0,0);
		
		
		bReDrawKarte = true;
		fSkalierung = 1;
		
		
		KarteBildAnistartTime = System.currentTimeMillis();
		
		bInfo = false;
		KarteBildAniFrame = 0;
		KarteBildAniAlpha = 0;
		
		TimerWarten = new CTimer();
		TimerWarten.SetLauftime(4000L);
	}
	
	public void SetBackbufferkarteBitmap(Bitmap tmp)
	{
		Backbufferkarte = tmp;
	}
	
	public void SetBackbufferkarteCanvas(Canvas tmp)
	{
		BackbufferkarteCanvas = tmp;
	}
	
	/**
	 * Appends a property row exactly like SetEigenschaft; the front image is not touched.
	 */
	public void SetKarteVordergrund(CSpielkarteneigenschaft tmp)
	{
		EigenschaftList.add(tmp);
	}
	
	public void SetEigenschaft(CSpielkarteneigenschaft tmp)
	{
		EigenschaftList.add(tmp);
	}
	public void SetKarteLevelInProzent(double tmp)
	{
		KarteLevelInProzent = tmp; 
	}
		
	public void SetbInfo(boolean tmp)
	{
		bInfo = tmp;
	}
	
	/**
	 * Recycles the previous picture only when it is cleared with null; replacing one sprite by
	 * another does not recycle the old one.
	 */
	public void SetGrafik_Bild(Sprite2D tmp)
	{
		if(tmp == null && Gr_KarteBild != null){Gr_KarteBild.RecycleSprite();}
		Gr_KarteBild = tmp;
	}
	
	public void SetGrafik_BildGross(Sprite2D tmp)
	{
		if(tmp == null && Gr_KarteBildGross != null){Gr_KarteBildGross.RecycleSprite();}
		Gr_KarteBildGross = tmp;
	}
	
	public void SetGrafik_Land(Sprite2D tmp,int LandFrametmp)
	{
		Gr_KarteLand = tmp;
		nLandFrame = LandFrametmp;
	}
	
	/**
	 * Expects 0 to 255; the backbuffer itself stays opaque where drawn.
	 */
	public void SetAlpha(int tmp)
	{
		paint_Offset.setAlpha(tmp);
	}
	
	/**
	 * Sets the count to 1 when the flag changes and to 0 when it is set to the same value, so
	 * repeating SetReDraw(false) drops a pending redraw.
	 */
	public void SetReDraw(boolean tmp)
	{
		if(bReDrawKarte != tmp){bReDrawKarteCount = 1;}else{bReDrawKarteCount = 0;}
		bReDrawKarte = tmp;
	}
	
	/**
	 * A changed state marks a redraw; setting the current state again leaves the pending count as
	 * it is.
	 */
	public void SetDraw(int tmp)
	{
		if(nDrawKarteStatus != tmp){bReDrawKarteCount = 1;}
		nDrawKarteStatus = tmp;
	}	
	
	public void SetPos(int x, int y)
	{
		KartePos.x = x;
		KartePos.y = y;
	}
	
	public Point GetPos()
	{
		return KartePos;
	}
	
	public void SetSkalierung(double stmp)
	{
		fSkalierung = stmp;
	}
	
	/**
	 * Percent form: 75 gives 0.75; dividing by 100.0 keeps the fraction instead of truncating to
	 * 0.
	 */
	public void SetSkalierung(int stmp)
	{
		fSkalierung = stmp/100.0;
	}
	
	public void SetKartenName(String stmp)
	{
		KartenName = stmp;
	}
	
	public void SetKartenText(String stmp)
	{
		Kartentext = stmp;
	}
	
	public void SetFotoUrheber(String stmp)
	{
		FotoUrheber = stmp;
	}
	
	public void SetKartenNumberAsString(int tmp,String stmp)
	{
		KartennumberAsString = stmp;
		KartenNumber = tmp;
	}
	
	public int GetKartenNumber()
	{
		return KartenNumber;
	}
	
	public int GetTouchEigenschaftCount()
	{
		return nTouchEigenschaftCount;
	}
	
	public void SetTouchEigenschaftCount(int tmp)
	{
		nTouchEigenschaftCount = tmp;
	}
	
	/**
	 * Repaints the backbuffer for the current state when bReDrawKarte is true or a redraw is
	 * pending; otherwise the bitmap keeps its last content. bEigenschaftAktiv is set before
	 * drawing because the row painter reads it for text colours.
	 */
	public void drawKarte()
	{
		if(bReDrawKarte){ bReDrawKarteCount = 1;}
		
		if(bReDrawKarteCount > 0)
		{
			switch(nDrawKarteStatus)
			{
				case DRAW_VORDERGRUND:
					bEigenschaftAktiv = true;
					drawKarteVordergrund(true,true);
					break;
				case DRAW_HINDERGRUND:
					drawKarteHintergrund();
					break;
				case DRAW_VORGRUNDWARTEN:
					bEigenschaftAktiv = false;
					drawKarteVordergrund(false,true);
					break;
				case DRAW_VORGRUNDWARTENZUG:
					bEigenschaftAktiv = false;
					drawKarteVordergrund(true,true);
					break;
			}		
		}
	}
	/**
	 * SetDraw marks the redraw only when the state differs, then drawKarte repaints.
	 */
	private void drawKarte(int nDrawKarteStatustmp)
	{
		SetDraw(nDrawKarteStatustmp);		
		drawKarte();
	}
	
	/**
	 * CLEAR mode makes the whole 739 x 1188 area transparent so no front content survives around
	 * the back image, which is then drawn at the origin.
	 */
	private void drawKarteHintergrund()
	{
		Paint transPainter= new Paint();
		transPainter.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		BackbufferkarteCanvas.drawRect(0,0,739.0F,1188.0F,transPainter);
	
		KarteHintergrund.SetXY(0, 0);
		KarteHintergrund.SetFrame(0);
		KarteHintergrund.draw(BackbufferkarteCanvas);
	}
	
	/**
	 * Paints one row: a label box from x 28 to 393 and y to y+53, and a taller value box from x
	 * 396 to 648 and y-20 to y+55. Even row numbers take the second colour of each pair. Worked
	 * case: row 1 touched gives 0xff3f7da5 + 0x001f1f1f = 0xff5e9cc4, each byte rising by 0x1f
	 * without a carry.
	 */
	private void drawKarteEigenschaftRect(int nNumbertmp,int nColor,int x,int y,boolean bTouch)
	{
		int rowColor = 0xff3f7da5;
		
		if(nNumbertmp%2 == 0)
		{
			rowColor = 0xff274d65;
		}
		
		//Touch herausheben			
		if(bTouch)
		{
			// Kept in the field so the value box below adds the same step to its own colour.
			ColorAddTouch = 0x001f1f1f;						
			rowColor = rowColor + ColorAddTouch;
		}
		else
		{
			ColorAddTouch = 0;
		}
		
		// Edges are fixed card coordinates; only y positions the row.
		rect_eigenschaft.left = 28;		
		rect_eigenschaft.right = rect_eigenschaft.left + 365;
		rect_eigenschaft.top = y;
		rect_eigenschaft.bottom = rect_eigenschaft.top + 53;
				
		painteigenschaftrect.setColor(rowColor);
		painteigenschaftrect.setStyle(Paint.Style.FILL);
		
		BackbufferkarteCanvas.drawRect(rect_eigenschaft,painteigenschaftrect);
		
		//----------------------
		//Wertrect zeichnen
		rect_eigenschaft.left = 396;
		rect_eigenschaft.right = rect_eigenschaft.left + 252;
		rect_eigenschaft.top = y - 20;
		rect_eigenschaft.bottom = rect_eigenschaft.top + 75;
				
		rowColor = 0xffdcb971;
		
		if(nNumbertmp%2 == 0)
		{
			rowColor = 0xffea9a00;
		}
		
		painteigenschaftrect.setColor(rowColor);
		
		if(bTouch) //TestTouch
		{
			// Each colour byte is raised on its own and held at 0xff: 0xea + 0x1f would carry
			// into the alpha byte and leave the box transparent.
			rowColor = Color.rgb(Math.min(Color.red(rowColor) + Color.red(ColorAddTouch), 255),
					Math.min(Color.green(rowColor) + Color.green(ColorAddTouch), 255),
					Math.min(Color.blue(rowColor) + Color.blue(ColorAddTouch), 255));
			// Stages 1 to 3 show the brightened value box, 4 and 5 replace it with fixed colours,
			// and any other stage keeps the plain colour set above.
			if( nTouchEigenschaftCount == 1 || nTouchEigenschaftCount == 2 )
			{
				painteigenschaftrect.setColor(rowColor);
			}
			
			if( nTouchEigenschaftCount == 3 )
			{
				painteigenschaftrect.setColor(rowColor);
			}
			
			if( nTouchEigenschaftCount == 4 )
			{
				int TestColor = 0xff18a600;
				painteigenschaftrect.setColor(TestColor);
			}
			
			if( nTouchEigenschaftCount == 5 )
			{
				int TestColor = 0xfffa1d00;
				painteigenschaftrect.setColor(TestColor);
			}
			
		}
		
		painteigenschaftrect.setStyle(Paint.Style.FILL);
		
		BackbufferkarteCanvas.drawRect(rect_eigenschaft,painteigenschaftrect);
	}
	
	/**
	 * Draws every row from last to first, placing row n at y 667 + 91·n, so row 2 sits at 849. The
	 * touched row gets brightened boxes, a bold name that drops from 35 to 32 from stage 2 on, and
	 * texts shifted left by TouchOffset; the other rows use plain sizes 35 and 45. Text colours
	 * follow bEigenschaftAktiv.
	 */
	private void drawKarteEigenschaften()
	{
		String Stringtmp;
		int nEigenschaftsanz;
		int y_EigenschaftStart;
		
		y_EigenschaftStart = 667;
		
		nEigenschaftsanz = EigenschaftList.size();
		
		//Bei TouchXStart müssen wir mit der letzten Eigenschaft anfangen
		//Da diese über alle anderen gezeichnet wird
		ListIterator<CSpielkarteneigenschaft> it = EigenschaftList.listIterator(EigenschaftList.size());
    
		while(it.hasPrevious()) 
		{  
            
			CSpielkarteneigenschaft tmp = it.previous();
	
			int nNumber = tmp.Get_Number();
			
			int x_tmp = 45;
			int high_Eigenschaft = 91;
			int y_tmp = y_EigenschaftStart + nNumber * high_Eigenschaft;
		
			//Nur wenn kein Touch aktiv ist
			if(nTouchEigenschaftnumber != nNumber)
			{											
				drawKarteEigenschaftRect(nNumber,0,x_tmp,y_tmp,false);
				
				
				//Linkerseite
				paint_Eigenschaft.setFakeBoldText(false);
						
				if(bEigenschaftAktiv)
				{
					paint_Eigenschaft.setColor(Color.WHITE);
				}
				else
				{
					paint_Eigenschaft.setColor(Color.LTGRAY);
				}
				
				
				paint_Eigenschaft.setTextSize(35);
				
				paint_Eigenschaft.setTextAlign(Paint.Align.LEFT);
				Stringtmp = tmp.Get_Name();
							
				// The baseline is the row sprite's height plus the row y minus 12, which puts the
				// text inside the label box.
				BackbufferkarteCanvas.drawText(Stringtmp, 	57,
						KarteEigenschaft.Get_RealHeight()+y_tmp-12, paint_Eigenschaft);
				 
				
				//Rechtseite
				if(bEigenschaftAktiv)
				{
					paint_Eigenschaft.setColor(Color.BLACK);
				}
				else
				{
					paint_Eigenschaft.setColor(Color.DKGRAY);
				}
									
				paint_Eigenschaft.setTextSize(45);
		
			
				paint_Eigenschaft.setTextAlign(Paint.Align.RIGHT);
				// Value and unit joined by a space, right-aligned at x 625 inside the value box.
				Stringtmp = tmp.Get_WertText() + " " + tmp.Get_EinheitText();
												
				BackbufferkarteCanvas.drawText(Stringtmp, 	625,
				KarteEigenschaft.Get_RealHeight()+y_tmp-12, paint_Eigenschaft);
				
			}
			else
			{
				drawKarteEigenschaftRect(nNumber,0,x_tmp,y_tmp,true);
								
				//Linkerseite
				if(bEigenschaftAktiv)
				{
					paint_Eigenschaft.setColor(Color.WHITE);
				}
				else
				{
					paint_Eigenschaft.setColor(Color.LTGRAY);
				}
				
				paint_Eigenschaft.setFakeBoldText(true);
								
				// Stage 2 and above draws the bold name at 32 instead of 35.
				if(nTouchEigenschaftCount < 2 )
				{
					paint_Eigenschaft.setTextSize(35);
				}
				else
				{
					paint_Eigenschaft.setTextSize(32);
				}
				
				paint_Eigenschaft.setTextAlign(Paint.Align.LEFT);
				
				Stringtmp = tmp.Get_Name();
						
				BackbufferkarteCanvas.drawText(Stringtmp, 	57-TouchOffset.n_Get_X(),
						KarteEigenschaft.Get_RealHeight()+y_tmp-12, paint_Eigenschaft); 
				 
				
				//Rechtseite
				if(bEigenschaftAktiv)
				{
					paint_Eigenschaft.setColor(Color.BLACK);
				}
				else
				{
					paint_Eigenschaft.setColor(Color.DKGRAY);
				}
									
				paint_Eigenschaft.setTextSize(45);
		
			
				paint_Eigenschaft.setTextAlign(Paint.Align.RIGHT);
				Stringtmp = tmp.Get_WertText() + " " + tmp.Get_EinheitText();
												
				BackbufferkarteCanvas.drawText(Stringtmp, 	625-TouchOffset.n_Get_X(),
				KarteEigenschaft.Get_RealHeight()+y_tmp-12, paint_Eigenschaft);
						
			}
			
		}
	}
	
	/**
	 * Clears the area, then layers front, picture, two title strips, flag, rows, labels and
	 * finally the border, each layer covering the earlier ones. Both branches draw the rows;
	 * bEigenschaftenaktiv only chooses between the card name and the waiting label. Gr_KarteBild
	 * or the large picture, and Gr_KarteLand, must be set before this runs.
	 */
	private void drawKarteVordergrund(boolean bEigenschaftenaktiv, boolean bBeschriftungaktiv)
	{		
		Paint transPainter= new Paint();
		transPainter.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		BackbufferkarteCanvas.drawRect(0,0,739.0F,1188.0F,transPainter);
		
		KarteVordergrund.SetXY(KARTEVORDER_X, KARTEVORDER_Y);
		KarteVordergrund.SetFrame(0);
		KarteVordergrund.draw(BackbufferkarteCanvas);
		
		//Grafik_Bild / Repräsentiert
		if(Gr_KarteBildGross != null)
		{
			Gr_KarteBilddarstelllung = Gr_KarteBildGross;
		}
		else
		{
			Gr_KarteBilddarstelllung = Gr_KarteBild;
		}
		
		Gr_KarteBilddarstelllung.SetXY(BILD_X, BILD_Y);
		Gr_KarteBilddarstelllung.draw(BackbufferkarteCanvas);
		
		Gr_Kartetitelleiste.SetFrame(0);
		Gr_Kartetitelleiste.SetXY(TITELLEISTE_X, TITELLEISTE_Y);
		Gr_Kartetitelleiste.draw(BackbufferkarteCanvas);
		
		

		Gr_Kartetitelleiste.SetFrame(1);
		// The lower strip spans y 495 to 645 and lies under the name baseline at y 600, which is
		// drawn later.
		Gr_Kartetitelleiste.SetXY(TITELLEISTE_X, TITELLEISTE_Y+470);
		Gr_Kartetitelleiste.draw(BackbufferkarteCanvas);

		
		Gr_KarteLand.SetFrame(nLandFrame);
		Gr_KarteLand.SetXY(FLAGE_X,FLAGE_Y);
		Gr_KarteLand.draw(BackbufferkarteCanvas);
		
		
		if(bEigenschaftenaktiv)
		{
			drawKarteEigenschaften();
			if(bBeschriftungaktiv)
			{
				drawKarteBeschriftungName();
				drawKarteBeschriftungNummer();
			}
		}
		else
		{
			drawKarteEigenschaften();
			if(bBeschriftungaktiv)
			{
				drawKarteWartenPlayer();
				drawKarteBeschriftungNummer();
			}
		}
			
			
		KarteRand.SetXY(0, 0);
		KarteRand.SetFrame(0);
		KarteRand.draw(BackbufferkarteCanvas);
	}
	
	/**
	 * Size 70 number drawn first in black 3 px down and right, then in white at the exact spot,
	 * giving a drop shadow.
	 */
	private void drawKarteBeschriftungNummer()
	{
		paint_Eigenschaft.setAlpha(255);
		
		paint_Eigenschaft.setFakeBoldText(false);
		
		paint_Eigenschaft.setTextSize(70);
		paint_Eigenschaft.setTextAlign(Paint.Align.LEFT);
		
		
		paint_Eigenschaft.setColor(Color.BLACK);						
		
		
		
		BackbufferkarteCanvas.drawText(KartennumberAsString, KARTENNUMMER_X+3, KARTENNUMMER_Y+3, paint_Eigenschaft);
		
		paint_Eigenschaft.setColor(Color.WHITE);
		BackbufferkarteCanvas.drawText(KartennumberAsString, KARTENNUMMER_X, KARTENNUMMER_Y, paint_Eigenschaft);
	}
	
	/**
	 * Draws the card number and level percent in grey at the top; the level is truncated, so 0.756
	 * becomes 75%.
	 */
	private void drawKarteBeschriftungDebug()
	{
		paint_Eigenschaft.setTextSize(28);
		paint_Eigenschaft.setTextAlign(Paint.Align.LEFT);
		paint_Eigenschaft.setColor(Color.DKGRAY);
		
		String tmp = Integer.toString(KartenNumber); //Bildnumer
				
		BackbufferkarteCanvas.drawText(tmp, 200, 110, paint_Eigenschaft);
		
		//Level
		tmp = Integer.toString((int)(KarteLevelInProzent*100));
		tmp = tmp + "%";
		BackbufferkarteCanvas.drawText(tmp, 500, 110, paint_Eigenschaft);
	}
	
	private void drawKarteBeschriftungName()
	{
		paint_Eigenschaft.setAlpha(255);
		
		paint_Eigenschaft.setFakeBoldText(false);
		
		paint_Eigenschaft.setTextSize(55);
		paint_Eigenschaft.setTextAlign(Paint.Align.CENTER);
		
		
		paint_Eigenschaft.setColor(Color.BLACK);						
		BackbufferkarteCanvas.drawText(KartenName, KARTENNAME_X+3, KARTENNAME_Y+3, paint_Eigenschaft);
		
		paint_Eigenschaft.setColor(Color.WHITE);
		BackbufferkarteCanvas.drawText(KartenName, KARTENNAME_X, KARTENNAME_Y, paint_Eigenschaft);
	}
	
	/**
	 * Wraps Kartentext at size 20 into a 430 px wide box starting at (47, 415); only the box width
	 * limits wrapping, its height is not checked.
	 */
	private void drawKartenText()
	{
		paint_Eigenschaft.setColor(Color.WHITE);
		paint_Eigenschaft.setAlpha(255);
		paint_Eigenschaft.setFakeBoldText(false);
		
		paint_Eigenschaft.setTextSize(20);
		paint_Eigenschaft.setTextAlign(Paint.Align.LEFT);

		
		Rect drawSpace = new Rect(0, 0, 430, 150); //Draw Area		
		
		drawMultilineText(Kartentext,KARTENTEXT_X,KARTENTEXT_Y,paint_Eigenschaft,BackbufferkarteCanvas,20,drawSpace);
	}
	
	/**
	 * Greedy wrap on single spaces: a word joins the line while the line plus a space and the word
	 * is at most drawSpace wide, otherwise the line is drawn and the word starts the next one.
	 * Line height is the ink height of the whole string times 1.2, truncated, so 15 px gives 18.
	 * Each drawn line keeps a trailing space.
	 */
	private void drawMultilineText(String str, int x, int y, Paint paint, Canvas canvas, int fontSize ,Rect drawSpace)
	{
		int yoffset = 0;
		
		String[] lines = str.split(" ");
			
		int lineHeight;
		
		lineHeight = (int)( calculateHeightFromFontSize(str,fontSize) * 1.2); //Multipliziere mit 1.2 um etwas Abstand zu machen
		
		String line = "";
		
		for (int i=0; i<lines.length; i++)
		{
		    if(calculateWidthFromFontSize(line + " " + lines[i], fontSize) <= drawSpace.width())
		    {
		         line += lines[i] + " ";

		    }
		    else
		    {
		        canvas.drawText(line, x, y+yoffset, paint);
		        yoffset += lineHeight;
		        line = lines[i] + " ";
		    }        
		}
		// Draws the last line, which the loop never flushes; this also runs for an empty string.
		canvas.drawText(line, x, y+yoffset, paint);
	}
	
	/**
	 * Measures with a fresh Paint holding only the size, so the default typeface is used, not
	 * paint_Eigenschaft's; the result is the tight ink box, not the advance width.
	 */
	private int calculateWidthFromFontSize(String testString, int currentSize)
	{
	    Rect bounds = new Rect();
	    Paint paint = new Paint();
	    paint.setTextSize(currentSize);
	    paint.getTextBounds(testString, 0, testString.length(), bounds);
	    return (int) Math.ceil(bounds.width());
	}
	
	private int calculateHeightFromFontSize(String testString, int currentSize)
	{
	    Rect bounds = new Rect();
	    Paint paint = new Paint();
	    paint.setTextSize(currentSize);
	    paint.getTextBounds(testString, 0, testString.length(), bounds);
	    return (int) Math.ceil(bounds.height());
	}
	
	/**
	 * While TimerWarten.Gettime() is 2000 or more the waiting label replaces the name; whenever
	 * Gettime returns 0 the timer is given 4000 again and restarted.
	 */
	private void drawKarteWartenPlayer()
	{
		paint_Eigenschaft.setAlpha(255);
		
		paint_Eigenschaft.setFakeBoldText(false);
		
		paint_Eigenschaft.setTextSize(55);
		paint_Eigenschaft.setTextAlign(Paint.Align.CENTER);
		
		if(TimerWarten.Gettime() >= 2000L)
		{
			paint_Eigenschaft.setColor(Color.BLACK);						
			BackbufferkarteCanvas.drawText("Warten auf Player", KARTENNAME_X+3, KARTENNAME_Y+3, paint_Eigenschaft);
			
			paint_Eigenschaft.setColor(Color.WHITE);
			BackbufferkarteCanvas.drawText("Warten auf Player", KARTENNAME_X, KARTENNAME_Y, paint_Eigenschaft);
		}
		else
		{
			paint_Eigenschaft.setColor(Color.BLACK);						
			BackbufferkarteCanvas.drawText(KartenName, KARTENNAME_X+3, KARTENNAME_Y+3, paint_Eigenschaft);
			paint_Eigenschaft.setColor(Color.WHITE);
			BackbufferkarteCanvas.drawText(KartenName, KARTENNAME_X, KARTENNAME_Y, paint_Eigenschaft);
		}
		
		if(TimerWarten.Gettime() == 0)
		{
			TimerWarten.SetLauftime(4000L);					
			TimerWarten.Starttimer();
		}
	}
	
	/**
	 * Returns the row at list position Number, or null when Number is past the end; a negative
	 * Number makes ArrayList.get throw.
	 */
	public CSpielkarteneigenschaft GetSpielkarteneigenschaft(int Number)
	{
		CSpielkarteneigenschaft Spielkarteneigenschafttmp = null;
		
		if (EigenschaftList.size() > Number)
		{
			Spielkarteneigenschafttmp = EigenschaftList.get(Number); 
		}
		
		return Spielkarteneigenschafttmp;
	}
	
	public int GetSpielkarteneigenschaftAnz()
	{
		return EigenschaftList.size();
	}
	
	/**
	 * Converts the screen point to card coordinates and tests the rows from last to first with the
	 * row sprite at x 20, y 667 + 91·n, scaled by fSkalierung. The touched row is cleared first,
	 * so a move off every row leaves -1; a hit stores the row, lifts stage 0 to 1 while keeping
	 * higher stages, and stops the search.
	 */
	public void Move(int x,int y)
	{
	
		int dx = x - KartePos.x;
		int dy = y - KartePos.y;
		Point ptmp = new Point(dx,dy);			
	
		nTouchEigenschaftnumber = -1;
		
		int y_EigenschaftStart = 667;
		
		@SuppressWarnings("unused")
		int nEigenschaftsanz = EigenschaftList.size();
		
		//Bei TouchXStart müssen wir mit der letzten Eigenschaft anfangen
		//Da diese über alle anderen gezeichnet wird
		ListIterator<CSpielkarteneigenschaft> it = EigenschaftList.listIterator(EigenschaftList.size());
    
		while(it.hasPrevious()) 
		{  
            
			CSpielkarteneigenschaft tmp = it.previous();
	
			int nNumber = tmp.Get_Number(); //Kennnummer
			
			int x_tmp = 20;
			int high_Eigenschaft = 91;
			int y_tmp = y_EigenschaftStart + nNumber * high_Eigenschaft;
		
			//Touch ?
			KarteEigenschaft.SetXY(x_tmp,y_tmp);
		
			if(KarteEigenschaft.TouchEventTestSkaliert(ptmp, fSkalierung))
			{
				nTouchEigenschaftnumber = nNumber;
				if(nTouchEigenschaftCount == 0){nTouchEigenschaftCount = 1;}
				break;   
			}			
		}
	}
	
	//Eigenschaftstouch
	public int Get_TouchEigenschaftnumber()
	{
		return nTouchEigenschaftnumber;
	}
	
	public void Set_TouchEigenschaftCount(int tmp)
	{
		 nTouchEigenschaftCount = tmp;
	}
	
	
	public void Set_TouchEigenschaftnumber(int tmp)
	{
		 nTouchEigenschaftnumber = tmp;
	}
	
	public void ResetEigenschaften()
	{		
		Set_TouchEigenschaftCount(0);
		nTouchEigenschaftnumberSave = -1;
		nTouchEigenschaftnumber = -1;
					
		bReDrawKarteCount = 1;
	}
	
	/**
	 * Tests the picture first: a hit advances its animation frame and restarts the animation time.
	 * Each row is then tested as in Move; on a hit the stage ends at 3 on every path, Touchtimer
	 * takes the current time, and both the touched and the saved row become the hit row. The
	 * saved-row comparison uses values from before this click.
	 */
	public void Click(int x,int y)
	{	
		Point ptmp;
				
		int dx = x - KartePos.x;
		int dy = y - KartePos.y;
		ptmp = new Point(dx,dy);
					
		//Abfangen Touch Bild
		if(Gr_KarteBild.TouchEventTestSkaliert(ptmp, fSkalierung))
		{
			
			KarteBildAnistartTime = System.currentTimeMillis();
			
			KarteBildAniFrame++;
			KarteBildAniFrame %= Gr_KarteBild.GetAnzFrames();
		}
				
		int y_EigenschaftStart = 667;
		
		@SuppressWarnings("unused")
		int nEigenschaftsanz = EigenschaftList.size();
		
		//Bei TouchXStart müssen wir mit der letzten Eigenschaft anfangen
		//Da diese über alle anderen gezeichnet wird
		ListIterator<CSpielkarteneigenschaft> it = EigenschaftList.listIterator(EigenschaftList.size());
    
		while(it.hasPrevious()) 
		{  
            
			
			CSpielkarteneigenschaft tmp = it.previous();
	
			int nNumber = tmp.Get_Number(); //Kennnummer
			
			int x_tmp = 20;
			int high_Eigenschaft = 91;
			int y_tmp = y_EigenschaftStart + nNumber * high_Eigenschaft;
		
			//Touch ?
			KarteEigenschaft.SetXY(x_tmp,y_tmp);
		
			
			if(KarteEigenschaft.TouchEventTestSkaliert(ptmp, fSkalierung))
			{				
				nTouchEigenschaftCount = 3;
				
				if(nTouchEigenschaftnumberSave == nTouchEigenschaftnumber)
				{
					if( Touchtimer + 100000 >= System.currentTimeMillis())
					{
						if(nTouchEigenschaftCount < 2)
						{
							nTouchEigenschaftCount = 2;
						}
						else
						{
							nTouchEigenschaftCount = 3;
						}
						
						if(nTouchEigenschaftCount > 2)
						{
							nTouchEigenschaftCount = 3;
						}
									
						Touchtimer = System.currentTimeMillis();
					}
					else
					{
						Touchtimer = System.currentTimeMillis();						
					}
				}
				else
				{
					Touchtimer = System.currentTimeMillis();
				}
				
				nTouchEigenschaftnumber = nNumber;
				nTouchEigenschaftnumberSave = nNumber;
				
				break;   
			}			
		}
	}
		
	
	/**
	 * Resets the x parts of the touch points, and clears the row and stage only while the stage is
	 * below 2, so a row confirmed by Click stays selected until ResetEigenschaften or a setter
	 * changes it.
	 */
	public void OnUp(int x,int y)
	{
		Point ptmp;
				
		int dx = x - KartePos.x;
		int dy = y - KartePos.y;
		ptmp = new Point(dx,dy);
	
		TouchStart.Set_X(0);
		TouchOffset.Set_X(0);
		TouchAktuell.Set_X(0);
				
		if(nTouchEigenschaftCount < 2)
		{
			nTouchEigenschaftCount = 0;
			nTouchEigenschaftnumber = -1;
		}
	}
	
	/**
	 * Hands the backbuffer to the card, repaints it if needed, then scales the whole bitmap by
	 * fSkalierung into a rectangle whose top-left is KartePos; 739 x 1188 at 0.5 lands as 369 x
	 * 594, since the casts truncate. canvasKarte must draw into tmp, or the blit shows content the
	 * card never painted.
	 */
	public void draw(Bitmap tmp,Canvas canvasKarte, Canvas canvas)
	{		
		
		//Bitmap und Canvas setzen
		SetBackbufferkarteBitmap(tmp);
		SetBackbufferkarteCanvas(canvasKarte);	
		
		
		//Karte neu zeichnen
		drawKarte();
		
				
		//Karte Darstellen
		int nSkalierung_X = (int)(Backbufferkarte.getWidth() * fSkalierung);
		int nSkalierung_Y = (int)(Backbufferkarte.getHeight() * fSkalierung);
				
		Rect source = new Rect(0,0,Backbufferkarte.getWidth(),Backbufferkarte.getHeight());
		Rect destine = new Rect(	KartePos.x,KartePos.y,
									KartePos.x+nSkalierung_X,KartePos.y+nSkalierung_Y);
		
		canvas.drawBitmap(Backbufferkarte, source, destine, paint_Offset);			
	}
}
