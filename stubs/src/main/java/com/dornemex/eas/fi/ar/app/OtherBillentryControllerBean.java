// Stand-in for the platform's com.dornemex.eas.fi.ar.app.OtherBillentryControllerBean: generic CRUD of its records.
package com.dornemex.eas.fi.ar.app;

import com.dornemex.bos.util.BOSObjectType;

public class OtherBillentryControllerBean extends com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("BE59CDF7"); }
}
