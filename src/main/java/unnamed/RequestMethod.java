package unnamed;

import io.ktor.http.HttpMethod;

/**
 * Ktor's HttpMethod (real) under the name the compiled-form code uses; d is HEAD.
 */
public final class RequestMethod {
    public static final RequestMethod d = new RequestMethod(HttpMethod.Companion.getHead());

    public final HttpMethod method;

    public RequestMethod(HttpMethod method) {
        this.method = method;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestMethod && method.equals(((RequestMethod) other).method);
    }

    @Override
    public int hashCode() {
        return method.hashCode();
    }
}
