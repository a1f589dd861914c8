// Stand-in for the platform's com.dornemex.bos.service.formula.builder.bosmeta.AbsBOSMetaModel.
package com.dornemex.bos.service.formula.builder.bosmeta;

/** A node of the formula builder's metadata tree, with a description to show for it. */
public abstract class AbsBOSMetaModel extends com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode
{
    public AbsBOSMetaModel() { super(); }
    /** The node's description (HTML), or null. */
    public abstract String getDesc();
}
