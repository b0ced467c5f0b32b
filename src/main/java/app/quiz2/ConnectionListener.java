/*
 * Callback contract that receives progress as a percent and a completion notice.
 */
package app.quiz2;

public interface ConnectionListener {
    void onProgress(int percent);

    void onFinished();
}
