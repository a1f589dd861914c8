// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.CommonQueryProcessor.
package com.dornemex.eas.base.commonquery.client;

/** Reacts to a change in the common query dialog: the dialog puts the current field property, editor and panel in by name, then calls process. */
public class CommonQueryProcessor extends java.util.HashMap
{
    public CommonQueryProcessor() { }
    public Object get(String key) { return super.get(key); }
    public void process() throws Exception { }
}
