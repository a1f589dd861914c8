// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonQueryPanel.
package com.dornemex.eas.base.commonquery.client;

public class CommonQueryPanel extends javax.swing.JPanel
{
/** The query panel of the common query dialog: the screen it serves, the query, its solutions and the user panel. */
    private Object uiObject;
    private com.dornemex.bos.metadata.IMetaDataPK queryPK;
    private com.dornemex.eas.base.commonquery.QuerySolutionInfo currentSolution;
    private SolutionListPanel solutionListPanel;
    private int realRowCount = -1;
    public CommonQueryPanel() { super(new java.awt.BorderLayout()); }
    public Object getUiObject() { return uiObject; }
    public void setUiObject(Object ui) { uiObject = ui; }
    public com.dornemex.bos.metadata.IMetaDataPK getQueryPK() { return queryPK; }
    public void setQueryPK(com.dornemex.bos.metadata.IMetaDataPK pk) { queryPK = pk; }
    public com.dornemex.eas.base.commonquery.QuerySolutionInfo getCurrentSolution() { return currentSolution; }
    public void setCurrentSolution(com.dornemex.eas.base.commonquery.QuerySolutionInfo s) { currentSolution = s; }
    /** The list of saved solutions, or null when the panel shows none. */
    public SolutionListPanel getSolutionListPanel() { return solutionListPanel; }
    public void setSolutionListPanel(SolutionListPanel p) { solutionListPanel = p; }
    /** The most rows the query returns (-1: no limit). */
    public int getRealRowCount() { return realRowCount; }
    public void setRealRowCount(int n) { realRowCount = n; }
    /** The saved solutions of the query. */
    public static class SolutionListPanel extends javax.swing.JPanel
    {
        private final com.dornemex.eas.base.commonquery.QuerySolutionCollection solutions = new com.dornemex.eas.base.commonquery.QuerySolutionCollection();
        public com.dornemex.eas.base.commonquery.QuerySolutionCollection getAllSolutionCollection() { return solutions; }
    }
}
