// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.struct.event.BookChangeEvent.
package com.dornemex.bos.ctrl.excel.model.struct.event;

public class BookChangeEvent extends java.util.EventObject
{
/** A change of a book or sheet (name of the change, e.g. "Sheet_Hide"). */
    private final String type;
    public BookChangeEvent(Object source, String type) { super(source); this.type = type; }
    public String getType() { return type; }
}
