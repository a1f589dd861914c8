// Stand-in for the platform's com.dornemex.eas.basedata.assistant.app.ExchangeRateControllerBean: generic CRUD of its records.
package com.dornemex.eas.basedata.assistant.app;

import com.dornemex.bos.util.BOSObjectType;

public class ExchangeRateControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("76A9E2A1"); }
}
