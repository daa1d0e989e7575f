/*
 * Callback receiving a played position as an int.
 */
package media.lansaza;

public interface SeekListener
{ 
	public void onPlayed(int pos);
}
