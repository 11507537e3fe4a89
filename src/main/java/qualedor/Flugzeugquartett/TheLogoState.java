/*
 * Plays a timed splash sequence on a white screen: a blank pause, the first logo fading in and
 * holding, the second logo fading in below it, and then both fading out together. Init loads both
 * sprites and starts the timer. Each frame, RunState calls Logic, which advances ndrawState when
 * the shared CTimer reaches zero and restarts it with a new duration and value range. It then
 * calls draw, which uses the timer value as the alpha for whichever logo is fading.
 */
package qualedor.Flugzeugquartett;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

public class TheLogoState
{
	GameView theGameView;
	
	CTimer	Timer;
	private Sprite2D GameLogo1;
	private Sprite2D GameLogo2;
	
	Paint paint;
	boolean bExitState = false;
	/**
	 * Set only when the first logo came from the local file "sponsor_gameid5.png". That makes the
	 * STAYLOGO1 step download replacement images.
	 */
	boolean Sponsorvorhanden = false;
	
	private Sprite2D NewSponsor;
	
	public static final int FADEINLOGO1_DRAWSTATE 	= 0;
	public static final int STAYLOGO1_DRAWSTATE		= 1;
	public static final int FADEOUTLOGO1_DRAWSTATE 	= 2;
	public static final int STAYWITHE_DRAWSTATE		= 3;
	public static final int FADEINLOGO2_DRAWSTATE	= 4;
	public static final int STAYLOGO2_DRAWSTATE		= 5;
	public static final int FADEOUTLOGO2_DRAWSTATE	= 6;
	public static final int EXIT_DRAWSTATE			= 7;
	
	/**
	 * Current step of the sequence; Init starts it at STAYWITHE_DRAWSTATE, not at 0.
	 */
	int	ndrawState;
	
	public TheLogoState(GameView theGameViewtmp)
	{
		theGameView = theGameViewtmp;
	}
	
    void Init()
    {
    	GameLogo1 = new Sprite2D(theGameView); 	
    	GameLogo1.LoadSpriteFromFileStream("sponsor_gameid5.png");    	
    	// The first logo is looked up in three places in turn: the saved file, then the download,
    	// then the bundled R.drawable.sponsor. A successful download is saved so a later run finds
    	// the file.
    	if(GameLogo1.GetImage() == null)
    	{
    		GameLogo1 = new Sprite2D(theGameView, CEnumStates.GetContext(), "http://www.sponsor.example/quartett/sponsor_gameid5.jpg", "Spnsor.jpg");    		
    		if(GameLogo1.GetImage() == null)
    		{
    			GameLogo1 = new Sprite2D(theGameView, R.drawable.sponsor, false, null);	
    		}
    		else{
    			GameLogo1.SaveSpriteToFileStream("sponsor_gameid5.png");    					
    		}
   	    }
    	else
    	{
    		Sponsorvorhanden = true;
    	}
    	
    	GameLogo2 = new Sprite2D(theGameView, R.drawable.logo_qualedor, false, null);
    	
    	// The range is set after Starttimer here, while Logic sometimes sets it before; the white
    	// pause draws no logo, so this first range is not shown.
    	Timer = new CTimer();    	
    	Timer.Starttimer(1000);
       	Timer.SetWerteBereich(0, 255);

       	bExitState = false;
       	ndrawState = STAYWITHE_DRAWSTATE;
       	paint = new Paint();
    }
    
    /**
     * Each case waits for Gettime() to reach 0, then restarts the timer for the next step. A step
     * therefore lasts as long as the duration passed in the previous transition.
     */
    private void Logic()
    {
    	switch (ndrawState) 
    	{
		case FADEINLOGO1_DRAWSTATE:// aufblenden
			if(Timer.Gettime() == 0)
			{
				ndrawState = STAYLOGO1_DRAWSTATE;
				Timer.Starttimer(2000);
			}
			break;
		case STAYLOGO1_DRAWSTATE: // stehen 
			if(Timer.Gettime() == 0)
			{
				
				// The downloaded images are only written to files for a later run. NewSponsor is
				// never drawn, so the logo on screen does not change.
				if(Sponsorvorhanden)
				{
					NewSponsor = new Sprite2D(theGameView, CEnumStates.GetContext(), "http://www.sponsor.example/quartett/sponsor_gameid5_new.jpg", "Spnsor.jpg");
				 	if(NewSponsor.GetImage() != null)
				 	{
				 		NewSponsor.SaveSpriteToFileStream("sponsor_gameid5.png");
				 	}
				 	
				 	Sprite2D NewSponsor_klein = new Sprite2D(theGameView, CEnumStates.GetContext(), "http://www.sponsor.example/quartett/sponsor_gameid5_klein.jpg", "Spnsor.jpg");
				 	if(NewSponsor_klein.GetImage() != null)
				 	{
				 		NewSponsor_klein.SaveSpriteToFileStream("sponsor_gameid5_klein.png");
				 	}				 	
				}
				
				ndrawState = FADEINLOGO2_DRAWSTATE;
				Timer.Starttimer(1000);
				Timer.SetWerteBereich(0, 255);
			}
			break;
		case STAYWITHE_DRAWSTATE://weiß stehen
			if(Timer.Gettime() == 0)
			{
				ndrawState = FADEINLOGO1_DRAWSTATE;
				Timer.SetWerteBereich(0, 255);
				Timer.Starttimer(500);
			}		
			break;
		case FADEINLOGO2_DRAWSTATE:// aufblenden
			if(Timer.Gettime() == 0)
			{
				ndrawState = STAYLOGO2_DRAWSTATE;
				Timer.Starttimer(2000);
			}
			break;
		case STAYLOGO2_DRAWSTATE://stehen
			if(Timer.Gettime() == 0)
			{
				ndrawState = FADEOUTLOGO2_DRAWSTATE; 
				Timer.Starttimer(1000);
				// The range is reversed from 255 to 0, so the same GetTimerWert alpha now fades
				// both logos out.
				Timer.SetWerteBereich(255, 0);
			}
			break;
		case FADEOUTLOGO2_DRAWSTATE:
			if(Timer.Gettime() == 0)
			{
				ndrawState = EXIT_DRAWSTATE;
				bExitState = true;
			}
			break;
		case EXIT_DRAWSTATE:
			break;
		}
    }
    
 	/**
 	 * Repaints the whole screen white at full alpha on every frame, so nothing from the previous
 	 * frame remains.
 	 */
 	private void draw(Canvas canvas)
 	{   		
        Rect rect = new Rect(0, 0,CEnumStates.nSize_X, CEnumStates.nSize_Y);
        paint.setColor(Color.WHITE);
        paint.setStyle(Style.FILL);
        paint.setAlpha(255);
        
        canvas.drawRect(rect, paint);
        
        switch (ndrawState) 
        {
    		case FADEINLOGO1_DRAWSTATE:// aufblenden
    			GameLogo1.SetFrame(0);
    			// Centres an image assumed to be 600 wide; with nSize_X 800 that gives x = 100.
    			GameLogo1.SetXY((CEnumStates.nSize_X - 600)/2, 200);
    			GameLogo1.SetAlpha((int) Timer.GetTimerWert());	
    			GameLogo1.draw(canvas);
    			break;
    		case STAYLOGO1_DRAWSTATE: // stehen 
       			GameLogo1.SetFrame(0);
    			GameLogo1.SetXY((CEnumStates.nSize_X - 600)/2, 200);
    			GameLogo1.SetAlpha(255);	
    			GameLogo1.draw(canvas);
    			break;
    		case FADEOUTLOGO1_DRAWSTATE:// ausblenden
    			break;
    		case STAYWITHE_DRAWSTATE://weiß stehen
    			break;
    		case FADEINLOGO2_DRAWSTATE:// aufblenden
    			GameLogo2.SetFrame(0);
    			// Centres an image assumed to be 400 wide, 110 above the bottom; with nSize_Y 480
    			// that gives y = 370.
    			GameLogo2.SetXY((CEnumStates.nSize_X - 400)/2, CEnumStates.nSize_Y - 110);
    			GameLogo2.SetAlpha((int) Timer.GetTimerWert());	
    			GameLogo2.draw(canvas);
    			// No SetAlpha here, so the first logo keeps the alpha of 255 last set in
    			// STAYLOGO1_DRAWSTATE.
    			GameLogo1.SetXY((CEnumStates.nSize_X - 600)/2, 200);
    			GameLogo1.draw(canvas);
    			break;
    		case STAYLOGO2_DRAWSTATE://stehen
    			GameLogo2.SetFrame(0);
    			GameLogo2.SetXY((CEnumStates.nSize_X - 400)/2, CEnumStates.nSize_Y - 110);
    			GameLogo2.SetAlpha(255);	
    			GameLogo2.draw(canvas); 
    			GameLogo1.SetXY((CEnumStates.nSize_X - 600)/2, 200);
    			GameLogo1.draw(canvas);
    			break;
    		case FADEOUTLOGO2_DRAWSTATE:
       			GameLogo2.SetFrame(0);
    			GameLogo2.SetXY((CEnumStates.nSize_X - 400)/2, CEnumStates.nSize_Y - 110);
    			GameLogo2.SetAlpha((int) Timer.GetTimerWert());	
    			GameLogo2.draw(canvas);
    			
    			GameLogo1.SetAlpha((int) Timer.GetTimerWert());	
    			GameLogo1.SetXY((CEnumStates.nSize_X - 600)/2, 200);
    			GameLogo1.draw(canvas);
    			
    			break;
    		case EXIT_DRAWSTATE:
    			break;
    		
        }        		
 	}
 	
 	 public boolean RunState(final Canvas canvas) 
     {
 		Logic();
        draw(canvas);
        // Returns true while the sequence runs and false once FADEOUTLOGO2 has finished. Because
        // Logic runs before draw, the exit frame draws only the white background.
        return bExitState ? false : true;
     }
     
     public void onPause() 
     {
  		
     }

     public void onResume()
     {

     }

}
