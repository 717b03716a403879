package unnamed;

/** Screen density. */
public class DensityInfo {
}
