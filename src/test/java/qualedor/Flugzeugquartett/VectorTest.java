/*
 * Checks Vector's length, angle, points along it and the inverse lookups on a vector from (2, 0)
 * to (6, 4), and that Set with only an end point starts at the origin while the Point passed as
 * start to the earlier Set keeps its coordinates.
 */
package qualedor.Flugzeugquartett;

import org.junit.Test;

import static org.junit.Assert.*;

public class VectorTest 
{
	@Test
	public void LaengeWinkelPunkteUndUmkehrungen()
	{
		Vector v = new Vector(new Point(2, 0), new Point(6, 4));
		// The delta is (4, 4), so the length is √32 and the angle 45 degrees.
		assertEquals(Math.sqrt(32), v.GetVectorProdukt(), 1e-9);
		assertEquals(Math.PI / 4, v.GetWinkel(), 1e-9);
		// Points are absolute: factor 0.5 gives start plus half the delta, (4, 2); the By methods
		// invert this, x 4 back to 0.5 and y 1 to 0.25.
		assertEquals(4, v.GetX(0.5f), 0);
		assertEquals(2, v.GetY(0.5f), 0);
		assertEquals(0.5f, v.GetBetragByX(4), 1e-6);
		assertEquals(0.25f, v.GetBetragByY(1), 1e-6);
		assertEquals(2, v.GetYByX(4), 1e-6);
		assertEquals(4, v.GetXByY(2), 1e-6);
		assertEquals(Math.PI / 2, new Vector(0, 0, 0, 0, 5, 0).GetWinkel(), 1e-9);
		assertEquals(3, new Vector(0, 0, 0, -3, 4, 0).Abs_X());
	}
	
	@Test
	public void SetMitEndpunkt_BeginntAmUrsprungOhneDenStartpunktZuAendern()
	{
		Point Start = new Point(1, 1, 0);
		Vector v = new Vector(0, 0, 0, 1, 0, 0);
		v.Set(Start, new Point(4, 5, 0));
		assertEquals(5, v.GetVectorProdukt(), 1e-9);
		// With one point the vector runs from (0, 0) to (3, 4): length 5 and x 3 at factor 1,
		// while Start still holds (1, 1).
		v.Set(new Point(3, 4, 0));
		assertEquals(5, v.GetVectorProdukt(), 1e-9);
		assertEquals(3, v.GetX(1), 0);
		assertEquals(1, Start.x);
		assertEquals(1, Start.y);
	}
}
