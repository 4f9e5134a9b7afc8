/*
 * Handles repeated fields held as ProtoList objects inside a message, reading and writing them by
 * field offset through MemoryAccess. A list marked immutable is not changed in place here. Writes
 * replace it with a mutable copy that is stored back at the same offset.
 */
package unnamed;

import java.util.List;

public final class ListFieldAccessor extends BaseListFieldAccessor {

    @Override
    public final void makeImmutable(long offset, Object message) {
        ((ImmutableListBase) (ProtoList) MemoryAccess.accessor.getObject(offset, message)).isMutable = false;
    }

    @Override
    public final void mergeList(Object message, long offset, Object other) {
        List merged;
        MemoryAccessor accessor = MemoryAccess.accessor;
        ProtoList list = (ProtoList) accessor.getObject(offset, message);
        List otherList = (ProtoList) accessor.getObject(offset, other);
        int size = list.size();
        int otherSize = otherList.size();
        // Appends only when both lists have elements, copying first into a list sized for both; 3
        // + 2 elements gives capacity 5. When this message's list is empty, the other message's
        // list object itself is stored.
        if (size > 0 && otherSize > 0) {
            if (!((ImmutableListBase) list).isMutable) {
                list = list.mutableCopyWithCapacity(otherSize + size);
            }

            list.addAll(otherList);
        }

        merged = otherList;
        if (size > 0) {
            merged = list;
        }

        MemoryAccess.putObject(message, offset, merged);
    }

    @Override
    public final List getMutableList(long offset, Object message) {
        int size;
        MemoryAccessor accessor = MemoryAccess.accessor;
        ProtoList list = (ProtoList) accessor.getObject(offset, message);
        boolean mutable = ((ImmutableListBase) list).isMutable;
        if (mutable) {
            return list;
        } else {
            size = list.size();

            int capacity = 10;
            if (size != 0) {
                // An empty list gets capacity 10 and any other list gets double its size, so 3
                // elements give a copy with room for 6.
                capacity = size * 2;
            }

            list = list.mutableCopyWithCapacity(capacity);
            MemoryAccess.putObject(message, offset, list);
            return list;
        }
    }
}
