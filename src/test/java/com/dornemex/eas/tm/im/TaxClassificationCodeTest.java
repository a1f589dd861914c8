/*
 * Builds small trees of tax classification codes through ITaxClassificationCode and checks
 * deletion and the code list screen. The code helper makes a root when no parent is given and a
 * leaf under the parent otherwise, all at rate 0.06. Each parent is added before its child, and
 * the child refers to that parent object.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.client.TreeListUI;
import com.dornemex.launcher.Launcher;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.TreeSet;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/** Tax classification codes form a tree through ITaxClassificationCode; a node with children cannot be deleted, a leaf can. */
class TaxClassificationCodeTest
{
    @Test
    void parentWithChildIsKeptLeafIsDeleted() throws Exception
    {
        ITaxClassificationCode codes = TaxClassificationCodeFactory.getRemoteInstance();
        TaxClassificationCodeInfo parent = code("3040000000000000000", "Modern services", null);
        IObjectPK parentPk = codes.addnew(parent);
        IObjectPK childPk = codes.addnew(code("3040203000000000000", "Consulting", parent));

        // The parent still has a child, so delete throws and the parent stays.
        assertThrows(IMException.class, () -> codes.delete(parentPk));
        // The leaf deletes without error, and afterwards only the parent remains.
        codes.delete(childPk);
        assertFalse(codes.exists(childPk));
        assertTrue(codes.exists(parentPk));
    }

    /** Codes added through the business interface, the code list's tree node picked: the list shows that node's codes. */
    @Test
    void pickedNodeListsItsCodes() throws Exception
    {
        ServerBoot.boot();
        ITaxClassificationCode codes = TaxClassificationCodeFactory.getRemoteInstance();
        TaxClassificationCodeInfo top = code("3079000000000000000", "Life services", null);
        codes.addnew(top);
        codes.addnew(code("3079100000000000000", "Catering", top));
        // The list opens only after both codes are added, so its tree already holds the new node.
        ListUI list = (ListUI) Launcher.open("com.dornemex.eas.tm.im.basedata.client.TaxClassificationCodeListUI", null).getUIObject();
        // treeMain is private to TreeListUI, so it is read by reflection with setAccessible.
        java.lang.reflect.Field f = TreeListUI.class.getDeclaredField("treeMain");
        f.setAccessible(true);
        JTree tree = (JTree) f.get(list);
        // Walks every node depth-first and selects the one whose user object has top's id;
        // selecting a node makes the list show that node's codes.
        for (Enumeration<?> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements(); ) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.getUserObject() instanceof TaxClassificationCodeInfo && top.getId().equals(((TaxClassificationCodeInfo) node.getUserObject()).getId()))
                tree.setSelectionPath(new TreePath(node.getPath()));
        }
        // A TreeSet sorts the numbers and drops repeats, so the comparison ignores row order. Its
        // toString gives the bracketed, comma-separated form.
        TreeSet<String> shown = new TreeSet<String>();
        for (int r = 0; r < list.getMainTable().getRowCount(); r++)
            shown.add(String.valueOf(list.getMainTable().getCell(r, "number").getValue()));
        assertEquals("[3079000000000000000, 3079100000000000000]", shown.toString());
    }

    private static TaxClassificationCodeInfo code(String number, String name, TaxClassificationCodeInfo parent)
    {
        TaxClassificationCodeInfo c = new TaxClassificationCodeInfo();
        c.setNumber(number);
        c.setName(name);
        c.setTaxRate(new BigDecimal("0.06"));
        c.setParent(parent);
        // isLeaf is true exactly when a parent is given.
        c.setIsLeaf(parent != null);
        return c;
    }
}
