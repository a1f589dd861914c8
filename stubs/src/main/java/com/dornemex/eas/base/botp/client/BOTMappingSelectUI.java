// Stand-in for the platform's com.dornemex.eas.base.botp.client.BOTMappingSelectUI.
package com.dornemex.eas.base.botp.client;

public class BOTMappingSelectUI
{
}
