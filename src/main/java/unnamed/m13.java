/*
 * Holds three immutable ints that the constructor sets once.
 */
package unnamed;

/**
 * Three tokens.
 */
public final class m13 {
    public final int a;
    public final int b;
    public final int c;

    public m13(int a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
