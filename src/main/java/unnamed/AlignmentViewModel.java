/*
 * Keeps the text, gravity and press callback of three soft-key slots (left, center, right) and
 * sends each change down one of three routes. When a MenuBar is stored in viewRef, texts and icons
 * go straight to that view and refreshView shows or hides it. When no view is stored but
 * visibleState reads true, texts collect in the share fields and go out together as one Android
 * broadcast. Otherwise they land in settable state flows, which are also exposed as read-only
 * flows. Position strings pick a slot by hash and then by equals, so any other string changes no
 * slot.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

public final class AlignmentViewModel extends ApplicationViewModel implements MenuListener, SoftKeyBar, SoftKeySlots {
   public final TopEntryFlow repository;
   public final ListFlow scope;
   public final wy4 visibleState;
   /**
    * Holds the attached MenuBar or null. Every route reads it through getView, and null selects
    * the broadcast or state-flow route instead.
    */
   public final MutableStateRef viewRef = StateFactories.o(null);
   public final SettableStateFlow leftText;
   public final SettableStateFlow centerText;
   public final SettableStateFlow rightText;
   public final SettableStateFlow leftGravity;
   public final SettableStateFlow centerGravity;
   public final SettableStateFlow rightGravity;
   /**
    * These callbacks are what onSoftkey runs. Each one starts as a DefaultValueProvider and is
    * replaced only through setAlignCallback.
    */
   public final SettableStateFlow leftCallback;
   public final SettableStateFlow centerCallback;
   public final SettableStateFlow rightCallback;
   /**
    * Texts last sent to the attached view, written only on the view route of setAlignText. When
    * all three are empty, refreshView hides the view.
    */
   public String pendingLeft;
   public String pendingCenter;
   public String pendingRight;
   /**
    * Texts for the broadcast route. Each broadcast carries all three, so a slot not named in a
    * call resends its previous text.
    */
   public String shareLeft;
   public String shareCenter;
   public String shareRight;
   public final ReadonlyStateFlow leftTextFlow;
   public final ReadonlyStateFlow centerTextFlow;
   public final ReadonlyStateFlow rightTextFlow;
   public final ReadonlyStateFlow leftGravityFlow;
   public final ReadonlyStateFlow centerGravityFlow;
   public final ReadonlyStateFlow rightGravityFlow;
   public final ReadonlyStateFlow leftCallbackFlow;
   public final ReadonlyStateFlow centerCallbackFlow;
   public final ReadonlyStateFlow rightCallbackFlow;

   public AlignmentViewModel(Application application) {
      super(application);
      application.getClass();
      // Created before repository because the TopEntryFlow on the next line is built from it.
      this.scope = SharedFlowFactory.b(null, 7);
      this.repository = new TopEntryFlow(this.scope);
      this.visibleState = new wy4(new ContextLambda(22, application));
      // Per-slot defaults are empty text, gravity 0 and a DefaultValueProvider callback. The ReadonlyStateFlow
      // flows below are built from these same holders.
      Object empty = "";
      this.leftText = StateFlows.a(empty);
      this.centerText = StateFlows.a(empty);
      this.rightText = StateFlows.a(empty);
      Object zero = 0;
      this.leftGravity = StateFlows.a(zero);
      this.centerGravity = StateFlows.a(zero);
      this.rightGravity = StateFlows.a(zero);
      this.leftCallback = StateFlows.a(new DefaultValueProvider(14));
      this.centerCallback = StateFlows.a(new DefaultValueProvider(14));
      this.rightCallback = StateFlows.a(new DefaultValueProvider(14));
      // The pending and share texts start empty, so refreshView would hide an attached view until
      // some slot gets a non-empty text.
      this.pendingLeft = "";
      this.pendingCenter = "";
      this.pendingRight = "";
      this.shareLeft = "";
      this.shareCenter = "";
      this.shareRight = "";
      this.leftTextFlow = new ReadonlyStateFlow(this.leftText);
      this.centerTextFlow = new ReadonlyStateFlow(this.centerText);
      this.rightTextFlow = new ReadonlyStateFlow(this.rightText);
      this.leftGravityFlow = new ReadonlyStateFlow(this.leftGravity);
      this.centerGravityFlow = new ReadonlyStateFlow(this.centerGravity);
      this.rightGravityFlow = new ReadonlyStateFlow(this.rightGravity);
      this.leftCallbackFlow = new ReadonlyStateFlow(this.leftCallback);
      this.centerCallbackFlow = new ReadonlyStateFlow(this.centerCallback);
      this.rightCallbackFlow = new ReadonlyStateFlow(this.rightCallback);
   }

   // Clears the icon of one position, on the attached view if there is one, else in the state flows.
   public static void resetIcon(AlignmentViewModel viewModel, String position) {
      // View route: the icon is cleared on the view, and refreshView then runs even when the
      // position matched no slot.
      if(viewModel.getView() != null) {
         // The three hashes are those of "center", "left" and "right". The equals check that
         // follows confirms the match, so a colliding string changes nothing.
         int hash = position.hashCode();
         if(hash != -1364013995) {
            if(hash != 3317767) {
               if(hash == 108511772) {
                  if(position.equals("right")) {
                     MenuBar view = viewModel.getView();
                     if(view != null) {
                        // Index 2 is the right slot, matching setText and onSoftkey.
                        view.setIcon(2, 0);
                     }
                  }
               }
            } else if(position.equals("left")) {
               MenuBar view = viewModel.getView();
               if(view != null) {
                  view.setIcon(0, 0);
               }
            }
         } else if(position.equals("center")) {
            MenuBar view = viewModel.getView();
            if(view != null) {
               view.setIcon(1, 0);
            }
         }

         viewModel.refreshView();
         return;
      }

      // No view: clearing only sets the slot's gravity flow back to 0, its starting value.
      int hash = position.hashCode();
      if(hash != -1364013995) {
         if(hash != 3317767) {
            if(hash == 108511772) {
               if(position.equals("right")) {
                  SettableStateFlow gravity = viewModel.rightGravity;

                  Object current;
                  // The loop re-reads the current value and calls h again until it returns true.
                  // Every flow in this class is set with this same pattern.
                  do {
                     current = gravity.getValue();
                  } while(!gravity.h(current, Integer.valueOf(0)));
               }
            }
         } else if(position.equals("left")) {
            SettableStateFlow gravity = viewModel.leftGravity;

            Object current;
            do {
               current = gravity.getValue();
            } while(!gravity.h(current, Integer.valueOf(0)));
         }
      } else if(position.equals("center")) {
         SettableStateFlow gravity = viewModel.centerGravity;

         Object current;
         do {
            current = gravity.getValue();
         } while(!gravity.h(current, Integer.valueOf(0)));
      }
   }

   public static void setAllText$default(AlignmentViewModel viewModel, String left, String center, String right, int mask) {
      // Bits of mask blank the matching argument: 1 for left, 2 for center, 4 for right. Example:
      // mask 5 keeps only center, so the call becomes setAllText("", center, "").
      if((mask & 1) != 0) {
         left = "";
      }

      if((mask & 2) != 0) {
         center = "";
      }

      if((mask & 4) != 0) {
         right = "";
      }

      viewModel.setAllText(left, center, right);
   }

   public final boolean isShown() {
      // Unboxes the visibleState value. When no view is stored, this decides between the broadcast
      // route and the state-flow route in setAlignText.
      return (Boolean)this.visibleState.getValue();
   }

   public final MenuBar getView() {
      return (MenuBar)this.viewRef.getValue();
   }

   public final void setAlignCallback(String position, NoArgLambda callback) {
      // getClass throws NullPointerException for a null callback before any flow changes.
      callback.getClass();
      // An unknown position falls through every branch and leaves all three callbacks as they
      // were.
      int hash = position.hashCode();
      if(hash != -1364013995) {
         if(hash != 3317767) {
            if(hash == 108511772) {
               if(position.equals("right")) {
                  SettableStateFlow flow = this.rightCallback;

                  Object current;
                  do {
                     current = flow.getValue();
                  } while(!flow.h(current, callback));
               }
            }
         } else if(position.equals("left")) {
            SettableStateFlow flow = this.leftCallback;

            Object current;
            do {
               current = flow.getValue();
            } while(!flow.h(current, callback));
         }
      } else if(position.equals("center")) {
         SettableStateFlow flow = this.centerCallback;

         Object current;
         do {
            current = flow.getValue();
         } while(!flow.h(current, callback));
      }

   }

   public final void setAlignText(String position, String text) {
      text.getClass();
      // Route order matters: an attached view wins over the shown state, and the state flows are
      // written only when neither applies.
      if(this.getView() != null) {
         int hash = position.hashCode();
         if(hash != -1364013995) {
            if(hash != 3317767) {
               if(hash == 108511772) {
                  if(position.equals("right")) {
                     // The pending text is stored before the view update, so the refreshView call
                     // below sees it.
                     this.pendingRight = text;
                     MenuBar view = this.getView();
                     if(view != null) {
                        view.setText(2, text);
                     }
                  }
               }
            } else if(position.equals("left")) {
               this.pendingLeft = text;
               MenuBar view = this.getView();
               if(view != null) {
                  view.setText(0, text);
               }
            }
         } else if(position.equals("center")) {
            this.pendingCenter = text;
            MenuBar view = this.getView();
            if(view != null) {
               view.setText(1, text);
            }
         }

         // Runs once per call, even for a position that matched no slot.
         this.refreshView();
      } else if(this.isShown()) {
         int hash = position.hashCode();
         if(hash != -1364013995) {
            if(hash != 3317767) {
               if(hash == 108511772) {
                  if(position.equals("right")) {
                     this.shareRight = text;
                  }
               }
            } else if(position.equals("left")) {
               this.shareLeft = text;
            }
         } else if(position.equals("center")) {
            this.shareCenter = text;
         }

         // Sends all three share texts each time. Example: after setAlignText("left","A") then
         // setAlignText("right","C"), the second broadcast carries A, the unchanged center text,
         // and C.
         this.sendShareBroadcast();
      } else {
         int hash = position.hashCode();
         if(hash != -1364013995) {
            if(hash != 3317767) {
               if(hash == 108511772) {
                  if(position.equals("right")) {
                     // A non-empty text resets the slot's gravity to 0 before the text is set. An
                     // empty text leaves gravity as it is.
                     if(!text.equals("")) {
                        SettableStateFlow gravity = this.rightGravity;

                        Object current;
                        do {
                           current = gravity.getValue();
                        } while(!gravity.h(current, Integer.valueOf(0)));
                     }

                     SettableStateFlow flow = this.rightText;

                     Object current;
                     do {
                        current = flow.getValue();
                     } while(!flow.h(current, text));
                  }
               }
            } else if(position.equals("left")) {
               if(!text.equals("")) {
                  SettableStateFlow gravity = this.leftGravity;

                  Object current;
                  do {
                     current = gravity.getValue();
                  } while(!gravity.h(current, Integer.valueOf(0)));
               }

               SettableStateFlow flow = this.leftText;

               Object current;
               do {
                  current = flow.getValue();
               } while(!flow.h(current, text));
            }
         } else if(position.equals("center")) {
            if(!text.equals("")) {
               SettableStateFlow gravity = this.centerGravity;

               Object current;
               do {
                  current = gravity.getValue();
               } while(!gravity.h(current, Integer.valueOf(0)));
            }

            SettableStateFlow flow = this.centerText;

            Object current;
            do {
               current = flow.getValue();
            } while(!flow.h(current, text));
         }
      }

   }

   public final void setAllText(String left, String center, String right) {
      // All three arguments are checked for null before anything changes, so a null argument
      // leaves every slot untouched.
      left.getClass();
      center.getClass();
      right.getClass();
      // Icons are cleared before texts are set. On the view route each of these six calls runs
      // refreshView, so the view can hide and show between calls. On the broadcast route, each
      // setAlignText sends its own broadcast, three in all.
      resetIcon(this, "left");
      resetIcon(this, "center");
      resetIcon(this, "right");
      this.setAlignText("left", left);
      this.setAlignText("center", center);
      this.setAlignText("right", right);
   }

   public final void refreshView() {
      // Does nothing when no view is stored.
      if(this.getView() != null) {
         // The view is hidden only when all three pending texts are empty. Example: pending "",
         // "OK", "" shows the view and makes it translucent.
         if(this.pendingLeft.length() == 0 && this.pendingCenter.length() == 0 && this.pendingRight.length() == 0) {
            MenuBar view = this.getView();
            if(view != null) {
               view.hide();
            }
         } else {
            MenuBar view = this.getView();
            if(view != null) {
               view.show();
            }

            MenuBar translucentView = this.getView();
            if(translucentView != null) {
               translucentView.setTranslucent(true);
            }
         }

         // invalidate runs after both the hide and the show branch.
         MenuBar view = this.getView();
         if(view != null) {
            view.invalidate();
         }
      }
   }

   /** A press of a soft key runs its slot's callback (0 left, 1 center, 2 right). */
   @Override
   public final void onSoftkey(int slot) {
      // Any slot other than 0 or 1 picks the right callback. For example, slot 5 runs the right
      // key's action.
      SettableStateFlow callback = slot == 0 ? this.leftCallback : slot == 1 ? this.centerCallback : this.rightCallback;
      ((NoArgLambda) callback.getValue()).b();
   }

   public final void sendShareBroadcast() {
      Object instance = ShareBroadcast.INSTANCE;
      Context context = this.b;
      context.getClass();
      String left = this.shareLeft;
      String center = this.shareCenter;
      String right = this.shareRight;
      StringDecoder.decode(-1442595981907460054L);
      StringDecoder.decode(-1442595277532823510L);
      StringDecoder.decode(-1442595311892561878L);
      // Each share text is resolved against the context. A null result falls back to a fixed
      // default for that slot.
      String resolvedLeft = TextResolver.resolve(context, left);
      String leftValue = StringDecoder.decode(-1442595329072431062L);
      if(resolvedLeft != null) {
         leftValue = resolvedLeft;
      }

      String resolvedCenter = TextResolver.resolve(context, center);
      String centerValue = StringDecoder.decode(-1442595333367398358L);
      if(resolvedCenter != null) {
         centerValue = resolvedCenter;
      }

      String resolvedRight = TextResolver.resolve(context, right);
      String rightValue = StringDecoder.decode(-1442595337662365654L);
      if(resolvedRight != null) {
         rightValue = resolvedRight;
      }

      // The intent carries the three texts, a false flag and this app's package name as extras.
      Intent intent = new Intent(ShareBroadcast.ACTION);
      intent.putExtra(StringDecoder.decode(-1442595341957332950L), leftValue);
      intent.putExtra(StringDecoder.decode(-1442595363432169430L), centerValue);
      intent.putExtra(StringDecoder.decode(-1442595393496940502L), rightValue);
      intent.putExtra(StringDecoder.decode(-1442595419266744278L), false);
      intent.putExtra(StringDecoder.decode(-1442595487986221014L), context.getPackageName());
      StringDecoder.decode(-1442595543820795862L);
      StringDecoder.decode(-1442595646900010966L);
      StringDecoder.decode(-1442595668374847446L);

      // Any exception from sendBroadcast is caught and dropped, so the caller never learns that a
      // send failed.
      try {
         context.sendBroadcast(intent);
         StringDecoder.decode(-1442595689849683926L);
      } catch (Exception exception) {
         StringDecoder.decode(-1442595827288637398L);
      }

   }

   /** The three labels, as a screen's soft-key effect sets them (SheetController). */
   @Override
   public final void update(String left, String center, String right) {
      setAllText(left, center, right);
   }

   /** The slot's key runs the action. */
   @Override
   public final void setAction(String slot, MenuAction action) {
      // Wraps the action in a NoArgLambda that runs it and returns UnitValue.INSTANCE, so
      // onSoftkey can call it like any other callback.
      setAlignCallback(slot, () -> {
         action.perform();
         return UnitValue.INSTANCE;
      });
   }

   @Override
   public final void g(String slot, NoArgLambda action) {
      // Stores the given lambda as it is, without wrapping.
      setAlignCallback(slot, action);
   }

   /** Whether the screen in front has set soft keys of its own (a centre or right label). */
   public final boolean e() {
      // Reads only the text flows. setAlignText writes those only when no view is stored and
      // visibleState is false, so texts sent to a view or broadcast never count here.
      return !((String) centerText.getValue()).isEmpty() || !((String) rightText.getValue()).isEmpty();
   }
}
