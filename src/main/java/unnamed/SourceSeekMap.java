package unnamed;

import java.math.BigInteger;

public final class SourceSeekMap implements ae4 {
   public final ku0 source;

   public SourceSeekMap(ku0 source) {
      this.source = source;
   }

   @Override
   public final zd4 e(long timeUs) {
      ku0 source = this.source;
      // Computes u + scaled·(v − u)/y − 30000 and passes it to re5.h with u and v − 1. BigInteger
      // keeps the product from overflowing a long. With w.i 1000, timeUs 2,000,000, u 100, v
      // 10,100 and y 10,000, scaled is 2000 and the first argument is −27,900.
      long scaled = source.w.i * timeUs / 1000000L;
      long start = source.u;
      long end = source.v;
      long position = re5.h(BigInteger.valueOf(scaled).multiply(BigInteger.valueOf(end - start)).divide(BigInteger.valueOf(source.y)).longValue() + start - 30000L, source.u, end - 1L);
      ce4 point = new ce4(timeUs, position);
      return new zd4(point, point);
   }

   @Override
   public final long g() {
      ku0 source = this.source;
      pu4 format = source.w;
      // Long division, so a w.i of 0 throws ArithmeticException.
      return source.y * 1000000L / format.i;
   }

   /**
    * b() is always true and d() always false.
    */
   @Override
   public final boolean b() {
      return true;
   }

   @Override
   public final boolean d() {
      return false;
   }
}
