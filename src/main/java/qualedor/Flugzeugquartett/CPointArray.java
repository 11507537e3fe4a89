package qualedor.Flugzeugquartett;

/**
 * A path that a CButton or sprite follows: GetPos gives the position at this moment.
 */
public interface CPointArray 
{
	public void Start();
	public void End();
	public boolean isRunnig();
	public Point GetPos();
}
