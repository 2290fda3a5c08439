/*
 * Shows a panorama bitmap inside a textured sphere drawn by an inner GLSurfaceView renderer. On
 * the UI thread, touch drags change the volatile view angles, and setTexture hands over a new
 * photo; each of these requests one frame. On the GL thread, PhotoRenderer builds the sphere and
 * shader program per surface, uploads the bitmap lazily on the next frame, and rebuilds the
 * rotation from the drag angles and the photo's pose on every frame.
 */
package com.jalnevo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalnevo.model.Photo;
import com.jalnevo.model.RotateInertia;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows an equirectangular panorama on the inside of a sphere, seen from its centre; dragging turns the view.
 * The photo's pose (yaw, pitch, roll), when known, levels the sphere.
 */
public class GLPhotoView extends GLSurfaceView {
    /**
     * 32 latitude bands by 64 longitude bands give 33*65 = 2145 vertices and 32*64*6 = 12288
     * indices, all below the short index limit of 32767.
     */
    private static final int STACKS = 32;
    private static final int SLICES = 64;

    private final PhotoRenderer mRenderer = new PhotoRenderer();
    /**
     * Only INERTIA_0 exists: turning stops when the drag ends.
     */
    private RotateInertia mRotateInertia = RotateInertia.INERTIA_0;
    /**
     * Written on the UI thread by onTouchEvent and read on the GL thread by onDrawFrame, in
     * degrees.
     */
    private volatile float mYaw;
    private volatile float mPitch;
    /**
     * Pointer position at the previous touch event, so each move adds only the change since then.
     */
    private float mLastX;
    private float mLastY;

    public GLPhotoView(Context context) {
        this(context, null);
    }

    public GLPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Requests an OpenGL ES 2.0 context, which the renderer's shaders need.
        setEGLContextClientVersion(2);
        setRenderer(mRenderer);
        // Frames are drawn only after requestRender, so an idle view does no drawing.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Clearing mUploaded makes the next onDrawFrame upload this photo's bitmap into the texture.
     * The bitmap must stay unrecycled while shown, or frames show only the black clear colour.
     */
    public void setTexture(Photo photo) {
        mRenderer.mPhoto = photo;
        mRenderer.mUploaded = false;
        requestRender();
    }

    public void setmRotateInertia(RotateInertia rotateInertia) {
        mRotateInertia = rotateInertia;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag across the full view width turns 90 degrees: on a 1080 px wide view, 120
                // px of horizontal motion adds 10 degrees of yaw.
                float degreesPerPixel = 90f / getWidth();
                mYaw += (event.getX() - mLastX) * degreesPerPixel;
                // Pitch is clamped to [-90, 90] so the view cannot tip past straight up or down.
                // Yaw is left unbounded, since a rotation angle wraps by itself.
                mPitch = Math.max(-90f, Math.min(90f, mPitch + (event.getY() - mLastY) * degreesPerPixel));
                mLastX = event.getX();
                mLastY = event.getY();
                requestRender();
                return true;
            default:
                // Other actions, ACTION_UP included, get the default handling, and nothing keeps
                // turning afterwards.
                return super.onTouchEvent(event);
        }
    }

    /**
     * All its methods run on the GL thread. Only mPhoto and mUploaded are shared with the UI
     * thread.
     */
    private class PhotoRenderer implements Renderer {
        /**
         * Projects each sphere vertex with uMvp and passes the texture coordinate through; the
         * fragment shader samples the panorama there.
         */
        private static final String VERTEX_SHADER = "uniform mat4 uMvp;\n"
                + "attribute vec4 aPosition;\n"
                + "attribute vec2 aTexCoord;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_Position = uMvp * aPosition;\n"
                + "  vTexCoord = aTexCoord;\n"
                + "}\n";
        private static final String FRAGMENT_SHADER = "precision mediump float;\n"
                + "uniform sampler2D uTexture;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                + "}\n";

        /**
         * setTexture writes mPhoto. mUploaded says whether the texture already holds mPhoto's
         * bitmap.
         */
        volatile Photo mPhoto;
        volatile boolean mUploaded;
        /**
         * mProjection changes only with the surface size, while mMatrix and mMvp are rebuilt on
         * every frame.
         */
        private final float[] mProjection = new float[16];
        private final float[] mMatrix = new float[16];
        private final float[] mMvp = new float[16];
        private FloatBuffer mVertices;
        private FloatBuffer mTexCoords;
        private ShortBuffer mIndices;
        private int mProgram;
        private int mTexture;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // A new surface comes with a new GL context, so the buffers, program and texture are
            // all recreated. mUploaded is reset because the bitmap must then be uploaded again.
            buildSphere();
            mProgram = GLES20.glCreateProgram();
            GLES20.glAttachShader(mProgram, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
            GLES20.glAttachShader(mProgram, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
            GLES20.glLinkProgram(mProgram);
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            mTexture = textures[0];
            mUploaded = false;
            GLES20.glClearColor(0f, 0f, 0f, 1f);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
            // A 75 degree vertical field of view. Near 0.1 and far 10 keep the unit sphere, at
            // distance 1 from the eye, inside the clip range, and Math.max guards against a zero
            // height.
            Matrix.perspectiveM(mProjection, 0, 75f, (float) width / Math.max(1, height), 0.1f, 10f);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // Cleared first, so with no usable photo the view shows black rather than an old
            // frame.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            Photo photo = mPhoto;
            if (photo == null || photo.getPhoto() == null || photo.getPhoto().isRecycled()) {
                return;
            }
            if (!mUploaded) {
                upload(photo.getPhoto());
                // If setTexture swapped in another photo during this upload, mPhoto no longer
                // equals photo. mUploaded then stays false, and the next frame uploads the new
                // photo.
                mUploaded = photo == mPhoto;
            }
            // rotateM multiplies on the right, so vertices get the last rotation first. The
            // photo's pose is undone roll first, then pitch, then yaw, before the user's yaw and
            // finally the user's pitch. Applying the user's pitch last keeps tilting about the
            // screen's horizontal axis at any yaw.
            Matrix.setIdentityM(mMatrix, 0);
            Matrix.rotateM(mMatrix, 0, mPitch, 1f, 0f, 0f);
            Matrix.rotateM(mMatrix, 0, mYaw, 0f, 1f, 0f);
            // Without all three pose angles, the sphere is shown unrotated by the pose.
            if (photo.getYaw() != null && photo.getPitch() != null && photo.getRoll() != null) {
                Matrix.rotateM(mMatrix, 0, -photo.getYaw().floatValue(), 0f, 1f, 0f);
                Matrix.rotateM(mMatrix, 0, -photo.getPitch().floatValue(), 1f, 0f, 0f);
                Matrix.rotateM(mMatrix, 0, -photo.getRoll().floatValue(), 0f, 0f, 1f);
            }
            // There is no view matrix: the eye stays at the origin, the sphere's centre, looking
            // down -z.
            Matrix.multiplyMM(mMvp, 0, mProjection, 0, mMatrix, 0);

            GLES20.glUseProgram(mProgram);
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(mProgram, "uMvp"), 1, false, mMvp, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(mProgram, "uTexture"), 0);
            int position = GLES20.glGetAttribLocation(mProgram, "aPosition");
            int texCoord = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
            GLES20.glEnableVertexAttribArray(position);
            GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 0, mVertices);
            GLES20.glEnableVertexAttribArray(texCoord);
            GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, mTexCoords);
            // Client-side arrays: the direct buffers from buildSphere are read on every draw call.
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, mIndices.capacity(), GLES20.GL_UNSIGNED_SHORT, mIndices);
            GLES20.glDisableVertexAttribArray(position);
            GLES20.glDisableVertexAttribArray(texCoord);
        }

        /**
         * Panoramas are often wider than the largest texture the GPU takes; those are scaled down first.
         */
        private void upload(Bitmap bitmap) {
            int[] max = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, max, 0);
            Bitmap texture = bitmap;
            // Example: a 6720x3360 panorama with a maximum of 4096 becomes 4096x2048, since 3360 *
            // 4096 / 6720 = 2048. Only the width is checked, and a reported maximum of 0 skips
            // scaling.
            if (max[0] > 0 && bitmap.getWidth() > max[0]) {
                texture = Bitmap.createScaledBitmap(bitmap, max[0], bitmap.getHeight() * max[0] / bitmap.getWidth(), true);
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture);
            // OpenGL ES 2.0 can sample a texture whose sides are not powers of two, such as
            // 5376x2688, only with no mipmaps and clamped wrapping.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            // texImage2D copies the pixels into GL, so the scaled copy can be recycled right
            // after. The caller's bitmap is left alone.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, texture, 0);
            if (texture != bitmap) {
                texture.recycle();
            }
        }

        private int shader(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            return shader;
        }

        /**
         * Unit sphere; u runs with the longitude, which grows toward screen right when seen from inside, so the image is not mirrored.
         */
        private void buildSphere() {
            // The grid has STACKS+1 rows by SLICES+1 columns. The last column repeats the first
            // position with u = 1, so the seam has its own vertices and the texture does not run
            // backwards across it.
            float[] vertices = new float[(STACKS + 1) * (SLICES + 1) * 3];
            float[] texCoords = new float[(STACKS + 1) * (SLICES + 1) * 2];
            short[] indices = new short[STACKS * SLICES * 6];
            int v = 0;
            int t = 0;
            for (int stack = 0; stack <= STACKS; stack++) {
                // Latitude runs from 0 at the top (y = 1) to pi at the bottom, and v runs from 0
                // to 1 with it, so the bitmap's first row sits at the top pole.
                double latitude = Math.PI * stack / STACKS;
                for (int slice = 0; slice <= SLICES; slice++) {
                    // Longitude 0 lies at -z, straight ahead of the eye, so with no rotation the
                    // image's left and right edges meet in front. At longitude pi/2 the vertex is
                    // at +x, to the right.
                    double longitude = 2 * Math.PI * slice / SLICES;
                    vertices[v++] = (float) (Math.sin(latitude) * Math.sin(longitude));
                    vertices[v++] = (float) Math.cos(latitude);
                    vertices[v++] = (float) (-Math.sin(latitude) * Math.cos(longitude));
                    texCoords[t++] = (float) slice / SLICES;
                    texCoords[t++] = (float) stack / STACKS;
                }
            }
            int i = 0;
            for (int stack = 0; stack < STACKS; stack++) {
                for (int slice = 0; slice < SLICES; slice++) {
                    // Each grid cell, with a at its top-left and b the vertex below a, becomes two
                    // triangles: (a, b, a+1) and (a+1, b, b+1).
                    short a = (short) (stack * (SLICES + 1) + slice);
                    short b = (short) (a + SLICES + 1);
                    indices[i++] = a;
                    indices[i++] = b;
                    indices[i++] = (short) (a + 1);
                    indices[i++] = (short) (a + 1);
                    indices[i++] = b;
                    indices[i++] = (short) (b + 1);
                }
            }
            mVertices = floats(vertices);
            mTexCoords = floats(texCoords);
            // glVertexAttribPointer and glDrawElements read from direct buffers in native byte
            // order, rewound to position 0.
            mIndices = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
            mIndices.put(indices).position(0);
        }

        private FloatBuffer floats(float[] values) {
            FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            buffer.put(values).position(0);
            return buffer;
        }
    }
}
