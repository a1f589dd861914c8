/*
 * Static helpers for a formula builder's Swing UI. confirmFormulaConstant vets text typed as a
 * constant, and three wrappers route confirmations and warnings through MsgBox.
 * isCanInsertTreeNode decides whether a property node may be inserted relative to the current tree
 * node, using isParentNodeSameEntity for its last check. Nothing is shared between calls.
 */
package com.dornemex.eas.tm.im.common.formula.builder;

import com.dornemex.bos.ctrl.swing.KDOptionPane;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.service.formula.api.BuilderResourceUtil;
import com.dornemex.eas.tm.im.common.formula.builder.bosmeta.BOSObjEntity;
import com.dornemex.eas.tm.im.common.formula.builder.bosmeta.BOSObjProp;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Component;

import javax.swing.JFrame;

public class FormulaBuilderUtil {
    /**
     * A null input returns null. The text comes back unchanged when it is the word null, true,
     * false, anything new Double parses, or a quoted string whose inner quotes are all
     * backslash-escaped. Anything else is warned about and returned as a quoted literal.
     */
    protected static String confirmFormulaConstant(String inputText, Component parent,
            boolean alowBlankStr) {
        if (inputText == null) {
            return null;
        }

        JFrame parentFrm = null;
        // Finds the nearest JFrame ancestor to own the warning dialog; if none exists, parentFrm
        // stays null.
        for (Component cont = parent; cont != null; cont = cont.getParent()) {
            if (cont instanceof JFrame) {
                parentFrm = (JFrame) cont;
                break;
            }
        }
        boolean isNumber = false;
        boolean isNull = false;
        boolean isString = false;
        boolean isBool = false;
        // Empty text is kept only when alowBlankStr is true. Otherwise every check fails, since
        // new Double throws on it, and two quote characters are returned.
        if (inputText.equals("") && alowBlankStr) {
            return inputText;
        }
        if (inputText.equals("null")) {
            isNull = true;
        }
        if (inputText.equals("true") || inputText.equals("false")) {
            isBool = true;
        }
        try {
            new Double(inputText);
            isNumber = true;
        } catch (Throwable t) {
            isNumber = false;
        }
        // The length test stops a lone quote from counting as both ends. Any inner quote without a
        // backslash before it rejects the string, so "a\"b" passes and "a"b" does not.
        if (inputText.startsWith("\"") && inputText.endsWith("\"")
                && inputText.length() > 1) {
            isString = true;
            String newStr = inputText.substring(1, inputText.length() - 1);
            for (int i = 0; i < newStr.length(); i++) {
                if (newStr.charAt(i) == '"') {
                    if (i == 0) {
                        isString = false;
                    } else if (newStr.charAt(i - 1) != '\\') {
                        isString = false;
                    }
                }
            }
        }

        if (!isNumber && !isNull && !isBool && !isString) {
            String newStr = "\"";
            // Escapes each quote and wraps the whole text, so ab"c becomes "ab\"c". The warning is
            // shown before that value is returned.
            for (int i = 0; i < inputText.length(); i++) {
                if (inputText.charAt(i) == '"') {
                    newStr += "\\" + inputText.charAt(i);
                } else {
                    newStr += inputText.charAt(i);
                }
            }
            newStr += "\"";
            // message type 2: warning
            KDOptionPane
                    .showMessageDialog(
                            parentFrm,
                            BuilderResourceUtil.getString("constantInfo_1")
                            + "\n------\ntrue,false\nnull\n"
                            + BuilderResourceUtil.getString("constantInfo_2")
                            + "\n"
                            + BuilderResourceUtil.getString("constantInfo_3")
                            + "\n------\n"
                            + BuilderResourceUtil.getString("constantInfo_4"),
                            BuilderResourceUtil.getString("yourInputIsWrong"),
                            2);
            return newStr;
        } else {
            return inputText;
        }
    }


    /**
     * Only an OK result gives true; cancel and every other result give false. tip is passed to
     * showConfirm3a before msg.
     */
    public static boolean showConfirmMsg(Component parent, final String title,
            final String msg, final String tip) {
        int result = MsgBox.showConfirm3a(parent, tip, msg);
        if (MsgBox.isCancel(result))
            return false;

        if (MsgBox.isOk(result))
            return true;
        else
            return false;
    }


    public static int showConfirmDialog(Component parentComponent, String message) {
        return MsgBox.showConfirm3(parentComponent, message);
    }


    public static void showMessageDialog(Component parentComponent, String msg) {
        MsgBox.showWarning(parentComponent, msg);
    }

    /**
     * Returns false as soon as one of three checks matches, and true only if none does. The checks
     * run in order: the child's linked supplier equals the current property's supplier or the
     * current entity's business object; isNodeAncestor reports the child; an alias matches along
     * the current path.
     */
    public static boolean isCanInsertTreeNode(DefaultKingdeeTreeNode currNode, BOSObjProp childNode) {
        boolean bNeedInsert = true;
        // 同一个对象的属性节点不能同时插入到公式中
        if ((childNode.getLinkSupplier()) != null) {
            EntityObjectInfo supplierEntity = childNode.getLinkSupplier();

            if (currNode instanceof BOSObjProp
                    && supplierEntity.equals(((BOSObjProp) currNode).getLinkSupplier())) {
                bNeedInsert = false;
                return bNeedInsert;

            } else if (currNode instanceof BOSObjEntity) {
                if (supplierEntity.equals(((BOSObjEntity) currNode).getBizObj())) {
                    bNeedInsert = false;
                    return bNeedInsert;
                }
            }
        }

        if (currNode.isNodeAncestor(childNode)) {
            bNeedInsert = false;
            return bNeedInsert;
        }

        if (isParentNodeSameEntity(currNode, childNode)) {
            bNeedInsert = false;
            return bNeedInsert;
        }

        return bNeedInsert;

    }

    /**
     * Applies only to a property node. It compares the child's alias with the text of the current
     * node, then of each parent upward, and returns true on the first match. Each parent must be a
     * DefaultKingdeeTreeNode, or the cast throws.
     */
    private static boolean isParentNodeSameEntity(DefaultKingdeeTreeNode currNode,
            BOSObjProp chileNode) {
        if (currNode instanceof BOSObjProp) {
            do {
                if (chileNode.getAlias().equals(currNode.getText())) {
                    return true;
                }
                currNode = (DefaultKingdeeTreeNode) currNode.getParent();
            } while (currNode != null);
        }
        return false;
    }
}
