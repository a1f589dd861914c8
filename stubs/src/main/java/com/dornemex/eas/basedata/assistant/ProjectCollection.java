// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ProjectCollection
package com.dornemex.eas.basedata.assistant;

public class ProjectCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public ProjectCollection() { super(); }
    public boolean add(ProjectInfo item) { return addObject(item); }
    public boolean addCollection(ProjectCollection item) { return addObjectCollection(item); }
    public boolean remove(ProjectInfo item) { return removeObject(item); }
    public ProjectInfo get(int index) { return (ProjectInfo) getObject(index); }
    public boolean contains(ProjectInfo item) { return containsObject(item); }
}
