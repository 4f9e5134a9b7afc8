/*
 * A database block for one client: the DAO's adapter does the write on the connection it receives.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.clientdata.Client;

/**
 * Database block writing one client through the clients DAO: kind 0 inserts (or replaces) it and
 * returns its row id, 1 updates it and 2 deletes it (both return the rows changed).
 */
public final class ClientDaoTask implements ActionFunction {
    public final ClientDao dao;
    public final Client client;
    public final int kind;

    public ClientDaoTask(ClientDao dao, Client client, int kind) {
        this.dao = dao;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // The raw connection object is wrapped before use, so callers may pass whatever
        // DatabaseConnection.of accepts.
        DatabaseConnection db = DatabaseConnection.of(connection);
        switch (kind) {
            case 0:
                return dao.adapter.insert(db, client);
            case 1:
                return dao.adapter.update(db, client);
            // Every kind other than 0 and 1 falls through to delete.
            default:
                return dao.adapter.delete(db, client);
        }
    }
}
