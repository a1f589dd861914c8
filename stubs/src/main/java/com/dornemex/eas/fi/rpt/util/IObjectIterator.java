// Stand-in for the platform's com.dornemex.eas.fi.rpt.util.IObjectIterator.
package com.dornemex.eas.fi.rpt.util;

/** Reads the objects of a serialized user-object string one after another. */
public interface IObjectIterator
{
    Object nextObject() throws Exception;
    boolean hasNext();
}
