// Stand-in for the platform's com.dornemex.eas.framework.client.service.ForewarnService.
package com.dornemex.eas.framework.client.service;

/** The forewarning service bound to an action (the stand-in raises no forewarnings). */
public class ForewarnService implements com.dornemex.bos.appframework.client.servicebinding.IBindService
{
}
