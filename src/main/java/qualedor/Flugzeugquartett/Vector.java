package qualedor.Flugzeugquartett;

/**
 * Integer vector from P_Start to P_End. Its length and its angle to the x axis are recomputed on
 * every Set.
 */
public class Vector 
{
	Point P_Start;
	Point P_End;
	Point P_Vector;
	
	double dWinkel;
	
	double VectorProdukt; //Betrag also Länge
	double SkalarProduktes;
	
	double VectorWinkel;
		
	public Vector(Point Starttmp, Point Endtmp)
	{
		P_Start = new Point(Starttmp.x, Starttmp.y, Starttmp.z);
		P_End = new Point(Endtmp.x, Endtmp.y, Endtmp.z);
		P_Vector = new Point(P_End.x-P_Start.x, P_End.y-P_Start.y, P_End.z-P_Start.z);
		
		Set(P_Start, P_End);
	}
	
	public Vector(int x1, int y1, int z1, int x2, int y2, int z2)
	{
		P_Start = new Point(x1, y1, z1);
		P_End = new Point(x2, y2, z2);
		P_Vector = new Point(P_End.x-P_Start.x, P_End.y-P_Start.y, P_End.z-P_Start.z);
		
		Set(P_Start, P_End);
	}
	
	/**
	 * Keeps the given Points by reference, not as copies.
	 */
	public void Set(Point Starttmp, Point Endtmp)
	{
		P_Start = Starttmp;
		P_End = Endtmp;
		P_Vector.Set_X(P_End.x - P_Start.x);
		P_Vector.Set_Y(P_End.y - P_Start.y);
		P_Vector.Set_Z(P_End.z - P_Start.z);
		CallVectorProdukt();
		CallSkalarProduktes();
	}

	public void Set(Point Endtmp)
	{
		// A new origin, so a Point passed to the other Set stays as its owner left it.
		P_Start = new Point(0, 0, 0);
		P_End = Endtmp;
		P_Vector.Set_X(P_End.x - P_Start.x);
		P_Vector.Set_Y(P_End.y - P_Start.y);
		P_Vector.Set_Z(P_End.z - P_Start.z);
		CallVectorProdukt();
		CallSkalarProduktes();
	}
	
	
	
	/**
	 * This method computes and returns the value of VectorProdukt
	 */
	public double CallVectorProdukt()
    {
     	 VectorProdukt = Math.sqrt( (P_Vector.x*P_Vector.x)+(P_Vector.y*P_Vector.y)+(P_Vector.z*P_Vector.z) );
    	 return VectorProdukt;
    }
	
	public double CallSkalarProduktes()
	{
		// The reference is the x axis, so SkalarProduktes is the cosine of the angle to it. For
		// example, (0,5,0) gives 0 and an angle of pi/2. A zero-length vector gives 0/0, which is
		// NaN.
		Point P_Null = new Point(1, 0, 0);
		
		double VectorProdukttmp;//hier steht immer eine 1
		
		CallVectorProdukt() ;
		VectorProdukttmp = Math.sqrt( (P_Null.x*P_Null.x)+(P_Null.y*P_Null.y)+(P_Null.z*P_Null.z));
		
		double PunktProdukt = (P_Vector.x * P_Null.x) + (P_Vector.y * P_Null.y) + (P_Vector.z * P_Null.z);
		
		SkalarProduktes = PunktProdukt / (VectorProdukt * VectorProdukttmp) ;
		// acos yields 0 to pi, so (3,4,0) and (3,-4,0) both give about 0.927.
		VectorWinkel = Math.acos(SkalarProduktes);// im Bogenmaß
		return SkalarProduktes;
	}
	
	/**
	 * 
	 * @param tmp Faktor entlang des Vektors, liefert das x des Punktes.
	 */
	public float GetX(float tmp)
	{
		// A factor of 0 gives the start and 1 gives the end. For example, for (2,0) to (6,4), 0.5
		// gives x 4.
		return P_Start.x+(P_Vector.x * tmp);
	}
	
	/**
	 * 
	 * @param tmp Faktor entlang des Vektors, liefert das y des Punktes.
	 */
	public float GetY(float tmp)
	{
		return P_Start.y +(P_Vector.y * tmp);
	}
	
	public float GetZ(float tmp)
	{
		return P_Start.z +(P_Vector.z * tmp);
	}
	
	public float GetX()
	{
		return P_Vector.x ;
	}
	
	/**
	 * 
	 * @return returnt das Y
	 */
	public float GetY()
	{
		return P_Vector.y ;
	}
	
	public float GetZ()
	{
		return P_Vector.z ;
	}
	
	public double GetWinkel()
	{
		return VectorWinkel; 
	}
	
	public double GetVectorProdukt()
	{
		return VectorProdukt; 
	}
	
	public double SetWinkel(double tmp)
	{
		VectorWinkel = tmp;
		return VectorWinkel; 
	}
	
	public int Abs_X()
	{
		int tmp = P_Vector.x;
		if(tmp < 0) tmp*=-1;
		return tmp;
	}
	
	public int Abs_Y()
	{
		int tmp = P_Vector.y;
		if(tmp < 0) tmp*=-1;
		return tmp;
	}
	
	public int Abs_Z()
	{
		int tmp = P_Vector.z;
		if(tmp < 0) tmp*=-1;
		return tmp;
	}
	
	/**
	 * 
	 * @param tmp das Y, für das der Faktor entlang des Vektors gesucht wird
	 */
	public float GetBetragByY(float tmp)
	{
		// This inverts GetY(float). The division is in float, so a P_Vector.y of 0 yields infinity
		// or NaN rather than an exception.
		return (tmp - P_Start.y) / P_Vector.y;
		
	}
	
	public float GetBetragByX(float tmp)
	{
		return (tmp - P_Start.x) / P_Vector.x;
		
	}
	
	/**
	 * For (2,0) to (6,4), an x of 4 gives the factor 0.5 and so a y of 2.
	 */
	public float GetYByX(float tmp)
	{
		float fFaktor;
		
		fFaktor = (tmp - P_Start.x) / P_Vector.x;
		
		return GetY(fFaktor);
		
	}
	
	public float GetXByY(float tmp)
	{
		float fFaktor;
		
		fFaktor = (tmp - P_Start.y) / P_Vector.y;
		
		return GetX(fFaktor);		
	}
		
}
