package qualedor.Flugzeugquartett;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Pixel font: one sheet with one frame per letter side by side, in character-code order from 'A'.
 * The widths are set per letter, then SetFrame_XDimensionAbschluss fixes each letter's place in
 * the sheet.
 */
public class CPixelFont 
{
	public static final int ERSTERBUCHSTABE = 'A';
	
	Sprite2D Schriftsatz;
	int nBreite[] = new int[128 - ERSTERBUCHSTABE];
	int nPosition[] = new int[128 - ERSTERBUCHSTABE];
	int nX = 0;
	int nY = 0;
	
	public CPixelFont(GameView theGameViewtmp, int nIDtmp)
	{
		Schriftsatz = new Sprite2D(theGameViewtmp, nIDtmp);
	}
	
	public void SetFrame_XDimensionAll(int tmp)
	{
		for (int i = 0; i < nBreite.length; i++) nBreite[i] = tmp;
	}
	
	public void SetFrame_XDimensionBuchstabe(int Buchstabe, int tmp)
	{
		nBreite[Buchstabe - ERSTERBUCHSTABE] = tmp;
	}
	
	public void SetFrame_XDimensionAbschluss()
	{
		int x = 0;
		for (int i = 0; i < nBreite.length; i++)
		{
			nPosition[i] = x;
			x += nBreite[i];
		}
	}
	
	public void SetXY(int x, int y)
	{
		nX = x;
		nY = y;
	}
	
	public int GetAbstand_XBuchstabe(char Buchstabe)
	{
		return nBreite[Buchstabe - ERSTERBUCHSTABE];
	}
	
	public void drawLetter(Canvas canvas, char Buchstabe)
	{
		int i = Buchstabe - ERSTERBUCHSTABE;
		Rect source = new Rect(nPosition[i], 0, nPosition[i] + nBreite[i], Schriftsatz.GetnnHeightd());
		Schriftsatz.SetXY(nX - nPosition[i], nY);
		Schriftsatz.drawProzent(canvas, source);
	}
}
