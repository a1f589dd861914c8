// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.app.GeneralAsstActTypeControllerBean: generic CRUD of its records.
package com.dornemex.eas.basedata.master.auxacct.app;

import com.dornemex.bos.util.BOSObjectType;

public class GeneralAsstActTypeControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("DB4A6A03"); }
}
