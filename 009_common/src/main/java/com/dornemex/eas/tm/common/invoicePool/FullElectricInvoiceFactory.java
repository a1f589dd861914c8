/*
 * Static factory for the IFullElectricInvoice service. It asks BOSObjectFactory for a remote
 * object, a remote object tied to an object context, or a local object for a Context or a session
 * ID, always with the same BOSObjectType string. The private constructor keeps the class
 * static-only.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSObjectType;

public class FullElectricInvoiceFactory {
   private FullElectricInvoiceFactory() {
   }

   public static IFullElectricInvoice getRemoteInstance() throws BOSException {
      return (IFullElectricInvoice)BOSObjectFactory.createRemoteBOSObject(new BOSObjectType("AF83503C"), IFullElectricInvoice.class);
   }

   public static IFullElectricInvoice getRemoteInstanceWithObjectContext(Context objectCtx) throws BOSException {
      return (IFullElectricInvoice)BOSObjectFactory.createRemoteBOSObjectWithObjectContext(new BOSObjectType("AF83503C"), IFullElectricInvoice.class, objectCtx);
   }

   /**
    * Local creation passes only the context and the type, not the interface class the remote calls
    * pass, and relies on the cast to give the caller an IFullElectricInvoice.
    */
   public static IFullElectricInvoice getLocalInstance(Context ctx) throws BOSException {
      return (IFullElectricInvoice)BOSObjectFactory.createBOSObject(ctx, new BOSObjectType("AF83503C"));
   }

   public static IFullElectricInvoice getLocalInstance(String sessionID) throws BOSException {
      return (IFullElectricInvoice)BOSObjectFactory.createBOSObject(sessionID, new BOSObjectType("AF83503C"));
   }
}
