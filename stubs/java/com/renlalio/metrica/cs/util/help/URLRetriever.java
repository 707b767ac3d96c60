package com.renlalio.metrica.cs.util.help;

/**
 * Stand-in for the platform's help URL service.
 */
public class URLRetriever
{
    /**
     * The base help URL made of the given parts, ending in "/" so that a page name can follow.
     */
    public static String getPathForHelpDialogue( String domain, String context, String locale,
                                                 String path )
    {
        return "http://" + domain + "/" + context + "/" + locale + "/" + path + "/";
    }
}
