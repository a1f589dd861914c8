// Stand-in for the platform's com.dornemex.shr.compensation.app.FixAdjustSalaryControllerBean: generic storage of fix adjust salary records.
package com.dornemex.shr.compensation.app;

public class FixAdjustSalaryControllerBean extends com.dornemex.eas.framework.app.CoreBaseControllerBean
{
    protected com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("A1B2C3D4"); }
}
