/*
 * Wraps a ContextData so it can serve as a kotlinx SerialDescriptor bound to one class. Element
 * counts, names, optionality, annotations and child descriptors are read straight from the wrapped
 * data's arrays. The serial name gets the class's simple name appended. The descriptor is never
 * nullable or inline.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class ContextDescriptor implements SerialDescriptor {
   public final String serialName;
   public final ContextData descriptor;
   public final KClass kClass;

   @Override
   public final int getElementsCount() {
      return this.descriptor.elementsCount;
   }

   @Override
   public final boolean isNullable() {
      return false;
   }

   @Override
   public final boolean isElementOptional(int index) {
      // Reads the wrapped array directly, so an index outside 0 until getElementsCount() throws
      // ArrayIndexOutOfBoundsException; the other per-index accessors behave the same way.
      return this.descriptor.elementOptionality[index];
   }

   @Override
   public final String getElementName(int index) {
      return this.descriptor.elementNames[index];
   }

   @Override
   public final int getElementIndex(String name) {
      if (name != null) {
         return this.descriptor.getElementIndex(name);
      } else {
         // A null name ends in a NullPointerException instead of reaching the lookup.
         throw null;
      }
   }

   @Override
   public final SerialKind getKind() {
      return this.descriptor.kind;
   }

   @Override
   public final String getSerialName() {
      return this.serialName;
   }

   @Override
   public final List getAnnotations() {
      return this.descriptor.annotations;
   }

   @Override
   public final boolean isInline() {
      return false;
   }

   @Override
   public final List getElementAnnotations(int index) {
      return this.descriptor.elementAnnotations[index];
   }

   @Override
   public final SerialDescriptor getElementDescriptor(int index) {
      return this.descriptor.elementDescriptors[index];
   }

   @Override
   public final boolean equals(Object other) {
      ContextDescriptor that;
      if (other instanceof ContextDescriptor) {
         that = (ContextDescriptor)other;
      } else {
         that = null;
      }

      // Equal only when both the wrapped data and the class match; serialName itself is not
      // compared.
      return that != null && this.descriptor.equals(that.descriptor) && Utils.areEqual(that.kClass, this.kClass);
   }

   @Override
   public final int hashCode() {
      // The cast means a class object that is not a KClassImpl throws ClassCastException here.
      return this.serialName.hashCode() + ((KClassImpl)this.kClass).hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.descriptor + ")";
   }

   public ContextDescriptor(ContextData original, KClass kClass) {
      // Fails with a NullPointerException on a null class before any field is set.
      kClass.getClass();
      this.descriptor = original;
      this.kClass = kClass;
      // For a wrapped serial name "Item" and a class whose simple name is "Box", this yields
      // "Item<Box>".
      this.serialName = original.serialName + "<" + ((KClassImpl)kClass).getSimpleName() + ">";
   }
}
