// Stand-in for the s-HR web host's request dispatch: creates the web handler named on the command line, hands it a request
// (a served mock request carrying "method" and the other parameters given) and prints the response.
package com.dornemex.launcher;

import com.dornemex.shr.base.syssetting.exception.SHRWebException;
import com.dornemex.shr.base.syssetting.web.handler.ShrBaseHandler;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockMultipartHttpServletRequest;
import org.springframework.mock.web.MockServletContext;

public class HandlerStart
{
    private static MockServletContext web;
    private static MockHttpSession session;

    /**
     * Arguments: a handler's class name, then its request's name=value parameters, method=action among them; a value @path
     * uploads that file (a multipart request). A further method= starts a further request to the same handler, a further
     * class name a further handler (one session, as a browser's). Per response the status and headers go to standard
     * error, the body to standard output. The web root (the servlet context's real path) is the class-path folder that
     * holds "addon/".
     */
    public static void main(String[] args) throws Exception
    {
        if (args.length < 2) {
            System.err.println("usage: HandlerStart <handler class> method=<action> [name=value | name=@file]... [method=...]... [<handler class> ...]");
            System.exit(2);
        }
        web = new MockServletContext("file:" + webRoot().getAbsolutePath());
        session = new MockHttpSession(web);
        ShrBaseHandler handler = null;
        MockMultipartHttpServletRequest request = null;
        boolean failed = false;
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq < 0 || arg.startsWith("method=")) {
                failed |= !send(handler, request);
                request = null;
            }
            if (eq < 0) {
                handler = (ShrBaseHandler) Class.forName(arg).getDeclaredConstructor().newInstance();
                continue;
            }
            if (request == null) {
                request = new MockMultipartHttpServletRequest(web);
                request.setSession(session);
                request.setRequestURI("/dynamic.do");
                request.setContentType(null);
            }
            String value = arg.substring(eq + 1);
            if (value.startsWith("@")) {
                File f = new File(value.substring(1));
                request.addFile(new MockMultipartFile(arg.substring(0, eq), f.getName(), null, Files.readAllBytes(f.toPath())));
                request.setContentType("multipart/form-data");
            } else {
                request.addParameter(arg.substring(0, eq), value);
            }
        }
        failed |= !send(handler, request);
        System.exit(failed ? 1 : 0);
    }

    /** Hands the request to the handler as the host does and prints the response; false for an error. */
    private static boolean send(ShrBaseHandler handler, MockMultipartHttpServletRequest request) throws Exception
    {
        if (handler == null || request == null) return true;
        MockHttpServletResponse response = new MockHttpServletResponse();
        try {
            handler.handle(request, response);
        } catch (SHRWebException e) {
            System.err.println("error: " + e.getMessage());
            return false;
        }
        System.err.println("status " + response.getStatus());
        for (String h : response.getHeaderNames()) System.err.println(h + ": " + response.getHeader(h));
        System.out.write(response.getContentAsByteArray());
        System.out.flush();
        System.err.println();
        return response.getStatus() < 400;
    }

    private static File webRoot() throws Exception
    {
        URL addon = HandlerStart.class.getClassLoader().getResource("addon");
        return addon != null && "file".equals(addon.getProtocol()) ? new File(addon.toURI()).getParentFile() : new File(".");
    }
}
