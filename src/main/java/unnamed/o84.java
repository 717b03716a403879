package unnamed;

/**
 * A row's measure policy.
 */
public interface o84 {
    long g(int mainMin, int mainMax, int crossMax, boolean fill);

    int j(rm3 placeable);

    int i(rm3 placeable);

    void f(int mainSize, int[] sizes, int[] positions, gs2 scope);

    fs2 h(rm3[] placeables, gs2 scope, int[] positions, int mainSize, int crossSize, int[] alignmentLines, int line, int start, int end);
}
