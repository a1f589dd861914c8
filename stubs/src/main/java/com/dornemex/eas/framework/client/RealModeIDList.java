// Stand-in for the platform's com.dornemex.eas.framework.client.RealModeIDList.
package com.dornemex.eas.framework.client;

import java.util.ArrayList;

public class RealModeIDList implements IIDList
{
/** The ids a list screen hands to its edit screen, in order. */
    private final ArrayList<String> ids = new ArrayList<String>();
    private int current = -1;
    public RealModeIDList() { }
    public void add(String id) { ids.add(id); }
    public int size() { return ids.size(); }
    public void remove(String id, boolean moveNext) { ids.remove(id); if (current >= ids.size()) current = ids.size() - 1; }
    public String getLastID() { return ids.isEmpty() ? null : ids.get(ids.size() - 1); }
    public String getFirstID() { return ids.isEmpty() ? null : ids.get(0); }
    public String getCurrentID() { return current < 0 || current >= ids.size() ? null : ids.get(current); }
    public void setCurrentIndex(int i) { current = i; }
    public int getCurrentIndex() { return current; }
    public String getID(int index) { return index < 0 || index >= ids.size() ? null : ids.get(index); }
}
