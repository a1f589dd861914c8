// Stand-in for the platform's com.dornemex.eas.basedata.scm.common.app.RowTypeControllerBean: generic CRUD of its records.
package com.dornemex.eas.basedata.scm.common.app;

import com.dornemex.bos.util.BOSObjectType;

public class RowTypeControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("3B6CFD16"); }
}
