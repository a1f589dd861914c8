// Stand-in for the platform's com.dornemex.eas.basedata.org.app.StorageOrgUnitControllerBean: generic CRUD of an organisation unit.
package com.dornemex.eas.basedata.org.app;

import com.dornemex.bos.util.BOSObjectType;

public class StorageOrgUnitControllerBean extends com.dornemex.eas.framework.app.TreeBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("F1A0C107"); }
}
