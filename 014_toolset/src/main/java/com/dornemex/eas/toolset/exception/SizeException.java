/*
 * Checked exception raised when a size limit is exceeded.
 */
package com.dornemex.eas.toolset.exception;

public class SizeException extends Exception {
    public SizeException() {
        super();
    }

    public SizeException(String msg) {
        super(msg);
    }

    /**
     * Builds the message from a fixed prefix plus the limit.
     */
    public SizeException(long maxLength){
        super("大小超限:"+maxLength);
    }
}
