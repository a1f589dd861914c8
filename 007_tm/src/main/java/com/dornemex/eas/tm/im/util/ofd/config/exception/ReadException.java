/*
 * Defines an unchecked exception holding a string error code. The code is taken either from an
 * OfdErrorType's errcode or given directly with its own description. The message is that
 * description and no cause is attached.
 */
package com.dornemex.eas.tm.im.util.ofd.config.exception;

import com.dornemex.eas.tm.im.util.ofd.OfdErrorType;

public class ReadException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String error;

    /**
     * @param error
     */
    public ReadException(OfdErrorType error) {
        // A null error type fails here with NullPointerException.
        super(error.getDescription(), null);
        this.error = error.getErrcode();
    }
    
    /**
     * @param error
     * @param description
     */
    public ReadException(String error, String description) {
    	super(description, null);
    	this.error = error;
    }

    /**
     * @return the error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error the error to set
     */
    public void setError(String error) {
        this.error = error;
    }

}
