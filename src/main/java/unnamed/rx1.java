package unnamed;

import io.ktor.http.HttpMethod;

/**
 * Ktor's HttpMethod (real) under the name the compiled-form code uses; d is HEAD.
 */
public final class rx1 {
    public static final rx1 d = new rx1(HttpMethod.Companion.getHead());

    public final HttpMethod method;

    public rx1(HttpMethod method) {
        this.method = method;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof rx1 && method.equals(((rx1) other).method);
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
