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
    private static final java.util.List<com.dornemex.eas.fi.newrpt.client.designer.render.IRenderProvider> renderProviders = new java.util.concurrent.CopyOnWriteArrayList<com.dornemex.eas.fi.newrpt.client.designer.render.IRenderProvider>();
    /** Registers a cell renderer provider for all designers (once per provider class). */
    public static void registerRenderProvider(com.dornemex.eas.fi.newrpt.client.designer.render.IRenderProvider p)
    {
        for (Object o : renderProviders) if (o.getClass() == p.getClass()) return;
        renderProviders.add(p);
    }
    public static java.util.List<com.dornemex.eas.fi.newrpt.client.designer.render.IRenderProvider> getRenderProviders() { return renderProviders; }
    /** A field for a range of this designer's book, with the given title (shows the active cell's range when focused). */
    public com.dornemex.bos.ctrl.excel.impl.facade.rangesel.RangeSelector createRangeSelector(String title)
    {
        com.dornemex.bos.ctrl.excel.impl.facade.rangesel.RangeSelector r = new com.dornemex.bos.ctrl.excel.impl.facade.rangesel.RangeSelector();
        r.setToolTipText(title);
        return r;
    }
}
