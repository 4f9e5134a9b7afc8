/*
 * Abstract base whose subclasses handle a VisitNode in visit.
 */
package unnamed;

public abstract class Visitor {
    public abstract void visit(VisitNode visitNode);
}
