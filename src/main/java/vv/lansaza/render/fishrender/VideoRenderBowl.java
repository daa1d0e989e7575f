/*
 * Draws a YUV video frame onto a bowl-shaped mesh with OpenGL ES 2.0 and steers a virtual camera
 * around it from touch input. getTouchListener sets up all camera constants through resetState and
 * returns the listener, whose drags, pinches, double taps and flings change the camera fields or
 * switch m_cur_modeview_state into an animated mode. Each drawFrame advances the animation for the
 * current mode, then any yaw or elevation inertia. It then uploads the three planes, builds
 * projection and view matrices from the camera fields, and draws the mesh. initMesh must run once
 * on the GL thread before drawFrame draws anything. drawFrame and the ACTION_UP handling share the
 * instance lock.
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

import javax.microedition.khronos.opengles.GL10;

import media.lansaza.FishEyeInfo;
import lansaza.render.BufferUtils;

public class VideoRenderBowl {

    /**
     * Camera modes stored in m_cur_modeview_state; INIT is the free overview, BACK_ZOOM_PTZ the
     * close view, and BACK_REST, BACK_ANY, BACK_DOUBLE and DOUBLE_ZOOM_PTZ are frame-by-frame
     * animations that drawFrame advances and that end by switching to another mode.
     */
    private static final int VIEW_STATE_INIT = 0;
    private static final int VIEW_STATE_REST = 1;
    private static final int VIEW_STATE_INERTIA = 2;
    private static final int VIEW_STATE_BACK_REST = 4;
    private static final int VIEW_STATE_BACK_ZOOM_PTZ = 5;
    private static final int VIEW_STATE_BACK_ANY = 6;
    private static final int VIEW_STATE_BACK_DOUBLE = 7;
    private static final int VIEW_STATE_DOUBLE_ZOOM_PTZ = 8;

    /**
     * Sentinel compared against m_active_pointer by backToDefaultView.
     */
    private static final int INCORRECT_POINTER = -1;

    /**
     * Crop margins in pixels; initMesh uses them to map the mesh's texture coordinates into the
     * picture area inside the frame buffer.
     */
    private FishEyeInfo margins;
    private SphereMesh mesh;

    private Context context;
    public boolean ready = false;
    private int widthPixels;
    private int heightPixels;
    public int width;
    public int height;

    /**
     * drawFrame uploads these as whole planes each frame, so Y must hold width*height bytes and U
     * and V width*height/4 bytes each.
     */
    public ByteBuffer yBuffer;
    public ByteBuffer uBuffer;
    public ByteBuffer vBuffer;
    private int frameSize;
    /**
     * Byte arrays sized like the planes by initMesh.
     */
    public byte[] yArray = null;
    public byte[] uArray = null;
    public byte[] vArray = null;

    private View.OnTouchListener m_cur_dest_touch_listener_base;
    private ScaleGestureDetector mScale;
    private GestureDetector m_cur_gestrue_detector;
    private VelocityTracker mVelocityTracker;
    private int mMaximumVelocity;

    /**
     * backToDefaultView only starts or reports the default view while this equals
     * INCORRECT_POINTER.
     */
    private int m_active_pointer = INCORRECT_POINTER;

    /**
     * Selects which update step drawFrame runs and how touch input is interpreted.
     */
    private int m_cur_modeview_state = VIEW_STATE_INIT;

    /**
     * Camera eye position passed to setLookAtM; x stays 0 in the shown code.
     */
    private float m_cur_eye_x;
    private float m_cur_eye_y;
    private float m_cur_eye_z;
    /**
     * Look-at target; y is usually 0.5*tan(elevation), so elevation 60 gives about 0.866.
     */
    private float m_cur_zero_point_x;
    private float m_cur_zero_point_y;
    private float m_cur_zero_point_z;
    private float m_cur_up_x;
    private float m_cur_up_y;
    private float m_cur_up_z;
    /**
     * Yaw about Z, pitch about X (both applied in drawFrame after lookAt), and the elevation in
     * degrees that sets the look-at target and eye height.
     */
    private float m_cur_rotate_angle;
    private float m_cur_pitch_angle;
    private float m_cur_elevation_angle;
    private float m_cur_field_view;

    /**
     * Degrees or units per screen pixel, derived from width and height in resetState.
     */
    private float degreesPerPixelX;
    private float degreesPerPixelY;
    private float unitsPerPixelY;
    private float rotationSpeedFactor;
    private float m_elevation_angle_factor;

    /**
     * Geometry constants set in resetState; START_ELEVATION equals m_cur_elevation_angle_max, 60
     * with MAX_FOV 60.
     */
    private float m_bowl_angle;
    private float MAX_FOV;
    private float MAX_ELEVATION;
    private float START_ELEVATION;
    private float m_cur_elevation_angle_max;
    private float m_cur_startpitch_angle;
    private float m_seturn_pitch_angle;
    private float m_init_maxd;
    private float m_camera_dis_result;
    private float m_theta_angle_factor;

    /**
     * Camera pose of the default overview that BACK_ANY animates back to.
     */
    private float m_back_free_eye_z;
    private float m_back_free_eye_y;
    private float m_back_free_zero_z;
    private float m_back_free_zero_y;
    private float m_back_free_fov;

    /**
     * Camera pose of the close view that the drag, inertia and double-zoom code place the eye at.
     */
    private float m_back_mydev_eyeZ;
    private float m_back_mydev_eyeY;
    private float m_back_mydev_lookatZ;
    private float m_back_mydev_zero_y;

    private float m_down_x;
    private float m_down_y;
    private float lastTouchX;
    private float lastTouchY;
    private float mDx;
    private float mDy;
    private float stepRollAngle;
    private float yawDelta;
    private float rollDelta;
    private float mVelocityX;
    private float mVelocityY;
    private boolean hasHorizontalMove;
    private boolean hasVerticalMove;
    private boolean mIsScale;
    private float mVelocityTrackerCur_x;
    private float mVelocityTrackerCur_y;

    /**
     * Set when a drag reached MAX_ELEVATION, so updateBack chains the return to the overview after
     * its short return.
     */
    private boolean m_needBack = false;

    /**
     * Per-frame increments for the BACK_ANY and BACK_REST animations, computed as (target -
     * current) / frame count.
     */
    private int m_ptz_animation_step;
    private int m_ptz_duration;
    private int m_return_action_delay;
    private float m_ptz_animal_dir_step;
    private float m_ptz_animal_dz_step;
    private float m_ptz_animal_dy_step;
    private float m_ptz_animal_zero_step;
    private float m_ptz_animal_camera_dir_step;
    private float m_ptz_animal_fov_step;
    private float m_ptz_animal_pitch_step;

    /**
     * Frame counter and per-frame increments for the DOUBLE_ZOOM_PTZ animation.
     */
    private int m_animation_step;
    private int m_animation_duration;
    private float m_cur_elevation_angle_step;
    private float m_cur_pitch_angle_step;

    /**
     * Frame counter and per-frame increments for the BACK_DOUBLE animation.
     */
    private int m_return_rest_animation_step;
    private int m_return_rest_duration;
    private float m_return_rest_fov_step;
    private float m_return_rest_z_step;
    private float m_return_rest_y_step;
    private float m_return_rest_zero_point_step;
    private float m_return_rest_elevation_step;

    // Spring-back of the elevation angle after an overscroll fling
    private boolean springAction = false;
    /**
     * Phase 0 to 3 of the spring; updateBack and updateBounce take turns, each phase advancing
     * m_bounce_step up to that phase's step count.
     */
    private int m_bounce_phase = 0;
    private int m_bounce_step = 0;
    private float m_bounce_fall_steps;
    private float m_bounce_phase1_steps;
    private float m_bounce_phase2_steps;
    private float m_bounce_phase3_steps;
    private float m_bounce_offset;
    private float m_bounce_amplitude;
    private float m_bounce_base_angle;
    private float m_bounce_accel;

    /**
     * Yaw inertia after a horizontal fling; updateInertia adds m_eye_giro_angle to the yaw each
     * frame.
     */
    private boolean m_eye_inertia_enabled;
    private int m_eye_cur_giro_time;
    private int m_eye_end_giro_time;
    private float stop_inertia_d;
    private float m_eye_giro_angle;
    private float m_eye_inertia_angle;

    /**
     * Elevation inertia after a vertical fling in the close view, advanced by updateInertia.
     */
    private boolean is_elevation_active;
    private int m_elevation_cur_giro_time;
    private int m_elevation_end_giro_time;
    private float stop_inertia_b;
    private float m_elevation_inertia_angle;
    private float m_elevation_angle;

    /**
     * Pinch zoom level: scaleTarget is kept in [1, 9] and carried between pinches through
     * scaleSaved.
     */
    private float lastScale;
    private float currentScale;
    float scaleCurrent = 0, scaleTarget = 0, scaleSaved = 0;
    /**
     * Pinch handling works only in BACK_ZOOM_PTZ: it moves the eye along z and can trigger the
     * return to the overview.
     */
    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        // Turns the pinch factor into zoom level changes; returns false outside the close view so
        // the detector ignores the pinch.
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if(m_cur_modeview_state != VIEW_STATE_BACK_ZOOM_PTZ)
                return false;
            // scaleCurrent is reset to 1, so each event adds (factor - 1) * 5; a factor of 1.04
            // adds 0.2 to the zoom level.
            scaleCurrent = 1;
            float factor = detector.getScaleFactor();
            scaleTarget += (factor - scaleCurrent) * 1.0f * 5;
            currentScale += (factor - scaleCurrent) * 1.0f * 5;
            // Threshold check for a pinch that started unzoomed: once the level has moved 0.2 away
            // from 1, the view changes mode.
            if(lastScale == 1 && (m_cur_modeview_state == VIEW_STATE_BACK_ZOOM_PTZ || m_cur_modeview_state == VIEW_STATE_INIT)
                    && Math.abs(currentScale - lastScale) >= 0.2f) {

                if (m_cur_modeview_state == VIEW_STATE_INIT && currentScale > lastScale) {
                    m_return_rest_elevation_step = (START_ELEVATION - m_cur_elevation_angle) / m_return_rest_duration;
                    m_return_rest_y_step = (m_back_mydev_eyeY - m_cur_eye_y) / m_return_rest_duration;
                    m_return_rest_z_step = (m_back_mydev_eyeZ - m_cur_eye_z) / m_return_rest_duration;
                    m_return_rest_zero_point_step = (m_back_mydev_zero_y - m_cur_zero_point_y) / m_return_rest_duration;
                    m_return_rest_fov_step = (MAX_FOV - m_cur_field_view) / m_return_rest_duration;

                    m_return_rest_animation_step = 0;
                    m_cur_modeview_state = VIEW_STATE_BACK_DOUBLE;
                    m_return_rest_animation_step = 0;
                }else if (m_cur_modeview_state == VIEW_STATE_BACK_ZOOM_PTZ && currentScale < lastScale) {
                    // Pinching in from the close view starts the 20-frame BACK_ANY return, with
                    // steps computed from the current pose in the same way as in
                    // backToDefaultView.
                    m_cur_modeview_state = VIEW_STATE_BACK_ANY;

                    m_ptz_animation_step = 0;
                    m_ptz_animal_dir_step = -m_cur_elevation_angle / m_ptz_duration;
                    m_ptz_animal_dz_step = (m_back_free_eye_z - m_cur_eye_z) / m_ptz_duration;
                    m_ptz_animal_dy_step = (m_back_free_eye_y - m_cur_eye_y) / m_ptz_duration;
                    m_ptz_animal_zero_step = (m_back_free_zero_y - m_cur_zero_point_y) / m_ptz_duration;
                    m_ptz_animal_camera_dir_step = -m_cur_rotate_angle / m_ptz_duration;
                    m_ptz_animal_fov_step = (m_cur_field_view - m_back_free_fov) / m_ptz_duration;
                    m_ptz_animal_pitch_step = (m_seturn_pitch_angle - m_cur_pitch_angle) / m_ptz_duration;
                }
            }

            // Clamp so the eye offset below stays between 0 and 0.1.
            if (scaleTarget < 1) {
                scaleTarget = 1;
            }
            if (scaleTarget > 9) {
                scaleTarget = 9;
            }
            // Level 1 keeps the eye at m_back_mydev_eyeZ and level 9 moves it 0.1 further toward
            // negative z; level 5 gives an offset of 0.05.
            m_cur_eye_z = m_back_mydev_eyeZ - 0.1f*(scaleTarget - 1)/8;

            if(m_cur_eye_z < -0.35f)
                m_cur_eye_z = -0.35f;
            // Keeps the eye height consistent with the current elevation for the new z.
            m_cur_eye_y = (float) (-m_cur_eye_z*Math.tan(m_cur_elevation_angle*Math.PI/180));

            // Recorded as the last factor, although the next onScale resets it to 1 again.
            scaleCurrent = factor;

            return true;
        }

        // Restores the zoom level saved at the end of the previous pinch, so zoom accumulates
        // across pinches.
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if(m_cur_modeview_state != VIEW_STATE_BACK_ZOOM_PTZ)
                return false;
            Log.e("DEBUG","onScaleBegin ");
            scaleTarget = scaleSaved;
            scaleCurrent = 1;
            return true;
        }

        // Saves the zoom level; lastScale becomes 1 again only when the level ends at exactly 1,
        // which re-arms the mode-change threshold in onScale.
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            Log.e("DEBUG", "onScaleEnd ");
            scaleSaved = scaleTarget;
            lastScale = scaleSaved;
            currentScale = lastScale;
        }
    };

    /**
     * Builds the double-tap detector and the mesh; GL objects and camera constants are created
     * later by initMesh and getTouchListener.
     */
    public VideoRenderBowl(Context context, FishEyeInfo margins) {
        this.context = context;
        m_cur_gestrue_detector = new GestureDetector(this.context, new sfvGestrue());
        this.margins = margins;
        mesh = new SphereMesh();
    }

    /**
     * Obtains a tracker on the first event after a release and feeds it every event; the maximum
     * fling velocity caps computeCurrentVelocity at ACTION_UP.
     */
    private void acquireVelocityTracker(MotionEvent ev) {
        if (mVelocityTracker == null) {
            ViewConfiguration.get(context);
            mMaximumVelocity = ViewConfiguration.getMaximumFlingVelocity();
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
    }

    /**
     * Returns the tracker to the pool after ACTION_UP; the next gesture obtains a fresh one.
     */
    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Sets every tuning constant and the initial overview pose; per-pixel factors are divided by
     * width and height, so initMesh must have set them first.
     */
    private void resetState() {
        m_bounce_phase1_steps = 8.0f;
        m_bounce_phase2_steps = 4.0f;
        m_bounce_phase3_steps = 2.0f;
        lastScale = 1.0f;
        scaleSaved = 1.0f;
        scaleTarget = 1.0f;
        currentScale = 1.0f;
        mIsScale = false;
        m_return_rest_duration = 20;
        m_ptz_duration = 20;
        m_return_action_delay = 10;
        m_eye_end_giro_time = 40;
        m_elevation_end_giro_time = 15;
        MAX_ELEVATION = 110.0f;
        widthPixels = width;
        heightPixels = height;
        // A full-width drag maps to 90 degrees; for a width of 1280 this is about 0.07 degrees per
        // pixel.
        degreesPerPixelX = 90.0f / widthPixels;
        degreesPerPixelY = 90.0f / heightPixels;
        unitsPerPixelY = 2.0f / heightPixels;
        m_cur_modeview_state = VIEW_STATE_INIT;
        m_cur_pitch_angle = 70.0f;
        m_cur_rotate_angle = 0.0f;
        m_cur_elevation_angle = 0.0f;
        rotationSpeedFactor = 0.02f;
        m_cur_up_x = 0.0f;
        m_cur_up_y = 1.0f;
        m_cur_up_z = 0.0f;
        m_bowl_angle = 180.0f;
        MAX_FOV = 60.0f;
        m_back_free_fov = 30.0f;
        m_cur_field_view = m_back_free_fov;
        m_elevation_angle_factor = 0.02f;
        m_camera_dis_result = 0.0f;
        // The vertical limit leaves half the field of view above it: 90 - 60/2 = 30... becomes 90
        // - 30 = 60 degrees.
        m_cur_elevation_angle_max = 90.0f - MAX_FOV / 2.0f;
        START_ELEVATION = m_cur_elevation_angle_max;
        m_cur_startpitch_angle = 0.0f;
        // With a bowl angle of 180 the half angle is 90 degrees, so sin is 1 and cos 0, and the
        // distance is 0.5 / tan(15 degrees), about 1.866.
        m_init_maxd = (float) (Math.sin(m_bowl_angle * Math.PI / 360.0) * 0.5 / Math.tan(m_back_free_fov * Math.PI / 360.0)
                - Math.cos(m_bowl_angle * Math.PI / 360.0) * 0.5);
        m_seturn_pitch_angle = 70.0f;
        // The overview eye sits 20 percent further out, about 2.24.
        m_back_free_eye_z = m_init_maxd + m_init_maxd / 5.0f;
        m_back_free_eye_y = 0.0f;
        m_back_free_zero_z = -0.5f;
        m_back_free_zero_y = 0.0f;
        m_cur_eye_x = 0.0f;
        m_cur_eye_y = m_back_free_eye_y;
        m_cur_eye_z = m_back_free_eye_z;
        m_cur_zero_point_x = 0.0f;
        m_cur_zero_point_y = m_back_free_zero_y;
        m_cur_zero_point_z = m_back_free_zero_z;
        // Both close-view eye values are cos(90 degrees) times a factor, so they come out close to
        // 0.
        m_back_mydev_eyeZ = (float) (Math.cos(m_bowl_angle * Math.PI / 360.0) * -0.5);
        m_back_mydev_eyeY = (float) (Math.cos(m_bowl_angle * Math.PI / 360.0) * 0.5
                * Math.tan(m_cur_elevation_angle_max * Math.PI / 180.0));
        m_back_mydev_lookatZ = -0.5f;
        // Look-at height at START_ELEVATION: tan(60 degrees) * 0.5, about 0.866.
        m_back_mydev_zero_y = (float) (Math.tan(m_cur_elevation_angle_max * Math.PI / 180.0) * 0.5);
        // Angle of the path from the overview eye to the close-view eye, used by updateDoubleZoom.
        m_theta_angle_factor = (float) Math.atan(m_back_mydev_eyeY / (m_back_free_eye_z - m_back_mydev_eyeZ));
        mVelocityTrackerCur_x = 0.0f;
        mVelocityTrackerCur_y = 0.0f;
    }

    /**
     * Converts the horizontal drag mDx into yaw and keeps the yaw inside (-360, 360).
     */
    private void updateYaw() {
        yawDelta = mDx * degreesPerPixelY;
        m_cur_rotate_angle += yawDelta;
        // Example: 359 plus 2 becomes 1; -361 becomes -1.
        if (m_cur_rotate_angle >= 360)
            m_cur_rotate_angle -= 360;
        if (m_cur_rotate_angle < -360)
            m_cur_rotate_angle += 360;
    }

    /**
     * Packs the current pitch, yaw and eye distance into a MyVector for callers.
     */
    public MyVector getMyvector()
    {
    	MyVector result = new MyVector();
    	result.alon = m_cur_pitch_angle;
    	result.alat = m_cur_rotate_angle;
    	result.dis = m_cur_eye_z;
    	return result;
    }

    /**
     * Runs once, guarded by ready; must be called on the GL thread because it allocates GL
     * storage. width is the buffer row length matrixW and height is GLHeight.
     */
    public void initMesh(int GLWidth ,int GLHeight ,int matrixW) {
    	if(ready)
    		return;
    	height=GLHeight;
		width=matrixW;

	    // Frame layout with quarter-size chroma planes; 1280x720 gives 921600 Y bytes and 230400
	    // bytes each for U and V.
	    this.frameSize=width*height;

	    yArray=new byte[frameSize];
	    uArray=new byte[frameSize/4];
	    vArray=new byte[frameSize/4];

	    // Remaps each u,v pair into the picture area between the margins; with width 1280 and
	    // 100-pixel side margins, u goes from 0..1 to 0.078..0.922.
	    for(int i=0;i<mesh.texCoordArray.length;i=i+2){
	    	mesh.texCoordArray[i]=mesh.texCoordArray[i]*(GLWidth-margins.left-margins.right)/matrixW+margins.left/(float)matrixW;
	    	mesh.texCoordArray[i+1]=mesh.texCoordArray[i+1]*(GLHeight-margins.top-margins.bottom)/GLHeight+margins.top/(float)GLHeight;
	    }

		// Direct, native-order float buffers are required by glVertexAttribPointer; position is
		// reset to 0 after put so reads start at the beginning.
		mesh.texCoordBuffer = ByteBuffer.allocateDirect(mesh.texCoordArray.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		mesh.texCoordBuffer.put(mesh.texCoordArray);
		mesh.texCoordBuffer.position(0);

		mesh.vertexBuffer = ByteBuffer.allocateDirect(mesh.vertexArray.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		mesh.vertexBuffer.put(mesh.vertexArray);
		mesh.vertexBuffer.position(0);

		yBuffer = BufferUtils.allocateBuffer(frameSize);
		uBuffer = BufferUtils.allocateBuffer(frameSize/4);
		vBuffer = BufferUtils.allocateBuffer(frameSize/4);

		// Allocates depth storage for whichever renderbuffer is currently bound.
		GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER,GLES20.GL_DEPTH_COMPONENT16, this.width, GLHeight);

	     int[] vbo = new int[1];
	     // Uploads the vertices into a static buffer object; the size in bytes is the float count
	     // times 4.
	     GLES20.glGenBuffers(1, vbo, 0);
	     GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo[0]);
	     GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mesh.vertexBuffer.limit()*4, mesh.vertexBuffer, GLES20.GL_STATIC_DRAW);

		// Set last, so drawFrame draws nothing until every buffer exists.
		ready=true;
    }

    /**
     * Advances the current animation and inertia, then uploads the planes and draws the bowl with
     * the camera derived from the fields; the matrix arrays are caller-supplied scratch space that
     * are overwritten.
     */
    public void drawFrame(GL10 gl,float[] projection,float[] view,float[] modelview,float ratio , float near,int aPositionLocation,int aTextureCoordLocation,int uMVPMatrixLocation ,
    		int[] yTexture , int yTextureUniformLocation ,int[] uTexture , int uTextureUniformLocation ,int[] vTexture , int vTextureUniformLocation) {
    // The same lock guards ACTION_UP handling, so fling results are not applied halfway through a
    // frame.
    synchronized(this)
    {
    	if(!ready)
    			return;

        // Plain ifs in this order let a mode entered by one step run its next step in the same
        // frame, e.g. updateBack switching to BACK_ZOOM_PTZ with springAction set hands over
        // straight to updateBounce.
        if(m_cur_modeview_state == VIEW_STATE_BACK_REST)
        {
            updateBack();
        }
		if(m_cur_modeview_state == VIEW_STATE_BACK_ZOOM_PTZ && springAction)
		{
			updateBounce();
		}
        if(m_cur_modeview_state == VIEW_STATE_BACK_ANY)
        {
            updatePlus();
        }
        if(m_cur_modeview_state == VIEW_STATE_BACK_DOUBLE)
        {
            updateDownZoom();
        }
        if(m_cur_modeview_state == VIEW_STATE_DOUBLE_ZOOM_PTZ)
        {
            updateDoubleZoom();
        }

        // Inertia runs in every mode after the mode step.
        updateInertia();

		// Each plane goes to its own texture unit 0, 1 and 2 as a one-byte luminance texture, and
		// the sampler uniforms are set to match.
		GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, yTexture[0] );
		GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, yBuffer);
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glUniform1i( yTextureUniformLocation, 0 );

		GLES20.glActiveTexture( GLES20.GL_TEXTURE1 );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, uTexture[0] );
		// U and V are uploaded at half width and half height, matching the quarter-size buffers.
		GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width/2, height/2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, uBuffer);
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glUniform1i( uTextureUniformLocation, 1 );

		GLES20.glActiveTexture( GLES20.GL_TEXTURE2 );
		GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, vTexture[0] );
		GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width/2, height/2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, vBuffer);
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER,GLES20.GL_LINEAR );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER,GLES20.GL_LINEAR );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S,GLES20.GL_CLAMP_TO_EDGE );
		GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T,GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glUniform1i( vTextureUniformLocation, 2 );

		// Clears with transparent black.
		GLES20.glClearColor( 0,0,0,0 );
		GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );

		Matrix.setIdentityM(projection, 0);
		// The field of view is animated by the mode steps; the far plane is fixed at 10.
		Matrix.perspectiveM(projection,0, m_cur_field_view, ratio, near, 10f);

		Matrix.setIdentityM(view, 0);
		// Eye at (0, eye_y, eye_z) looks at (0, zero_y, zero_z); the rotations below apply pitch
		// about X and yaw about Z to the bowl after the lookAt.
		Matrix.setLookAtM( view, 0, 0, m_cur_eye_y, m_cur_eye_z, 0, m_cur_zero_point_y, m_cur_zero_point_z, m_cur_up_x, m_cur_up_y, m_cur_up_z );
		Matrix.rotateM(view, 0, -this.m_cur_pitch_angle, 1f, 0, 0 );
		Matrix.rotateM(view, 0, 0 , 0f, 1f, 0);
		Matrix.rotateM(view, 0, -this.m_cur_rotate_angle, 0, 0, 1f);
		// MVP is projection times view, with no separate model matrix.
		Matrix.multiplyMM(modelview, 0, projection, 0, view, 0);

		GLES20.glUniformMatrix4fv(uMVPMatrixLocation, 1, false, modelview, 0);
		mesh.vertexBuffer.position(0);
		GLES20.glVertexAttribPointer(aPositionLocation, 3, GLES20.GL_FLOAT, false, 0, mesh.vertexBuffer);
		mesh.texCoordBuffer.position(0);
		GLES20.glVertexAttribPointer(aTextureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, mesh.texCoordBuffer);

		GLES20.glEnableVertexAttribArray(aPositionLocation);
		GLES20.glEnableVertexAttribArray(aTextureCoordLocation);

		// The first stripStart vertices form a fan and the remaining stripCount vertices form a
		// strip starting at that offset.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, mesh.stripStart);
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, mesh.stripStart, mesh.stripCount);
    }
	}

    // Moves the elevation back to the start elevation, or lets it fall back in the spring phases
    private void updateBack()
    {
        // Plain return: adds the step set at ACTION_UP each frame, so after m_return_action_delay
        // (10) frames the elevation reaches START_ELEVATION; going from 80 to 60 takes -2 per
        // frame.
        if (!springAction) {
            m_cur_elevation_angle = m_cur_elevation_angle + m_ptz_animal_dir_step;
            // Past 90 degrees tan turns negative; the target is then pinned at y 0.5 and moved
            // along z instead, e.g. 100 degrees gives z = 0.5*tan(10 degrees), about 0.088.
            m_cur_zero_point_y = (float) (Math.tan(m_cur_elevation_angle * Math.PI / 180) * 0.5);
            if (m_cur_zero_point_y < 0) {
                m_cur_zero_point_y = 0.5f;
                m_cur_zero_point_z = (float) (Math.tan((m_cur_elevation_angle - 90) * Math.PI / 180) * 0.5);
            } else {
                m_cur_zero_point_z = -0.5f;
            }
            // The up vector flips sign once the elevation passes 90.
            if (m_cur_elevation_angle > 90) {
                m_cur_up_y = -1;
            } else {
                m_cur_up_y = 1;
            }
            m_ptz_animation_step++;
            // After the delay the close view resumes, unless the drag hit MAX_ELEVATION, in which
            // case a 20-frame return to the overview follows at once.
            if (m_ptz_animation_step >= m_return_action_delay) {
                m_cur_modeview_state = VIEW_STATE_BACK_ZOOM_PTZ;
                if (m_needBack) {
                    m_cur_modeview_state = VIEW_STATE_BACK_ANY;
                    m_ptz_animation_step = 0;
                    m_ptz_animal_dir_step = -m_cur_elevation_angle / m_ptz_duration;
                    m_ptz_animal_dz_step = (m_back_free_eye_z - m_cur_eye_z) / m_ptz_duration;
                    m_ptz_animal_dy_step = (m_back_free_eye_y - m_cur_eye_y) / m_ptz_duration;
                    m_ptz_animal_zero_step = (m_back_free_zero_y - m_cur_zero_point_y) / m_ptz_duration;
                    m_ptz_animal_camera_dir_step = -m_cur_rotate_angle / m_ptz_duration;
                    m_ptz_animal_fov_step = (m_cur_field_view - m_back_free_fov) / m_ptz_duration;
                }
            }
        } else {
            // Spring mode, phase 0: a fall from the release angle by an accelerating offset capped
            // at the amplitude.
            if (m_bounce_phase == 0) {
                m_bounce_step++;
                if (m_bounce_step < m_bounce_fall_steps) {
                    // Example: overscroll 20, accel 10, fall_steps 11; step 5 gives 25/25*10/2 = 5
                    // and step 10 gives 20, so the elevation lands on START_ELEVATION.
                    m_bounce_offset = (float) m_bounce_step * m_bounce_step / 25.0f * m_bounce_accel / 2.0f;
                    if (m_bounce_offset > m_bounce_amplitude) {
                        m_bounce_offset = m_bounce_amplitude;
                    }
                } else {
                    m_bounce_offset = m_bounce_amplitude;
                }
                // Descending parts subtract from the base angle that updateBounce recorded at the
                // top of the previous rise.
                m_cur_elevation_angle = m_bounce_base_angle - m_bounce_offset;
                m_cur_zero_point_y = (float) (Math.tan(m_cur_elevation_angle * Math.PI / 180) * 0.5);
                if (m_cur_zero_point_y < 0) {
                    m_cur_zero_point_y = 0.5f;
                    m_cur_zero_point_z = (float) (Math.tan((m_cur_elevation_angle - 90) * Math.PI / 180) * 0.5);
                } else {
                    m_cur_zero_point_z = -0.5f;
                }
                if (m_cur_elevation_angle > 90) {
                    m_cur_up_y = -1;
                } else {
                    m_cur_up_y = 1;
                }
                // Hands over to the rise in updateBounce and prepares phase 1: accel
                // (3.2-1.6)*2/64 = 0.05 and amplitude 1.6, so the rise reaches exactly 1.6 after 8
                // steps.
                if (m_bounce_step >= m_bounce_fall_steps) {
                    m_cur_modeview_state = VIEW_STATE_BACK_ZOOM_PTZ;
                    m_bounce_step = 0;
                    // Each accel is chosen so that speed*steps - accel*steps²/2 equals 0.2*steps,
                    // which equals the amplitude.
                    m_bounce_accel = (m_bounce_phase1_steps * 0.4f - m_bounce_phase1_steps * 0.2f) * 2.0f
                            / (m_bounce_phase1_steps * m_bounce_phase1_steps);
                    m_bounce_amplitude = m_bounce_phase1_steps * 0.2f;
                }
            }
            // Phase 1 fall: after 8 steps 64*0.05/2 = 1.6 brings the elevation back down to
            // START_ELEVATION; next rise gets amplitude 0.8 and accel 0.05.
            if (m_bounce_phase == 1) {
                m_bounce_step++;
                if (m_bounce_step <= m_bounce_phase1_steps) {
                    m_bounce_offset = (float) m_bounce_step * m_bounce_step * m_bounce_accel / 2.0f;
                    if (m_bounce_offset > m_bounce_amplitude) {
                        m_bounce_offset = m_bounce_amplitude;
                    }
                } else {
                    m_bounce_offset = m_bounce_amplitude;
                }
                m_cur_elevation_angle = m_bounce_base_angle - m_bounce_offset;
                m_cur_zero_point_y = (float) (Math.tan(m_cur_elevation_angle * Math.PI / 180) * 0.5);
                if (m_bounce_step >= m_bounce_phase1_steps) {
                    m_cur_modeview_state = VIEW_STATE_BACK_ZOOM_PTZ;
                    m_bounce_step = 0;
                    m_bounce_accel = (m_bounce_phase2_steps * 0.3f - m_bounce_phase2_steps * 0.2f) * 2.0f
                            / (m_bounce_phase2_steps * m_bounce_phase2_steps);
                    m_bounce_amplitude = m_bounce_phase2_steps * 0.2f;
                }
            }
            // Phase 2 fall over 4 steps; on the last step the offset is set to the full amplitude
            // 0.8. The final rise is prepared with amplitude 0.4.
            if (m_bounce_phase == 2) {
                m_bounce_step++;
                if (m_bounce_step < m_bounce_phase2_steps) {
                    m_bounce_offset = (float) m_bounce_step * m_bounce_step * m_bounce_accel / 2.0f;
                    if (m_bounce_offset > m_bounce_amplitude) {
                        m_bounce_offset = m_bounce_amplitude;
                    }
                } else {
                    m_bounce_offset = m_bounce_amplitude;
                }
                m_cur_elevation_angle = m_bounce_base_angle - m_bounce_offset;
                m_cur_zero_point_y = (float) (Math.tan(m_cur_elevation_angle * Math.PI / 180) * 0.5);
                if (m_bounce_step >= m_bounce_phase2_steps) {
                    m_cur_modeview_state = VIEW_STATE_BACK_ZOOM_PTZ;
                    m_bounce_step = 0;
                    m_bounce_accel = (m_bounce_phase3_steps * 0.25f - m_bounce_phase3_steps * 0.2f) * 2.0f
                            / (m_bounce_phase3_steps * m_bounce_phase3_steps);
                    m_bounce_amplitude = m_bounce_phase3_steps * 0.2f;
                }
            }
            // Phase 3 fall over 2 steps ends the spring; together the rises give decaying bounces
            // of 1.6, 0.8 and 0.4 degrees.
            if (m_bounce_phase == 3) {
                m_bounce_step++;
                if (m_bounce_step < m_bounce_phase3_steps) {
                    m_bounce_offset = (float) m_bounce_step * m_bounce_step * m_bounce_accel / 2.0f;
                    if (m_bounce_offset > m_bounce_amplitude) {
                        m_bounce_offset = m_bounce_amplitude;
                    }
                } else {
                    m_bounce_offset = m_bounce_amplitude;
                }
                m_cur_elevation_angle = m_bounce_base_angle - m_bounce_offset;
                m_cur_zero_point_y = (float) (Math.tan(m_cur_elevation_angle * Math.PI / 180) * 0.5);
                if (m_bounce_step >= m_bounce_phase3_steps) {
                    // Clearing springAction stops updateBounce and allows elevation inertia again.
                    springAction = false;
                    m_cur_modeview_state = VIEW_STATE_BACK_ZOOM_PTZ;
                    m_bounce_step = 0;
                }
            }
        }
    }

    // Rising part of each spring phase, decelerating from the phase's start speed
    private void updateBounce()
    {
        // Phase 0 uses speed 0.4 and 8 steps, phase 1 speed 0.3 and 4 steps, phase 2 speed 0.25
        // and 2 steps; phase 3 has no rise.
        if (m_bounce_phase == 0 || m_bounce_phase == 1 || m_bounce_phase == 2) {
            m_bounce_step++;
            float speed;
            if (m_bounce_phase == 0) {
                speed = 0.4f;
            } else if (m_bounce_phase == 1) {
                speed = 0.3f;
            } else {
                speed = 0.25f;
            }
            // Decelerating rise; phase 0 at step 8 gives 3.2 - 0.05*64/2 = 1.6.
            m_bounce_offset = m_bounce_step * speed - m_bounce_accel * m_bounce_step * m_bounce_step / 2.0f;
            if (m_bounce_offset > m_bounce_amplitude) {
                m_bounce_offset = m_bounce_amplitude;
            }
            // Rises are measured from START_ELEVATION, not from the base angle.
            m_cur_elevation_angle = START_ELEVATION + m_bounce_offset;
            m_cur_zero_point_y = (float) (Math.tan(m_cur_elevation_angle * Math.PI / 180) * 0.5);
            // At the end of a rise, control passes back to updateBack for the next fall and the
            // phase number moves up by one.
            if (m_bounce_step >= m_bounce_phase1_steps && m_bounce_phase == 0) {
                m_cur_modeview_state = VIEW_STATE_BACK_REST;
                m_bounce_step = 0;
                m_bounce_phase = 1;
            } else if (m_bounce_step >= m_bounce_phase2_steps && m_bounce_phase == 1) {
                m_cur_modeview_state = VIEW_STATE_BACK_REST;
                m_bounce_step = 0;
                m_bounce_phase = 2;
            } else {
                // Returns while a rise is still in progress, so the base angle is only recorded at
                // the top of a rise.
                if (m_bounce_step < m_bounce_phase3_steps || m_bounce_phase != 2) {
                    return;
                }
                m_cur_modeview_state = VIEW_STATE_BACK_REST;
                m_bounce_step = 0;
                m_bounce_phase = 3;
            }
            // The top of the rise becomes the starting point that the next fall subtracts from.
            m_bounce_base_angle = m_cur_elevation_angle;
        }
    }

    /**
     * Linear return to the overview over m_ptz_duration (20) frames using the steps set by whoever
     * entered BACK_ANY; values are not snapped to their targets at the end.
     */
    private void updatePlus()
    {
        // The fov step was stored as current minus target, so it is subtracted here; 60 back to 30
        // takes 1.5 per frame.
        m_cur_field_view -= m_ptz_animal_fov_step;
        m_cur_eye_z += m_ptz_animal_dz_step;
        m_cur_eye_y += m_ptz_animal_dy_step;
        m_cur_zero_point_y += m_ptz_animal_zero_step;
        m_cur_elevation_angle += m_ptz_animal_dir_step;
        m_cur_rotate_angle += m_ptz_animal_camera_dir_step;
        m_cur_pitch_angle += m_ptz_animal_pitch_step;
        m_ptz_animation_step++;
        // Finishing clears m_needBack and returns to the free overview.
        if (m_ptz_animation_step >= m_ptz_duration) {
            m_needBack = false;
            m_cur_modeview_state = VIEW_STATE_INIT;
        }
    }

    /**
     * Linear move to the close view at START_ELEVATION with MAX_FOV over m_return_rest_duration
     * frames; the caller resets the frame counter.
     */
    private void updateDownZoom()
    {
        m_cur_field_view += m_return_rest_fov_step;
        m_cur_eye_z += m_return_rest_z_step;
        m_cur_eye_y += m_return_rest_y_step;
        m_cur_zero_point_y += m_return_rest_zero_point_step;
        m_cur_elevation_angle += m_return_rest_elevation_step;
        m_return_rest_animation_step++;
        // Ends in the close view without snapping to the targets.
        if (m_return_rest_animation_step >= m_return_rest_duration) {
            m_cur_modeview_state = VIEW_STATE_BACK_ZOOM_PTZ;
        }
    }

    /**
     * Double-tap zoom into the close view: elevation and pitch move linearly over
     * m_animation_duration frames, and the eye distance and field of view follow the elevation.
     */
    private void updateDoubleZoom()
    {
        m_animation_step++;
        m_cur_elevation_angle += m_cur_elevation_angle_step;
        m_cur_pitch_angle += m_cur_pitch_angle_step;
        // On the last frame elevation and pitch are snapped to their targets, which removes any
        // float rounding left by the stepping.
        if (m_animation_step >= m_animation_duration) {
            m_cur_modeview_state = VIEW_STATE_BACK_ZOOM_PTZ;
            m_cur_elevation_angle = START_ELEVATION;
            m_cur_pitch_angle = m_cur_startpitch_angle;
        }
        // The eye travels a fraction of the overview-to-close span equal to elevation/60; at 30
        // degrees it is half the span, about 1.12.
        float distance = (m_back_free_eye_z - m_back_mydev_eyeZ) * m_cur_elevation_angle / m_cur_elevation_angle_max;
        m_camera_dis_result = m_back_free_eye_z - distance;
        m_cur_eye_z = m_camera_dis_result;
        m_cur_eye_y = (float) (distance * Math.tan(m_theta_angle_factor * Math.PI / 180));
        // The fov grows in proportion: halfway gives 30 + 0.5*30 = 45 degrees.
        m_cur_field_view = m_back_free_fov + distance * (MAX_FOV - m_back_free_fov) / (m_back_free_eye_z - m_back_mydev_eyeZ);
        m_cur_zero_point_y = (float) (Math.tan(m_cur_elevation_angle * Math.PI / 180) * 0.5);
        if (m_cur_eye_y > m_back_mydev_eyeY) {
            m_cur_eye_y = m_back_mydev_eyeY;
        }
        if (m_cur_field_view > MAX_FOV) {
            m_cur_field_view = MAX_FOV;
        }
        // Clamps the eye at the close-view pose and pins the fov at MAX_FOV.
        if (m_cur_eye_z < m_back_mydev_eyeZ) {
            m_cur_eye_z = m_back_mydev_eyeZ;
            m_cur_eye_y = m_back_mydev_eyeY;
            m_cur_field_view = MAX_FOV;
        }
    }

    /**
     * Applies yaw inertia and, outside the spring, elevation inertia on each frame.
     */
    private void updateInertia()
    {
            if(m_eye_inertia_enabled)
            {
                // For the first 40 frames the per-frame yaw slows linearly; afterwards the last
                // value keeps being added until the inertia is disabled.
                if(m_eye_cur_giro_time<m_eye_end_giro_time)
                {
                    m_eye_cur_giro_time++;
                    if(m_eye_inertia_enabled && stop_inertia_d!=0)
                    {
                        // stop_inertia_d makes the angle reach ±0.4 at frame 40; a release delta
                        // of 6 gives stop_inertia_d = -0.14, so 5.86 at frame 1 and 0.4 at frame
                        // 40.
                        m_eye_giro_angle =  m_eye_inertia_angle+stop_inertia_d*m_eye_cur_giro_time;
                    }
                }
                // Same wrap as in updateYaw keeps the yaw inside (-360, 360).
                if(m_eye_giro_angle!=0)
                {
                    m_cur_rotate_angle = m_cur_rotate_angle + m_eye_giro_angle;
                    if(m_cur_rotate_angle>=360)
                        m_cur_rotate_angle=m_cur_rotate_angle-360;
                    if(m_cur_rotate_angle<-360)
                        m_cur_rotate_angle=m_cur_rotate_angle+360;
                }
            }
            // Elevation inertia is held back while the spring animates the elevation.
            if(is_elevation_active && !springAction)
            {
                if(m_elevation_cur_giro_time<m_elevation_end_giro_time)
                {
                    m_elevation_cur_giro_time++;
                    if(is_elevation_active && stop_inertia_b!=0)
                    {
                        // Starts from the last drag step and adds up to ±0.25 over 15 frames;
                        // after that the last value keeps being applied.
                        m_elevation_inertia_angle =  m_elevation_angle+stop_inertia_b*m_elevation_cur_giro_time;
                    }
                }
                if(m_elevation_inertia_angle!=0)
                {
                    m_cur_elevation_angle = m_cur_elevation_angle + m_elevation_inertia_angle;
                    // Leaving [0, START_ELEVATION] stops the inertia and clamps the angle to the
                    // boundary it crossed.
                    if(m_cur_elevation_angle<0||m_cur_elevation_angle>START_ELEVATION){
                        is_elevation_active= false;
                        if(m_cur_elevation_angle<0){
                                 m_cur_elevation_angle = 0;
                        }
                        if(m_cur_elevation_angle> START_ELEVATION){
                                 m_cur_elevation_angle = START_ELEVATION;
                        }
                    }
                    // Keeps the eye at the close-view z and updates the eye height and target from
                    // the new elevation.
                    m_cur_eye_z = m_back_mydev_eyeZ;
                    m_cur_eye_y = (float) (-m_back_mydev_eyeZ*Math.tan(m_cur_elevation_angle*Math.PI/180));
                    m_cur_zero_point_y = (float) (Math.tan(m_cur_elevation_angle*Math.PI/180)*0.5);
                }
            }
    }

    /**
     * Builds the scale detector and listener on the first call and resets the camera state only
     * then; later calls return the same listener without resetting.
     */
    public View.OnTouchListener getTouchListener(){

    	if(m_cur_dest_touch_listener_base == null)
    	{
    		mScale = new ScaleGestureDetector(context, scaleListener);
        	resetState();
    		m_cur_dest_touch_listener_base = new FishEyeOnTouchListener();
    	}

    	return m_cur_dest_touch_listener_base;
    }

    // Starts the animation back to the initial view; returns true once the view is there
    public boolean backToDefaultView() {
        // Cancels both inertias and starts the 20-frame BACK_ANY return; every call recomputes the
        // steps from the current pose and restarts the frame count.
        if (m_active_pointer == INCORRECT_POINTER && m_cur_modeview_state != VIEW_STATE_INIT) {
            m_eye_inertia_enabled = false;
            is_elevation_active = false;
            m_cur_modeview_state = VIEW_STATE_BACK_ANY;
            m_ptz_animation_step = 0;
            m_ptz_animal_dir_step = -m_cur_elevation_angle / m_ptz_duration;
            m_ptz_animal_dz_step = (m_back_free_eye_z - m_cur_eye_z) / m_ptz_duration;
            m_ptz_animal_dy_step = (m_back_free_eye_y - m_cur_eye_y) / m_ptz_duration;
            m_ptz_animal_zero_step = (m_back_free_zero_y - m_cur_zero_point_y) / m_ptz_duration;
            m_ptz_animal_camera_dir_step = -m_cur_rotate_angle / m_ptz_duration;
            m_ptz_animal_fov_step = (m_cur_field_view - m_back_free_fov) / m_ptz_duration;
            m_ptz_animal_pitch_step = (m_seturn_pitch_angle - m_cur_pitch_angle) / m_ptz_duration;
            return false;
        }
        // Callers can poll: true only once the overview mode has been reached.
        return m_active_pointer == INCORRECT_POINTER && m_cur_modeview_state == VIEW_STATE_INIT;
    }

    /**
     * Double tap handling: zooms into the close view from the overview or returns to the overview
     * from the close view.
     */
    class sfvGestrue extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Taps during any animation mode are ignored; only the close view reacts inside this
            // branch.
            if (m_cur_modeview_state != VIEW_STATE_INIT && m_cur_modeview_state != VIEW_STATE_REST
                    && m_cur_modeview_state != VIEW_STATE_INERTIA) {
                // Same 20-frame return setup as backToDefaultView.
                if (m_cur_modeview_state == VIEW_STATE_BACK_ZOOM_PTZ) {
                    m_eye_inertia_enabled = false;
                    is_elevation_active = false;
                    m_cur_modeview_state = VIEW_STATE_BACK_ANY;
                    m_ptz_animation_step = 0;
                    m_ptz_animal_dir_step = -m_cur_elevation_angle / m_ptz_duration;
                    m_ptz_animal_dz_step = (m_back_free_eye_z - m_cur_eye_z) / m_ptz_duration;
                    m_ptz_animal_dy_step = (m_back_free_eye_y - m_cur_eye_y) / m_ptz_duration;
                    m_ptz_animal_zero_step = (m_back_free_zero_y - m_cur_zero_point_y) / m_ptz_duration;
                    m_ptz_animal_camera_dir_step = -m_cur_rotate_angle / m_ptz_duration;
                    m_ptz_animal_fov_step = (m_cur_field_view - m_back_free_fov) / m_ptz_duration;
                    m_ptz_animal_pitch_step = (m_seturn_pitch_angle - m_cur_pitch_angle) / m_ptz_duration;
                }
            } else {
                // Starts the 40-frame double zoom; from elevation 0 and pitch 70 the steps are
                // 60/40 = 1.5 and -70/40 = -1.75 per frame.
                m_cur_modeview_state = VIEW_STATE_DOUBLE_ZOOM_PTZ;
                m_animation_duration = 40;
                m_animation_step = 0;
                m_cur_elevation_angle_step = (START_ELEVATION - m_cur_elevation_angle) / m_animation_duration;
                m_cur_pitch_angle_step = (m_cur_startpitch_angle - m_cur_pitch_angle) / m_animation_duration;
            }
            return super.onDoubleTap(event);
        }
    }

    /**
     * Routes every touch event to the velocity tracker, the double-tap detector and the scale
     * detector and turns single-finger moves into camera changes.
     */
    class FishEyeOnTouchListener implements View.OnTouchListener{

    	/**
    	 * Always returns true so the view keeps delivering the rest of the gesture.
    	 */
    	@Override
    	public boolean onTouch(View v, MotionEvent ev){

    		 float x = ev.getX();
		     float y = ev.getY();
		     m_down_x = x;
		     m_down_y = y;
		     rotationSpeedFactor = 0.01f;

		     // The tracker and the double-tap detector see every event, including ACTION_DOWN,
		     // before the action-specific branches.
		     acquireVelocityTracker(ev);
		     final VelocityTracker vt = mVelocityTracker;
		 	 m_cur_gestrue_detector.onTouchEvent(ev);

    		// A new touch stops yaw inertia but not elevation inertia.
    		if(ev.getAction()==MotionEvent.ACTION_DOWN){

    			if(m_eye_inertia_enabled)
    			{
    				m_eye_inertia_enabled=false;
    			}

    			lastTouchY = y;
    			lastTouchX = x;
    			yawDelta = 0;
    			// Returns early, so the scale detector does not receive the down event.
    			return true;
    		}
    		// Moves are handled only with one pointer, so a pinch does not also drag the camera.
    		if((ev.getAction()==MotionEvent.ACTION_MOVE) && ev.getPointerCount() == 1)
    		{
    			hasHorizontalMove = false;
    			hasVerticalMove = false;

    			mDx = x - lastTouchX;
    			mDy = y - lastTouchY;

    			Log.e("DEBUG","ACTION_MOVE   m_cur_modeview_state" + m_cur_modeview_state);

    			if(m_cur_modeview_state == VIEW_STATE_INIT)
    			{
    					 // In the overview only the dominant axis acts: horizontal changes yaw,
    					 // vertical changes pitch.
    					 if(Math.abs(mDx) > Math.abs(mDy))
    	                 {
    	                     updateYaw();
    	                 }
    					 else
    					 {
    						 yawDelta = 0;
    						 // A 20-pixel vertical drag at width 1280 changes pitch by
    						 // 20*0.0703*0.75, about 1.05 degrees, clamped to [60, 80].
    						 rollDelta = mDy * degreesPerPixelX * 0.75f;

    						 m_cur_pitch_angle += rollDelta;

    						 if(m_cur_pitch_angle < 60)
    						 {
    							 m_cur_pitch_angle = 60;
    						 }
    						 else if(m_cur_pitch_angle > 80)
    						 {
    							 m_cur_pitch_angle = 80;
    						 }
    					 }
    			}
    			else if(m_cur_modeview_state == VIEW_STATE_BACK_ZOOM_PTZ)
    			{
    				// In the close view a downward drag raises the elevation and the horizontal
    				// component still changes yaw below.
    				stepRollAngle = mDy * degreesPerPixelX;

    				m_cur_elevation_angle += stepRollAngle;

   				 if(m_cur_elevation_angle < 0)
   				 {
   					 m_cur_elevation_angle = 0;
   				 }

   				// Dragging may overshoot START_ELEVATION up to 110; ACTION_UP then animates back.
   				if(m_cur_elevation_angle > MAX_ELEVATION)
                {
                    m_cur_elevation_angle = MAX_ELEVATION;
                }

   				 // Above START_ELEVATION the eye height stays at its START_ELEVATION value and
   				 // only the look-at target keeps tilting.
   				 if(m_cur_elevation_angle > START_ELEVATION)
                {
                    m_cur_eye_z = m_back_mydev_eyeZ;
                    m_cur_eye_y = (float) (-m_back_mydev_eyeZ * Math.tan(START_ELEVATION * Math.PI / 180));
                    m_cur_zero_point_y = (float) (Math.tan(m_cur_elevation_angle * Math.PI / 180) * 0.5);

               	    // Past 90 degrees the target is pinned at y 0.5 and moves along z from the eye
               	    // position, and the up vector is flipped.
               	    if(m_cur_elevation_angle >= 90)
               	    {
               	    	m_cur_zero_point_y = 0.5f;
               	    	m_cur_zero_point_z = (float) (m_cur_eye_z + (0.5f - m_cur_eye_y) * Math.tan((m_cur_elevation_angle - 90) * Math.PI / 180));
                	}
               	    else
               	    {
               	    	m_cur_zero_point_z = -0.5f;
                	}

               	 	if(m_cur_elevation_angle >= 90)
               	 	{
	               	 	m_cur_up_y = -1f;
               	 	}
               	 	else
	               	{
	               	 	m_cur_up_y = 1f;
	               	}
        		 }
                else
                {
                    // Below the limit the eye height follows the elevation along with the target.
                    m_cur_eye_z = m_back_mydev_eyeZ;
                    m_cur_eye_y = (float) (-m_back_mydev_eyeZ * Math.tan(m_cur_elevation_angle * Math.PI / 180));
                    m_cur_zero_point_y = (float) (Math.tan(m_cur_elevation_angle * Math.PI / 180) * 0.5);
                }

    			// Applied in every close-view move, whichever axis dominates.
    			updateYaw();
    			}
    		}

            // Turns the release into a fling: reads the velocity and decides between inertia,
            // double zoom, return or spring.
            if(ev.getAction()==MotionEvent.ACTION_UP)
            {
            // Holds the same lock as drawFrame while changing modes and animation steps.
            synchronized(VideoRenderBowl.this) {
		        // Velocity in pixels per second, capped at the maximum fling speed; the tracker is
		        // released right after.
		        vt.computeCurrentVelocity(1000, mMaximumVelocity);
		        mVelocityX = vt.getXVelocity();
		        mVelocityY = vt.getYVelocity();
		        releaseVelocityTracker();

				// A vertical fling of at least 200 px/s in REST or INERTIA below START_ELEVATION
				// starts the same double zoom as a double tap.
				if((Math.abs(mVelocityY)>=200.0f)
						&& (m_cur_modeview_state == VIEW_STATE_REST
								|| m_cur_modeview_state == VIEW_STATE_INERTIA)
						&& m_cur_elevation_angle < START_ELEVATION)
				{
					m_cur_modeview_state = VIEW_STATE_DOUBLE_ZOOM_PTZ;
	        		m_animation_duration = 40;
	        		m_animation_step = 0;
	        		m_cur_elevation_angle_step = (START_ELEVATION - m_cur_elevation_angle)/m_animation_duration;
	        		m_cur_pitch_angle_step = (m_cur_startpitch_angle - m_cur_pitch_angle)/m_animation_duration;
				}

				// Yaw inertia starts from the delta of the last move event, not from the tracker
				// velocity, and only when it exceeded 2 degrees.
				if(m_cur_modeview_state == VIEW_STATE_INIT)
				{
					m_eye_inertia_angle = 0;
					if(Math.abs(yawDelta) > 2.0f)
					{
						m_eye_inertia_angle = yawDelta;
						if(yawDelta > 0)
							stop_inertia_d = (0.4f - yawDelta)/m_eye_end_giro_time;
						else
							stop_inertia_d = (-0.4f - yawDelta)/m_eye_end_giro_time;
						m_eye_inertia_enabled = true;
						is_elevation_active = false;
					}
					m_eye_cur_giro_time = 0;
				}

				// Close view: yaw inertia as in the overview, plus elevation inertia when the
				// elevation is strictly between 0 and START_ELEVATION and the vertical speed is at
				// least 200 px/s.
				if(m_cur_modeview_state == VIEW_STATE_BACK_ZOOM_PTZ)
				{
					m_eye_inertia_angle = 0;
					if(Math.abs(yawDelta) > 2.0f)
					{
						m_eye_inertia_angle = yawDelta;
						if(yawDelta > 0)
							stop_inertia_d = (0.4f - yawDelta)/m_eye_end_giro_time;
						else
							stop_inertia_d = (-0.4f - yawDelta)/m_eye_end_giro_time;
						m_eye_inertia_enabled = true;
					}
					else
					{
						m_eye_inertia_enabled = false;
					}

					// Inertia continues with the last drag step; its growth sign follows the fling
					// direction, ±0.25/15 per frame.
					if(m_cur_elevation_angle < START_ELEVATION && m_cur_elevation_angle > 0
							&& Math.abs(mVelocityY) >= 200.0f)
					{
						m_elevation_angle = stepRollAngle;
						if(mVelocityY > 0)
							stop_inertia_b = 0.25f/m_elevation_end_giro_time;
						else
							stop_inertia_b = -0.25f/m_elevation_end_giro_time;
						is_elevation_active = true;
					}
					else
					{
						is_elevation_active = false;
					}
					m_eye_cur_giro_time = 0;
					m_elevation_cur_giro_time = 0;

					// An overshoot above START_ELEVATION always triggers a 10-frame return in
					// BACK_REST.
					if(m_cur_elevation_angle > START_ELEVATION)
					{
						m_cur_modeview_state = VIEW_STATE_BACK_REST;
						m_ptz_animation_step = 0;
						// For example, 80 back to 60 gives -2 per frame.
						m_ptz_animal_dir_step = (START_ELEVATION - m_cur_elevation_angle)/m_return_action_delay;
						// At the 110 limit, BACK_REST is followed by a full return to the
						// overview, so the pitch step for that return is prepared here.
						if(m_cur_elevation_angle >= MAX_ELEVATION)
						{
							m_needBack = true;
							m_eye_inertia_enabled = false;
							m_ptz_animal_pitch_step = (m_seturn_pitch_angle - m_cur_pitch_angle)/m_ptz_duration;
						}
						else if(mVelocityY >= 300.0f)
						{
							// A downward fling of 300 px/s or more replaces the plain return with
							// the spring: the fall starts at the release angle and covers the
							// whole overshoot.
							springAction = true;
							m_bounce_phase = 0;
							m_bounce_accel = 10.0f;
							m_bounce_amplitude = Math.abs(START_ELEVATION - m_cur_elevation_angle);
							// Fall length sqrt(2*amplitude/accel)*5 + 1 frames; an overshoot of 20
							// gives sqrt(4)*5 + 1 = 11.
							m_bounce_fall_steps = (int) (Math.sqrt(m_bounce_amplitude * 2.0f / m_bounce_accel) * 5.0) + 1;
							m_bounce_step = 0;
							m_bounce_base_angle = m_cur_elevation_angle;
						}
					}
				}
          }
          }

          // Remembering the position after every event makes mDx and mDy per-event deltas.
          lastTouchY = y;
          lastTouchX = x;

          // The scale detector sees every event except ACTION_DOWN, which returned earlier.
          mScale.onTouchEvent(ev);

          return true;
	  }
    }
}
