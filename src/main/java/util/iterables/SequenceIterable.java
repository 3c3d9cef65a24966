package util.iterables;

import markers.MappedMarker;

import sequencing.SourceSequence;
import sequencing.SourceSequenceIterator;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, MappedMarker {
   public final SourceSequence sequence;

   public SequenceIterable(SourceSequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public final Iterator iterator() {
      SourceSequence sequence = this.sequence;
      return new SourceSequenceIterator(sequence);
   }
}
