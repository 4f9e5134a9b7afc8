/*
 * Job reference that attaches to a parent at construction and then records, once, whether its
 * parent or any job above it is supervised.
 */
package unnamed;

public class SupervisorLink extends JobRef {
    public final boolean supervised;
    
    public SupervisorLink(ParentJob parent) {
        super(true);
        this.attachParent(parent);
        
        boolean parentSupervised = false;
        // After attachParent, a ChildJobHandle here links to the parent job; any other state means
        // there is no parent to walk.
        JobHandle state = (JobHandle) jobRef.get(this);
        JobChildNode parentNode = state instanceof ChildJobHandle ? (ChildJobHandle) state : null;
        if (parentNode != null) {
            JobRef current = parentNode.getJob();
            // Climbs one link at a time. It stops at the first supervised job, or when a job has
            // no ChildJobHandle. For example, an unsupervised parent with a supervised grandparent
            // gives true.
            while (true) {
                if (current.isSupervised()) {
                    parentSupervised = true;
                    break;
                }
                
                // Traverse up the chain
                JobHandle currentState = (JobHandle) jobRef.get(current);
                JobChildNode nextNode = currentState instanceof ChildJobHandle ? (ChildJobHandle) currentState : null;
                if (nextNode == null) {
                    break;
                }
                current = nextNode.getJob();
            }
        }
        
        // Set only here, so later changes above this job do not affect it.
        this.supervised = parentSupervised;
    }
    
    @Override
    public final boolean isSupervised() {
        return supervised;
    }
    
    @Override
    public final boolean isHandled() {
        // Always true for this class.
        return true;
    }
}
