/*
 * Static entry points that obtain an IFullElectricInvoiceEntry service object from
 * BOSObjectFactory, either remotely (optionally bound to an object context) or locally for a
 * Context or a session ID. All four build a BOSObjectType from the same type string, and the
 * private constructor prevents instantiation.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class FullElectricInvoiceEntryFactory {
   private FullElectricInvoiceEntryFactory() {
   }

   /**
    * The remote variants also pass IFullElectricInvoiceEntry.class, which the local variants omit;
    * every result is cast, so a returned object of another type fails with ClassCastException.
    */
   public static IFullElectricInvoiceEntry getRemoteInstance() throws BOSException {
      return (IFullElectricInvoiceEntry)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("78718D96"), IFullElectricInvoiceEntry.class);
   }

   public static IFullElectricInvoiceEntry getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
      return (IFullElectricInvoiceEntry)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("78718D96"), IFullElectricInvoiceEntry.class, objectCtx);
   }

   public static IFullElectricInvoiceEntry getLocalInstance(Context ctx) throws BOSException {
      return (IFullElectricInvoiceEntry)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("78718D96"));
   }

   public static IFullElectricInvoiceEntry getLocalInstance(String sessionID) throws BOSException {
      return (IFullElectricInvoiceEntry)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("78718D96"));
   }
}
