/*
 * Covers two data flows of the help-articles panel. Stored request rows are filtered by EAS
 * version when the panel asks for them. Articles handed to stroreArticleData are read back per
 * pane with a "new" mark, which updateIsNew clears by article id. The last test checks that
 * loading one module's articles leaves the read mark of another module's article in the same pane
 * untouched. All articles here share a pane or module only where the assertions need it.
 */
package com.dornemex.eas.tm.common.help.pwt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectCollection;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The help-articles panel asks IPlayWithTaxFacade for the cloud requests configured for this EAS version. */
class PlayWithTaxFacadeTest
{
    @Test
    void requestsOfThisVersionAreReturned() throws Exception
    {
        // Only this request carries version "8.8.0", and it is the one the test expects back; the
        // one at 386 has "8.5" and must be left out.
        PlayWithTaxRequestInfo request = new PlayWithTaxRequestInfo();
        request.setUrl("http://localhost/articles?pane=hot");
        request.setPane("hot");
        request.setModule("tm");
        request.setEasVersion("8.8.0");
        PlayWithTaxRequestFactory.getRemoteInstance().addnew(request);
        PlayWithTaxRequestInfo other = new PlayWithTaxRequestInfo();
        other.setUrl("http://localhost/old");
        other.setEasVersion("8.5");
        PlayWithTaxRequestFactory.getRemoteInstance().addnew(other);

        // getRequestData takes no version argument, so the version filter is chosen on the server
        // side.
        IObjectCollection requests = PlayWithTaxFacadeFactory.getRemoteInstance().getRequestData();

        // Exactly one request is expected, so any other stored request matching the same version
        // would make this fail.
        assertEquals(1, requests.size());
        assertEquals("http://localhost/articles?pane=hot", ((PlayWithTaxRequestInfo) requests.getObject(0)).getUrl());
    }

    /** Articles fetched from the cloud are stored, read back per pane, and drop their "new" mark once the user read them. */
    @Test
    void storedArticlesAreReadPerPane() throws Exception
    {
        // One article sits in pane "hot" with module "tc13", and the other in pane "dtygg" with
        // module "other".
        List articles = new ArrayList();
        articles.add(article("pwt-1", "hot", "tc13", "VAT news"));
        articles.add(article("pwt-2", "dtygg", "other", "Notice"));
        IPlayWithTaxFacade facade = PlayWithTaxFacadeFactory.getRemoteInstance();
        // The method name stroreArticleData is used exactly as the interface spells it.
        facade.stroreArticleData(articles);

        // Both panes are asked for with module "tc13". Each pane's collection is stored in the
        // result map under the pane name.
        Map data = facade.getArticleData(new String[] {"hot", "dtygg"}, "tc13");
        PlayWithTaxArticleCollection hot = (PlayWithTaxArticleCollection) data.get("hot");
        assertEquals(1, hot.size());
        assertEquals("VAT news", hot.get(0).getTitle());
        // A freshly stored article comes back marked new.
        assertTrue(hot.get(0).isIsNew());
        // The test expects the "dtygg" article even though its module is "other", not the
        // requested "tc13".
        assertEquals(1, ((PlayWithTaxArticleCollection) data.get("dtygg")).size());

        // updateIsNew takes the article id, not the pane or module, and the next read of "hot"
        // must show the mark cleared.
        facade.updateIsNew("pwt-1");
        hot = (PlayWithTaxArticleCollection) facade.getArticleData(new String[] {"hot"}, "tc13").get("hot");
        assertFalse(hot.get(0).isIsNew());
    }

    /** Loading one module's articles keeps what a user read among another module's articles of the same pane. */
    @Test
    void readStatusOfOtherModulesSurvives() throws Exception
    {
        List articles = new ArrayList();
        articles.add(article("pwt-a1", "hot", "tc13-a", "Module A news"));
        articles.add(article("pwt-b1", "hot", "tc13-b", "Module B news"));
        IPlayWithTaxFacade facade = PlayWithTaxFacadeFactory.getRemoteInstance();
        facade.stroreArticleData(articles);
        // Module B's article is marked read before module A's articles are loaded.
        facade.updateIsNew("pwt-b1");

        // This call's result is not used; it is made only so that loading module A can be checked
        // for side effects on module B.
        facade.getArticleData(new String[] {"hot"}, "tc13-a");

        PlayWithTaxArticleCollection hot = (PlayWithTaxArticleCollection) facade.getArticleData(new String[] {"hot"}, "tc13-b").get("hot");
        assertEquals("Module B news", hot.get(0).getTitle());
        // Module B's article must still be marked read after module A was loaded.
        assertFalse(hot.get(0).isIsNew());
    }

    /**
     * Builds an unsaved article whose URL is derived from its id, with a fixed update time so
     * every article looks alike apart from the given fields.
     */
    private static PlayWithTaxArticleInfo article(String id, String pane, String module, String title)
    {
        PlayWithTaxArticleInfo a = new PlayWithTaxArticleInfo();
        a.setArticleid(id);
        a.setPane(pane);
        a.setModule(module);
        a.setTitle(title);
        a.setUrl("http://localhost/" + id);
        a.setUpdateTime(Timestamp.valueOf("2024-05-06 10:00:00"));
        return a;
    }
}
