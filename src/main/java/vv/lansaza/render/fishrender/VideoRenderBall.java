/*
 * Renders YUV video frames onto a sphere mesh with OpenGL ES 2.0 and moves a perspective camera
 * inside it from touch gestures. The touch, double-tap and pinch callbacks write camera fields
 * (eye, target, up vector, tilt yAngle, spin zAngle, field of view) and the state number
 * m_cur_modeview_state. onDrawFrame advances the timed animation for that state, uploads the
 * planes as three textures, builds the projection times look-at matrix and draws. render fills the
 * plane buffers under the lock onDrawFrame holds. init must run before drawing, and initPos,
 * called from getFishEyeOnTouchListener, reads the width and height that init stores.
 */
package vv.lansaza.render.fishrender;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import media.lansaza.FishEyeInfo;
import lansaza.render.BufferUtils;

/**
 * The camera never moves sideways: eye and target x are passed as 0 in onDrawFrame, so a drag only
 * tilts the view up (yAngle) and spins the mesh about z (zAngle).
 */
public class VideoRenderBall extends FishEyeVideoRender {
	/**
	 * Touch position of the previous event; each MOVE takes its delta from here, and both are
	 * overwritten at the end of every onTouch call.
	 */
	private float mLastX;
	private float mLastY;
	private float mCurrentX;
	private float mCurrentY;
	/* rotate parameters */
	private float yAngle;
	/**
	 * Spin in degrees about the mesh's z axis, applied as -zAngle in onDrawFrame; doMove and
	 * doMove2 apply one 360-degree correction per move when it reaches 360 or drops below -360.
	 */
	private float zAngle;

	/**
	 * Location of the Projection uniform, which gets the combined projection and look-at matrix
	 * each frame.
	 */
	private int _projectionUniform;
	private int mViewHeight;
	private int mViewWidth;
	private int mProgramObject;

	private int yTexture;
	private int uTexture;
	private int vTexture;
	/**
	 * Direct buffers holding the latest Y, U and V planes; render writes them and setupTextuers
	 * uploads them, both inside synchronized (this).
	 */
	private ByteBuffer yBuffer;
	private ByteBuffer uBuffer;
	private ByteBuffer vBuffer;

	private int mPositionLoc;
	private int mTexCoordLoc;
	/**
	 * One GL texture name per plane, generated in onSurfaceCreated and bound to units 0, 1 and 2
	 * in setupTextuers.
	 */
	private int[] yTextureNames;
	private int[] uTextureNames;
	private int[] vTextureNames;

	private float f_near;//0.02
	private float f_playview_ratio;//视口比例

	private float eyezstrip;//0.02
	/**
	 * Look-at inputs for setLookAtM; up_y flips to -1 once the tilt passes 90 degrees so the view
	 * does not turn upside down past straight up.
	 */
	private float up_x, up_y, up_z;
	private float _eyePosition_x, _eyePosition_y, _eyePosition_z;
	private float target_x, target_y, target_z;

	/**
	 * Vertical fields of view in degrees: 60 at the last position, 10 for the ball view, and the
	 * current value passed to perspectiveM, which moves between them.
	 */
	private float persitive_radius;
	private float init_persitive_radius;
	private float cur_persitive_radius;
	private float m_Persitive_state6_strip;

	/**
	 * Used in initPos halved inside the trig (times PI/360), so 180 gives a 90-degree half angle
	 * whose cosine puts the last eye z and y at about 0.
	 */
	private float ballRadius;
	/**
	 * Upper limit for yAngle during drags; a release in state 5 at this limit sets bResizetoBall.
	 */
	private float m_max_yAngle;
	private float[] mProjectMatrix = new float[16];
	private float[] mCurrMatrix = new float[16];
	private float[] mMVPMatrix = new float[16];

	/**
	 * Eye z interpolated linearly between the initial and last eye z by yAngle /
	 * m_last_look_radius.
	 */
	private float m_z_pos;

	private float m_zEye_init_pos;
	private float m_yEye_init_pos;
	private float m_zTarget_init_pos;
	private float m_yTarget_init_pos;

	private float m_init_last_radius;
	private float m_zEye_last_pos;
	private float m_yEye_last_pos;
	private float m_zTarget_last_pos;
	private float m_yTarget_last_pos;
	/**
	 * Degrees per pixel: yAngle changes by dy * 180 / screen width (about 0.167 for 1080 pixels)
	 * and zAngle by the larger delta * 90 / screen height.
	 */
	private float m_z_ratate_ratio;
	private float m_x_ratate_ratio;
	private float m_eye_ratate_ratio;

	/**
	 * Frame counts for the return-to-ball animation (state 6) and the spring back to the last
	 * position (state 4).
	 */
	private int m_resizetoball_steps;
	private int m_resizetolast_steps;
	private float m_last_look_radius;

	private int m_screen_width;
	private int m_screen_height;

	/**
	 * Set when a state 5 release happens at the maximum tilt; when state 4 finishes it then goes
	 * straight into state 6 instead of 5.
	 */
	private boolean bResizetoBall;
	private int m_state8_allsteps;
	private int m_state8_cur_steps;

	private float m_yAngle_strip_state8;//每一步的幅度
//层状态 0：ball
//1: 从ball开始拖动
//2: 继续拖动，接近最后位置
//4: 弹回到最后位置的动画
//5: 最后位置，可旋转和缩放
//6: 回到ball的动画
//8: 从当前位置回到最后位置的动画
	private int m_cur_modeview_state;

	/**
	 * Tilt of the last position (60 degrees); drags beyond it spring back here in state 4, and
	 * state 8 ends here.
	 */
	private float m_yAngle_state4;
	/**
	 * Per-frame yAngle step and frame counter, shared by states 4 and 6; each start resets the
	 * counter to 0.
	 */
	private float m_yAngle_state4_strip;
	private int m_yAngle_state4_steps;

	private float m_yEye_state6_strip;
	private float m_zEye_state6_strip;
	private float m_yTarget_state6_strip;
	private float m_zAxis_state6_strip;

	private Context mContext;
	/**
	 * Pinch zoom level, kept between 1 and 9; the last value is saved at onScaleEnd and restored
	 * at onScaleBegin so zoom resumes where it stopped.
	 */
	float m_pre_scale = 0.f;
	float m_cur_eye_scale = 0.f;
	float m_last_eye_scale = 0.f;


	private VelocityTracker mVelocityTracker;
	private int mMaxVelocity;
	private FishEyeInfo fishEyeInfo;
	private SphereMesh fishEyeVertices;
	private View.OnTouchListener fishEyeOnTouchListener;
	private GestureDetector mGestureDetector;
	/**
	 * Double tap switches between the ball view and the last position by starting one of the two
	 * timed animations that onDrawFrame steps.
	 */
	class sfvGestrue extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			Log.e("DEBUG", "m_cur_modeview_state " + m_cur_modeview_state);
			// Only state 5 without a pending ball return starts state 6; each strip is one
			// twentieth of the way back to the ball values, so yAngle 60 steps by -3 per frame.
			if (m_cur_modeview_state == 5 && bResizetoBall == false && m_cur_modeview_state != 8 && m_cur_modeview_state != 6) {
				//开始动画
				m_cur_modeview_state = 6;
				m_yAngle_state4_steps = 0;
				m_yAngle_state4_strip = -yAngle / m_resizetoball_steps;
				m_zEye_state6_strip = (m_zEye_init_pos - _eyePosition_z) / m_resizetoball_steps;
				m_yEye_state6_strip = (m_yEye_init_pos - _eyePosition_y) / m_resizetoball_steps;
				m_yTarget_state6_strip = (m_yTarget_init_pos - target_y) / m_resizetoball_steps;
				m_zAxis_state6_strip = -zAngle / m_resizetoball_steps;

				m_Persitive_state6_strip = (cur_persitive_radius - init_persitive_radius) / m_resizetoball_steps;
			} else if (m_cur_modeview_state != 8 && m_cur_modeview_state != 6) {
				m_cur_modeview_state = 8;//由放大镜方式回到最大状态
				m_state8_allsteps = 40;
				m_state8_cur_steps = 0;
				m_yAngle_strip_state8 = (m_yAngle_state4 - yAngle) / m_state8_allsteps;
			}
			return super.onDoubleTap(e);
		}

	}

	private ScaleGestureDetector mScaleGesture;
	/**
	 * Pinch only works in state 5; returning false from onScaleBegin stops the detector from
	 * sending onScale for that gesture.
	 */
	ScaleGestureDetector.OnScaleGestureListener sfvScaleGestrue =
			new ScaleGestureDetector.OnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector paramScaleGestureDetector) {

					if (m_cur_modeview_state != 5) {
						return false;
					}
					float scale = paramScaleGestureDetector.getScaleFactor();
					// Each scale event adds five times its change, so a factor of 1.1 raises the
					// level by 0.5 before the clamp to 1..9.
					m_cur_eye_scale += 5 * (scale - 1.0f);
					Log.e("DEBUG", "scale " + scale);
					Log.e("DEBUG", "m_cur_eye_scale " + m_cur_eye_scale);
					if (m_cur_eye_scale < 1.0f) {
						m_cur_eye_scale = 1.0f;

					}
					if (m_cur_eye_scale > 9.0f) {
						m_cur_eye_scale = 9.0f;
					}

					// Level 9 moves the eye 0.1 past the last eye z (about -0.1), with -0.35 as
					// the floor; eye y then keeps the eye on the line at the current tilt, e.g. z
					// -0.1 at 60 degrees gives y about 0.173.
					_eyePosition_z = m_zEye_last_pos - (m_cur_eye_scale - 1.0f) * 0.1f / 8.0f;
					if (_eyePosition_z < -0.35f) {
						_eyePosition_z = -0.35f;
					}
					_eyePosition_y = (float) (-_eyePosition_z * Math.tan(yAngle * Math.PI / 180));

					return true;
				}

				@Override
				public boolean onScaleBegin(
						ScaleGestureDetector paramScaleGestureDetector) {

					if (m_cur_modeview_state != 5) {
						return false;
					}
					Log.e("DEBUG", "onScaleBegin ");
					// The saved level starts at 0 before any pinch, so the first onScale of the
					// first gesture clamps it up to 1.
					m_cur_eye_scale = m_last_eye_scale;
					m_pre_scale = 1;
					return true;
				}

				@Override
				public void onScaleEnd(
						ScaleGestureDetector paramScaleGestureDetector) {
					Log.e("DEBUG", "onScaleEnd ");
					m_last_eye_scale = m_cur_eye_scale;
				}


			};

	/**
	 * The gesture detector and mesh are built here; the scale detector and camera values are set
	 * later by getFishEyeOnTouchListener.
	 */
	public VideoRenderBall(Context context, FishEyeInfo fishEyeInfo) {

		super(context, fishEyeInfo);
		this.mContext = context;
		this.mGestureDetector = new GestureDetector(m_context, new sfvGestrue());
		this.fishEyeInfo = fishEyeInfo;
		fishEyeVertices = new SphereMesh();
	}

	/**
	 * Last drag delta in pixels and release velocity in pixels per second; onDrawFrame replays the
	 * delta as inertia while either velocity is above 300.
	 */
	private float curOffsetX;
	private float curOffsetY;
	private float curVelocityX;
	private float curVelocityY;
	//速度跟踪器
	private void acquireVelocityTracker(final MotionEvent event) {
		if (mVelocityTracker == null) {
			ViewConfiguration.get(m_context);
			// Caps the velocity computed on release.
			mMaxVelocity = ViewConfiguration.getMaximumFlingVelocity();
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
	}

	/**
	 * Divisor for the inertia delta; grows by 0.1 per frame up to a cap chosen by speed, and is
	 * reset to 1 on each state 5 release.
	 */
	private float inertiaCount = 1.0f;
	private int mPointerId;

	// 释放
	private void releaseVelocityTracker() {
		if (null != mVelocityTracker) {
			mVelocityTracker.clear();
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	/**
	 * Sets the camera to the ball view and derives the last-position values. With the constants
	 * here the initial eye z is sin 90 * 0.5 / tan 5 minus cos 90 * 0.5, about 5.715, the last eye
	 * z and y are about 0, the last target y is tan 60 * 0.5, about 0.866, and m_init_last_radius
	 * is about 0.
	 */
	private void initPos() {

		m_resizetoball_steps = 20;//resize to ball steps
		m_resizetolast_steps = 10;//resize last pos steps
		m_max_yAngle = 110.0f;

		m_screen_width = width;
		m_screen_height = height;

		m_x_ratate_ratio = 180 / (float) m_screen_width;
		m_z_ratate_ratio = 90 / (float) m_screen_height;
		m_eye_ratate_ratio = 2.0f / (float) m_screen_height;

		//layer state
		m_cur_modeview_state = 0;

		zAngle = 0.0f;
		yAngle = 0.0f;

		eyezstrip = 0.02f;
		up_x = 0.0f; up_y = 1.0f; up_z = 0.0f;

		ballRadius = 180.0f;
		persitive_radius = 60.0f;
		init_persitive_radius = 10.0f;
		cur_persitive_radius = init_persitive_radius;

		f_near = 0.02f;
		m_z_pos = 0.0f;

		// 90 - 60 / 2 = 60 degrees.
		m_last_look_radius = 90.0f - persitive_radius / 2.0f;
		m_yAngle_state4 = m_last_look_radius;

		m_zEye_init_pos = (float) (Math.sin(ballRadius * Math.PI / 360) * 0.5 / Math.tan(init_persitive_radius * Math.PI / 360) - Math.cos(ballRadius * Math.PI / 360) * 0.5);
		m_yEye_init_pos = 0.0f;
		m_zTarget_init_pos = -0.5f;
		m_yTarget_init_pos = 0.0f;


		_eyePosition_x = 0.0f; _eyePosition_y = m_yEye_init_pos; _eyePosition_z = m_zEye_init_pos;
		target_x = 0.0f; target_y = m_yTarget_init_pos; target_z = m_zTarget_init_pos;

		m_zEye_last_pos = (float) (Math.cos(ballRadius * Math.PI / 360) * -0.5);
		m_yEye_last_pos = (float) (Math.cos(ballRadius * Math.PI / 360) * 0.5 * Math.tan(m_last_look_radius * Math.PI / 180));
		m_zTarget_last_pos = -0.5f;
		m_yTarget_last_pos = (float) (Math.tan(m_last_look_radius * Math.PI / 180) * 0.5);
		m_init_last_radius = (float) (Math.atan(m_yEye_last_pos / (m_zEye_init_pos - m_zEye_last_pos)));

		curOffsetX = 0.0f;
		curOffsetY = 0.0f;
		curVelocityX = 0.0f;
		curVelocityY = 0.0f;
		inertiaCount = 1.0f;
	}

	/**
	 * Drag handler for state 5. Up to 60 degrees the eye stays at the last z and rises with the
	 * tilt; past 60 the eye freezes at its 60-degree spot and only the target moves, and from 90
	 * target y is pinned to 0.5 while target z moves instead. At 100 degrees target z is eye z +
	 * (0.5 - eye y) * tan 10.
	 */
	private void doMove(float dx, float dy) {
		yAngle = yAngle + dy * m_x_ratate_ratio;
		if (yAngle < 0.0f) {
			yAngle = 0.0f;
		}
		if (yAngle > m_max_yAngle) {
			yAngle = m_max_yAngle;
		}
		if (yAngle > m_yAngle_state4) {

			_eyePosition_z = m_zEye_last_pos;
			_eyePosition_y = (float) (-_eyePosition_z * Math.tan(m_yAngle_state4 * Math.PI / 180));
			target_y = (float) (Math.tan(yAngle * Math.PI / 180) * 0.5);
			if (yAngle >= 90) {
				target_y = 0.5f;
				target_z = (float) (_eyePosition_z + (target_y - _eyePosition_y) * Math.tan((yAngle - 90) * Math.PI / 180));
			} else {
				target_z = -0.5f;
			}
			up_y = yAngle >= 90 ? -1.0f : 1.0f;
		} else {

			_eyePosition_z = m_zEye_last_pos;
			_eyePosition_y = (float) (-_eyePosition_z * Math.tan(yAngle * Math.PI / 180));
			target_y = (float) (Math.tan(yAngle * Math.PI / 180) * 0.5);
		}

		// The larger axis of the drag drives the spin, so a mostly vertical drag both tilts and
		// spins.
		if (Math.abs(dx) > Math.abs(dy)) {
			zAngle += dx * m_z_ratate_ratio;
		} else {
			zAngle += dy * m_z_ratate_ratio;
		}

		if (zAngle >= 360) {
			zAngle -= 360;
		}
		if (zAngle < -360) {
			zAngle += 360;
		}
	}

	/**
	 * Inertia step from onDrawFrame: tilts only while yAngle is below 55 and no spring or ball
	 * animation runs, but always spins.
	 */
	private void doMove2(float dx, float dy) {
		if (yAngle < m_yAngle_state4 - 5 && m_cur_modeview_state != 4 && m_cur_modeview_state != 6) {
			yAngle = yAngle + dy * m_x_ratate_ratio;
			if (yAngle < 0.0f) {
				yAngle = 0.0f;
			}
			_eyePosition_z = m_zEye_last_pos;
			_eyePosition_y = (float) (-_eyePosition_z * Math.tan(yAngle * Math.PI / 180));
			target_y = (float) (Math.tan(yAngle * Math.PI / 180) * 0.5);
		}
		if (Math.abs(dx) > Math.abs(dy)) {
			zAngle += dx * m_z_ratate_ratio;
		} else {
			zAngle += dy * m_z_ratate_ratio;
		}
		if (zAngle >= 360) {
			zAngle -= 360;
		}
		if (zAngle < -360) {
			zAngle += 360;
		}
	}

	/**
	 * Walks the drag through states 0, 1, 2 toward the last position and handles free look in
	 * state 5; releases start spring-back animations or inertia.
	 */
	class FishEyeOnTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent e) {

			float x = e.getX();
			float y = e.getY();
			mCurrentX = x;
			mCurrentY = y;

			eyezstrip = 0.01f;

			acquireVelocityTracker(e);
			final VelocityTracker verTracker = mVelocityTracker;

			// Every event goes to the double-tap detector first, in any state.
			mGestureDetector.onTouchEvent(e);

			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				mLastY = y;
				mLastX = x;
				return true;
			} else if (e.getAction() == MotionEvent.ACTION_MOVE && e.getPointerCount() == 1) {
				float dx = x - mLastX;
				float dy = y - mLastY;

				Log.e("DEBUG", "ACTION_MOVE   m_cur_modeview_state" + m_cur_modeview_state);

				if (m_cur_modeview_state == 0) {
					//向上滑动时不处理
					if (dy < 0) {
						return false;
					}
					// The first downward move only changes state; the angle starts moving on the
					// next event.
					m_cur_modeview_state = 1;

				} else if (m_cur_modeview_state == 1) {
					// No upper clamp here because state 2 takes over at 30 degrees.
					yAngle = yAngle + dy * m_x_ratate_ratio;
					if (yAngle < 0.0f) {
						yAngle = 0.0f;
					}
					//由初始位置和最后位置弹出眼睛的位置，目标的位置
					m_z_pos = m_zEye_init_pos - (m_zEye_init_pos - m_zEye_last_pos) * yAngle / m_last_look_radius;
					_eyePosition_z = m_z_pos;
					_eyePosition_y = (float) ((m_zEye_init_pos - _eyePosition_z) * Math.tan(m_init_last_radius * Math.PI / 180));

					target_y = (float) (Math.tan(yAngle * Math.PI / 180) * 0.5);
					if (_eyePosition_y > m_yEye_last_pos) {
						_eyePosition_y = m_yEye_last_pos;
					}
					if (_eyePosition_z < m_zEye_last_pos) {
						_eyePosition_z = m_zEye_last_pos;
					}
					if (cur_persitive_radius > persitive_radius) {
						cur_persitive_radius = persitive_radius;
					}

					// Half of 60, so state 2 begins at 30 degrees.
					if (yAngle >= m_yAngle_state4 / 2.0f) {
						m_cur_modeview_state = 2;
					}

				} else if (m_cur_modeview_state == 2) {

					//向上滑动时不处理
					if (dy < 0) {
						return false;
					}
					yAngle = yAngle + dy * m_x_ratate_ratio;
					if (yAngle > m_max_yAngle) {
						yAngle = m_max_yAngle;
					}
					m_z_pos = m_zEye_init_pos - (m_zEye_init_pos - m_zEye_last_pos) * yAngle / m_last_look_radius;
					_eyePosition_z = m_z_pos;
					_eyePosition_y = (float) ((m_zEye_init_pos - _eyePosition_z) * Math.tan(m_init_last_radius * Math.PI / 180));

					// The field of view grows faster as the eye nears the last z: at z 2.857 the
					// step is about -0.5715 / -2.857 = 0.2 degrees per event. Past the last z the
					// step turns negative, but the block below then resets it to 60.
					cur_persitive_radius += (m_zEye_last_pos - m_zEye_init_pos) * 0.10f / (m_zEye_last_pos - m_z_pos);

					target_y = (float) (Math.tan(yAngle * Math.PI / 180) * 0.5);
					if (_eyePosition_y > m_yEye_last_pos) {
						_eyePosition_y = m_yEye_last_pos;
					}
					if (cur_persitive_radius > persitive_radius) {
						cur_persitive_radius = persitive_radius;
					}
					if (_eyePosition_z < m_zEye_last_pos) {
						_eyePosition_z = m_zEye_last_pos;
						_eyePosition_y = m_yEye_last_pos;
						cur_persitive_radius = persitive_radius;
					}

					// Past 60 degrees the camera follows the same rules as doMove.
					if (yAngle > m_yAngle_state4) {
						_eyePosition_z = m_zEye_last_pos;
						_eyePosition_y = (float) (-_eyePosition_z * Math.tan(m_yAngle_state4 * Math.PI / 180));
						target_y = (float) (Math.tan(yAngle * Math.PI / 180) * 0.5);
						if (yAngle >= 90) {
							target_y = 0.5f;
							target_z = (float) (_eyePosition_z + (target_y - _eyePosition_y) * Math.tan((yAngle - 90) * Math.PI / 180));
						} else {
							target_z = -0.5f;
						}
						up_y = yAngle > 90 ? -1.0f : 1.0f;
					}

				} else if (m_cur_modeview_state == 5) {
					curOffsetX = dx;
					curOffsetY = dy;
					doMove(curOffsetX, curOffsetY);

				}
			}
			if (e.getAction() == MotionEvent.ACTION_UP) {
				// A state 2 release past 60 degrees springs back over 10 frames, e.g. 80 to 60 at
				// -2 per frame; below 60 it stays in state 2 for the next drag.
				if (m_cur_modeview_state == 2) {
					bResizetoBall = false;//not resize to ball
					if (yAngle > m_yAngle_state4) {
						m_cur_modeview_state = 4;
						m_yAngle_state4_steps = 0;
						m_yAngle_state4_strip = (m_yAngle_state4 - yAngle) / m_resizetolast_steps;
					}
				}
				if (m_cur_modeview_state == 5) {
					//velocity
					verTracker.computeCurrentVelocity(1000, mMaxVelocity);
					final float velocity_x = verTracker.getXVelocity(mPointerId);
					final float velocity_y = verTracker.getYVelocity(mPointerId);

					inertiaCount = 1;//reset
					curVelocityX = velocity_x;//speed
					curVelocityY = velocity_y;//speed
					Log.e("DEBUG", "velocity_y   " + velocity_y);
					releaseVelocityTracker();

					// A release past 60 springs back; a release at 110 also queues the return to
					// the ball after the spring.
					if (yAngle > m_yAngle_state4) {
						//弹回position
						m_cur_modeview_state = 4;
						m_yAngle_state4_steps = 0;
						m_yAngle_state4_strip = (m_yAngle_state4 - yAngle) / m_resizetolast_steps;
						if (yAngle >= m_max_yAngle) {
							bResizetoBall = true;
						}

					}
				} else {

					// Releases in other states clear velocity so no inertia runs.
					curVelocityX = 0.0f;//reset
					curVelocityY = 0.0f;//reset
				}

			}
			mLastY = y;
			mLastX = x;
			// The scale detector gets every event after the drag handling.
			mScaleGesture.onTouchEvent(e);
			return true;
		}
	}

	@Override
	public View.OnTouchListener getFishEyeOnTouchListener() {
		if (fishEyeOnTouchListener == null) {
			mScaleGesture = new ScaleGestureDetector(m_context, sfvScaleGestrue);
			initPos();
			fishEyeOnTouchListener = new FishEyeOnTouchListener();
		}
		return fishEyeOnTouchListener;
	}

	@Override
	public int startCruise() {
		return 0;
	}

	@Override
	public void gluninit() {

	}

	@Override
	public int getMode() {
		return 0;
	}

	@Override
	public void init(int source_width, int source_height, int width, int height) {
		if (inited) {
			return;
		}
		this.width = width;
		this.height = source_height;
		int yuv_len = width * source_height;
		this.ydata = new byte[yuv_len];
		this.udata = new byte[yuv_len / 4];
		this.vdata = new byte[yuv_len / 4];

		// Maps each mesh texture coordinate from 0..1 onto the fisheye area of the source frame;
		// entries alternate x, y. For y with source height 1080, top 60 and bottom 60: v' = v *
		// 960/1080 + 60/1080, so 0..1 becomes about 0.056..0.944. The array is changed in place,
		// and the inited guard keeps this from running twice.
		for (int i = 0; i < fishEyeVertices.texCoordArray.length; i = i + 2) {
			fishEyeVertices.texCoordArray[i] = (fishEyeVertices.texCoordArray[i]
					* ((float) source_width - fishEyeInfo.left - fishEyeInfo.right)
					/ width + fishEyeInfo.left / (float) width);
			fishEyeVertices.texCoordArray[i + 1] = (fishEyeVertices.texCoordArray[i + 1]
					* ((float) source_height - fishEyeInfo.top - fishEyeInfo.bottom)
					/ source_height + fishEyeInfo.top / (float) source_height);
		}

		// 纹理坐标
		fishEyeVertices.texCoordBuffer = ByteBuffer
				.allocateDirect(fishEyeVertices.texCoordArray.length * 4).order(ByteOrder.nativeOrder())
				.asFloatBuffer();
		fishEyeVertices.texCoordBuffer.put(fishEyeVertices.texCoordArray);
		fishEyeVertices.texCoordBuffer.position(0);
		// 顶点坐标
		fishEyeVertices.vertexBuffer = ByteBuffer.allocateDirect(fishEyeVertices.vertexArray.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		fishEyeVertices.vertexBuffer.put(fishEyeVertices.vertexArray);
		fishEyeVertices.vertexBuffer.position(0);

		// Direct buffers sized to match the plane arrays that render copies in.
		this.yBuffer = BufferUtils.allocateBuffer(yuv_len);
		this.uBuffer = BufferUtils.allocateBuffer(yuv_len / 4);
		this.vBuffer = BufferUtils.allocateBuffer(yuv_len / 4);
		GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16,
				this.width, this.height);

		this.inited = true;
	}

	@Override
	public void onDrawFrame(GL10 arg0) {
		synchronized (this) {
			if (!inited) {
				return;
			}

			// Inertia stops during the return to the ball.
			if (m_cur_modeview_state == 6) {
				curVelocityX = 0.0f;
				curVelocityY = 0.0f;
			}
			// Velocity is not decayed here; only the divisor grows, so the move settles at
			// curOffset / count per frame until velocity is cleared by a release outside state 5
			// or by state 6. The cap is 6 if either speed is below 1000, 10 if either is below
			// 3000, else 20; an offset of 12 pixels with cap 6 ends at 2 pixels per frame after 50
			// frames.
			if ((Math.abs(curVelocityX) > 300) || (Math.abs(curVelocityY) > 300)) {//inertia after a fling

				//slow down the inertia step by step
				float count = 10.0f;
				if ((Math.abs(curVelocityX) < 1000) || (Math.abs(curVelocityY) < 1000)) {
					count = 6.0f;
				} else if ((Math.abs(curVelocityX) < 3000) || (Math.abs(curVelocityY) < 3000)) {
					count = 10.0f;
				} else {
					count = 20.0f;
				}
				if (inertiaCount < count) {
					inertiaCount = inertiaCount + 0.1f;
				}
				doMove2(curOffsetX / inertiaCount, curOffsetY / inertiaCount);
			}
			// Spring back: only the tilt and target change; the eye stays where it is.
			if (m_cur_modeview_state == 4) {
				yAngle = yAngle + m_yAngle_state4_strip;

				target_y = (float) (Math.tan(yAngle * Math.PI / 180) * 0.5);
				// Above 90 degrees the tangent is negative, so target y is pinned to 0.5 and z
				// moves instead; at 100 degrees target z is tan 10 * 0.5, about 0.088.
				if (target_y < 0) {
					target_y = 0.5f;
					target_z = (float) (Math.tan((yAngle - 90) * Math.PI / 180) * 0.5);

				} else {
					target_z = -0.5f;
				}
				if (yAngle > 90) {
					up_y = -1.0f;
				} else {
					up_y = 1.0f;
				}
				m_yAngle_state4_steps = m_yAngle_state4_steps + 1;
				// After 10 frames the view rests in state 5 unless a ball return is queued.
				if (m_yAngle_state4_steps >= m_resizetolast_steps) {
					m_cur_modeview_state = 5;
					//resize to ball
					if (bResizetoBall) {
						m_cur_modeview_state = 6;

						m_yAngle_state4_steps = 0;
						m_yAngle_state4_strip = -yAngle / m_resizetoball_steps;
						m_zEye_state6_strip = (m_zEye_init_pos - _eyePosition_z) / m_resizetoball_steps;
						m_yEye_state6_strip = (m_yEye_init_pos - _eyePosition_y) / m_resizetoball_steps;
						m_yTarget_state6_strip = (m_yTarget_init_pos - target_y) / m_resizetoball_steps;
						m_zAxis_state6_strip = -zAngle / m_resizetoball_steps;

						m_Persitive_state6_strip = (cur_persitive_radius - init_persitive_radius) / m_resizetoball_steps;
					}
				}
			}

			// Each value moves by its strip for 20 frames, reaching the ball values before state 0
			// is set again.
			if (m_cur_modeview_state == 6) {
				cur_persitive_radius = cur_persitive_radius - m_Persitive_state6_strip;
				_eyePosition_z = _eyePosition_z + m_zEye_state6_strip;
				_eyePosition_y = _eyePosition_y + m_yEye_state6_strip;
				target_y = target_y + m_yTarget_state6_strip;
				yAngle = yAngle + m_yAngle_state4_strip;
				zAngle = zAngle + m_zAxis_state6_strip;
				m_yAngle_state4_steps = m_yAngle_state4_steps + 1;
				if (m_yAngle_state4_steps >= m_resizetoball_steps) {
					bResizetoBall = false;
					m_cur_modeview_state = 0;
				}
			}
			// At the end yAngle is snapped to 60 so float steps cannot leave it short.
			if (m_cur_modeview_state == 8) {
				m_state8_cur_steps = m_state8_cur_steps + 1;
				yAngle = yAngle + m_yAngle_strip_state8;
				if (m_state8_cur_steps >= m_state8_allsteps) {
					m_cur_modeview_state = 5;
					yAngle = m_yAngle_state4;

				}

				//由初始位置和最后位置弹出眼睛的位置，目标的位置
				m_z_pos = m_zEye_init_pos - (m_zEye_init_pos - m_zEye_last_pos) * yAngle / m_last_look_radius;
				_eyePosition_z = m_z_pos;
				_eyePosition_y = (float) ((m_zEye_init_pos - _eyePosition_z) * Math.tan(m_init_last_radius * Math.PI / 180));

				// The field of view follows eye z linearly: at yAngle 30, eye z 2.857 gives 10 +
				// 2.857 * 50 / 5.715 = 35 degrees.
				cur_persitive_radius = init_persitive_radius + (m_zEye_init_pos - _eyePosition_z) * (persitive_radius - init_persitive_radius) / (m_zEye_init_pos - m_zEye_last_pos);

				target_y = (float) (Math.tan(yAngle * Math.PI / 180) * 0.5);

				if (_eyePosition_y > m_yEye_last_pos) {
					_eyePosition_y = m_yEye_last_pos;
				}
				if (cur_persitive_radius > persitive_radius) {
					cur_persitive_radius = persitive_radius;
				}
				if (_eyePosition_z < m_zEye_last_pos) {
					_eyePosition_z = m_zEye_last_pos;
					_eyePosition_y = m_yEye_last_pos;
					cur_persitive_radius = persitive_radius;
				}

			}
			// Planes are uploaded every frame, so the newest frame from render is shown.
			setupTextuers();//openglview setup

			GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			// Vertical field of view in degrees, near 0.02 and far 10.
			Matrix.setIdentityM(mProjectMatrix, 0);
			Matrix.perspectiveM(mProjectMatrix, 0, cur_persitive_radius, f_playview_ratio, f_near, 10.0f);
			Matrix.setIdentityM(mCurrMatrix, 0);
			Matrix.setLookAtM(mCurrMatrix, 0, 0.0f, _eyePosition_y, _eyePosition_z, 0.0f, target_y, target_z, up_x, up_y, up_z);

			Matrix.rotateM(mCurrMatrix, 0, 0, 1, 0, 0);
			Matrix.rotateM(mCurrMatrix, 0, 0, 0, 1, 0);
			// Spin is applied last, so the mesh turns about its own z axis inside the look-at
			// view.
			Matrix.rotateM(mCurrMatrix, 0, -zAngle, 0, 0, 1);

			// MVP = projection * view, as the vertex shader multiplies it by each position.
			Matrix.multiplyMM(mMVPMatrix, 0, mProjectMatrix, 0, mCurrMatrix, 0);
			//传递变换矩阵
			GLES20.glUniformMatrix4fv(_projectionUniform, 1, false, mMVPMatrix, 0);

			fishEyeVertices.vertexBuffer.position(0);
			GLES20.glVertexAttribPointer(mPositionLoc, 3, GLES20.GL_FLOAT, false, 0,
					fishEyeVertices.vertexBuffer);
			fishEyeVertices.texCoordBuffer.position(0);
			GLES20.glVertexAttribPointer(mTexCoordLoc, 2, GLES20.GL_FLOAT, false, 0,
					fishEyeVertices.texCoordBuffer);
			GLES20.glEnableVertexAttribArray(mPositionLoc);
			GLES20.glEnableVertexAttribArray(mTexCoordLoc);

			// The first stripStart vertices are drawn as a fan and the next stripCount as one
			// strip.
			GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, fishEyeVertices.stripStart);
			GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, fishEyeVertices.stripStart,
					fishEyeVertices.stripCount);
		}

	}

	@Override
	public void onSurfaceChanged(GL10 arg0, int width, int height) {
		mViewWidth = width;
		mViewHeight = height;
		f_playview_ratio = (float) mViewWidth / (float) mViewHeight;
		GLES20.glViewport(0, 0, mViewWidth, mViewHeight);
	}

	private IntBuffer frameBuffer;
	private IntBuffer renderBuffer;

	@Override
	public void onSurfaceCreated(GL10 arg0, EGLConfig arg1) {
		frameBuffer = IntBuffer.allocate(1);
		renderBuffer = IntBuffer.allocate(1);
		GLES20.glEnable(GLES20.GL_TEXTURE_2D);
		GLES20.glGenFramebuffers(1, frameBuffer);
		GLES20.glGenRenderbuffers(1, renderBuffer);
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.get(0));
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffer.get(0));
		GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
				GLES20.GL_RENDERBUFFER, renderBuffer.get(0));
		if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) != GLES20.GL_FRAMEBUFFER_COMPLETE) {
			Log.e("DEBUG", "gl frame buffer status != frame buffer complete");
		}

		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		GLES20.glClear(0);

		final String vertexShader =
				" attribute vec4 a_position;\n" +
						"attribute vec2 a_texCoord;\n" +
						"varying vec2 v_texCoord;\n" +
						"uniform mat4 Projection;\n" +
						"void main()\n" +
						"{\n" +
						"gl_Position = Projection*a_position;\n" +
						"v_texCoord = a_texCoord;\n" +
						"}\n";
		// Limited-range BT.601 YUV to RGB: Y is shifted by 0.0625 and scaled by 1.1643, U and V
		// centered on 0.5; Y 0.0625 with U and V 0.5 gives black. Texture y outside 0..1 is also
		// drawn black.
		final String fragmentShader =
				"#ifdef GL_ES\n" +
						"precision highp float;\n" +
						"#endif\n" +
						"varying vec2 v_texCoord;\n" +
						"uniform sampler2D s_texture;\n" +
						"uniform sampler2D y_texture;\n" +
						"uniform sampler2D u_texture;\n" +
						"uniform sampler2D v_texture;\n" +
						"void main()\n" +
						"{\n" +
						"float nx,ny,r,g,b,y,u,v;\n" +
						"nx=v_texCoord.x;\n" +
						"ny=v_texCoord.y;\n" +
						" if (v_texCoord.y < 0.0 || v_texCoord.y >1.0)\n" +
						"{\n" +
						"r = 0.0;\n" +
						"g = 0.0;\n" +
						"b = 0.0;\n" +
						"}\n" +
						"else\n" +
						"{\n" +
						"y=texture2D(y_texture,v_texCoord).r;\n" +
						"u=texture2D(u_texture,v_texCoord).r;\n" +
						"v=texture2D(v_texture,v_texCoord).r;\n" +
						"y=1.1643*(y-0.0625);\n" +
						"u=u-0.5;\n" +
						"v=v-0.5;\n" +
						"r=y+1.5958*v;\n" +
						"g=y-0.39173*u-0.81290*v;\n" +
						"b=y+2.017*u;\n" +
						"}\n" +
						"gl_FragColor = vec4(r,g,b,1.0);\n" +
						"}\n";

		// The shader sources are compiled and linked; the handle is used for all location lookups
		// below.
		mProgramObject = ShaderUtils.createProgram(vertexShader, fragmentShader);
		mPositionLoc = GLES20.glGetAttribLocation(mProgramObject, "a_position");
		mTexCoordLoc = GLES20.glGetAttribLocation(mProgramObject, "a_texCoord");

		//for y
		GLES20.glEnable(GLES20.GL_TEXTURE_2D);
		yTextureNames = new int[1];
		GLES20.glGenTextures(1, yTextureNames, 0);

		//for u
		GLES20.glEnable(GLES20.GL_TEXTURE_2D);
		uTextureNames = new int[1];
		GLES20.glGenTextures(1, uTextureNames, 0);

		//for v
		GLES20.glEnable(GLES20.GL_TEXTURE_2D);
		vTextureNames = new int[1];
		GLES20.glGenTextures(1, vTextureNames, 0);

		yTexture = GLES20.glGetUniformLocation(mProgramObject, "y_texture");
		uTexture = GLES20.glGetUniformLocation(mProgramObject, "u_texture");
		vTexture = GLES20.glGetUniformLocation(mProgramObject, "v_texture");

		_projectionUniform = GLES20.glGetUniformLocation(mProgramObject, "Projection");

		Matrix.setIdentityM(mProjectMatrix, 0);
		// Recomputed each frame in onDrawFrame.
		Matrix.perspectiveM(mProjectMatrix, 0, cur_persitive_radius, f_playview_ratio, f_near, 10.0f);

	}

	/**
	 * 渲染数据
	 */
	@Override
	public void render(byte[] yData, byte[] uData, byte[] vData) {
		synchronized (this) {
			yBuffer.put(yData);
			// Position goes back to 0 so the next put and the GL upload both start at the
			// beginning.
			yBuffer.position(0);
			uBuffer.put(uData);
			uBuffer.position(0);
			vBuffer.put(vData);
			vBuffer.position(0);
		}
	}

	/**
	 * Uploads Y at full size to unit 0 and U and V at half width and height to units 1 and 2, one
	 * byte per texel, with linear filtering and clamped edges.
	 */
	private void setupTextuers() {
		// select texture unit 0
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
		// bind texture
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, yTextureNames[0]);
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
				GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, yBuffer);
		//把缩小过滤设置成GL_LINEAR
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
				GLES20.GL_LINEAR);
		//把放大过滤设置成GL_LINEAR
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
				GLES20.GL_LINEAR);
		//在s方向边界拉伸
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
				GLES20.GL_CLAMP_TO_EDGE);

		//在t方向边界拉伸
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
				GLES20.GL_CLAMP_TO_EDGE);
		// The sampler uniform takes the unit number, not the texture name.
		GLES20.glUniform1i(yTexture, 0);
		//
		// Select texture unit 1
		GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
		// Bind the texture to this unit.

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, uTextureNames[0]);

		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width / 2, height / 2, 0,
				GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, uBuffer);
		//把缩小过滤设置成GL_LINEAR
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
				GLES20.GL_LINEAR);
		//把放大过滤设置成GL_LINEAR
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
				GLES20.GL_LINEAR);
		//在s方向边界拉伸
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
				GLES20.GL_CLAMP_TO_EDGE);

		//在t方向边界拉伸
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
				GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glUniform1i(uTexture, 1);

		// Select texture unit 2
		GLES20.glActiveTexture(GLES20.GL_TEXTURE2);

		// Bind the texture to this unit.
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, vTextureNames[0]);
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width / 2, height / 2, 0,
				GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, vBuffer);
		//把缩小过滤设置成GL_LINEAR
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,
				GLES20.GL_LINEAR);
		//把放大过滤设置成GL_LINEAR
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,
				GLES20.GL_LINEAR);
		//在s方向边界拉伸
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,
				GLES20.GL_CLAMP_TO_EDGE);

		//在t方向边界拉伸
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,
				GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glUniform1i(vTexture, 2);

	}
}
