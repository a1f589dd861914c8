// Stand-in for the platform's com.dornemex.bos.dao.xml.impl.MapStateManager.
package com.dornemex.bos.dao.xml.impl;

public class MapStateManager
{
}
