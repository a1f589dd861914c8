// Stand-in for the platform's com.dornemex.bos.metadata.query.SelectorInfo.
package com.dornemex.bos.metadata.query;

public class SelectorInfo
{
    private final java.util.ArrayList<QueryFieldInfo> fields = new java.util.ArrayList<QueryFieldInfo>();
    public java.util.ArrayList<QueryFieldInfo> getFields() { return fields; }
}
