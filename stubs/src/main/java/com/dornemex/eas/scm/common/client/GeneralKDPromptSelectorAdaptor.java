// Stand-in for the platform's com.dornemex.eas.scm.common.client.GeneralKDPromptSelectorAdaptor.
package com.dornemex.eas.scm.common.client;

public class GeneralKDPromptSelectorAdaptor implements com.dornemex.bos.ctrl.swing.event.SelectorListener
{
/**
 * Sets up a prompt box's F7 before it shows: the query (with groups; the one without groups when
 * the list has no group type) that the box's selector lists.
 */
    private final com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox box;
    private final String f7UIName, queryInfo, groupKey, orgKey, noGroupQueryInfo;
    private final Object owner;
    private final com.dornemex.bos.util.BOSObjectType groupType;
    public GeneralKDPromptSelectorAdaptor(com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox box, String f7UIName, Object owner,
            com.dornemex.bos.util.BOSObjectType groupType, String queryInfo, String groupKey, String orgKey, String noGroupQueryInfo)
    {
        this.box = box; this.f7UIName = f7UIName; this.owner = owner; this.groupType = groupType;
        this.queryInfo = queryInfo; this.groupKey = groupKey; this.orgKey = orgKey; this.noGroupQueryInfo = noGroupQueryInfo;
    }
    /** The same, with the group type given by its BOS type string. */
    public GeneralKDPromptSelectorAdaptor(com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox box, String f7UIName, Object owner,
            String groupType, String queryInfo, String groupKey, String orgKey, String noGroupQueryInfo)
    {
        this(box, f7UIName, owner, groupType == null ? null : new com.dornemex.bos.util.BOSObjectType(groupType),
                queryInfo, groupKey, orgKey, noGroupQueryInfo);
    }
    public String getF7UIName() { return f7UIName; }
    public void willShow(com.dornemex.bos.ctrl.swing.event.SelectorEvent e)
    {
        box.setQueryInfo(groupType == null && noGroupQueryInfo != null ? noGroupQueryInfo : queryInfo);
    }
}
