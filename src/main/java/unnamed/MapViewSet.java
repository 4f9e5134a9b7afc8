/*
 * Presents a NodeMap as a set of either its entries or its keys, chosen by kind. Size, clear and
 * key membership go straight to the map, and iteration uses a LinkedListIterator in mode 0 or 1.
 * Entry membership and entry removal look up the node by key with findNode and then compare its
 * value. Removing through the view removes from the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
   // 0 = entry set view, otherwise key set view
   public final int kind;
   public final NodeMap map;

   public MapViewSet(NodeMap map, int kind) {
      this.kind = kind;
      this.map = map;
   }

   @Override
   public final void clear() {
      switch (this.kind) {
         case 0:
            this.map.clear();
            return;
         default:
            this.map.clear();
      }
   }

   @Override
   public final boolean contains(Object value) {
      switch (this.kind) {
         case 0: {
            boolean found = false;
            if (value instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry) value;
               Object key = entry.getKey();
               MapNode node;
               // A null key is never looked up, so an entry with a null key is never reported as
               // present.
               if (key != null) {
                  try {
                     node = this.map.findNode(key, false);
                  } catch (ClassCastException e) {
                     // A key the map cannot compare makes findNode throw ClassCastException, and
                     // that counts as absent rather than an error.
                     node = null;
                  }
               } else {
                  node = null;
               }

               // A matching key is not enough, because the values must match too, and two nulls
               // count as equal: the entry (a, 1) is absent when a maps to 2.
               if (node != null && Objects.equals(node.value, entry.getValue())) {
                  found = true;
               }
            }
            return found;
         }
         default:
            return this.map.containsKey(value);
      }
   }

   @Override
   public final Iterator iterator() {
      switch (this.kind) {
         case 0:
            return new LinkedListIterator(this.map, 0);
         default:
            return new LinkedListIterator(this.map, 1);
      }
   }

   @Override
   public final boolean remove(Object value) {
      MapNode node = null;
      boolean removed = false;
      switch (this.kind) {
         case 0:
            if (value instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry) value;
               Object key = entry.getKey();
               MapNode found;
               if (key != null) {
                  try {
                     found = this.map.findNode(key, false);
                  } catch (ClassCastException e) {
                     found = null;
                  }
               } else {
                  found = null;
               }

               if (found != null && Objects.equals(found.value, entry.getValue())) {
                  node = found;
               }

               // Only a node whose key and value both matched is removed, and the return value
               // says whether one was.
               if (node != null) {
                  this.map.removeNode(node, true);
                  removed = true;
               }
            }
            return removed;
         default:
            // A null key removes nothing and returns false.
            if (value != null) {
               try {
                  node = this.map.findNode(value, false);
               } catch (ClassCastException e) {
               }
            }

            if (node != null) {
               this.map.removeNode(node, true);
            }

            return node != null ? true : removed;
      }
   }

   @Override
   public final int size() {
      switch (this.kind) {
         case 0:
            // The map holds one entry and one key per node, so both views report its count.
            return this.map.count;
         default:
            return this.map.count;
      }
   }
}
