// Stands in for com.zxy.recovery.callback.RecoveryCallback (the Recovery crash library), which Maven Central does not serve.
// The method names a, b, c, d are the ones MyApplication's RecoveryLogCallback implements.
package com.zxy.recovery.callback;

/**
 * Told about an uncaught exception by the hook that Recovery.init installs.
 */
public interface RecoveryCallback {
    /** The whole stack trace of the exception, as text. */
    void a(String logs);

    /** The root cause of the exception, as text. */
    void b(String log);

    /** The exception itself. */
    void c(Throwable throwable);

    /** Where the exception was thrown: line, class and method of the top stack frame. */
    void d(int lineNumber, String throwClassName, String throwMethodName);
}
