// Stand-in for the platform's com.dornemex.bos.ctrl.excel.model.util.SortedParameterArray.
package com.dornemex.bos.ctrl.excel.model.util;

/** The calls of one function in a book, in order. */
public class SortedParameterArray implements java.io.Serializable
{
    private final java.util.List<com.dornemex.bos.ctrl.excel.model.struct.Parameter> params = new java.util.ArrayList<com.dornemex.bos.ctrl.excel.model.struct.Parameter>();
    public void add(com.dornemex.bos.ctrl.excel.model.struct.Parameter p) { params.add(p); }
    public com.dornemex.bos.ctrl.excel.model.struct.Parameter getParameter(int i) { return params.get(i); }
    public int size() { return params.size(); }
}
