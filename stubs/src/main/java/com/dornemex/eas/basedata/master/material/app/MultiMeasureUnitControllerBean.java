// Stand-in for the platform's com.dornemex.eas.basedata.master.material.app.MultiMeasureUnitControllerBean: generic CRUD of its records.
package com.dornemex.eas.basedata.master.material.app;

import com.dornemex.bos.util.BOSObjectType;

public class MultiMeasureUnitControllerBean extends com.dornemex.eas.framework.app.CoreBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("525D7864"); }
}
