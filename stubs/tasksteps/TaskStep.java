// Stand-in for Remote Config's step that drops a task's result once it succeeded.
package tasksteps;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Raw, so that it follows a task of any result type. */
@SuppressWarnings("rawtypes")
public final class TaskStep implements SuccessContinuation {
    public TaskStep(int kind) {
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
