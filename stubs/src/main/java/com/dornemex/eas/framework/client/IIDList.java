// Stand-in for the platform's com.dornemex.eas.framework.client.IIDList.
package com.dornemex.eas.framework.client;

public interface IIDList
{
    /** The ids of a list, in order. */
    int size();
    String getCurrentID();
    String getID(int index);
    int getCurrentIndex();
}
