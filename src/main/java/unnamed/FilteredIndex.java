package unnamed;

import java.util.List;

public final class FilteredIndex {
   public final IndexSet items;
   public final IndexSource source;

   public FilteredIndex(IndexNode node, ValueFilter statsProducer) {
      super();
      this.source = node.source;
      List children = IndexNode.collect(4, node);
      // Sized for every child, though only values the filter accepts are added.
      this.items = new IndexSet(children.size());

      for(Object element : IndexNode.collect(4, node)) {
         if (statsProducer.accepts(((IndexNode)element).value)) {
            this.items.add(((IndexNode)element).value);
         }
      }
   }
}
