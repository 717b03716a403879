/*
 * Declares the operations a row measure policy implements, working on placeables, sizes, position
 * arrays and a gs2 scope.
 */
package unnamed;

/**
 * A row's measure policy.
 */
public interface o84 {
    long g(int mainMin, int mainMax, int crossMax, boolean fill);

    int j(ChildPlaceable placeable);

    int i(ChildPlaceable placeable);

    void f(int mainSize, int[] sizes, int[] positions, gs2 scope);

    fs2 h(ChildPlaceable[] placeables, gs2 scope, int[] positions, int mainSize, int crossSize, int[] alignmentLines, int line, int start, int end);
}
