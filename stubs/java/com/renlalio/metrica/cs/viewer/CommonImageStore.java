package com.renlalio.metrica.cs.viewer;

import com.renlalio.metrica.cs.util.MetricaSystemException;

import java.net.URL;
import java.util.Locale;

import javax.swing.ImageIcon;

/**
 * Stand-in for the platform's image store: company-wide images and each application's images,
 * read from the classpath under images/.
 */
public class CommonImageStore
{
    public CommonImageStore( Locale locale )
    {
    }

    /** The company-wide image of that name. */
    public ImageIcon getImage( String name )
    {
        return load( "images/common/" + name );
    }

    public CommonImageStore getImageStore()
    {
        return this;
    }

    /** An application's image. */
    public ImageIcon getImageIcon( String subsystemContext, String applicationContext, String name )
    {
        return load( "images/" + subsystemContext + "/" + applicationContext + "/" + name );
    }

    private ImageIcon load( String path )
    {
        URL url = getClass().getClassLoader().getResource( path );
        if( url == null )
        {
            throw new MetricaSystemException( "Image not found: " + path );
        }
        return new ImageIcon( url );
    }
}
