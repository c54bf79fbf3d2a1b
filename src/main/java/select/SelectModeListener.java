package select;

/**
 * Implemented by the cellular camera screen; told when the phone's connection comes or goes.
 */
public interface SelectModeListener {
    void onConnectionChanged(boolean isConnected);
}
