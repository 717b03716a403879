package unnamed;

public final class RepeatCommand extends CumulativeEditCommand {
   /**
    * Shared instance built with the constructor arguments 1, 0, 2.
    */
   public static final RepeatCommand DEFAULT = new RepeatCommand(1, 0, 2);

   public RepeatCommand(int sizeCumulativeOperations, int frequencyCumulativeOperations, int sizePlainOperations) {
      super(sizeCumulativeOperations, frequencyCumulativeOperations, sizePlainOperations);
   }

   @Override
   public final void execute(ArgumentsReader args, CumulativeWriter builder, ArgumentTypeRange range, AbsoluteEditRange absoluteRange, CommandContext context) {
      // The repeat count is argument 0. A count of zero or below advances nothing.
      for(int remaining = args.readInt(0); remaining > 0; --remaining) {
         builder.advance();
      }
   }
}
