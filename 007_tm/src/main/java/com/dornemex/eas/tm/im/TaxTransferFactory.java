/*
 * Creates ITaxTransfer business objects through BOSObjectFactory. Two methods return remote
 * instances, one plain and one carrying an object Context, and two return local instances bound to
 * a Context or a session ID. All four share one fixed type identifier string and cast the
 * factory's result to ITaxTransfer.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class TaxTransferFactory
{
  private TaxTransferFactory()
  {
  }

  public static ITaxTransfer getRemoteInstance()
    throws BOSException
  {
    return (ITaxTransfer)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("573282EF"), ITaxTransfer.class);
  }

  public static ITaxTransfer getRemoteInstanceWithObjectContext(Context objectCtx)
    throws BOSException
  {
    return (ITaxTransfer)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("573282EF"), ITaxTransfer.class, objectCtx);
  }

  public static ITaxTransfer getLocalInstance(Context ctx)
    throws BOSException
  {
    return (ITaxTransfer)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("573282EF"));
  }

  public static ITaxTransfer getLocalInstance(String sessionID)
    throws BOSException
  {
    return (ITaxTransfer)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("573282EF"));
  }
}
