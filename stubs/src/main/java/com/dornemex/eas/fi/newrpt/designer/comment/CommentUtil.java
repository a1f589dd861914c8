// Stand-in for the platform's com.dornemex.eas.fi.newrpt.designer.comment.CommentUtil.
package com.dornemex.eas.fi.newrpt.designer.comment;

public class CommentUtil
{
    /** The report comment (note) of the cell, or null. */
    public static Object getReportComment(com.dornemex.bos.ctrl.excel.model.struct.Cell cell) { return cell == null ? null : cell.getComment(); }
}
