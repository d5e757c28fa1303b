// Stand-in for Play services callback interfaces merged here: a task continuation and a remote call.
package task;

public interface TaskCallback {
    Object resolveAppSetId(Task task);

    void sendRequest(Object client, Object callback);
}
