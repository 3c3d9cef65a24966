/*
 * Presents one existing Iterator as a Sequence. Every iterator() call returns that same object, so
 * only the first traversal sees the elements.
 */
package util.iterables;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SingleIteratorIterable implements Sequence {
   public final Iterator iterator;

   public SingleIteratorIterable(Iterator iterator) {
      this.iterator = iterator;
   }

   @Override
   public final Iterator iterator() {
      return this.iterator;
   }
}
