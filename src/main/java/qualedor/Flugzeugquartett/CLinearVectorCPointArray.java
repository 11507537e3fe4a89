/*
 * Moves a point in a straight line between a start and an end position over Playtime, driven by a
 * CTimer. Set the time and both points, call Start, then poll GetPos until isRunnig turns false.
 */
package qualedor.Flugzeugquartett;

public class CLinearVectorCPointArray implements CPointArray {

	CTimer Timer = new CTimer();
	boolean isRunnig = false;
	Point Position = new Point();
	Point PositionStart = new Point();
	Point PositionEnd= new Point();
	/**
	 * This is the default duration handed to the timer. Change it with SetTime before Start,
	 * because Start reads it.
	 */
	long Playtime = 1000;
	
	@Override
	public void Start() {
		isRunnig = true;
		Timer.Starttimer(Playtime);
	}

	@Override
	public void End() {
		isRunnig = false;
	}

	@Override
	public boolean isRunnig() {
		return isRunnig;
	}

	@Override
	public Point GetPos() {
		// Anteil der verbleibenden Zeit (0.0 - 1.0):
		// bei 1.0 liegt die Position am Start, bei 0.0 am Ende
		long Timetmp = Timer.Gettime();
		if (Timetmp==0) isRunnig = false;
		// The position is End - (End - Start) * fraction. With start (0,0), end (100,0), Playtime
		// 1000 and a timer value of 250, the fraction is 0.25, so x = 100 - 25 = 75. Clamping the
		// fraction to 1.0 keeps the point from passing Start.
		double fInProzent = (double)Timetmp/Playtime;
		if (fInProzent >1.0) fInProzent = 1.0;
		
		//  * -1.0 wegen der Richtung des Verschiebungsvektors;
		Position.x = (int)((PositionEnd.x - PositionStart.x)*fInProzent * -1.0) +PositionEnd.x;
		Position.y = (int)((PositionEnd.y - PositionStart.y)*fInProzent * -1.0) +PositionEnd.y;
		
		// The same Point object is returned on every call and is overwritten by the next call.
		return Position;
	}
	
	public void SetTime(long Timetmp)
	{
		Playtime = Timetmp;
	}
	
	public void SetStartbreich(int Xtmp,  int Ytmp)
	{
		PositionStart.x = Xtmp;
		PositionStart.y = Ytmp;
	}
	
	public void SetEndbreich(int Xtmp,  int Ytmp)
	{
		PositionEnd.x = Xtmp;
		PositionEnd.y = Ytmp;
	}

}
