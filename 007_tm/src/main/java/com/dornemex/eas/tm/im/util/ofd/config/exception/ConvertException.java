/*
 * Defines an unchecked exception that carries an OfdErrorType, which callers can read or replace
 * after construction. The message is the type's description.
 */
package com.dornemex.eas.tm.im.util.ofd.config.exception;

import com.dornemex.eas.tm.im.util.ofd.OfdErrorType;

public class ConvertException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private OfdErrorType errorType;
    
    /**
     * @param errorType
     */
    public ConvertException(OfdErrorType errorType) {
        // errorType is dereferenced at once, so a null type fails with NullPointerException before
        // the field is set.
        super(errorType.getDescription(), null);
        this.errorType = errorType;
    }

    /**
     * @return the errorType
     */
    public OfdErrorType getErrorType() {
        return errorType;
    }

    /**
     * @param errorType the errorType to set
     */
    public void setErrorType(OfdErrorType errorType) {
        this.errorType = errorType;
    }
    
}
