// Stand-in for the platform's com.dornemex.shr.compensation.app.CmpCalTableControllerBean: generic storage of payroll calculation tables.
package com.dornemex.shr.compensation.app;

public class CmpCalTableControllerBean extends com.dornemex.eas.framework.app.CoreBaseControllerBean
{
    protected com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("A1B2C3D5"); }
}
