package wendu.dsbridge;

/**
 * Stand-in for DSBridge's callback for a value that a JavaScript handler returns (DSBridge is
 * not served by any registry).
 */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
