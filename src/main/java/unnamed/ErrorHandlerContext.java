package unnamed;

public final class ErrorHandlerContext extends ContextElementBase implements ExceptionHandler {
   public final Scope scope;
   public final JobState job;

   public ErrorHandlerContext(Scope scope, JobState job) {
      super(ExceptionHandlerKey.INSTANCE);
      this.scope = scope;
      this.job = job;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) throws Throwable {
      JobState job = this.job;
      ExceptionUtils.runHandler(exception, new DispatchTask2(this.scope, job, 6));
      ExceptionHandlerKey key = ExceptionHandlerKey.INSTANCE;
      // Delegate to the handler of the job's own context, if any.
      ExceptionHandler parent = (ExceptionHandler) job.context.get(key);
      if (parent != null) {
         parent.handleException(context, exception);
      } else {
         throw exception;
      }
   }
}
