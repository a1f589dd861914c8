// Stand-in for the platform's com.dornemex.eas.scm.common.client.GeneralKDPromptSelectorAdaptor.
package com.dornemex.eas.scm.common.client;

public class GeneralKDPromptSelectorAdaptor
{
}
