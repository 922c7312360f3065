/*
 * Unchecked exception with the four usual RuntimeException constructors, each passing its message
 * and cause straight to the superclass.
 */
package com.mivara.client.base.exception;

public class DataParseException extends RuntimeException {

    public DataParseException() {
    }

    public DataParseException(String message) {
        super(message);
    }

    public DataParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataParseException(Throwable cause) {
        super(cause);
    }
}
