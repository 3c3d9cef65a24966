/*
 * Copies a Sequence into a List in one pass over a single iterator.
 */
package util.iterables;

import kotlin.sequences.Sequence;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class IterablesKt extends IterableBase {
   /**
    * Picks the list type by size. No elements give CollectionsKt.emptyList() and one gives
    * listOf(first). Three elements, for example, give an ArrayList holding first followed by the
    * other two in order.
    */
   public static List toList(Sequence sequence) {
      Iterator iterator = sequence.iterator();
      if (!iterator.hasNext()) {
         return CollectionsKt.emptyList();
      } else {
         Object first = iterator.next();
         if (!iterator.hasNext()) {
            return CollectionsKt.listOf(first);
         } else {
            ArrayList list = new ArrayList();
            list.add(first);

            while(iterator.hasNext()) {
               list.add(iterator.next());
            }

            return list;
         }
      }
   }
}
