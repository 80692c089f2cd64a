/*
 * Receives a service's job-start, job-stop and intent callbacks.
 */
package app.measure;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceDelegate {

    boolean onStopJob(int id);

    void onStartJob(JobParameters params);

    void onHandleIntent(Intent intent);
}
