/*
 * Callback taking an int status; RecordPlayer passes each non-negative frame-read result.
 */
package media.lansaza;

public interface FrameListener
{ 
	public void onFinished(int status);
}
