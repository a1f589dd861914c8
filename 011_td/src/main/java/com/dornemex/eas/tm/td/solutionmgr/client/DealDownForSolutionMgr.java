/*
 * Handles a shared-resource download. It reads the "Owner" entry and the "--SchemaNumber:" entry
 * from the first event's UI context, and passes both with the whole event list to
 * SolutionMgrUtil.showImpResouceUI. It returns that call's tip text. Upload does nothing.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.maintain.res.share.ShareEvent;
import com.dornemex.bos.maintain.res.share.ShareEventListener;
import com.dornemex.eas.tm.td.solutionmgr.tools.SolutionMgrUtil;

import java.util.ArrayList;

public class DealDownForSolutionMgr implements ShareEventListener
{
    private static final long serialVersionUID = 1L;
    
    public DealDownForSolutionMgr() throws Exception
    {
    }

    public String dnload(ArrayList<ShareEvent> event)
    {
        // An empty list returns null without calling the utility; if the call throws, the stack
        // trace is printed and null is also returned.
        if(event.size() < 1) {
            return null;
        }
        String returnTipStr = null;
        try
        {
            Object owner = event.get(0).getUiContext().get("Owner");
            String product_line = (String)event.get(0).getUiContext().get("--SchemaNumber:");
            returnTipStr = SolutionMgrUtil.showImpResouceUI(owner, product_line, event);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        
        return returnTipStr;
    }

    public void upload(ShareEvent shareevent)
    {
    }

}
