// Stand-in for the platform's com.dornemex.eas.base.commonquery.app.QuerySolutionControllerBean: generic CRUD of a saved query solution of a list screen.
package com.dornemex.eas.base.commonquery.app;

import com.dornemex.bos.util.BOSObjectType;

public class QuerySolutionControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("F1A0C401"); }
}
