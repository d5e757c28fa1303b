// Stand-in for a coroutine continuation, which awaitResult completes without resuming.
package async;

public interface Continuation {
}
