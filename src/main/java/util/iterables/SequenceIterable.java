/*
 * Adapts a Kotlin Sequence to Iterable. Each iterator() call asks the wrapped sequence for a new
 * iterator, so iterating again works only if the sequence allows it.
 */
package util.iterables;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, KMappedMarker {
   public final Sequence sequence;

   public SequenceIterable(Sequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public final Iterator iterator() {
      Sequence sequence = this.sequence;
      return sequence.iterator();
   }
}
