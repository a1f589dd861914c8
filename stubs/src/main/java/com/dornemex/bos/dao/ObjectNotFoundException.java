// Stand-in for the platform's com.dornemex.bos.dao.ObjectNotFoundException.
package com.dornemex.bos.dao;

import com.dornemex.bos.BOSException;

public class ObjectNotFoundException extends BOSException
{
    public ObjectNotFoundException(String message) { super(message); }
    public ObjectNotFoundException() { super("object not found"); }
}
