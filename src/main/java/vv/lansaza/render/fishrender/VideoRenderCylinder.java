/*
 * Shows a planar YUV video frame as three luminance textures on a mesh that morphs between its own
 * shape (the unrolled view) and a copy whose strip vertices lie on a cylinder of radius 0.5 (the
 * idle, rolled-up view). allocateFrameBuffers builds the vertex sets once, getTouchListener gives
 * every camera value its start and returns the listener, and drawFrame, called per frame, advances
 * the animation for the current mode, applies inertia, uploads textures and vertices and draws.
 * The mode field is the state machine joining these paths: drags change angles directly, while
 * releases, double taps and pinches set a mode plus per-frame steps that drawFrame uses up.
 * drawFrame and the touch listener lock the same instance, so an event never lands inside a frame.
 * allocateFrameBuffers should run before getTouchListener, because the degrees-per-pixel factors
 * are divided out of the frame size.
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

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import media.lansaza.FishEyeInfo;
import lansaza.render.BufferUtils;

public class VideoRenderCylinder
{
    // --- Constants ---
    private static final int STRIDE = 20; // 5 floats * 4 bytes

    // --- Mode States ---
    private static final int MODE_IDLE = 0;       // rolled-up cylinder view
    private static final int MODE_TILT = 4;       // scrolling back to the rest angle
    private static final int MODE_HORIZONTAL = 5; // unrolled view
    private static final int MODE_ALIGN = 6;      // animating back to the idle view
    private static final int MODE_RETURN = 7;     // pinch transition into the unrolled view
    private static final int MODE_RESET = 8;      // double-tap transition into the unrolled view

    // --- Touch / Gesture ---
    private int mode = 0;
    private Context context;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private VelocityTracker velocityTracker;
    private View.OnTouchListener touchListener;
    /**
     * Cap passed to computeCurrentVelocity on release; it is read from ViewConfiguration when the
     * tracker is first obtained.
     */
    private int maxFlingVelocity;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Position of the previous event; each move measures dragDeltaX/Y against it and then
     * overwrites it, so deltas are per event, not totals since touch-down.
     */
    private float prevTouchX;
    private float prevTouchY;
    private float dragDeltaX;
    private float dragDeltaY;
    /**
     * Both are set in resetCameraState as 90 degrees over a frame size: X uses frameWidth and
     * scales vertical drags (pitch and scroll), Y uses frameHeight and scales horizontal drags
     * (yaw).
     */
    private float degreesPerPixelX;
    private float degreesPerPixelY;
    private float touchScaleY;
    private float xVelocity;
    private float yVelocity;
    private boolean tapPending;
    private boolean longPressPending;
    /**
     * Only tryStartSnap reads it, treating -1 as no pointer down.
     */
    private int activePointerId = -1;

    private int viewWidth;
    private int viewHeight;

    // --- OpenGL Rendering ---
    public boolean initialized = false;
    private SphereMesh mesh;
    private FishEyeInfo viewport;
    /**
     * The three vertex arrays and the interleaved array are sized from this, and
     * allocateFrameBuffers reads this many entries from the mesh arrays.
     */
    private int vertexCount = 2556;
    /**
     * Three parallel sets: source holds the mesh as built (the unrolled shape), target the same
     * vertices with the strip wrapped onto the cylinder, and current the blend the morph
     * animations write. Current and target carry the cropped UVs; source keeps the raw mesh UVs.
     */
    private ShaderUtils.VertexData[] sourceVertices = new ShaderUtils.VertexData[vertexCount];
    private ShaderUtils.VertexData[] currentVertices = new ShaderUtils.VertexData[vertexCount];
    private ShaderUtils.VertexData[] targetVertices = new ShaderUtils.VertexData[vertexCount];
    /**
     * Five floats per vertex, x y z u v, matching STRIDE; positions sit at byte offset 0 and UVs
     * at byte 12.
     */
    private float[] interleavedVertices = new float[vertexCount * 5];
    /**
     * Holds the buffer name uploadVertices generates each frame; drawFrame deletes it after
     * drawing, so a GL buffer lives only for one draw.
     */
    private int[] vertexBufferIds;
    private int vertexBufferId;

    // --- YUV Frame Buffers ---
    public int frameHeight;
    public int frameWidth;
    /**
     * Bytes in the Y plane, stride times height; U and V get a quarter each, as half width by half
     * height.
     */
    private int yuvSize;
    /**
     * Direct buffers re-uploaded by bindYuvTextures on every frame.
     */
    public ByteBuffer yPlane;
    public ByteBuffer uPlane;
    public ByteBuffer vBuffer;
    public byte[] yPlane2 = null;
    public byte[] uPlane2 = null;
    public byte[] vPlane = null;

    // --- Camera ---
    private float eyeX;
    private float eyeY;
    private float eyeZ;
    private float centerX;
    private float centerY;
    private float centerZ;
    private float upX;
    private float upY;
    private float upZ;
    /**
     * Rotation about Z in degrees, kept in [-360, 360) by applyYawDrag and updateYawInertia.
     */
    private float yawAngle;
    /**
     * Rotation about X in degrees; idle drags clamp it to 60..80 and the double-tap unroll drives
     * it to restPitchAngle.
     */
    private float pitchAngle;
    /**
     * Tilt of the unrolled view in degrees: 0 at start, restScrollAngle where that view settles,
     * up to scrollLimit while dragging; eye and centre heights are derived from its tangent.
     */
    private float scrollAngle;
    private float dragSpeed;
    private float cylinderArcAngle;
    private float maxFov;
    private float startFov;
    private float currentFov;
    private float rotateSpeed;
    private float baseTiltAngle;
    private float cameraZBase;
    private float eyeYBase;
    private float centerZBase;
    private float centerYBase;
    /**
     * Angle the unrolled view returns to after drags past it, bounces and the double-tap unroll;
     * resetCameraState sets it to 60.
     */
    private float restScrollAngle;
    private float restPitchAngle;
    private float defaultPitch;
    private float baseDistance;
    /**
     * The eyeZ used while unrolled; pinch zoom measures its offset from this value.
     */
    private float minEyeX;
    private float maxEyeY;
    private float nearCenterZ;
    private float maxCenterY;
    private float eyeXOffset;
    /**
     * Drag ceiling for scrollAngle; releasing at it sets edgeReached so the view goes all the way
     * back to idle.
     */
    private float scrollLimit;
    private float verticalTiltAngle;
    /**
     * Pitch the align animations steer to while rolling back into the idle view.
     */
    private float finalPitch;
    private float yawOffset;
    private float pitchOffset;
    private boolean zoomLocked;

    // --- Drag Deltas ---
    private float scrollDelta;
    private float yawDelta;
    private float pitchDelta;

    // --- Inertia ---
    private boolean yawInertia;
    /**
     * Frames run so far out of yawInertiaFrames; once it reaches the count the speed is no longer
     * recomputed.
     */
    private int yawInertiaFrame;
    private int yawInertiaFrames;
    private float yawInertiaDecel;
    private float yawSpeed;
    private float yawStartSpeed;

    /**
     * Scroll fling state, handled like yaw inertia but stopped at 0 and restScrollAngle.
     */
    private boolean scrollInertia;
    private int scrollInertiaFrame;
    private int scrollInertiaFrames;
    private float scrollInertiaDecel;
    private float scrollSpeed;
    private float scrollStartSpeed;

    // --- Bounce (Elastic) ---
    private boolean bouncing = false;
    /**
     * Phases 0..3: each is a fall back to restScrollAngle run by updateScroll in mode TILT, and
     * phases 0 to 2 are each followed by a smaller rise run by updateBounce in mode HORIZONTAL.
     */
    private int bouncePhase = 0;
    private int bounceFrame = 0;
    private int bounceFrameCount;
    /**
     * Frame lengths of the three rises (8, 4 and 2 from resetCameraState); they also size the
     * falls that follow them.
     */
    private float bounceDuration0;
    private float bounceDuration1;
    private float bounceDuration2;
    private float bounceOffset;
    private float bounceMaxOffset;
    /**
     * Angle each fall starts from; updateBounce stores the peak of each rise here.
     */
    private float bounceStartAngle;
    private float bounceAccel;

    // --- Animation/Transition ---
    private boolean edgeReached = false;
    private int animFrame;
    private int animFrameCount;
    private int scrollFrameCount;
    /**
     * Easing input in degrees, 0..90; the morph weight is its sine, so 90 means the morph is
     * complete.
     */
    private float animProgressAngle;
    private float animStepAngle;
    private int resetFrame;
    private int resetFrameCount;
    private float resetStepAngle;
    private float resetStepPitch;
    private int returnFrame;
    private int returnFrameCount;

    // --- Transition Step Values ---
    private float scrollStep;
    private float eyeZStep;
    private float eyeYStep;
    private float centerYStep;
    private float yawStep;
    private float fovStep;
    private float pitchStep;
    private float returnFovStep;
    /**
     * Steps for the pinch transition, applied for returnFrameCount frames by updateReturn.
     */
    private float returnEyeZStep;
    private float returnEyeYStep;
    private float returnCenterYStep;
    private float returnScrollStep;

    // --- Pinch ---
    private float scaleBase;
    private float scaleCurrent;
    float lastScaleFactor = 0.0F;
    float scaleAccum = 0.0F;
    float lastScaleAccum = 0.0F;

    /**
     * Pinch handling acts only in the unrolled view; every callback runs inside onTouch, under the
     * same lock as drawFrame.
     */
    ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener()
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            // Outside the unrolled view the event is ignored.
            if(mode != MODE_HORIZONTAL)
                return false;
            // Resetting the reference to 1 makes each event add (factor - 1) * 5, because the
            // detector reports the change since the previous event; factor 1.04 adds 0.2.
            lastScaleFactor = 1.0F;
            float currentScale = detector.getScaleFactor();
            scaleAccum += (currentScale - lastScaleFactor) * 5.0F;
            scaleCurrent = scaleCurrent + (currentScale - lastScaleFactor) * 5.0F;
            // A switch needs a neutral zoom (scaleBase exactly 1) and a 0.2 move; after a gesture
            // ends zoomed, scaleBase keeps that value and no switch fires.
            if(scaleBase == 1.0F && (mode == MODE_HORIZONTAL || mode == MODE_IDLE) && Math.abs(scaleCurrent - scaleBase) >= 0.2F)
            {
                if(mode == MODE_IDLE && scaleCurrent > scaleBase)
                {
                    returnScrollStep = (restScrollAngle - scrollAngle) / returnFrameCount;
                    returnEyeYStep = (maxEyeY - eyeY) / returnFrameCount;
                    returnEyeZStep = (minEyeX - eyeZ) / returnFrameCount;
                    returnCenterYStep = (maxCenterY - centerY) / returnFrameCount;
                    returnFovStep = (maxFov - currentFov) / returnFrameCount;
                    animStepAngle = 90.0F / returnFrameCount;
                    returnFrame = 0;
                    mode = MODE_RETURN;
                    returnFrame = 0;
                } else
                if(mode == MODE_HORIZONTAL && scaleCurrent < scaleBase)
                {
                    // Pinching in from neutral, e.g. one event with factor 0.96 giving -0.2,
                    // starts the roll back to idle with the same steps as a double tap, including
                    // the pitch step.
                    mode = MODE_ALIGN;
                    animFrame = 0;
                    animStepAngle = 90.0F / animFrameCount;
                    scrollStep = -scrollAngle / animFrameCount;
                    eyeZStep = (cameraZBase - eyeZ) / animFrameCount;
                    eyeYStep = (eyeYBase - eyeY) / animFrameCount;
                    centerYStep = (centerYBase - centerY) / animFrameCount;
                    yawStep = -yawAngle / animFrameCount;
                    fovStep = (currentFov - startFov) / animFrameCount;
                    pitchStep = (finalPitch - pitchAngle) / animFrameCount;
                }
            }
            // Clamps the zoom to 1..9 and maps it onto eyeZ: 1 leaves eyeZ at minEyeX and 9 moves
            // it 0.1 further along -z, with -0.35 as a floor. This runs on every accepted event,
            // including the one that started the align.
            if(scaleAccum < 1.0F)
                scaleAccum = 1.0F;
            if(scaleAccum > 9.0F)
                scaleAccum = 9.0F;
            eyeZ = minEyeX - (scaleAccum - 1.0F) * 0.1F / 8.0F;
            if(eyeZ < -0.35F)
                eyeZ = -0.35F;
            // Keeps the eye on the line the current scroll angle sets, the same relation the drag
            // code uses.
            eyeY = (float) (-eyeZ * Math.tan(scrollAngle * Math.PI / 180.0));
            lastScaleFactor = currentScale;
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector)
        {
            // Returning false stops the detector from starting a gesture outside the unrolled
            // view.
            if(mode != MODE_HORIZONTAL)
                return false;
            Log.e("DEBUG", "onScaleBegin ");
            // Resumes from the zoom the previous gesture ended at rather than from neutral.
            scaleAccum = lastScaleAccum;
            lastScaleFactor = 1.0F;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector)
        {
            Log.e("DEBUG", "onScaleEnd ");
            // Stores the final zoom and makes it the new base, which then governs the mode-switch
            // check in onScale.
            lastScaleAccum = scaleAccum;
            scaleBase = lastScaleAccum;
            scaleCurrent = scaleBase;
        }
    };

    /**
     * Only the double-tap detector and mesh are built here; the scale detector, camera values and
     * listener wait for getTouchListener, and the vertex sets for allocateFrameBuffers.
     */
    public VideoRenderCylinder(Context context, FishEyeInfo viewport)
    {
        this.context = context;
        gestureDetector = new GestureDetector(this.context, new sfvGestrue());
        this.viewport = viewport;
        mesh = new SphereMesh();
    }

    public MyVector getCameraState()
    {
        MyVector state = new MyVector();
        state.alon = pitchAngle;
        state.alat = yawAngle;
        // dis reports eyeZ, the camera's z position.
        state.dis = eyeZ;
        return state;
    }

    /**
     * Builds the three vertex sets and the plane buffers once; width is the visible width and
     * stride the row length in bytes. It also calls GL, so it has to run on the thread that owns
     * the context.
     */
    public void allocateFrameBuffers(int width, int height, int stride)
    {
        int i;
        // A second call is ignored, so later size changes are not picked up.
        if(initialized)
            return;

        frameHeight = height;
        frameWidth = stride;
        // The stride, not the width, sizes the planes, so each row keeps its padding.
        yuvSize = frameWidth * height;
        yPlane2 = new byte[yuvSize];
        uPlane2 = new byte[yuvSize / 4];
        vPlane = new byte[yuvSize / 4];

        // Every slot is filled with a fresh object before the loops below write through uv and
        // xyz.
        for(i = 0; i < sourceVertices.length; i++)
            sourceVertices[i] = new ShaderUtils.VertexData();

        for(i = 0; i < currentVertices.length; i++)
            currentVertices[i] = new ShaderUtils.VertexData();

        for(i = 0; i < targetVertices.length; i++)
            targetVertices[i] = new ShaderUtils.VertexData();

        // The mesh stores three position floats and two texture floats per vertex; both arrays are
        // read at the same index i.
        for(i = 0; i < vertexCount; i++)
        {
            sourceVertices[i].uv[0] = mesh.texCoordArray[i * 2];
            sourceVertices[i].uv[1] = mesh.texCoordArray[i * 2 + 1];
            sourceVertices[i].xyz[0] = mesh.vertexArray[i * 3];
            sourceVertices[i].xyz[1] = mesh.vertexArray[i * 3 + 1];
            sourceVertices[i].xyz[2] = mesh.vertexArray[i * 3 + 2];
        }

        // Current starts as an exact copy so vertices outside the crop loop still have valid data.
        for(i = 0; i < sourceVertices.length; i++)
        {
            currentVertices[i].xyz[0] = sourceVertices[i].xyz[0];
            currentVertices[i].xyz[1] = sourceVertices[i].xyz[1];
            currentVertices[i].xyz[2] = sourceVertices[i].xyz[2];
            currentVertices[i].uv[0] = sourceVertices[i].uv[0];
            currentVertices[i].uv[1] = sourceVertices[i].uv[1];
        }

        // Crop the texture coordinates to the visible part of the frame
        for(i = 0; i < mesh.stripStart + mesh.stripCount; i++)
        {
            // Maps mesh UVs into the frame minus the crop margins and row padding. With width and
            // stride 1000 and left and right 100, u 0..1 becomes 0.1..0.9. Vertices past
            // stripStart + stripCount keep the mesh UVs.
            currentVertices[i].uv[0] = (float)viewport.left / (float)stride + sourceVertices[i].uv[0] * ((float)width - (float)viewport.left - (float)viewport.right) / (float)stride;
            // Same mapping for v without stride padding: height 800 with top and bottom 40 turns v
            // 0..1 into 0.05..0.95.
            currentVertices[i].uv[1] = (float)viewport.top / (float)height + sourceVertices[i].uv[1] * ((float)height - (float)viewport.top - (float)viewport.bottom) / (float)height;
        }

        // Target inherits the cropped UVs here; only its strip positions change below.
        for(i = 0; i < currentVertices.length; i++)
        {
            targetVertices[i].xyz[0] = currentVertices[i].xyz[0];
            targetVertices[i].xyz[1] = currentVertices[i].xyz[1];
            targetVertices[i].xyz[2] = currentVertices[i].xyz[2];
            targetVertices[i].uv[0] = currentVertices[i].uv[0];
            targetVertices[i].uv[1] = currentVertices[i].uv[1];
        }

        // Project the strip vertices onto a cylinder of radius 0.5
        for(i = 0; i < mesh.stripCount; i++)
        {
            // Scales the point within the xy plane to distance 0.5 from the z axis: (0.6, 0.8) has
            // length 1 and becomes (0.3, 0.4), while (0.3, 0.4) stays put.
            targetVertices[mesh.stripStart + i].xyz[0] = sourceVertices[mesh.stripStart + i].xyz[0] * 0.5F / (float)Math.hypot(sourceVertices[mesh.stripStart + i].xyz[0], sourceVertices[mesh.stripStart + i].xyz[1]);
            targetVertices[mesh.stripStart + i].xyz[1] = sourceVertices[mesh.stripStart + i].xyz[1] * 0.5F / (float)Math.hypot(sourceVertices[mesh.stripStart + i].xyz[0], sourceVertices[mesh.stripStart + i].xyz[1]);
            targetVertices[mesh.stripStart + i].xyz[2] = 0.24905F + sourceVertices[mesh.stripStart + i].xyz[2];
        }

        // The first upload is the target set, so before any animation the cylinder (idle) shape is
        // drawn.
        for(i = 0; i < targetVertices.length; i++)
        {
            interleavedVertices[i * 5 + 0] = targetVertices[i].xyz[0];
            interleavedVertices[i * 5 + 1] = targetVertices[i].xyz[1];
            interleavedVertices[i * 5 + 2] = targetVertices[i].xyz[2];
            interleavedVertices[i * 5 + 3] = targetVertices[i].uv[0];
            interleavedVertices[i * 5 + 4] = targetVertices[i].uv[1];
        }

        // Direct buffers handed to glTexImage2D every frame; sizes follow the 4:2:0 layout, a
        // quarter of yuvSize for each chroma plane.
        yPlane = BufferUtils.allocateBuffer(yuvSize);
        uPlane = BufferUtils.allocateBuffer(yuvSize / 4);
        vBuffer = BufferUtils.allocateBuffer(yuvSize / 4);

        // Allocates 16-bit depth storage (GL_RENDERBUFFER, GL_DEPTH_COMPONENT16) at stride by
        // height for whatever renderbuffer is currently bound.
        GLES20.glRenderbufferStorage(36161, 33189, frameWidth, height);
        // drawFrame returns at once until this flag is set.
        initialized = true;
    }

    /**
     * Runs one frame: steps the animation for the current mode, applies inertia, uploads the three
     * planes, builds projection and view, uploads the vertices and draws. The matrix arrays are
     * caller-owned scratch that is overwritten.
     */
    public void drawFrame(GL10 gl, float[] projectMatrix, float[] viewMatrix, float[] mvpMatrix,
                          float aspectRatio, float frustumSize, int positionAttr, int texCoordAttr, int mvpHandle,
                          int[] yTextureId, int yUniformHandle, int[] uTextureId, int uUniformHandle,
                          int[] vTextureId, int vUniformHandle) {
        // Shares the lock with onTouch, so camera fields and mode cannot change halfway through a
        // frame.
        synchronized (this) {
            if (!initialized) {
                return;
            }
            // The checks run in order on the live mode, so a handler that switches mode can let a
            // later one run in the same frame: updateScroll ending in mode 5 during a bounce is
            // followed at once by updateBounce, and one ending in mode 6 by updateSnap.
            if (mode == 4) {
                updateScroll();
            }
            if (mode == 5 && bouncing) {
                updateBounce();
            }
            if (mode == 6) {
                updateSnap();
            }
            if (mode == 7) {
                updateReturn();
            }
            if (mode == 8) {
                updateReset();
            }

            // Inertia runs in every mode, after the animation step.
            updateInertia();
            bindYuvTextures(yTextureId, yUniformHandle, uTextureId, uUniformHandle, vTextureId, vUniformHandle);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            // 16384 is GL_COLOR_BUFFER_BIT; only colour is cleared.
            GLES20.glClear(16384);
            Matrix.setIdentityM(projectMatrix, 0);
            // The field of view comes from currentFov, which animations move between startFov (30)
            // and maxFov (60); near is the frustumSize argument and far is 10.
            Matrix.perspectiveM(projectMatrix, 0, currentFov, aspectRatio, frustumSize, 10.0f);
            Matrix.setIdentityM(viewMatrix, 0);

            // Camera position, target and up vector
            Matrix.setLookAtM(viewMatrix, 0,
                    0.0f, eyeY, eyeZ,
                    0.0f, centerY, centerZ,
                    upX, upY, upZ);

            // Rotations are applied after setLookAtM, so the mesh is turned by yaw about its z
            // axis, then by pitch about x, before the camera transform.
            Matrix.rotateM(viewMatrix, 0, -pitchAngle, 1.0f, 0.0f, 0.0f);
            Matrix.rotateM(viewMatrix, 0, 0.0f, 0.0f, 1.0f, 0.0f);
            Matrix.rotateM(viewMatrix, 0, -yawAngle, 0.0f, 0.0f, 1.0f);
            // The shader gets projection times view; the mesh has no separate model matrix.
            Matrix.multiplyMM(mvpMatrix, 0, projectMatrix, 0, viewMatrix, 0);
            GLES20.glUniformMatrix4fv(mvpHandle, 1, false, mvpMatrix, 0);
            // Must come before the attribute arrays are enabled and before the draw calls, which
            // read from the buffer bound here.
            uploadVertices(positionAttr, texCoordAttr);
            GLES20.glEnableVertexAttribArray(positionAttr);
            GLES20.glEnableVertexAttribArray(texCoordAttr);
            // In idle and reset only the strip is drawn (GL_TRIANGLE_STRIP), starting 584 vertices
            // in; other modes draw the first stripStart vertices as a GL_TRIANGLE_FAN plus the
            // whole strip.
            if (mode == 0 || mode == 8) {
                GLES20.glDrawArrays(5, mesh.stripStart + 584, mesh.stripCount - 584);
            } else {
                GLES20.glDrawArrays(6, 0, mesh.stripStart);
                GLES20.glDrawArrays(5, mesh.stripStart, mesh.stripCount);
            }
            // Frees the buffer uploadVertices made this frame, then unbinds GL_ARRAY_BUFFER, so
            // each frame uploads anew.
            GLES20.glDeleteBuffers(1, vertexBufferIds, 0);
            GLES20.glBindBuffer(34962, 0);
            GLES20.glDisableVertexAttribArray(positionAttr);
            GLES20.glDisableVertexAttribArray(texCoordAttr);
        }
    }

    /**
     * Copies interleavedVertices into a new native-order direct buffer, uploads it to a newly
     * generated GL_ARRAY_BUFFER and points both attributes into it. It leaves the buffer bound for
     * the draw calls, and drawFrame deletes it afterwards.
     */
    private void uploadVertices(int positionAttr, int texCoordAttr)
    {
        ByteBuffer bb = ByteBuffer.allocateDirect(interleavedVertices.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer verticeBuffer = bb.asFloatBuffer();
        verticeBuffer.put(interleavedVertices);
        ((Buffer) verticeBuffer).flip();
        vertexBufferIds = new int[1];
        GLES20.glGenBuffers(1, vertexBufferIds, 0);
        vertexBufferId = vertexBufferIds[0];
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
        // limit() counts floats, so times 4 gives bytes: 2556 vertices * 5 floats * 4 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, verticeBuffer.limit() * 4, verticeBuffer, GLES20.GL_STATIC_DRAW);
        // Both attributes share the 20-byte stride; position is three floats at offset 0 and
        // texture is two floats at byte 12.
        GLES20.glVertexAttribPointer(positionAttr, 3, GLES20.GL_FLOAT, false, STRIDE, 0);
        GLES20.glVertexAttribPointer(texCoordAttr, 2, GLES20.GL_FLOAT, false, STRIDE, 12);
    }

    /**
     * Uploads the Y, U and V planes as single-channel GL_LUMINANCE unsigned-byte textures on units
     * 0, 1 and 2, with linear filtering and clamp-to-edge, and points each sampler uniform at its
     * unit. The whole image is re-specified every frame.
     */
    private void bindYuvTextures(int[] yTextureId, int yUniformHandle, int[] uTextureId, int uUniformHandle, int[] vTextureId, int vUniformHandle) {
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, yTextureId[0]);
        GLES20.glTexImage2D(3553, 0, 6409, frameWidth, frameHeight, 0, 6409, 5121, yPlane);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glUniform1i(yUniformHandle, 0);
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, uTextureId[0]);
        // Chroma planes are half width and half height of the Y plane, matching the quarter-size
        // buffers.
        GLES20.glTexImage2D(3553, 0, 6409, frameWidth / 2, frameHeight / 2, 0, 6409, 5121, uPlane);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glUniform1i(uUniformHandle, 1);
        GLES20.glActiveTexture(33986);
        GLES20.glBindTexture(3553, vTextureId[0]);
        GLES20.glTexImage2D(3553, 0, 6409, frameWidth / 2, frameHeight / 2, 0, 6409, 5121, vBuffer);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glUniform1i(vUniformHandle, 2);
    }

    /**
     * Creates the tracker on the first event of a gesture and feeds it every event; the release
     * handler recycles it, so each gesture starts empty.
     */
    private void acquireVelocityTracker(MotionEvent event) {
        if (velocityTracker == null) {
            ViewConfiguration.get(context);
            maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Clears the field after recycle so the next event obtains a new tracker instead of reusing a
     * released one.
     */
    private void recycleVelocityTracker()
    {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Turns the horizontal per-event drag into yaw: with frameHeight 1080, 36 pixels give 36 * 90
     * / 1080 = 3 degrees.
     */
    private void applyYawDrag()
    {
        yawDelta = dragDeltaX * degreesPerPixelY;
        yawAngle = yawAngle + yawDelta;
        // Wraps by one turn: 359 + 5 = 364 becomes 4, and -362 becomes -2.
        if (yawAngle >= 360.0F) {
            yawAngle = yawAngle - 360.0F;
        }
        if (yawAngle < -360.0F) {
            yawAngle = yawAngle + 360.0F;
        }
    }

    /**
     * Double taps reach it through gestureDetector inside onTouch, so they run under the instance
     * lock.
     */
    class sfvGestrue extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // From idle, starts the 40-frame unroll: scroll goes 0 to 60 at 1.5 per frame and
            // pitch from 70 to 0 at -1.75 per frame, while the mesh morphs from cylinder to flat.
            // Double taps in other modes are ignored.
            if (mode == MODE_IDLE) {
                mode = MODE_RESET;
                resetFrameCount = 40;
                animStepAngle = 90.0f / resetFrameCount;
                resetFrame = 0;
                resetStepAngle = (restScrollAngle - scrollAngle) / resetFrameCount;
                resetStepPitch = (restPitchAngle - pitchAngle) / resetFrameCount;
            } else if (mode == MODE_HORIZONTAL) {
                // From the unrolled view, stops both inertias and starts the 20-frame roll back to
                // idle with steps toward the idle camera bases.
                yawInertia = false;
                scrollInertia = false;
                mode = MODE_ALIGN;
                animFrame = 0;
                animStepAngle = 90.0f / animFrameCount;
                scrollStep = -scrollAngle / animFrameCount;
                eyeZStep = (cameraZBase - eyeZ) / animFrameCount;
                eyeYStep = (eyeYBase - eyeY) / animFrameCount;
                centerYStep = (centerYBase - centerY) / animFrameCount;
                yawStep = -yawAngle / animFrameCount;
                fovStep = (currentFov - startFov) / animFrameCount;
                pitchStep = (finalPitch - pitchAngle) / animFrameCount;
            }
            return super.onDoubleTap(e);
        }
    }

    /**
     * Feeds every event to the double-tap detector, handles single-pointer drags and releases
     * itself, then passes the event to the scale detector.
     */
    class FishEyeOnTouchListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // Same lock as drawFrame, so every field write below is seen whole by the next frame.
            synchronized (VideoRenderCylinder.this) {
            float x = event.getX();
            float y = event.getY();

            lastTouchX = x;
            lastTouchY = y;
            dragSpeed = 0.01F;
            acquireVelocityTracker(event);
            VelocityTracker velocitytracker = velocityTracker;
            gestureDetector.onTouchEvent(event);
            // ACTION_DOWN stops yaw inertia, records the anchor for move deltas and clears
            // yawDelta, so a tap with no move cannot start inertia on release.
            if (event.getAction() == 0) {
                if (yawInertia) {
                    yawInertia = false;
                }
                prevTouchY = y;
                prevTouchX = x;
                yawDelta = 0.0F;
                return true;
            }
            // Only ACTION_MOVE with one pointer drags; two-finger moves are left to the scale
            // detector.
            if (event.getAction() == 2 && event.getPointerCount() == 1) {
                tapPending = false;
                longPressPending = false;
                dragDeltaX = x - prevTouchX;
                dragDeltaY = y - prevTouchY;

                Log.e("DEBUG", "ACTION_MOVE   m_cur_modeview_state" + mode);
                if (mode == MODE_IDLE) {
                    // In idle the dominant axis decides: horizontal drags turn yaw, vertical ones
                    // tilt pitch.
                    if (Math.abs(dragDeltaX) > Math.abs(dragDeltaY)) {
                        applyYawDrag();
                    } else {
                        yawDelta = 0.0F;
                        // Pitch uses three quarters of the vertical rate: with frameWidth 1920, 64
                        // pixels give 64 * 90 / 1920 * 0.75 = 2.25 degrees, then clamped to
                        // 60..80.
                        pitchDelta = dragDeltaY * degreesPerPixelX * 0.75F;
                        pitchAngle = pitchAngle + pitchDelta;
                        if (pitchAngle < 60F) {
                            pitchAngle = 60F;
                        } else if (pitchAngle > 80F) {
                            pitchAngle = 80F;
                        }
                    }
                } else if (mode == MODE_HORIZONTAL) {
                    // In the unrolled view vertical drags scroll at the full rate (64 pixels at
                    // frameWidth 1920 give 3 degrees), clamped to 0..scrollLimit, and horizontal
                    // drags still turn yaw.
                    scrollDelta = dragDeltaY * degreesPerPixelX;
                    scrollAngle = scrollAngle + scrollDelta;
                    if (scrollAngle < 0F) {
                        scrollAngle = 0F;
                    }
                    if (scrollAngle > scrollLimit) {
                        scrollAngle = scrollLimit;
                    }
                    // Past the rest angle the eye stays where it sits at rest and only the look-at
                    // target follows the drag.
                    if (scrollAngle > restScrollAngle) {
                        eyeZ = minEyeX;
                        eyeY = (float) (-minEyeX * Math.tan((((double) restScrollAngle * Math.PI) / 180D)));
                        centerY = (float) (Math.tan((((double) scrollAngle * Math.PI) / 180D)) * 0.5D);
                        // From 90 degrees the tangent would turn negative, so the target stays at
                        // height 0.5 and moves along z by (0.5 - eyeY) * tan(scrollAngle - 90);
                        // the up vector flips so the image does not turn over.
                        if (scrollAngle >= 90F) {
                            centerY = 0.5F;
                            centerZ = (float) ((double) eyeZ + (double) (0.5F - eyeY) * Math.tan((((double) (scrollAngle - 90F) * Math.PI) / 180D)));
                        } else {
                            centerZ = -0.5F;
                        }
                        if (scrollAngle >= 90F) {
                            upY = -1F;
                        } else {
                            upY = 1F;
                        }
                    } else {
                        // Below the rest angle eye height and target height both follow the
                        // tangent of the scroll angle.
                        eyeZ = minEyeX;
                        eyeY = (float) (-minEyeX * Math.tan((((double) scrollAngle * Math.PI) / 180D)));
                        centerY = (float) (Math.tan((((double) scrollAngle * Math.PI) / 180D)) * 0.5D);
                    }
                    applyYawDrag();
                }
            } else if (event.getAction() == 1) {
                // ACTION_UP: velocities are read in pixels per second before the tracker is
                // released.
                velocitytracker.computeCurrentVelocity(1000, maxFlingVelocity);
                xVelocity = velocitytracker.getXVelocity();
                yVelocity = velocitytracker.getYVelocity();
                recycleVelocityTracker();
                if (mode == MODE_IDLE) {
                    yawStartSpeed = 0F;
                    // Only a last move of more than 2 degrees starts yaw inertia; slower releases
                    // leave yawStartSpeed at 0.
                    if (Math.abs(yawDelta) > 2F) {
                        yawStartSpeed = yawDelta;
                        if (yawDelta > 0F) {
                            // Picks a deceleration that brings the speed to plus or minus 0.4
                            // after yawInertiaFrames: yawDelta 10 gives (0.4 - 10) / 40 = -0.24
                            // per frame.
                            yawInertiaDecel = (0.4F - yawDelta) / yawInertiaFrames;
                        } else {
                            yawInertiaDecel = (-0.4F - yawDelta) / yawInertiaFrames;
                        }
                        yawInertia = true;
                        scrollInertia = false;
                    }
                    yawInertiaFrame = 0;
                }
                if (mode == MODE_HORIZONTAL) {
                    yawStartSpeed = 0F;
                    if (Math.abs(yawDelta) > 2F) {
                        yawStartSpeed = yawDelta;
                        if (yawDelta > 0F) {
                            yawInertiaDecel = (0.4F - yawDelta) / yawInertiaFrames;
                        } else {
                            yawInertiaDecel = (-0.4F - yawDelta) / yawInertiaFrames;
                        }
                        yawInertia = true;
                    } else {
                        yawInertia = false;
                    }
                    // Scroll inertia needs a release strictly between 0 and the rest angle and at
                    // least 200 px/s; the speed then changes from scrollDelta by 0.25 in total
                    // over scrollInertiaFrames, in the direction of yVelocity.
                    if (scrollAngle < restScrollAngle && scrollAngle > 0F && Math.abs(yVelocity) >= 200F) {
                        scrollStartSpeed = scrollDelta;
                        if (yVelocity > 0F) {
                            scrollInertiaDecel = 0.25F / scrollInertiaFrames;
                        } else {
                            scrollInertiaDecel = -0.25F / scrollInertiaFrames;
                        }
                        scrollInertia = true;
                    } else {
                        scrollInertia = false;
                    }
                    yawInertiaFrame = 0;
                    scrollInertiaFrame = 0;
                    // Released past rest: the scroll is pulled back over scrollFrameCount frames;
                    // from 110 that is (60 - 110) / 10 = -5 per frame.
                    if (scrollAngle > restScrollAngle) {
                        mode = MODE_TILT;
                        animFrame = 0;
                        scrollStep = (restScrollAngle - scrollAngle) / scrollFrameCount;
                        // At the limit, yaw inertia stops and pitchStep is computed now; the align
                        // that updateScroll chains into reuses this pitchStep.
                        if (scrollAngle >= scrollLimit) {
                            edgeReached = true;
                            yawInertia = false;
                            pitchStep = (finalPitch - pitchAngle) / animFrameCount;
                        } else if (yVelocity >= 300F) {
                            bouncing = true;
                            bouncePhase = 0;
                            bounceAccel = 10F;
                            bounceMaxOffset = Math.abs(restScrollAngle - scrollAngle);
                            // Frames for the first fall: from 80 the offset max is 20, giving
                            // int(sqrt(20 * 2 / 10) * 5) + 1 = 11 frames.
                            bounceFrameCount = (int) (Math.sqrt(bounceMaxOffset * 2.0F / bounceAccel) * 5D) + 1;
                            bounceFrame = 0;
                            bounceStartAngle = scrollAngle;
                        }
                    }
                }
            }
            // The anchor moves to this event so the next move measures only the newest motion.
            prevTouchY = y;
            prevTouchX = x;
            scaleDetector.onTouchEvent(event);
            return true;
            }
        }
    }

    /**
     * Built once on first request; that request also gives every camera field its start value,
     * which drawFrame needs (currentFov, for example, is 0 until then).
     */
    public View.OnTouchListener getTouchListener()
    {
        if(touchListener == null)
        {
            scaleDetector = new ScaleGestureDetector(context, scaleListener);
            resetCameraState();
            touchListener = new FishEyeOnTouchListener();
        }
        return touchListener;
    }

    // Starts the animation back to the idle view; returns true only when already idle
    public boolean tryStartSnap()
    {
        // Rolls back to idle the same way a double tap does in the unrolled view, including the
        // pitch step; e.g. yaw 45 gives a yaw step of -2.25 over 20 frames.
        if(activePointerId == -1 && mode != MODE_IDLE)
        {
            yawInertia = false;
            scrollInertia = false;
            mode = MODE_ALIGN;
            animFrame = 0;
            scrollStep = -scrollAngle / animFrameCount;
            eyeZStep = (cameraZBase - eyeZ) / animFrameCount;
            eyeYStep = (eyeYBase - eyeY) / animFrameCount;
            centerYStep = (centerYBase - centerY) / animFrameCount;
            yawStep = -yawAngle / animFrameCount;
            fovStep = (currentFov - startFov) / animFrameCount;
            animStepAngle = 90.0F / animFrameCount;
            pitchStep = (finalPitch - pitchAngle) / animFrameCount;
            return false;
        }
        return activePointerId == -1 && mode == MODE_IDLE;
    }

    // 重置所有相机参数到初始状态
    private void resetCameraState()
    {
        // The three bounce rise lengths in frames, from largest to smallest.
        bounceDuration0 = 8.0F;
        bounceDuration1 = 4.0F;
        bounceDuration2 = 2.0F;
        scaleBase = 1.0F;
        lastScaleAccum = 1.0F;
        scaleAccum = 1.0F;
        scaleCurrent = 1.0F;
        zoomLocked = false;
        returnFrameCount = 20;
        animFrameCount = 20;
        scrollFrameCount = 10;
        yawInertiaFrames = 40;
        scrollInertiaFrames = 15;
        scrollLimit = 110.0F;
        // Drag rates come from the frame size stored by allocateFrameBuffers, not from the view
        // size.
        viewWidth = frameWidth;
        viewHeight = frameHeight;
        degreesPerPixelX = 90.0F / viewWidth;
        degreesPerPixelY = 90.0F / viewHeight;
        touchScaleY = 2.0F / viewHeight;
        mode = MODE_IDLE;
        pitchAngle = 60.0F;
        yawAngle = 0.0F;
        scrollAngle = 0.0F;
        dragSpeed = 0.02F;
        upX = 0.0F;
        upY = 1.0F;
        upZ = 0.0F;
        cylinderArcAngle = 180.0F;
        maxFov = 60.0F;
        startFov = 30.0F;
        currentFov = startFov;
        rotateSpeed = 0.02F;
        eyeXOffset = 0.0F;
        // 90 - 60 / 2 = 60 degrees, which becomes the rest scroll angle.
        baseTiltAngle = 90.0F - maxFov / 2.0F;
        restScrollAngle = baseTiltAngle;
        restPitchAngle = 0.0F;
        defaultPitch = 70.0F;
        // With a 180-degree arc, sin(90) * 0.5 / tan(15) - cos(90) * 0.5 is about 0.5 / 0.268 =
        // 1.866, the distance at which a point 0.5 off axis sits at the edge of a 30-degree field.
        baseDistance = (float) (Math.sin(cylinderArcAngle * Math.PI / 360.0) * 0.5 / Math.tan(startFov * Math.PI / 360.0)
                - Math.cos(cylinderArcAngle * Math.PI / 360.0) * 0.5);
        finalPitch = 60.0F;
        // The idle eye sits one fifth further out, about 2.239.
        cameraZBase = baseDistance + baseDistance / 5.0F;
        // Overrides the 60 set above, so pitch starts at 70.
        pitchAngle = defaultPitch;
        eyeYBase = 0.0F;
        centerZBase = -0.5F;
        centerYBase = 0.0F;
        eyeX = 0.0F;
        eyeY = eyeYBase;
        eyeZ = cameraZBase;
        centerX = 0.0F;
        centerY = centerYBase;
        centerZ = centerZBase;
        // -0.5 * cos(90 degrees) is about 0, so the unrolled eye sits at the origin in z.
        minEyeX = (float) (Math.cos(cylinderArcAngle * Math.PI / 360.0) * -0.5);
        maxEyeY = (float) (Math.cos(cylinderArcAngle * Math.PI / 360.0) * 0.5 * Math.tan(baseTiltAngle * Math.PI / 180.0));
        nearCenterZ = -0.5F;
        // tan(60) * 0.5 is about 0.866, the same centre height the drag code gives at the rest
        // angle.
        maxCenterY = (float) (Math.tan(baseTiltAngle * Math.PI / 180.0) * 0.5);
        // Tilt of the line from the idle eye to the unrolled eye; updateReset uses it to raise
        // eyeY along with the move.
        verticalTiltAngle = (float) Math.atan(maxEyeY / (cameraZBase - minEyeX));
        yawOffset = 0.0F;
        pitchOffset = 0.0F;
        animProgressAngle = 0.0F;
    }

    // --- Update Methods ---

    private void updateYawInertia() {
        // Once the frame count is reached the speed is not recomputed, so yaw keeps turning at the
        // last speed (plus or minus 0.4 per frame) until a touch-down clears the flag.
        if (yawInertia) {
            if (yawInertiaFrame < yawInertiaFrames) {
                yawInertiaFrame++;
                if (yawInertia && yawInertiaDecel != 0.0f) {
                    // Linear ramp: start 10 with deceleration -0.24 gives 9.76 on frame 1 and 0.4
                    // on frame 40.
                    yawSpeed = yawStartSpeed + yawInertiaDecel * yawInertiaFrame;
                }
            }
            if (yawSpeed != 0.0f) {
                yawAngle = yawAngle + yawSpeed;
                if (yawAngle >= 360.0f) {
                    yawAngle = yawAngle - 360.0f;
                }
                if (yawAngle < -360.0f) {
                    yawAngle = yawAngle + 360.0f;
                }
            }
        }
    }

    private void updateScrollInertia() {
        // Scroll inertia pauses while a bounce runs.
        if (scrollInertia && !bouncing) {
            if (scrollInertiaFrame < scrollInertiaFrames) {
                scrollInertiaFrame++;
                if (scrollInertia && scrollInertiaDecel != 0.0f) {
                    // Start 3 with deceleration 0.25 / 15 gives about 3.017 on frame 1 and 3.25 on
                    // frame 15, then stays there.
                    scrollSpeed = scrollStartSpeed + scrollInertiaDecel * scrollInertiaFrame;
                }
            }
            if (scrollSpeed != 0.0f) {
                scrollAngle = scrollAngle + scrollSpeed;
                // Leaving 0..restScrollAngle clamps the angle and ends the fling, so it cannot
                // push the view past rest.
                if (scrollAngle < 0.0f || scrollAngle > restScrollAngle) {
                    scrollInertia = false;
                    if (scrollAngle < 0.0f) {
                        scrollAngle = 0.0f;
                    }
                    if (scrollAngle > restScrollAngle) {
                        scrollAngle = restScrollAngle;
                    }
                }
                // Same eye and target relation as a drag below the rest angle.
                eyeZ = minEyeX;
                eyeY = (float) (-minEyeX * Math.tan(((double) scrollAngle * Math.PI) / 180.0));
                centerY = (float) (Math.tan(((double) scrollAngle * Math.PI) / 180.0) * 0.5D);
            }
        }
    }

    /**
     * 双击后从卷曲视图展开到平铺视图的动画
     */
    private void updateReset() {
        // The first call starts the easing from zero; each later call adds animStepAngle, 2.25
        // degrees with 40 frames.
        if (resetFrame == 0) {
            animProgressAngle = 0.0F;
        }
        resetFrame++;
        // Advance scroll and pitch angles toward rest targets
        scrollAngle = scrollAngle + resetStepAngle;
        // Adding the steps each frame moves scroll and pitch toward their rest values; the last
        // frame snaps to them exactly.
        pitchAngle = pitchAngle + resetStepPitch;

        // On the last frame the mode becomes HORIZONTAL and the morph is forced to 90 degrees, so
        // the mesh ends exactly on the source shape.
        if (resetFrame >= resetFrameCount) {
            // Transition complete — snap to rest state
            mode = MODE_HORIZONTAL;
            scrollAngle = restScrollAngle;
            pitchAngle = restPitchAngle;
            animProgressAngle = 90F;
        } else {
            animProgressAngle = animProgressAngle + animStepAngle;
        }

        // Interpolate vertices using sine easing from target to source
        for (int i = 0; i < mesh.stripStart + mesh.stripCount; i++) {
            // Blends from cylinder toward flat with weight sin(progress): 0 is the cylinder, 90
            // the flat mesh. Only positions change; UVs keep their cropped values.
            currentVertices[i].xyz[0] = targetVertices[i].xyz[0] + (sourceVertices[i].xyz[0] - targetVertices[i].xyz[0]) * (float) Math.sin(((double) animProgressAngle * Math.PI) / 180.0);
            currentVertices[i].xyz[1] = targetVertices[i].xyz[1] + (sourceVertices[i].xyz[1] - targetVertices[i].xyz[1]) * (float) Math.sin(((double) animProgressAngle * Math.PI) / 180.0);
            currentVertices[i].xyz[2] = targetVertices[i].xyz[2] + (sourceVertices[i].xyz[2] - targetVertices[i].xyz[2]) * (float) Math.sin(((double) animProgressAngle * Math.PI) / 180.0);
        }

        // Pack vertices + UVs into interleaved VBO layout
        for (int i = 0; i < currentVertices.length; i++) {
            interleavedVertices[i * 5 + 0] = currentVertices[i].xyz[0];
            interleavedVertices[i * 5 + 1] = currentVertices[i].xyz[1];
            interleavedVertices[i * 5 + 2] = currentVertices[i].xyz[2];
            interleavedVertices[i * 5 + 3] = currentVertices[i].uv[0];
            interleavedVertices[i * 5 + 4] = currentVertices[i].uv[1];
        }

        // Update camera parameters via linear mapping from scroll progress
        float deploy = (cameraZBase - minEyeX) * scrollAngle / baseTiltAngle;
        // The eye travels from cameraZBase to minEyeX in proportion to scroll over the rest angle:
        // scroll 30 gives deploy about 1.12 and eyeZ about 1.12.
        eyeXOffset = cameraZBase - deploy;
        eyeZ = eyeXOffset;
        eyeY = (float) (deploy * Math.tan(((double) verticalTiltAngle * Math.PI) / 180.0));
        // Field of view rises with the eye travel, e.g. 30 + 1.12 * 30 / 2.239 = 45 at scroll 30,
        // reaching 60 at rest.
        currentFov = startFov + deploy * (maxFov - startFov) / (cameraZBase - minEyeX);
        centerY = (float) (Math.tan(((double) scrollAngle * Math.PI) / 180.0) * 0.5);

        // Clamp values within valid limits
        if (eyeY > maxEyeY) {
            eyeY = maxEyeY;
        }
        // Clamps stop the camera overshooting the unrolled pose, and when eyeZ passes minEyeX all
        // three are set to their end values together.
        if (currentFov > maxFov) {
            currentFov = maxFov;
        }
        if (eyeZ < minEyeX) {
            eyeZ = minEyeX;
            eyeY = maxEyeY;
            currentFov = maxFov;
        }
    }

    /**
     * 滚动角度回到静止位置，或按阶段执行回弹
     */
    private void updateScroll() {
        // Without a bounce, moves the scroll angle by scrollStep for scrollFrameCount frames and
        // then returns to the unrolled view or, after a limit release, chains into the align. With
        // a bounce it runs the fall half of the current phase.
        if (!bouncing) {
            // Normal frame: advance scroll angle
            scrollAngle = scrollAngle + scrollStep;
            // Above 90 degrees the tangent is negative, so the target is parked at height 0.5 and
            // moved along z instead: scroll 100 gives centerZ = tan(10) * 0.5, about 0.088.
            centerY = (float) (Math.tan(((double) scrollAngle * Math.PI) / 180.0) * 0.5D);
            if (centerY < 0.0f) {
                centerY = 0.5f;
                centerZ = (float) (Math.tan(((double) (scrollAngle - 90.0f) * Math.PI) / 180.0) * 0.5);
            } else {
                centerZ = -0.5f;
            }
            // The up vector flips past 90 so the view does not turn upside down while over the
            // top.
            if (scrollAngle > 90.0f) {
                upY = -1.0f;
            } else {
                upY = 1.0f;
            }
            animFrame++;
            // After 10 frames the angle reaches restScrollAngle exactly, since the step was (rest
            // - start) / 10.
            if (animFrame >= scrollFrameCount) {
                mode = MODE_HORIZONTAL;
                // Past the limit: continue by returning to the idle view
                if (edgeReached) {
                    // The align steps are taken from the current pose; pitchStep is not set here
                    // and keeps the value the release handler computed.
                    mode = MODE_ALIGN;
                    animFrame = 0;
                    animStepAngle = 90.0f / animFrameCount;
                    scrollStep = -scrollAngle / animFrameCount;
                    eyeZStep = (cameraZBase - eyeZ) / animFrameCount;
                    eyeYStep = (eyeYBase - eyeY) / animFrameCount;
                    centerYStep = (centerYBase - centerY) / animFrameCount;
                    yawStep = -yawAngle / animFrameCount;
                    fovStep = (currentFov - startFov) / animFrameCount;
                }
            }
        } else {
            // --- Piecewise deceleration bounce phases ---

            if (bouncePhase == 0) {
                bounceFrame++;
                if (bounceFrame < bounceFrameCount) {
                    // Uniform acceleration with frames scaled by 1/5: offset is f * f / 25 * 10 /
                    // 2 = f * f / 5, so from 80 the offset reaches 20 on frame 10 and the angle
                    // lands on 60.
                    bounceOffset = (float) bounceFrame * bounceFrame / 25.0f * bounceAccel / 2.0f;
                    if (bounceOffset > bounceMaxOffset) {
                        bounceOffset = bounceMaxOffset;
                    }
                } else {
                    bounceOffset = bounceMaxOffset;
                }
                scrollAngle = bounceStartAngle - bounceOffset;
                centerY = (float) (Math.tan(((double) scrollAngle * Math.PI) / 180.0) * 0.5D);
                if (centerY < 0.0f) {
                    centerY = 0.5f;
                    centerZ = (float) (Math.tan(((double) (scrollAngle - 90.0f) * Math.PI) / 180.0) * 0.5);
                } else {
                    centerZ = -0.5f;
                }
                if (scrollAngle > 90.0f) {
                    upY = -1.0f;
                } else {
                    upY = 1.0f;
                }

                // The first fall done, the mode goes back to HORIZONTAL so updateBounce runs the
                // first rise; accel becomes (3.2 - 1.6) * 2 / 64 = 0.05 and the peak 1.6.
                if (bounceFrame >= bounceFrameCount) {
                    mode = MODE_HORIZONTAL;
                    bounceFrame = 0;
                    bounceAccel = (bounceDuration0 * 0.4f - bounceDuration0 * 0.2f) * 2.0f / (bounceDuration0 * bounceDuration0);
                    bounceMaxOffset = bounceDuration0 * 0.2f;
                }
            }

            // Second fall: with accel 0.05, 8 frames give 64 * 0.05 / 2 = 1.6, exactly the peak of
            // the previous rise, landing back on 60.
            if (bouncePhase == 1) {
                bounceFrame++;
                if (bounceFrame <= bounceDuration0) {
                    bounceOffset = (float) bounceFrame * bounceFrame * bounceAccel / 2.0f;
                    if (bounceOffset > bounceMaxOffset) {
                        bounceOffset = bounceMaxOffset;
                    }
                } else {
                    bounceOffset = bounceMaxOffset;
                }
                scrollAngle = bounceStartAngle - bounceOffset;
                centerY = (float) (Math.tan(((double) scrollAngle * Math.PI) / 180.0) * 0.5D);
                if (bounceFrame >= bounceDuration0) {
                    mode = MODE_HORIZONTAL;
                    bounceFrame = 0;
                    // Set up for the second rise: (1.2 - 0.8) * 2 / 16 = 0.05 again, peak 0.8.
                    bounceAccel = (bounceDuration1 * 0.3f - bounceDuration1 * 0.2f) * 2.0f / (bounceDuration1 * bounceDuration1);
                    bounceMaxOffset = bounceDuration1 * 0.2f;
                }
            }

            if (bouncePhase == 2) {
                bounceFrame++;
                if (bounceFrame < bounceDuration1) {
                    bounceOffset = (float) bounceFrame * bounceFrame * bounceAccel / 2.0f;
                    if (bounceOffset > bounceMaxOffset) {
                        bounceOffset = bounceMaxOffset;
                    }
                } else {
                    bounceOffset = bounceMaxOffset;
                }
                scrollAngle = bounceStartAngle - bounceOffset;
                centerY = (float) (Math.tan(((double) scrollAngle * Math.PI) / 180.0) * 0.5D);
                if (bounceFrame >= bounceDuration1) {
                    mode = MODE_HORIZONTAL;
                    bounceFrame = 0;
                    // Set up for the third rise: (0.5 - 0.4) * 2 / 4 = 0.05, peak 0.4.
                    bounceAccel = (bounceDuration2 * 0.25f - bounceDuration2 * 0.2f) * 2.0f / (bounceDuration2 * bounceDuration2);
                    bounceMaxOffset = bounceDuration2 * 0.2f;
                }
            }

            // Final phase: end bouncing
            if (bouncePhase == 3) {
                // Last fall: 2 frames give the 0.4 offset back to rest, then bouncing ends and the
                // view stays unrolled.
                bounceFrame++;
                if (bounceFrame < bounceDuration2) {
                    bounceOffset = (float) bounceFrame * bounceFrame * bounceAccel / 2.0f;
                    if (bounceOffset > bounceMaxOffset) {
                        bounceOffset = bounceMaxOffset;
                    }
                } else {
                    bounceOffset = bounceMaxOffset;
                }
                scrollAngle = bounceStartAngle - bounceOffset;
                centerY = (float) (Math.tan(((double) scrollAngle * Math.PI) / 180.0) * 0.5D);
                if (bounceFrame >= bounceDuration2) {
                    bouncing = false;
                    mode = MODE_HORIZONTAL;
                    bounceFrame = 0;
                }
            }
        }
    }

    // Upward half of a bounce phase; hands over to updateScroll for the way back
    private void updateBounce() {
        // Rises above restScrollAngle with initial speed 0.4, 0.3 or 0.25 under the deceleration
        // set by the preceding fall, then switches to mode TILT for the next fall.
        if (bouncePhase == 0 || bouncePhase == 1 || bouncePhase == 2) {
            bounceFrame++;
            float initialSpeed;
            if (bouncePhase == 0) {
                initialSpeed = 0.4f;
            } else if (bouncePhase == 1) {
                initialSpeed = 0.3f;
            } else {
                initialSpeed = 0.25f;
            }
            // Phase 0: offset at frame f is 0.4f - 0.05f * f / 2, giving 1.6 at frame 8, matching
            // the preset peak.
            bounceOffset = bounceFrame * initialSpeed - bounceAccel * bounceFrame * bounceFrame / 2.0f;
            if (bounceOffset > bounceMaxOffset) {
                bounceOffset = bounceMaxOffset;
            }
            scrollAngle = restScrollAngle + bounceOffset;
            centerY = (float) (Math.tan(((double) scrollAngle * Math.PI) / 180.0) * 0.5);
            // Each rise lasts bounceDuration0, 1 or 2 frames for phases 0, 1 and 2, after which
            // the phase counter advances.
            if (bounceFrame >= bounceDuration0 && bouncePhase == 0) {
                mode = MODE_TILT;
                bounceFrame = 0;
                bouncePhase = 1;
            } else if (bounceFrame >= bounceDuration1 && bouncePhase == 1) {
                mode = MODE_TILT;
                bounceFrame = 0;
                bouncePhase = 2;
            } else if (bounceFrame >= bounceDuration2 && bouncePhase == 2) {
                mode = MODE_TILT;
                bounceFrame = 0;
                bouncePhase = 3;
            } else {
                return;
            }
            // Only reached on a phase change; the peak becomes the start of the next fall.
            bounceStartAngle = scrollAngle;
        }
    }

    /**
     * Rolls back to the idle view over animFrameCount frames: morphs the mesh from flat to
     * cylinder and adds the precomputed camera steps each frame.
     */
    private void updateSnap() {
        if (animFrame == 0) {
            animProgressAngle = 0.0F;
        }
        animFrame++;
        // The last frame ends in idle, clears edgeReached and forces the morph to 90 degrees so
        // the mesh lands on the cylinder.
        if (animFrame >= animFrameCount) {
            edgeReached = false;
            mode = MODE_IDLE;
            animProgressAngle = 90.0F;
        } else {
            animProgressAngle = animProgressAngle + animStepAngle;
        }
        // Interpolate vertices using sine easing from source to target
        for (int i = 0; i < mesh.stripStart + mesh.stripCount; i++) {
            // Reverse of updateReset's blend: weight sin(progress) moves from the flat source
            // toward the cylinder target.
            currentVertices[i].xyz[0] = sourceVertices[i].xyz[0] + (targetVertices[i].xyz[0] - sourceVertices[i].xyz[0]) * (float) Math.sin(((double) animProgressAngle * Math.PI) / 180.0);
            currentVertices[i].xyz[1] = sourceVertices[i].xyz[1] + (targetVertices[i].xyz[1] - sourceVertices[i].xyz[1]) * (float) Math.sin(((double) animProgressAngle * Math.PI) / 180.0);
            currentVertices[i].xyz[2] = sourceVertices[i].xyz[2] + (targetVertices[i].xyz[2] - sourceVertices[i].xyz[2]) * (float) Math.sin(((double) animProgressAngle * Math.PI) / 180.0);
        }
        // Pack vertices + UVs into interleaved VBO layout
        for (int i = 0; i < currentVertices.length; i++) {
            interleavedVertices[i * 5 + 0] = currentVertices[i].xyz[0];
            interleavedVertices[i * 5 + 1] = currentVertices[i].xyz[1];
            interleavedVertices[i * 5 + 2] = currentVertices[i].xyz[2];
            interleavedVertices[i * 5 + 3] = currentVertices[i].uv[0];
            interleavedVertices[i * 5 + 4] = currentVertices[i].uv[1];
        }
        // Interpolate camera parameters during transition
        currentFov = currentFov - fovStep;
        // The steps are applied on every call, the last one included, so after 20 calls each value
        // is at its target; fov is subtracted here, e.g. 60 with a 1.5 step ends at 30.
        eyeZ = eyeZ + eyeZStep;
        eyeY = eyeY + eyeYStep;
        centerY = centerY + centerYStep;
        scrollAngle = scrollAngle + scrollStep;
        yawAngle = yawAngle + yawStep;
        pitchAngle = pitchAngle + pitchStep;
    }

    /**
     * Moves the camera toward the unrolled pose by the return steps for returnFrameCount frames
     * without morphing the mesh, then switches to HORIZONTAL.
     */
    private void updateReturn() {
        // Interpolate camera parameters toward the unrolled view
        currentFov = currentFov + returnFovStep;
        eyeZ = eyeZ + returnEyeZStep;
        eyeY = eyeY + returnEyeYStep;
        centerY = centerY + returnCenterYStep;
        scrollAngle = scrollAngle + returnScrollStep;

        returnFrame++;
        if (returnFrame >= returnFrameCount) {
            mode = MODE_HORIZONTAL;
        }
    }

    /**
     * Yaw runs before scroll; each one does nothing unless its flag is set.
     */
    private void updateInertia() {
        updateYawInertia();
        updateScrollInertia();
    }
}
