// Stand-in for the platform's com.dornemex.eas.basedata.assistant.app.PeriodControllerBean: generic CRUD of periods.
package com.dornemex.eas.basedata.assistant.app;

public class PeriodControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("3C5B8A4E"); }
}
