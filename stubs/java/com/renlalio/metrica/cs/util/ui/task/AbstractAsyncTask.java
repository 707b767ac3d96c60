package com.renlalio.metrica.cs.util.ui.task;

/**
 * Stand-in for the platform's background task: AsyncTaskMonitor runs performTask() off the event
 * thread and shows getText() while it takes long.
 */
public abstract class AbstractAsyncTask
{
    public abstract int performTask();

    public abstract String getText();
}
