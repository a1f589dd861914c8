// Stand-in for the platform's com.dornemex.eas.basedata.assistant.app.MeasureUnitControllerBean: generic CRUD of its records.
package com.dornemex.eas.basedata.assistant.app;

import com.dornemex.bos.util.BOSObjectType;

public class MeasureUnitControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("95BBE8E5"); }
}
