package unnamed;

public interface ValueHolder2 extends AutoCloseable {
   Object getValue();

   void setValue(Object value);
}
