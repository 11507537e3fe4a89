package qualedor.Flugzeugquartett;

import android.os.SystemClock;

/**
 * Countdown timer: Gettime is the remaining time in ms, 0 once the run is over and before any
 * start. GetTimerWert walks the range set by SetWerteBereich from its start value at the start of
 * the run to exactly its end value at the end.
 */
public class CTimer 
{
	long Startzeit = 0;
	long Lauftime = 0;
	double WertStart = 0;
	double WertEnde = 0;
	
	public void Starttimer(long Lauftimetmp)
	{
		Lauftime = Lauftimetmp;
		Startzeit = SystemClock.uptimeMillis();
	}
	
	public void Starttimer()
	{
		Starttimer(Lauftime);
	}
	
	public void SetLauftime(long Lauftimetmp)
	{
		Lauftime = Lauftimetmp;
	}
	
	public long Gettime()
	{
		long Resttime = Startzeit + Lauftime - SystemClock.uptimeMillis();
		if (Startzeit == 0 || Resttime < 0) Resttime = 0;
		return Resttime;
	}
	
	public boolean bGettimerZero()
	{
		return Gettime() == 0;
	}
	
	public void SetWerteBereich(double Starttmp, double Endetmp)
	{
		WertStart = Starttmp;
		WertEnde = Endetmp;
	}
	
	public double GetTimerWert()
	{
		long Resttime = Gettime();
		if (Resttime == 0 || Lauftime <= 0) return WertEnde;
		return WertEnde - (WertEnde - WertStart) * Resttime / Lauftime;
	}
}
