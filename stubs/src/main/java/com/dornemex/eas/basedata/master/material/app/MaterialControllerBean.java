// Stand-in for the platform's com.dornemex.eas.basedata.master.material.app.MaterialControllerBean: generic CRUD of its records.
package com.dornemex.eas.basedata.master.material.app;

import com.dornemex.bos.util.BOSObjectType;

public class MaterialControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("4409E7F0"); }
}
