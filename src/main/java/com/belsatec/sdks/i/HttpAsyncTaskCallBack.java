/*
 * Callback pair for an HTTP task: a failure message, or the success body as text.
 */
package com.belsatec.sdks.i;

/**
 * Outcome of an HttpAsyncTask, delivered on the main thread.
 */
public interface HttpAsyncTaskCallBack {
    void onTaskFailed(String faildMsg);

    void onTaskFinished(String successData);
}
