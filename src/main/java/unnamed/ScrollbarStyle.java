package unnamed;

/** A scrollbar's style. */
public class ScrollbarStyle {
}
