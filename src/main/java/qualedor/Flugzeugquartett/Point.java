package qualedor.Flugzeugquartett;

/**
 * Integer point in layout pixels; z is only used by Vector.
 */
public class Point 
{
	public int x;
	public int y;
	public int z;
	
	public Point()
	{
		this(0, 0, 0);
	}
	
	public Point(int xtmp, int ytmp)
	{
		this(xtmp, ytmp, 0);
	}
	
	public Point(int xtmp, int ytmp, int ztmp)
	{
		x = xtmp;
		y = ytmp;
		z = ztmp;
	}
	
	public void Set_X(int tmp)
	{
		x = tmp;
	}
	
	public void Set_Y(int tmp)
	{
		y = tmp;
	}
	
	public void Set_Z(int tmp)
	{
		z = tmp;
	}
	
	public int n_Get_X()
	{
		return x;
	}
}
