/*
 * Runs one write when invoked with a database connection. The connection is wrapped by
 * DatabaseConnection.of, then kind picks between a list update and a single insert. Every kind
 * other than 9 takes the insert path, so payload must be a List for kind 9 and a single entity
 * otherwise.
 */
package unnamed;

import java.util.List;

/**
 * Database block writing through a DAO's table adapter: kind 7 inserts (or replaces) the one
 * entity and returns its id; kind 9 rewrites each entity of the list and returns the rows changed.
 */
public final class DaoBlock implements ActionFunction {
    public final int kind;
    public final TableDao dao;
    public final Object payload;

    public DaoBlock(int kind, TableDao dao, Object payload) {
        this.kind = kind;
        this.dao = dao;
        this.payload = payload;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object connection) {
        DatabaseConnection db = DatabaseConnection.of(connection);
        if (kind == 9) {
            // The unchecked cast means a payload that is not a List throws ClassCastException
            // here.
            return dao.adapter.updateAll(db, (List<Object>) payload);
        }
        return dao.adapter.insert(db, payload);
    }
}
