/* Mediation SDK stand-in (see AdCallback): counts a batch's open signal requests. */
package sdk.mediation.bridge.core.common;

public class SignalBatch {
    private int open;
    private Runnable task;

    public synchronized void begin() {
        open++;
    }

    public void end() {
        Runnable done;
        synchronized (this) {
            open--;
            done = open == 0 ? task : null;
            if (done != null) task = null;
        }
        if (done != null) done.run();
    }

    public void whenDone(Runnable task) {
        synchronized (this) {
            if (open > 0) {
                this.task = task;
                return;
            }
        }
        task.run();
    }
}
