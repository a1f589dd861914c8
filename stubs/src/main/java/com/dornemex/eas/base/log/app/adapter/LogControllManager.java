// Stand-in for the platform's com.dornemex.eas.base.log.app.adapter.LogControllManager.
package com.dornemex.eas.base.log.app.adapter;

public class LogControllManager
{
}
