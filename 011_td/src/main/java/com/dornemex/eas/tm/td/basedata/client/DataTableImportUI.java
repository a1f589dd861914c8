/*
 * Lets the user pick which related tables join a data source by checking nodes in a tree built
 * from an entity's link properties. The root stands for the data source's main table, and each
 * child is a link property leading to another entity; a node's children are built only when it is
 * first expanded. Checking a node checks its unchecked ancestors and creates a new entry flagged
 * IS_NEW. Unchecking a node unchecks its descendants, then either drops its pending new entry or
 * flags its saved entry IS_REMOVED. Changes wait in changeList and reach the data source's entries
 * only when OK is pressed, and onLoad needs BOSTYPE and DATAQUERY in the UI context before it
 * builds the tree.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.event.TreeNodeStateChangeEvent;
import com.dornemex.bos.ctrl.swing.event.TreeNodeStateChangeListener;
import com.dornemex.bos.ctrl.swing.event.TreeWillExpandAdapter;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ctrl.swing.tree.KingdeeTreeModel;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyCollection;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.RelationTypeEnum;
import com.dornemex.eas.tm.td.basedata.util.JoinCondition;
import com.dornemex.eas.tm.td.basedata.util.JoinField;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.ExpandVetoException;

import org.apache.log4j.Logger;

public class DataTableImportUI extends AbstractDataTableImportUI {
    private static final Logger logger = CoreUIObject.getLogger(DataTableImportUI.class);
    private static final long serialVersionUID = 1L;

    /**
     * UI-context key whose String value is the BOS type of the entity shown at the tree root.
     */
    public static final String BOSTYPE = "BosType";

    /**
     * UI-context key whose DataSourceInfo value is read by onLoad and edited by the OK action.
     */
    public static final String DATAQUERY = "DataQuery";

    /**
     * Name of a boolean set on entries created in this dialog and not yet saved; the OK action
     * clears it.
     */
    private static final String IS_NEW = "IS_NEW";

    /**
     * Name of a boolean set on saved entries the user unchecked; the OK action clears it.
     */
    private static final String IS_REMOVED = "IS_REMOVED";

    private EntityObjectInfo entity;

    private DataSourceInfo dataQuery;

    /**
     * Becomes true only through the OK action, so a caller can tell OK from Cancel after the
     * window closes.
     */
    private boolean isConfirm;

    /**
     * Pending edits: IS_NEW entries are added to the data source on OK, and IS_REMOVED entries are
     * removed from it.
     */
    private List<DataSourceEntryInfo> changeList = new ArrayList<DataSourceEntryInfo>();

    public DataTableImportUI() throws Exception {
        super();
        // Children are added lazily, just before a node expands for the first time.
        treeEntity.addTreeWillExpandListener(new TreeWillExpandAdapter() {
            public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
                expandChildProperty(event);
            }
        });
        treeEntity.addTreeNodeStateChangeListener(new TreeNodeStateChangeListener() {
            public void nodeStateChange(TreeNodeStateChangeEvent event) {
                nodeStateChanged(event);
            }
        });
    }

    public void onLoad() throws Exception {
        super.onLoad();
        String bosType = (String) this.getUIContext().get(BOSTYPE);
        // Must not be null: initEntityTree reads its main table and child lookups search its
        // entries.
        this.dataQuery = (DataSourceInfo) this.getUIContext().get(DATAQUERY);
        this.entity = SCMMDUtil.getEntityByBosType(bosType);
        initEntityTree();
    }

    public void initEntityTree() {
        // The root has no property or relation, only the main table, whose alias becomes the
        // parent side of first-level join conditions.
        NodeObject object = new NodeObject(null, null, dataQuery.getMainTable());
        DefaultKingdeeTreeNode root = new DefaultKingdeeTreeNode(object);
        root.setText(entity.getDisplayName());
        // The root is checked before its children are added, so addEntityChildNode matches them
        // against existing entries.
        root.setChecked(true);
        addEntityChildNode(entity, root);

        KingdeeTreeModel model = new KingdeeTreeModel(root);
        // With this set, nodes marked as allowing children show an expand handle while still
        // empty.
        model.setAsksAllowsChildren(true);
        treeEntity.setModel(model);
        treeEntity.setShowCheckBox(true);
        treeEntity.expandOnLevel(0);
    }

    private void addEntityChildNode(EntityObjectInfo entity, DefaultKingdeeTreeNode parent) {
        if (entity == null) {
            return;
        }
        PropertyCollection headProColl = new PropertyCollection();
        headProColl.addObjectCollection(entity.getProperties());
        // Inherited link properties are offered too, not only the entity's own.
        headProColl.addObjectCollection(entity.getInheritedProperties());
        Iterator it = headProColl.iterator();
        while (it.hasNext()) {
            PropertyInfo property = (PropertyInfo) it.next();
            if (!(property instanceof LinkPropertyInfo)) {
                continue;
            }
            RelationshipInfo relation = ((LinkPropertyInfo) property).getRelationship();
            // Links whose supplier is the entity itself are not offered.
            if (relation.getSupplierObject().equals(entity)) {
                continue;
            }
            NodeObject object = new NodeObject(property, relation, null);
            DefaultKingdeeTreeNode treeNode = new DefaultKingdeeTreeNode(object);
            treeNode.setText(property.getAlias());
            treeNode.setChecked(false);
            // Lets the node look expandable even though its children are built only on expansion.
            treeNode.setAllowsChildren(true);
            treeEntity.addNodeInto(treeNode, parent);

            // Only under a checked parent can an existing entry match; it is found by supplier
            // table name and join field among the data source's entries, and a match shows the
            // node as checked and attaches that entry.
            if (parent.isChecked()) {
                String tableName = relation.getSupplierObject().getTable().getName();
                String fieldName = relation.getClientProperty().getMappingField().getName();
                // The property's own mapping field overrides the relationship's client field;
                // createNewDataTable applies the same rule, so lookup and creation agree on the
                // field.
                if (property.getMappingField() != null) {
                    fieldName = property.getMappingField().getName();
                }
                object = (NodeObject) parent.getUserObject();
                DataSourceEntryInfo parentTable = object.getTable();
                DataSourceEntryInfo childTable = parentTable.findChildByRelaField(dataQuery.getEntry(), tableName,
                        fieldName);
                if (childTable != null) {
                    treeNode.setChecked(true);
                    ((NodeObject) treeNode.getUserObject()).setTable(childTable);
                }
            }
        }
    }

    private void expandChildProperty(TreeExpansionEvent event) {
        DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) event.getPath().getLastPathComponent();
        // A node that already has children is not filled again, so expanding twice adds no
        // duplicates.
        if (treeNode.getChildCount() > 0) {
            return;
        }
        // 增加本级下级节点
        NodeObject object = (NodeObject) treeNode.getUserObject();
        EntityObjectInfo supplyObject = object.getRelation().getSupplierObject();
        addEntityChildNode(supplyObject, treeNode);
    };

    private void nodeStateChanged(TreeNodeStateChangeEvent event) {
        DefaultKingdeeTreeNode treeNode = (DefaultKingdeeTreeNode) event.getNode();
        // 根节点始终选中
        if (treeNode.isRoot()) {
            treeNode.setChecked(true);
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource",
                    "133_DataTableImportUI"));
            return;
        }
        handleNodeChange(treeNode);
        // Repaint so that check marks set in code on parents or children become visible.
        treeEntity.repaint();
    }

    private void handleNodeChange(DefaultKingdeeTreeNode node) {
        if (node == null) {
            return;
        }
        DataSourceEntryInfo table = null;
        NodeObject object = (NodeObject) node.getUserObject();
        // 如果节点为选中状态
        if (node.isChecked()) {
            // 如果父级不是选中状态，需要把父级设置为选中
            DefaultKingdeeTreeNode parent = (DefaultKingdeeTreeNode) node.getParent();
            // The parent is handled first so that its entry exists before createNewDataTable reads
            // the parent's table alias; checking a grandchild under two unchecked levels creates
            // three entries, top-down.
            if (parent != null && !parent.isChecked()) {
                parent.setChecked(true);
                handleNodeChange(parent);
            }
            // 节点为选中状态，需要新增一笔数据表记录
            table = createNewDataTable(node, parent);
            object.setTable(table);
        } else {
            // Unchecking cascades down depth-first, so descendants are dropped or flagged before
            // this node.
            for (int i = 0; i < node.getChildCount(); i++) {
                DefaultKingdeeTreeNode child = (DefaultKingdeeTreeNode) node.getChildAt(i);
                if (child.isChecked()) {
                    child.setChecked(false);
                    handleNodeChange(child);
                }
            }
            table = object.getTable();
            // 该记录未保存
            if (table.getBoolean(IS_NEW)) {
                changeList.remove(table);
            } else {
                table.setBoolean(IS_REMOVED, true);
                changeList.add(table);
            }
        }
    }

    private DataSourceEntryInfo createNewDataTable(DefaultKingdeeTreeNode node,
            DefaultKingdeeTreeNode parentNode) {
        if (node == null) {
            return null;
        }
        NodeObject object = (NodeObject) node.getUserObject();
        DataSourceEntryInfo table = new DataSourceEntryInfo();

        // 表主键
        table.setId(BOSUuid.create(table.getBOSType()));
        // 实体类型
        RelationshipInfo relation = object.getRelation();
        table.setBosType(relation.getSupplierObject().getType().toString());
        // 表名
        table.setTableName(relation.getSupplierObject().getTable().getName());
        // 表别名
        String tableAlias = dataQuery.getNoDumplicateTableAlias(object.getProperty().getName());
        table.setTableAlias(tableAlias);
        // 表名称
        table.setName(object.getProperty().getAlias());

        // 关联方式
        table.setJoinType(RelationTypeEnum.Left_Join);
        // 关联条件
        NodeObject parentObject = (NodeObject) parentNode.getUserObject();

        // Join condition: the new alias with the supplier's key field on one side, and the parent
        // entry's alias with the link field on the other.
        JoinField child = new JoinField(tableAlias, relation.getSupplierProperty()
                .getMappingField().getName());
        String fieldName = relation.getClientProperty().getMappingField().getName();
        if (object.getProperty().getMappingField() != null) {
            fieldName = object.getProperty().getMappingField().getName();
        }
        JoinField parent = new JoinField(parentObject.getTable().getTableAlias(), fieldName);
        JoinCondition condition = new JoinCondition(child, parent);
        table.setJoinCondition(condition.toString());
        // 上级表
        table.setParentTable(parentObject.getTable());
        // 标记为新增
        table.setBoolean(IS_NEW, true);
        // Queued here; nothing touches the data source until OK.
        changeList.add(table);
        return table;
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception {
        DataSourceEntryInfo table = null;
        for (int i = 0; i < changeList.size(); i++) {
            table = changeList.get(i);
            // New entries are attached to the data source, and flagged saved entries are removed
            // from it.
            if (table.getBoolean(IS_NEW)) {
                table.setParent(dataQuery);
                dataQuery.getEntry().add(table);
            } else if (table.getBoolean(IS_REMOVED)) {
                dataQuery.getEntry().remove(table);
            }
            // The temporary flags are cleared so they do not stay on the entries.
            table.remove(IS_NEW);
            table.remove(IS_REMOVED);
        }
        // Set before closing so a caller reading isConfirm after the window closes sees true.
        this.isConfirm = true;
        this.getUIWindow().close();
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        this.isConfirm = false;
        this.getUIWindow().close();
    }

    public boolean isConfirm() {
        return isConfirm;
    }

    /**
     * User object of each tree node: the link property and relationship it came from, plus the
     * entry attached when it is checked or matched; unchecking does not clear that entry.
     */
    class NodeObject {
        PropertyInfo property;
        RelationshipInfo relation;
        DataSourceEntryInfo table;

        public NodeObject(PropertyInfo property, RelationshipInfo relation, DataSourceEntryInfo table) {
            this.property = property;
            this.relation = relation;
            this.table = table;
        }

        public PropertyInfo getProperty() {
            return property;
        }

        public void setProperty(PropertyInfo property) {
            this.property = property;
        }

        public RelationshipInfo getRelation() {
            return relation;
        }

        public void setRelation(RelationshipInfo relation) {
            this.relation = relation;
        }

        public DataSourceEntryInfo getTable() {
            return table;
        }

        public void setTable(DataSourceEntryInfo table) {
            this.table = table;
        }

    }

}
