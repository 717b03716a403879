package unnamed;

/**
 * One Function1 serves several callbacks chosen by actionIndex. Index 3 returns unit, while any
 * higher index returns whatever the action runner returns.
 */
public final class ViewModelActions implements Function1 {
   public final int actionIndex;
   public final ViewModelImpl viewModel;

   public ViewModelActions(ViewModelImpl viewModel, int actionIndex) {
      this.actionIndex = actionIndex;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object arg) {
      Object unit = UnitValue.INSTANCE;
      ViewModelImpl viewModel = this.viewModel;
      switch(this.actionIndex) {
      case 0:
         EventData event = (EventData)arg;
         StateHolder holder = viewModel.getStateHolder();
         // The event is dropped when there is no state holder.
         if (holder != null) {
            holder.eventData = event;
         }

         return unit;
      case 1:
         Boolean value = (Boolean)arg;
         // Unboxing forces a NullPointerException on a null argument before it is stored.
         value.booleanValue();
         viewModel.activeState.setValue(value);
         return unit;
      case 2:
         StateFlag primaryFlag = viewModel.primaryFlag;
         UpdateEvent update = (UpdateEvent)arg;
         String newText = update.content.text;
         CurrentItem currentItem = viewModel.currentItem;
         Object currentText;
         if (currentItem != null) {
            currentText = currentItem.text;
         } else {
            currentText = null;
         }

         // A text change resets the selection mode and clears the primary flag if it is set,
         // otherwise the secondary flag. The ranges below are reset on every update, even when the
         // text is unchanged.
         if (!Utils.areEqual(newText, currentText)) {
            SelectionMode mode = SelectionMode.None;
            viewModel.selectionMode.setValue(mode);
            if ((Boolean)primaryFlag.getValue()) {
               primaryFlag.setValue(Boolean.FALSE);
            } else {
               viewModel.secondaryFlag.setValue(Boolean.FALSE);
            }
         }

         long range = TextRange.ZERO;
         viewModel.setPrimaryRange(range);
         viewModel.setSecondaryRange(range);
         viewModel.updateListener.onUpdate(update);
         ScopeUpdate scopeUpdate = viewModel.scopeUpdate;
         BaseState state = scopeUpdate.state;
         if (state != null) {
            state.apply(scopeUpdate, null);
         }

         return unit;
      case 3:
         ActionEvent action = (ActionEvent)arg;
         viewModel.actionRunner.run(action.value);
         return unit;
      default:
         ActionEvent nextAction = (ActionEvent)arg;
         return viewModel.actionRunner.run(nextAction.value);
      }
   }
}
