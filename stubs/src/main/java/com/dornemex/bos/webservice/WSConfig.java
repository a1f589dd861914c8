// Stand-in for the platform's com.dornemex.bos.webservice.WSConfig: the web-service publishing settings.
package com.dornemex.bos.webservice;

import com.dornemex.launcher.ServerBoot;

public class WSConfig
{
    /** "false" when the services are published in the server's own VM. */
    public static String getRomoteLocate() { return ServerBoot.setting("eas.ws.remoteLocate", "false"); }
    /** The address of the server the services call. */
    public static String getSrvURL() { return ServerBoot.setting("eas.server.url", "http://127.0.0.1:6888/ormrpc/services"); }
}
