// Stand-in for the platform's com.dornemex.eas.basedata.assistant.app.ProjectControllerBean: generic CRUD of a project.
package com.dornemex.eas.basedata.assistant.app;

import com.dornemex.bos.util.BOSObjectType;

public class ProjectControllerBean extends com.dornemex.eas.framework.app.DataBaseControllerBean
{
    protected BOSObjectType getBOSType() { return new BOSObjectType("F1A0C302"); }
}
