/*
 * Tracks device conditions for WorkManager work specs and reports which work ids may run. The
 * constructor builds seven constraint controllers over one shared Trackers object.
 * replaceWorkSpecs gives them the current specs and is the only place this tracker becomes their
 * callback. Reports are turned into id lists, rechecked where needed and forwarded to the
 * ConstraintsCallback, all under one lock.
 */
package work.constraints;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    /**
     * May be null. Both reporting methods check it first, so with a null callback the results are
     * simply dropped.
     */
    public final ConstraintsCallback callback;

    /**
     * Four controllers share the same network state tracker. Array order decides which controller
     * areConstraintsMet checks, and logs, first.
     */
    public final ConstraintController<?>[] constraintControllers;

    /**
     * Every public method holds this lock. Java monitors are reentrant, so onConstraintMet can
     * call areConstraintsMet on the same thread without deadlock.
     */
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        Trackers trackers = new Trackers(appContext, taskExecutor);
        this.constraintControllers = new ConstraintController[]{
                new BatteryChargingController(trackers.getBatteryChargingTracker()),
                new BatteryNotLowController(trackers.getBatteryNotLowTracker()),
                new StorageNotLowController(trackers.getStorageNotLowTracker()),
                new NetworkConnectedController(trackers.getNetworkStateTracker()),
                new NetworkUnmeteredController(trackers.getNetworkStateTracker()),
                new NetworkNotRoamingController(trackers.getNetworkStateTracker()),
                new NetworkMeteredController(trackers.getNetworkStateTracker())
        };
        this.lock = new Object();
    }

    @Override
    public void onConstraintMet(List<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            List<String> matchingWorkSpecIds = new ArrayList<>();
            for (WorkSpec workSpec : workSpecs) {
                String workSpecId = workSpec.id;
                // One controller reporting met says nothing about the others, so each id is
                // rechecked against all seven. Example: specs A and B arrive while
                // StorageNotLowController still constrains A, so only B is forwarded, and an empty
                // list is still passed on if nothing qualifies.
                if (areConstraintsMet(workSpecId)) {
                    Logger.get().debug(TAG, String.format(
                            "Constraints met for %s", workSpecId));
                    matchingWorkSpecIds.add(workSpecId);
                }
            }
            if (this.callback != null) {
                this.callback.onConstraintsMet(matchingWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            List<String> workSpecIds = new ArrayList<>();
            for (WorkSpec workSpec : workSpecs) {
                // No recheck here: one unmet constraint is enough to block work, so every id in
                // the batch is forwarded.
                workSpecIds.add(workSpec.id);
            }
            if (this.callback != null) {
                this.callback.onConstraintsNotMet(workSpecIds);
            }
        }
    }

    public boolean areConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController<?> constraintController : this.constraintControllers) {
                // Returns false at the first constraining controller. An id that no controller
                // reports as constrained counts as met.
                if (constraintController.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s",
                            workSpecId, constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (this.lock) {
            // Detaching all callbacks first stops any controller from reporting while others still
            // hold the old specs. Otherwise areConstraintsMet would judge against a mixed set, and
            // the callbacks are reattached only after every controller has the new specs.
            for (ConstraintController<?> constraintController : this.constraintControllers) {
                constraintController.setCallback(null);
            }
            for (ConstraintController<?> constraintController : this.constraintControllers) {
                constraintController.replace(workSpecs);
            }
            for (ConstraintController<?> constraintController : this.constraintControllers) {
                constraintController.setCallback(this);
            }
        }
    }

    public void reset() {
        synchronized (this.lock) {
            for (ConstraintController<?> constraintController : this.constraintControllers) {
                constraintController.reset();
            }
        }
    }
}
