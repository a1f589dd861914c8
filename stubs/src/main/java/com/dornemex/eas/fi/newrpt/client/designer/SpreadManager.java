// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.SpreadManager.
package com.dornemex.eas.fi.newrpt.client.designer;

import com.dornemex.bos.ctrl.excel.core.KDSpread;

public class SpreadManager
{
/** The report designer's spreadsheet and its options. */
    private final KDSpread spread = new KDSpread();
    private final com.dornemex.bos.ctrl.excel.model.struct.Book.UndoManager modifyManager = new com.dornemex.bos.ctrl.excel.model.struct.Book.UndoManager();
    private Object userExtRender;
    private IItemFormulaProvider itemFormulaProvider;
    private int itemFormulaShowModel;
    private boolean itemFormulaEnable;

    public SpreadManager() { }
    public KDSpread getSpreadContainer() { return spread; }
    public com.dornemex.bos.ctrl.excel.model.struct.Book.UndoManager getModifyManager() { return modifyManager; }
    public void setUserExtRender(Object render) { userExtRender = render; }
    public void setItemFormulaProvider(IItemFormulaProvider p) { itemFormulaProvider = p; }
    public IItemFormulaProvider getItemFormulaProvider() { return itemFormulaProvider; }
    public void setItemFormulaShowModel(int m) { itemFormulaShowModel = m; }
    public void setItemFormulaEnable(boolean b) { itemFormulaEnable = b; }
}
