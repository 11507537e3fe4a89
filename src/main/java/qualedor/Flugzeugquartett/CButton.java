package qualedor.Flugzeugquartett;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;

/**
 * Menu button: its graphic stretched to its rectangle, or a plain filled rectangle, with its text
 * centred. While a CPointArray is set, the button stands where the path's GetPos says.
 */
public class CButton 
{
	GameView theGameView;
	String Text = "";
	int nHight = 45;
	int nWidth = 200;
	Point Pos = new Point();
	Bitmap Grafik = null;
	CPointArray PointArray = null;
	Paint paint = new Paint();
	
	public CButton(GameView theGameViewtmp)
	{
		theGameView = theGameViewtmp;
		paint.setAntiAlias(true);
		paint.setTextAlign(Align.CENTER);
	}
	
	public void SetText(String tmp)
	{
		Text = tmp;
	}
	
	public void SetHight(int tmp)
	{
		nHight = tmp;
	}
	
	public void SetWidth(int tmp)
	{
		nWidth = tmp;
	}
	
	public void SetPos(int x, int y)
	{
		Pos = new Point(x, y);
	}
	
	public void SetGrafik(int nIDtmp)
	{
		Grafik = BitmapFactory.decodeResource(theGameView.getResources(), nIDtmp);
	}
	
	/**
	 * The button takes its graphic's size times fx and fy.
	 */
	public void SetDimension(double fx, double fy)
	{
		nWidth = (int) (Grafik.getWidth() * fx);
		nHight = (int) (Grafik.getHeight() * fy);
	}
	
	public void SetPointArray(CPointArray tmp)
	{
		PointArray = tmp;
	}
	
	private Rect GetRect()
	{
		Point p = (PointArray != null) ? PointArray.GetPos() : Pos;
		return new Rect(p.x, p.y, p.x + nWidth, p.y + nHight);
	}
	
	public boolean TouchEventTest(Point p)
	{
		return GetRect().contains(p.x, p.y);
	}
	
	public void draw(Canvas canvas)
	{
		Rect rect = GetRect();
		if (Grafik != null)
		{
			canvas.drawBitmap(Grafik, null, rect, null);
		}
		else
		{
			paint.setColor(Color.rgb(20, 60, 140));
			canvas.drawRect(rect, paint);
		}
		paint.setColor(Color.WHITE);
		paint.setTextSize(nHight * 0.6f);
		canvas.drawText(Text, rect.centerX(), rect.centerY() + nHight * 0.2f, paint);
	}
}
