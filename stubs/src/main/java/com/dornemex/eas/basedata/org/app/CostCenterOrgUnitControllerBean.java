// Stand-in for the platform's com.dornemex.eas.basedata.org.app.CostCenterOrgUnitControllerBean: generic CRUD of a cost-center organisation unit.
package com.dornemex.eas.basedata.org.app;

import com.dornemex.bos.util.BOSObjectType;

public class CostCenterOrgUnitControllerBean extends com.dornemex.eas.framework.app.TreeBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("F1A0C10C"); }
}
