/*
 * Holds one immutable int as an implementation of Wrapper.
 */
package wrapper;

public final class IntWrapper implements Wrapper {

    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }

}
