/*
 * Holds a GLSL source pair for drawing textured geometry whose colour comes from three
 * single-channel planes. It also holds the helpers that turn such source into a linked GLES 2.0
 * program. createProgram calls compileShader once per stage, attaches both results, links, and on
 * success makes the program current. Each failure path logs where it can, deletes whatever GL
 * objects were created so far, and returns 0. Every call needs a current GL context on the calling
 * thread.
 */
package vv.lansaza.render.fishrender;

import android.opengl.GLES20;
import android.util.Log;

public class ShaderUtils {
    /**
     * Pairs one position (x, y, z) with one texture coordinate (u, v); the arrays are allocated
     * per instance, so each vertex has its own storage.
     */
    static public class VertexData {
        public float[] xyz = new float[3];
        public float[] uv = new float[2];
    }

    /**
     * Multiplies each a_position by the Projection uniform alone, so any model or view transform
     * has to be folded into that matrix, and passes a_texCoord through for interpolation.
     */
    public static final String vertexShaderSource =
            " attribute vec4 a_position;\n" +
                    "attribute vec2 a_texCoord;\n" +
                    "varying vec2 v_texCoord;\n" +
                    "uniform mat4 Projection;\n" +
                    "void main()\n" +
                    "{\n" +
                    "gl_Position = Projection*a_position;\n" +
                    "v_texCoord = a_texCoord;\n" +
                    "}\n";
    /**
     * Reads the red channel of y_texture, u_texture and v_texture at the same coordinate, so each
     * plane is sampled as a one-channel texture. Luma is then shifted and scaled, both chroma
     * values are recentred on zero, and the three are mixed into RGB. Fragments whose v coordinate
     * falls outside 0 to 1 are painted opaque black instead.
     */
    public static final String fragmentShaderSource =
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

    /**
     * Returns the handle of a shader of the given GL type, or 0 when glCreateShader fails or
     * compilation fails. On a compile failure the driver's info log is written under the ESShader
     * tag before the shader is deleted, so callers only receive handles that compiled.
     */
    public static int compileShader(int type, String shaderCode) {

        // Create a new shader object.
        final int shaderHandle = GLES20.glCreateShader(type);

        // Load the shader source code.
        if (shaderHandle != 0) {
            // Pass in the shader source.
            GLES20.glShaderSource(shaderHandle, shaderCode);

            // Compile the shader.
            GLES20.glCompileShader(shaderHandle);

            // Get the compilation status.
            final int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

            // If the compilation failed, delete the shader.
            if (compileStatus[0] == 0) {
                Log.e("ESShader", GLES20.glGetShaderInfoLog(shaderHandle));
                GLES20.glDeleteShader(shaderHandle);
                return 0;
            }
        }

        return shaderHandle;
    }

    //  Create a program object and link shaders
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader;
        int fragmentShader;
        int programObject;
        int[] linked = new int[1];

        // Load the vertex shader
        vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }

        // Load the fragment shader
        fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // The vertex shader already compiled, so it is released here; each later failure likewise
        // deletes everything created before it.
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }

        // Create the program objec
        programObject = GLES20.glCreateProgram();
        if (programObject == 0) {
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return 0;
        }

        // Attach the vertex/fragment shaders.
        GLES20.glAttachShader(programObject, vertexShader);
        GLES20.glAttachShader(programObject, fragmentShader);

        // Link the program.
        GLES20.glLinkProgram(programObject);

        // Check the link status
        GLES20.glGetProgramiv(programObject, GLES20.GL_LINK_STATUS, linked, 0);

        if (linked[0] == 0) {
            Log.e("ESShader", "Error linking program:");
            Log.e("ESShader", GLES20.glGetProgramInfoLog(programObject));
            GLES20.glDeleteProgram(programObject);
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return 0;
        }

        // Deleting the shaders frees up any memory they are using.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // Leaves the new program current in the caller's context, so a caller that draws right
        // away needs no separate glUseProgram.
        GLES20.glUseProgram(programObject);
        return programObject;
    }
}
