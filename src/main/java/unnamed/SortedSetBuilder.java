package unnamed;

import java.util.Arrays;

public final class SortedSetBuilder extends SetBuilder {
   public final Ordering comparator;

   public SortedSetBuilder() {
      super(4);
      this.comparator = Ordering.NATURAL;
   }

   public final CollectionBuilder add(Object element) {
      return this.append(element);
   }

   public final SetBuilder append(Object element) {
      super.append(element);
      return this;
   }

   public final SortedSetImpl build() {
      Object[] contents = this.contents;
      int size = this.size;
      Ordering comparator = this.comparator;
      SortedSetImpl set;
      if (size == 0) {
         if (comparator != Ordering.NATURAL) {
            set = new SortedSetImpl(ImmutableListImpl.EMPTY, comparator);
         } else {
            set = SortedSetImpl.EMPTY;
         }
      } else {
         SharedUtils.checkElementsNotNull(size, contents);
         Arrays.sort(contents, 0, size, comparator);
         // Drop adjacent duplicates from the sorted prefix.
         int unique = 1;
         for (int i = 1; i < size; i++) {
            Object element = contents[i];
            if (comparator.compare(element, contents[unique - 1]) != 0) {
               contents[unique] = element;
               unique++;
            }
         }

         Arrays.fill(contents, unique, size, null);
         if (unique < contents.length / 2) {
            contents = Arrays.copyOf(contents, unique);
         }

         set = new SortedSetImpl(ImmutableLists.asImmutableList(unique, contents), comparator);
      }

      this.size = set.elements.size();
      this.forceCopy = true;
      return set;
   }

   public final ImmutableSetBase buildImmutable() {
      throw null;
   }
}
