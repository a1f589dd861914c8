// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.KDCommonPromptDialog.
package com.dornemex.bos.ctrl.extendcontrols;

import com.dornemex.bos.ctrl.kdf.data.event.RequestRowSetEvent;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;

public class KDCommonPromptDialog extends com.dornemex.bos.ctrl.swing.KDDialog implements com.dornemex.bos.ctrl.swing.KDPromptSelector
{
/** A modal dialog choosing business objects from a query; the choice is its data. */
    protected MetaDataPK queryInfo;
    protected EntityViewInfo innerFilter = new EntityViewInfo();
    private Object data;
    private boolean canceled = true;

    public KDCommonPromptDialog() { super(); setModal(true); }
    public KDCommonPromptDialog(java.awt.Frame owner) { super(owner, true); }
    public KDCommonPromptDialog(java.awt.Dialog owner) { super(owner, true); }

    public static boolean stringToboolean(String s) { return "true".equalsIgnoreCase(s == null ? null : s.trim()); }
    public static int stringToint(String s) { try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return 0; } }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean b) { canceled = b; }
    public Object getData() { return data; }
    public void setData(Object d) { data = d; canceled = false; }
    public EntityViewInfo getInnerFilter() { return innerFilter; }
    public void setQueryInfo(MetaDataPK pk) { queryInfo = pk; }
    private IQueryExecutor queryExecutor;
    protected IQueryExecutor getQueryExecutor() { return queryExecutor; }
    protected void setQueryExecutor(IQueryExecutor executor) { queryExecutor = executor; }
    protected void kdtTable_doRequestRowSet(RequestRowSetEvent e) { }
    /** The dialog's query view: its inner filter. */
    public EntityViewInfo getEntityViewInfo() { return innerFilter; }
    /** Whether the dialog reads its first page from the client's query cache; the stand-in always queries. */
    protected boolean isUseCacheObject() { return false; }
    /** The context of the dialog's main organisation: the client's session. */
    public com.dornemex.bos.Context getMainOrgContext() { return com.dornemex.launcher.ServerBoot.getClientContext(); }
}
