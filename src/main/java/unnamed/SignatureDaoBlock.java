/*
 * A deferred database action: invoke wraps the connection object it receives and runs the delete
 * or insert chosen by kind on the dao's adapter.
 */
package unnamed;

import com.galvenix.purchaseorderapp.data.models.orderdata.Signature;

/**
 * Database block writing one signature: kind 1 inserts (or replaces) it and returns its id, kind 0
 * deletes it and returns the rows removed.
 */
public final class SignatureDaoBlock implements ActionFunction {
    public final SignatureDao dao;
    public final Signature signature;
    public final int kind;

    public SignatureDaoBlock(SignatureDao dao, Signature signature, int kind) {
        this.dao = dao;
        this.signature = signature;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        DatabaseConnection db = DatabaseConnection.of(connection);
        if (kind == 0) {
            return dao.adapter.delete(db, signature);
        }
        // Every kind other than 0 inserts.
        return dao.adapter.insert(db, signature);
    }
}
