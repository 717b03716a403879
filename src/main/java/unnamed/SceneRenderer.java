/*
 * Renders a scene on a GLSurfaceView. When the surface is created, it posts the surface's
 * SurfaceTexture to the owner through owner.x. On resize it sets the viewport and a perspective
 * projection. Each frame it multiplies projection, rotation, view and model, then passes the
 * result to surface.c. Orientation updates arrive through a, which replaces the view matrix and
 * rebuilds the rotation. Both a and the frame code lock the renderer while touching those two
 * shared matrices.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class SceneRenderer implements GLSurfaceView.Renderer, kh3 {
   public final ks4 owner;
   public final float[] projectionMatrix;
   public final float[] mvpMatrix;
   public final float[] viewMatrix;
   public final float[] rotationMatrix;
   public final float[] modelMatrix;
   public final float[] rotatedMatrix;
   public final float[] viewModelMatrix;
   public final ub4 surface;
   public float angle;
   public float cameraAngle;

   public SceneRenderer(ks4 owner, ub4 surface) {
      this.owner = owner;
      this.projectionMatrix = new float[16];
      this.mvpMatrix = new float[16];
      this.viewMatrix = new float[16];
      this.rotationMatrix = new float[16];
      this.modelMatrix = new float[16];
      this.rotatedMatrix = new float[16];
      this.viewModelMatrix = new float[16];
      this.surface = surface;
      Matrix.setIdentityM(this.viewMatrix, 0);
      Matrix.setIdentityM(this.rotationMatrix, 0);
      Matrix.setIdentityM(this.modelMatrix, 0);
      // Starts at pi radians. Each call to a replaces it with the negated rotation.
      this.cameraAngle = 3.1415927F;
   }

   @Override
   public final synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
      ks4 owner = this.owner;
      SurfaceTexture texture = this.surface.e();
      owner.x.post(new uw2(owner, texture, 18));
   }

   @Override
   public final void onSurfaceChanged(GL10 gl, int width, int height) {
      GLES20.glViewport(0, 0, width, height);
      float aspect = (float)width / (float)height;
      float fieldOfView = 90.0F;
      // In landscape the vertical angle narrows so the horizontal angle stays 90 degrees: fov = 2
      // × atan(tan 45° / aspect). Example: at 1920×1080 the aspect is 1.78, giving about 58.7
      // degrees.
      if(aspect > 1.0F) {
         double halfAngle = Math.toRadians(45.0D);
         fieldOfView = (float)(Math.toDegrees(Math.atan(Math.tan(halfAngle) / (double)aspect)) * (double)2);
      }

      // Near and far planes sit at 0.1 and 100.
      Matrix.perspectiveM(this.projectionMatrix, 0, fieldOfView, aspect, 0.1F, 100.0F);
   }

   @Override
   public final void onDrawFrame(GL10 gl) {
      // Only the products that use the shared matrices are locked. The projection multiply runs
      // outside the lock.
      synchronized(this) {
         Matrix.multiplyMM(this.viewModelMatrix, 0, this.viewMatrix, 0, this.modelMatrix, 0);
         Matrix.multiplyMM(this.rotatedMatrix, 0, this.rotationMatrix, 0, this.viewModelMatrix, 0);
      }

      Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.rotatedMatrix, 0);
      this.surface.c(this.mvpMatrix);
   }

   @Override
   public final synchronized void a(float[] orientation, float rotation) {
      float[] view = this.viewMatrix;
      System.arraycopy(orientation, 0, view, 0, view.length);
      float negated = -rotation;
      this.cameraAngle = negated;
      // Rotates by -angle about the axis (cos r, sin r, 0), where r is the negated rotation. angle
      // is a public field that this class never writes.
      Matrix.setRotateM(this.rotationMatrix, 0, -this.angle, (float)Math.cos((double)negated), (float)Math.sin((double)this.cameraAngle), 0.0F);
   }
}
