// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.render.IRenderProvider.
package com.dornemex.eas.fi.newrpt.client.designer.render;

public interface IRenderProvider
{
    /** The renderer for the cell (null: the default one). */
    com.dornemex.bos.ctrl.kdf.util.render.IBasicRender getRender(com.dornemex.bos.ctrl.excel.model.struct.Cell cell, int renderType);
}
