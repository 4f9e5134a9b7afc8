/*
 * Records one update as a type code and two ints, with value equality, hashing and a debug string.
 * toString reads the type codes 1, 2, 4 and 8 as add, rm, up and mv, and prints any other code as
 * ??.
 */
package unnamed;

public final class PendingUpdate {
    public int type;
    public int from;
    public int to;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PendingUpdate) {
                PendingUpdate pendingUpdate = (PendingUpdate) obj;
                int type = this.type;
                if (type != pendingUpdate.type) {
                    return false;
                }
                // For type 8, a move between neighbouring positions also equals its reverse, e.g.
                // from 3 to 4 equals from 4 to 3; every other pair must match from and to exactly.
                if (type == 8 && Math.abs(this.to - this.from) == 1 && this.to == pendingUpdate.from && this.from == pendingUpdate.to) {
                    return true;
                }
                if (this.to != pendingUpdate.to || this.from != pendingUpdate.from) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((this.type * 31) + this.from) * 31) + this.to;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The identity hash in hex comes first, so two equal updates still print differently.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        String label = "??";
        int type = this.type;
        if (type != 1) {
            if (type != 2) {
                if (type == 4) {
                    label = "up";
                } else if (type == 8) {
                    label = "mv";
                }
            } else {
                label = "rm";
            }
        } else {
            label = "add";
        }
        sb.append(label);
        sb.append(",s:");
        sb.append(this.from);
        sb.append("c:");
        return StringBuilders.appendIntAndBuild(this.to, ",p:null]", sb);
    }
}
