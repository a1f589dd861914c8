// Stand-in for the platform's com.dornemex.bos.appframework.syncUI.BeanPropertyChangeListener.
package com.dornemex.bos.appframework.syncUI;

public class BeanPropertyChangeListener
{
}
