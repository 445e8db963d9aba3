// Stand-in for an RxJava action type, named only by library-internal code of app/clicks/TaskCallback.
package actions;

public interface Action {
    void run();
}
