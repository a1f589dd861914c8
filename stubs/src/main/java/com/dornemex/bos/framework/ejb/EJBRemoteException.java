// Stand-in for the platform's com.dornemex.bos.framework.ejb.EJBRemoteException: a remote failure rewrapped as a BOSException.
package com.dornemex.bos.framework.ejb;

import com.dornemex.bos.BOSException;

public class EJBRemoteException extends BOSException
{
    public EJBRemoteException(Throwable cause) { super(cause); }
    public EJBRemoteException(String message) { super(message); }
}
