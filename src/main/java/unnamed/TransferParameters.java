/*
 * Holds the seven immutable coefficients of an ICC parametric transfer function: gamma, then
 * coefficients a through f.
 */
package unnamed;

/** The parameters of an ICC parametric transfer function. */
public final class TransferParameters {
    public final double gamma;
    public final double coefA;
    public final double coefB;
    public final double coefC;
    public final double coefD;
    public final double coefE;
    public final double coefF;

    /**
     * The arguments map to the fields in declaration order.
     */
    public TransferParameters(double gamma, double coefA, double coefB, double coefC, double coefD, double coefE, double coefF) {
        this.gamma = gamma;
        this.coefA = coefA;
        this.coefB = coefB;
        this.coefC = coefC;
        this.coefD = coefD;
        this.coefE = coefE;
        this.coefF = coefF;
    }
}
