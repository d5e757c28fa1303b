// Stand-in for a function interface that sorts a list.
package scheduling;

public interface Sorter {
    Object apply(Object obj);
}
