/*
 * Routes one video stream of separate Y, U and V planes to one of five projection renderers,
 * chosen by init's mode argument. The constructor creates all five up front; init lets the chosen
 * one set up and adopts its plane byte arrays and ByteBuffers. render copies each frame into those
 * buffers. onDrawFrame hands the chosen renderer the program, attribute and uniform locations,
 * texture names and matrices built in onSurfaceCreated. init, render and the GL callbacks lock on
 * this instance, so a frame is never copied while a draw or mode switch runs. render needs init to
 * have run first, since the plane buffers are only assigned there.
 */
package vv.lansaza.render.fishrender;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;
import android.view.View;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import media.lansaza.FishEyeInfo;

public class VideoVRRender extends FishEyeVideoRender {

    /**
     * Column-major 4×4 matrices as used by android.opengl.Matrix. mProjectMatrix is filled in
     * onSurfaceCreated, and all three arrays are passed by reference to the active renderer's
     * drawFrame every frame.
     */
    private float[] mProjectMatrix = new float[16];
    private float[] mCurrMatrix = new float[16];
    private float[] mMVPMatrix = new float[16];

    private int mProgramObject;
    private int mProjectionUniform;
    /**
     * Single-element buffers that receive the framebuffer and renderbuffer names generated in
     * onSurfaceCreated.
     */
    private IntBuffer frameBuffer;
    private IntBuffer renderBuffer;

    /**
     * One texture name each for the Y, U and V planes, passed to drawFrame alongside the matching
     * sampler uniform locations yTexture, uTexture and vTexture.
     */
    private int uTextureNames[];
    private int[] yTextureNames;
    private int vTextureNames[];

    private float f_playview_ratio;
    private int mPositionLoc;
    private int mTexCoordLoc;

    /**
     * Near clipping distance, used with a far distance of 10 in onSurfaceCreated and passed to
     * every drawFrame.
     */
    private float f_near = 0.02f;

    /**
     * Stays false until the first render call, so onDrawFrame draws nothing before any frame has
     * been copied.
     */
    private boolean isRender = false;

    /**
     * Vertical field of view, in degrees, handed to Matrix.perspectiveM.
     */
    private float cur_persitive_radius;

    /**
     * The most recent frame's plane arrays, kept so that init can push the same frame into a newly
     * chosen renderer's buffers.
     */
    byte[] tempUData;
    byte[] tempVData;
    byte[] tempYData;


    /**
     * After init these point at the active renderer's own ByteBuffers; render writes into them.
     */
    private ByteBuffer yBuffer;
    private ByteBuffer uBuffer;
    private ByteBuffer vBuffer;


    private int yTexture;
    private int uTexture;
    private int vTexture;

    private Context mContext;
    private FishEyeInfo fishEyeInfo;
    private int fishMode;//鱼眼纠正模式


    /**
     * Mode values accepted by init. For any other value, init returns without setting up a
     * renderer, onDrawFrame draws nothing and getFishEyeOnTouchListener returns null.
     */
    public static final int MODE_180 = 0;//180度
    public static final int MODE_BALL = 1;//球面
    public static final int MODE_BOWL = 2;//小碗
    public static final int MODE_CYLINDER = 3;//柱面－－条桶
    public static final int MODE_PLANE = 4;//平面
    //这里传模式进来，接着渲染不同的内容 界面将一致

    public VideoVRRender(Context context, FishEyeInfo fishEyeInfo) {//模式需要自己选取
        super(context, fishEyeInfo);
        mContext = context;
        this.fishEyeInfo = fishEyeInfo;

        // Every mode's renderer is built here whatever mode is used later, so a mode switch in
        // init never creates a renderer object.
        videoRender180 = new VideoRender180(mContext, fishEyeInfo);
        videoRenderBallEx = new VideoRenderBallEx(mContext, fishEyeInfo);
        videoRenderBowl = new VideoRenderBowl(mContext, fishEyeInfo);
        videoRenderCylinder = new VideoRenderCylinder(mContext, fishEyeInfo);
        videoRenderPlane = new VideoRenderPlane(mContext, fishEyeInfo);
    }

    @Override
    public synchronized void init(int w, int h, int angle, int mode) {
        // The mode is stored before it is checked, so an unknown value still replaces the previous
        // mode and stops drawing.
        fishMode = mode;


        // Each branch has the chosen renderer set itself up for w × h and angle. It then takes
        // that renderer's arrays into the inherited ydata, udata and vdata, and its ByteBuffers
        // into yBuffer, uBuffer and vBuffer.
        if (fishMode == MODE_180) {
            videoRender180.setup(w, h, angle);
            ydata = videoRender180.frameData;
            udata = videoRender180.uData;
            vdata = videoRender180.vData;
            yBuffer = videoRender180.yPlane;
            uBuffer = videoRender180.uPlane;
            vBuffer = videoRender180.vPlane;
            // With no earlier frame there is nothing to replay, so init stops here and the first
            // render call fills the buffers.
            if (tempUData == null || tempVData == null || tempYData == null) {
                return;
            }

        } else if (fishMode == MODE_BALL) {
            videoRenderBallEx.initSurface(w, h, angle);
            ydata = videoRenderBallEx.yuvBytes;
            udata = videoRenderBallEx.uBytes;
            vdata = videoRenderBallEx.vBytes;
            yBuffer = videoRenderBallEx.yBuffer;
            uBuffer = videoRenderBallEx.uBuffer;
            vBuffer = videoRenderBallEx.vBuffer;
            if (tempUData == null || tempVData == null || tempYData == null) {
                return;
            }
        } else if (fishMode == MODE_BOWL) {
            videoRenderBowl.initMesh(w, h, angle);
            ydata = videoRenderBowl.yArray;
            udata = videoRenderBowl.uArray;
            vdata = videoRenderBowl.vArray;
            yBuffer = videoRenderBowl.yBuffer;
            uBuffer = videoRenderBowl.uBuffer;
            vBuffer = videoRenderBowl.vBuffer;
            if (tempUData == null || tempVData == null || tempYData == null) {
                return;
            }
        } else if (fishMode == MODE_CYLINDER) {
            videoRenderCylinder.allocateFrameBuffers(w, h, angle);
            ydata = videoRenderCylinder.yPlane2;
            udata = videoRenderCylinder.uPlane2;
            vdata = videoRenderCylinder.vPlane;
            yBuffer = videoRenderCylinder.yPlane;
            uBuffer = videoRenderCylinder.uPlane;
            vBuffer = videoRenderCylinder.vBuffer;
            if (tempUData == null || tempVData == null || tempYData == null) {
                return;
            }
        } else if (fishMode == MODE_PLANE) {
            videoRenderPlane.setupSurface(w, h, angle);
            ydata = videoRenderPlane.yPlaneBytes;
            udata = videoRenderPlane.uPlaneBytes;
            vdata = videoRenderPlane.vPlaneBytes;
            yBuffer = videoRenderPlane.texYBuffer;
            uBuffer = videoRenderPlane.texUVBuffer;
            vBuffer = videoRenderPlane.texVBuffer;
            if (tempUData == null || tempVData == null || tempYData == null) {
                return;
            }
        } else {
            return;
        }
        // Replays the last frame into the new renderer's buffers so the view has content right
        // after a mode switch; the arrays must fit those buffers or put throws.
        render(tempYData, tempUData, tempVData);

    }

    @Override
    public void gluninit() {

    }

    @Override
    public int getMode() {
        return fishMode;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            if (!isRender)
                return;

            // Every branch passes the same shared state and only the renderer differs; an unknown
            // mode draws nothing this frame.
            if (fishMode == MODE_180) {
                videoRender180.drawFrame(gl,
                        mProjectMatrix,
                        mCurrMatrix,
                        mMVPMatrix,
                        f_playview_ratio,
                        f_near,
                        mPositionLoc,
                        mTexCoordLoc,
                        mProjectionUniform,
                        yTextureNames,
                        yTexture,
                        uTextureNames,
                        uTexture,
                        vTextureNames,
                        vTexture);
            } else if (fishMode == MODE_BALL) {
                videoRenderBallEx.drawFrame(gl,
                        mProjectMatrix,
                        mCurrMatrix,
                        mMVPMatrix,
                        f_playview_ratio,
                        f_near,
                        mPositionLoc,
                        mTexCoordLoc,
                        mProjectionUniform,
                        yTextureNames,
                        yTexture,
                        uTextureNames,
                        uTexture,
                        vTextureNames,
                        vTexture);

            } else if (fishMode == MODE_BOWL) {
                videoRenderBowl.drawFrame(gl,
                        mProjectMatrix,
                        mCurrMatrix,
                        mMVPMatrix,
                        f_playview_ratio,
                        f_near,
                        mPositionLoc,
                        mTexCoordLoc,
                        mProjectionUniform,
                        yTextureNames,
                        yTexture,
                        uTextureNames,
                        uTexture,
                        vTextureNames,
                        vTexture);
            } else if (fishMode == MODE_CYLINDER) {
                videoRenderCylinder.drawFrame(gl,
                        mProjectMatrix,
                        mCurrMatrix,
                        mMVPMatrix,
                        f_playview_ratio,
                        f_near,
                        mPositionLoc,
                        mTexCoordLoc,
                        mProjectionUniform,
                        yTextureNames,
                        yTexture,
                        uTextureNames,
                        uTexture,
                        vTextureNames,
                        vTexture);
            } else if (fishMode == MODE_PLANE) {
                videoRenderPlane.drawFrame(gl,
                        mProjectMatrix,
                        mCurrMatrix,
                        mMVPMatrix,
                        f_playview_ratio,
                        f_near,
                        mPositionLoc,
                        mTexCoordLoc,
                        mProjectionUniform,
                        yTextureNames,
                        yTexture,
                        uTextureNames,
                        uTexture,
                        vTextureNames,
                        vTexture);
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        synchronized (this) {
            // Width is cast before dividing so the ratio keeps its fraction: 1920 × 1080 gives
            // about 1.778. A height of 0 gives Infinity, or NaN if the width is also 0, rather
            // than an exception.
            f_playview_ratio = (float) width / height;

            GLES20.glViewport(0, 0, width, height);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        synchronized (this) {
            // Runs on the GL thread whenever a surface is created, so every GL name made here
            // belongs to that context and is rebuilt with it.
            frameBuffer = IntBuffer.allocate(1);
            renderBuffer = IntBuffer.allocate(1);

            GLES20.glEnable(GLES20.GL_TEXTURE_2D);

            GLES20.glGenFramebuffers(1, frameBuffer);
            GLES20.glGenRenderbuffers(1, renderBuffer);

            // The framebuffer is bound only to attach the renderbuffer and check completeness; a
            // failed check is logged and setup continues.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer.get(0));

            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);

            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderBuffer.get(0));
            GLES20.glFramebufferRenderbuffer(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_RENDERBUFFER, renderBuffer.get(0));
            if (GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER) != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                Log.e("DEBUG", "gl frame buffer status != frame buffer complete");
            }

            // Rebinding 0 sends later drawing to the window surface rather than this framebuffer.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

            GLES20.glClear(0);

            // Same text as ShaderUtils.vertexShaderSource and fragmentShaderSource.
            String vertexShaderSource = " attribute vec4 a_position;\n" +
                    "attribute vec2 a_texCoord;\n" +
                    "varying vec2 v_texCoord;\n" +
                    "uniform mat4 Projection;\n" +
                    "void main()\n" +
                    "{\n" +
                    "gl_Position = Projection*a_position;\n" +
                    "v_texCoord = a_texCoord;\n" +
                    "}\n";

            String fragmentShaderSource = "#ifdef GL_ES\n" +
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

            // createProgram also leaves the program current, and returns 0 after logging if
            // compiling or linking fails.
            mProgramObject = ShaderUtils.createProgram(vertexShaderSource, fragmentShaderSource);

            // a_position : vertex data
            mPositionLoc = GLES20.glGetAttribLocation(mProgramObject, "a_position");
            mTexCoordLoc = GLES20.glGetAttribLocation(mProgramObject, "a_texCoord");

            GLES20.glEnable(GLES20.GL_TEXTURE_2D);
            // Only names are generated here; no storage or texture parameters are set in this
            // class.
            yTextureNames = new int[1];
            GLES20.glGenTextures(1, yTextureNames, 0);

            GLES20.glEnable(GLES20.GL_TEXTURE_2D);
            uTextureNames = new int[1];
            GLES20.glGenTextures(1, uTextureNames, 0);

            GLES20.glEnable(GLES20.GL_TEXTURE_2D);
            vTextureNames = new int[1];
            GLES20.glGenTextures(1, vTextureNames, 0);

            // glGetUniformLocation returns -1 for a name that is absent or inactive in the linked
            // program.
            yTexture = GLES20.glGetUniformLocation(mProgramObject, "y_texture");
            uTexture = GLES20.glGetUniformLocation(mProgramObject, "u_texture");
            vTexture = GLES20.glGetUniformLocation(mProgramObject, "v_texture");
            mProjectionUniform = GLES20.glGetUniformLocation(mProgramObject, "Projection");

            // The aspect is whatever f_playview_ratio holds at this point, since GLSurfaceView
            // calls onSurfaceChanged after onSurfaceCreated; the far plane is fixed at 10.
            Matrix.setIdentityM(mProjectMatrix, 0);

            Matrix.perspectiveM(mProjectMatrix, 0,
                    cur_persitive_radius,
                    f_playview_ratio, f_near, 10);

        }
    }

    @Override
    public void render(byte[] y, byte[] u, byte[] v) {
        synchronized (this) {
            // Once set, the flag is never cleared in this class.
            if (!isRender)
                isRender = true;
            // Only references are stored, so a caller that later reuses these arrays changes what
            // init would replay.
            tempYData = y;
            tempUData = u;
            tempVData = v;
            // put copies from the buffer's current position, and setting the position back to 0
            // leaves the whole plane readable from the start. A plane longer than the remaining
            // space throws BufferOverflowException.
            yBuffer.put(tempYData);
            ((Buffer) yBuffer).position(0);
            uBuffer.put(tempUData);
            ((Buffer) uBuffer).position(0);
            vBuffer.put(tempVData);
            ((Buffer) vBuffer).position(0);
        }
    }

    @Override
    public View.OnTouchListener getFishEyeOnTouchListener() {
        // Returns the touch listener of the current mode's renderer, reading fishMode without
        // taking the lock.
        if (fishMode == MODE_180) {
            return videoRender180.getTouchListener();
        } else if (fishMode == MODE_BALL) {
            return videoRenderBallEx.getTouchListener();

        } else if (fishMode == MODE_BOWL) {
            return videoRenderBowl.getTouchListener();

        } else if (fishMode == MODE_CYLINDER) {
            return videoRenderCylinder.getTouchListener();

        } else if (fishMode == MODE_PLANE) {
            return videoRenderPlane.getTouchListener();
        }
        return null;
    }

    @Override
    public int startCruise() {
        // Only the ball and 180 modes have an automatic motion; the method returns 0 once it is
        // started and -1 for every other mode.
        if (fishMode == MODE_BALL) {
            videoRenderBallEx.startZoom();
            return 0;
        } else if (fishMode == MODE_180) {
            videoRender180.startAutoPan();
            return 0;
        }
        return -1;
    }

    /**
     * One renderer per mode, created in the constructor and kept for this object's life.
     */
    private VideoRender180 videoRender180;
    private VideoRenderBallEx videoRenderBallEx;
    private VideoRenderBowl videoRenderBowl;
    private VideoRenderCylinder videoRenderCylinder;
    private VideoRenderPlane videoRenderPlane;
}
