// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ProjectInfo: a project.
package com.dornemex.eas.basedata.assistant;

public class ProjectInfo extends com.dornemex.eas.framework.DataBaseInfo
{
    public ProjectInfo() { super(); }
    public com.dornemex.bos.util.BOSObjectType getBOSType() { return new com.dornemex.bos.util.BOSObjectType("F1A0C302"); }
}
