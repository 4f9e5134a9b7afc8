/*
 * Inserts its whole list in one adapter call on the connection it is invoked with. The body does
 * not read kind, so kinds 9 and 10 behave the same apart from the DAO and list they are built
 * with.
 */
package unnamed;

import java.util.List;

/**
 * Database block inserting a list through a DAO's table adapter (kind 9 the item catalogue's
 * rows, kind 10 the saved entries'); returns the new row ids.
 */
public final class DaoListBlock implements ActionFunction {
    public final int kind;
    public final TableDao dao;
    public final List<?> list;

    public DaoListBlock(int kind, TableDao dao, List<?> list) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object connection) {
        // The list is cast without checking its element type; only the adapter deals with what the
        // elements actually are.
        return dao.adapter.insertAll(DatabaseConnection.of(connection), (List<Object>) list);
    }
}
