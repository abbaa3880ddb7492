/*
 * Receives the work spec ids that WorkConstraintsTracker finds met or not met.
 */
package work.constraints;

import java.util.List;

public interface ConstraintsCallback {
    void onConstraintsMet(List<String> list);

    void onConstraintsNotMet(List<String> list);
}
