package unnamed;

public abstract class CoroutineLambda extends SuspendContext implements HasKind {
    public final int kind;

    public CoroutineLambda(int kind, ContinuationRef completion) {
        super(completion);
        this.kind = kind;
    }

    @Override
    public final int getKind() {
        return kind;
    }

    @Override
    public final String toString() {
        // With a completion the inherited rendering is used. Otherwise LambdaRenderer renders this
        // lambda.
        if (super.completion != null) {
            return super.toString();
        } else {
            ClassRef.instance.getClass();
            String rendered = LambdaRenderer.render(this);
            return rendered;
        }
    }
}
