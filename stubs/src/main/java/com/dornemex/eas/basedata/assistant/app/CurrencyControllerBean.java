// Stand-in for the platform's com.dornemex.eas.basedata.assistant.app.CurrencyControllerBean: generic CRUD of its records.
package com.dornemex.eas.basedata.assistant.app;

import com.dornemex.bos.util.BOSObjectType;

public class CurrencyControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("DB4A6A01"); }
}
