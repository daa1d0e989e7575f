package vv.lansaza.render.fishrender;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

import media.lansaza.FishEyeInfo;

/**
 * Base for GLSurfaceView renderers. Subclasses supply grid-based init, rendering of three byte
 * planes, teardown, a touch listener and cruise start. The base keeps the context, size, init flag
 * and public frame planes. The get_data methods return those arrays themselves, so callers share
 * them rather than getting copies.
 */
public abstract class FishEyeVideoRender implements GLSurfaceView.Renderer{
	protected Context m_context;
	protected int width, height;
	protected boolean inited = false;
	public byte[] ydata = null;
	public byte[] udata = null;
	public byte[] vdata = null;
	
	public FishEyeVideoRender(Context context, FishEyeInfo fishEyeInfo) {
		m_context = context;
	}

	public abstract void init(int width, int height, int numrow, int numcloumn);

	public void realease(){
		inited = false;
	}

	
	public byte[] get_data0(){
		return ydata;
	}

	public byte[] get_data1(){
		return udata;
	}

	public byte[] get_data2(){
		return vdata;
	}
	
	public abstract int getMode();
	
	public abstract void render(byte[] ydata, byte[] udata, byte[] vdata);

	public abstract void gluninit();

	public abstract View.OnTouchListener getFishEyeOnTouchListener();

	public abstract int startCruise();
}
