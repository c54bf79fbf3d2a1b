// Stands in for com.clj.fastble.exception.BleException (the FastBle Bluetooth LE library), which Maven Central does not serve.
package com.clj.fastble.exception;

/**
 * A failed Bluetooth LE operation: a code and a description, handed to failure callbacks.
 */
public class BleException {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
