/*
 * Builds the vertex and texture-coordinate arrays of a diameter-1 hemisphere centred on the origin
 * and bulging toward negative z. The geometry has two parts: a fan around the pole, then a run of
 * interleaved ring-pair vertices out to the equator. Texture coordinates lay the hemisphere out as
 * concentric circles in the unit square, with the pole at (0.5, 0.5) and the equator touching the
 * square's edge. All work happens in the constructor; the lists collect values, which are then
 * copied into the flat arrays.
 */
package vv.lansaza.render.fishrender;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class SphereMesh {

    public FloatBuffer texCoordBuffer;
    public FloatBuffer vertexBuffer;
    /**
     * stripStart is the fan's vertex count (pole plus border ring, 1 + 73 = 74) and so also the
     * index of the first ring-pair vertex. stripCount is 17 ring steps × 73 segments × 2 = 2482,
     * and vertexCount is their sum, 2556.
     */
    public int stripStart;
    public int stripCount;
    public int vertexCount;

    public ArrayList<Float> vertices = new ArrayList<Float>();
    public ArrayList<Float> texCoords = new ArrayList<Float>();

    public float[] texCoordArray;
    public float[] vertexArray;

    public SphereMesh() {
        int NUM_SEGMENTS = 72;
        int NUM_RINGS = 36;
        float Sphere_diameter = 1.0f;

        float fRadius = Sphere_diameter / 2;
        double dTheta = Math.PI / (double) NUM_RINGS;
        float z0, x0, y0, z1, x1, y1, r0, r1;
        int vert = 0;

        // dTheta is 180 / 36 = 5 degrees, so the border ring sits at z ≈ -0.498 with radius ≈
        // 0.0436, the same ring the loop below emits for i = 1.
        float fTemp = (float) Math.cos(dTheta) * fRadius;
        float fTemp1 = (float) Math.sin(dTheta) * fRadius;

        this.vertices.add(0.0f);
        this.vertices.add(0.0f);
        this.vertices.add(-fRadius);
        this.texCoords.add(0.5f);
        this.texCoords.add(0.5f);
        vert++;

        double a=Math.PI/2;
        Math.sin(a);
        // j runs to NUM_SEGMENTS inclusive, so the last vertex repeats the first and closes the
        // ring. The texture radius works out to 0.5 / 36 × 2 = 1/36, and the negated sine mirrors
        // v relative to y.
        for (int j = 0; j <= NUM_SEGMENTS; ++j) {// 		border

            x1 = (float) (fTemp1 * Math.cos(j * 2 * Math.PI / NUM_SEGMENTS));
            y1 = (float) (fTemp1 * Math.sin(j * 2 * Math.PI / NUM_SEGMENTS));
            z1 = -fTemp;

            this.vertices.add(x1);
            this.vertices.add(y1);
            this.vertices.add(z1);

            texCoords.add((float)(Math.cos(j*2*Math.PI/ NUM_SEGMENTS)*0.5f/NUM_RINGS*2+0.5f));
            texCoords.add((float)(Math.sin(j*2*Math.PI/ NUM_SEGMENTS)*-0.5f/NUM_RINGS*2+0.5f));
            ++vert;
        }

        int totalVert = vert;
        // rings are built only up to the equator (hemisphere)
        for (int i = 1; i < NUM_RINGS / 2; ++i) {
            z0 = (float) (fRadius * Math.cos(i * Math.PI * 1.f / NUM_RINGS));
            r0 = (float) (fRadius * Math.sin(i * Math.PI * 1.f / NUM_RINGS));

            z1= (float) (fRadius * Math.cos((i + 1) * Math.PI * 1.f / NUM_RINGS));
            r1= (float) (fRadius * Math.sin((i + 1) * Math.PI * 1.f / NUM_RINGS));
            for (int j = 0; j <= NUM_SEGMENTS; ++j) {
                x0 = (float) ((double) r0 * Math.cos(j * 2 * Math.PI / NUM_SEGMENTS));
                y0 = (float) ((double) r0 * Math.sin(j * 2 * Math.PI / NUM_SEGMENTS));
                this.vertices.add(x0);
                this.vertices.add(y0);
                this.vertices.add(-z0);
                totalVert++;

                texCoords.add((float)(0.5f+i*Math.cos(j*2*Math.PI/ NUM_SEGMENTS)/NUM_RINGS));
                texCoords.add((float)(0.5f-i*Math.sin(j*2*Math.PI/ NUM_SEGMENTS)/NUM_RINGS));

                x1 = (float) ((double) r1 * Math.cos(j * 2 * Math.PI / NUM_SEGMENTS));
                y1 = (float) ((double) r1 * Math.sin(j * 2 * Math.PI / NUM_SEGMENTS));
                this.vertices.add(x1);
                this.vertices.add(y1);
                this.vertices.add(-z1);
                totalVert++;

                texCoords.add((float)(0.5f+(i+1)*Math.cos(j*2*Math.PI/ NUM_SEGMENTS)/NUM_RINGS));
                texCoords.add((float)(0.5f-(i+1)*Math.sin(j*2*Math.PI/ NUM_SEGMENTS)/NUM_RINGS));
            }
        }
        stripStart = vert;
        stripCount = totalVert - stripStart;
        vertexCount = totalVert;

        // The list sizes equal vertexCount × 2 and vertexCount × 3 exactly, so these copies read
        // every collected value once.
        texCoordArray = new float[vertexCount * 2];
        for (int i = 0; i < texCoordArray.length; ++i) {
            texCoordArray[i] = texCoords.get(i);
        }
        vertexArray = new float[vertexCount * 3];
        for (int i = 0; i < vertexArray.length; ++i) {
            vertexArray[i] = vertices.get(i);
        }
    }
}
