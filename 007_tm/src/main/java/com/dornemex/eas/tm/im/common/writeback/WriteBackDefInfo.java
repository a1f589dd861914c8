/*
 * Serializable subclass of AbstractWriteBackDefInfo whose two constructors only forward to the
 * base class.
 */
package com.dornemex.eas.tm.im.common.writeback;

import java.io.Serializable;

public class WriteBackDefInfo extends AbstractWriteBackDefInfo implements Serializable 
{
    public WriteBackDefInfo()
    {
        super();
    }
    protected WriteBackDefInfo(String pkField)
    {
        super(pkField);
    }
}
