package unnamed;

import androidx.work.impl.model.WorkSpec;

/** A WorkManager request builder: its work spec is set directly, then build makes the request. */
public abstract class WorkRequestBuilder {
    public final WorkSpec workSpec;

    protected WorkRequestBuilder(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }

    public abstract Object build();
}
