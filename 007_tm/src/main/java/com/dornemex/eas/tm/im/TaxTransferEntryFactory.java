/*
 * Builds ITaxTransferEntry business objects through BOSObjectFactory, either as remote proxies or
 * as local objects bound to a Context or a session ID. Every method builds a BOSObjectType from
 * the same fixed identifier string and casts the factory's result to ITaxTransferEntry, so
 * changing that string in one method and not the others would make the overloads yield objects of
 * different types.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxTransferEntryFactory
{
  /**
   * Private, so the class is used only through its static methods.
   */
  private TaxTransferEntryFactory()
  {
  }

  public static ITaxTransferEntry getRemoteInstance()
    throws BOSException
  {
    return (ITaxTransferEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("C9E512C3"), ITaxTransferEntry.class);
  }

  public static ITaxTransferEntry getRemoteInstanceWithObjectContext(Context objectCtx)
    throws BOSException
  {
    return (ITaxTransferEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("C9E512C3"), ITaxTransferEntry.class, objectCtx);
  }

  public static ITaxTransferEntry getLocalInstance(Context ctx)
    throws BOSException
  {
    return (ITaxTransferEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("C9E512C3"));
  }

  public static ITaxTransferEntry getLocalInstance(String sessionID)
    throws BOSException
  {
    return (ITaxTransferEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("C9E512C3"));
  }
}
