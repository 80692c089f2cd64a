/*
 * Receives a task's result value; both dispatchers implement it by forwarding into a TaskImpl.
 */
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object obj);
}
