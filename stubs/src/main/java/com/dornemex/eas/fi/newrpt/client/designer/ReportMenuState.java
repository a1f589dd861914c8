// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.ReportMenuState.
package com.dornemex.eas.fi.newrpt.client.designer;

/** The designer's state a menu strategy shows its menus for: adding or editing, and the book provider. */
public class ReportMenuState
{
    public static final String ADDNEW = "ADDNEW";
    public static final String EDIT = "EDIT";
    public static final String VIEW = "VIEW";
    private String editState;
    private IBookProvider bookProvider;
    public ReportMenuState() { }
    public ReportMenuState(String editState, IBookProvider bookProvider) { this.editState = editState; this.bookProvider = bookProvider; }
    public String getEditState() { return editState; }
    public void setEditState(String editState) { this.editState = editState; }
    public IBookProvider getBookProvider() { return bookProvider; }
    public void setBookProvider(IBookProvider bookProvider) { this.bookProvider = bookProvider; }
}
