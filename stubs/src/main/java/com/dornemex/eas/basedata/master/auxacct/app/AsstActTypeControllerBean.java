// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.app.AsstActTypeControllerBean: generic CRUD of its records.
package com.dornemex.eas.basedata.master.auxacct.app;

import com.dornemex.bos.util.BOSObjectType;

public class AsstActTypeControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("DFBA4D3D"); }
}
