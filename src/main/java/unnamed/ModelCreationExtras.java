package unnamed;

/**
 * Creation extras.
 */
public class ModelCreationExtras {
}
