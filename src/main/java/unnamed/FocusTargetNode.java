package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class FocusTargetNode extends DelegatingModifierNode implements FocusTraversalNode, FocusStateNode {
   public FocusDrawer drawer;
   public FocusedNodeParams alternateFocus;
   public boolean isEnabled;
   public FocusedNodeParams firstFocus;
   public FocusedNode focusedNode;
   public Indication orientation;
   public LastKey lastKey;
   public boolean isRtl;
   public SizeInfo sizeInfo;
   public KeyInfo keyInfo;
   public boolean isActive;
   public Owner owner;

   public final void updateFocus() {
      FocusedNode current = this.focusedNode;
      if (current == null) {
         if (this.isActive) {
            HtmlTextComposable.post(this, new ObservedBlock(14, this));
         }

         FocusedNodeParams params;
         if (this.isActive) {
            params = this.alternateFocus;
         } else {
            params = this.firstFocus;
         }

         if (params != null) {
            ModifierNode modifierNode = params.modifierNode;
            if (!modifierNode.node.isAttached) {
               this.delegate(modifierNode);
               this.focusedNode = modifierNode;
               return;
            }
         }
      } else if (!((ModifierNode) current).node.isAttached) {
         this.delegate(current);
      }
   }

   public final boolean isRtlLayout() {
      LayoutDirection direction;
      if (this.isAttached) {
         direction = CollectionUtils.findLayoutNode(this).layoutDirection;
      } else {
         direction = LayoutDirection.Ltr;
      }

      boolean result;
      if (direction == LayoutDirection.Rtl && this.orientation != Indication.Vertical) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public final void updateParams(FocusedNodeParams params, Owner owner, KeyInfo keyInfo, Indication orientation, SizeInfo sizeInfo, boolean active, boolean enabled) {
      this.sizeInfo = sizeInfo;
      this.orientation = orientation;
      boolean activeChanged;
      if (this.isActive != active) {
         this.isActive = active;
         activeChanged = true;
      } else {
         activeChanged = false;
      }

      boolean paramsChanged = !CollectionUtils.areEqual(this.firstFocus, params);
      if (!paramsChanged) {
         params = this.firstFocus;
      }

      this.firstFocus = params;
      if (activeChanged || paramsChanged && !this.isActive) {
         FocusedNode current = this.focusedNode;
         if (current != null) {
            this.undelegate(current);
         }

         this.focusedNode = null;
         this.updateFocus();
      }

      this.isEnabled = enabled;
      this.owner = owner;
      this.keyInfo = keyInfo;
      this.isRtl = this.isRtlLayout();
      FocusDrawer drawer = this.drawer;
      if (drawer != null) {
         FocusedNodeParams currentParams;
         if (this.isActive) {
            currentParams = this.alternateFocus;
         } else {
            currentParams = this.firstFocus;
         }

         drawer.update(currentParams, owner, keyInfo, orientation, sizeInfo, enabled, this.isRtl);
      }
   }

   @Override
   public final void onObservedReadsChanged() {
      LastKey key = (LastKey) ModifierLocal.currentValueOf(this, FocusKeyLocal.INSTANCE);
      if (!CollectionUtils.areEqual(key, this.lastKey)) {
         this.lastKey = key;
         this.alternateFocus = null;
         FocusedNode current = this.focusedNode;
         if (current != null) {
            this.undelegate(current);
         }

         this.focusedNode = null;
         this.updateFocus();
         FocusDrawer drawer = this.drawer;
         if (drawer != null) {
            SizeInfo sizeInfo = this.sizeInfo;
            Indication orientation = this.orientation;
            FocusedNodeParams params;
            if (this.isActive) {
               params = this.alternateFocus;
            } else {
               params = this.firstFocus;
            }

            boolean enabled = this.isEnabled;
            boolean rtl = this.isRtl;
            drawer.update(params, this.owner, this.keyInfo, orientation, sizeInfo, enabled, rtl);
         }
      }
   }

   @Override
   public final boolean shouldAutoInvalidate() {
      return false;
   }

   @Override
   public final void onAttach() {
      this.isRtl = this.isRtlLayout();
      this.updateFocus();
      if (this.drawer == null) {
         SizeInfo sizeInfo = this.sizeInfo;
         FocusedNodeParams params;
         if (this.isActive) {
            params = this.alternateFocus;
         } else {
            params = this.firstFocus;
         }

         Owner owner = this.owner;
         Indication orientation = this.orientation;
         boolean enabled = this.isEnabled;
         boolean rtl = this.isRtl;
         KeyInfo keyInfo = this.keyInfo;
         FocusDrawer drawer = new FocusDrawer(params, owner, keyInfo, orientation, sizeInfo, enabled, rtl);
         this.delegate(drawer);
         this.drawer = drawer;
      }
   }

   @Override
   public final void onDetach() {
      FocusedNode current = this.focusedNode;
      if (current != null) {
         this.undelegate(current);
      }
   }

   @Override
   public final void onLayoutDirectionChanged() {
      boolean rtl = this.isRtlLayout();
      if (this.isRtl != rtl) {
         this.isRtl = rtl;
         SizeInfo sizeInfo = this.sizeInfo;
         Indication orientation = this.orientation;
         boolean active = this.isActive;
         FocusedNodeParams params;
         // updateParams keeps what it is given as firstFocus, so it always gets firstFocus back.
         if (active) {
            params = this.firstFocus;
         } else {
            params = this.firstFocus;
         }

         boolean enabled = this.isEnabled;
         this.updateParams(params, this.owner, this.keyInfo, orientation, sizeInfo, active, enabled);
      }
   }
}
