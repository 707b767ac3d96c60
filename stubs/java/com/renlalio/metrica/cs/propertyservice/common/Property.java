package com.renlalio.metrica.cs.propertyservice.common;

/**
 * Stand-in for the platform's property service record: one named setting.
 */
public class Property
{
    private final String _name;
    private final String _value;

    public Property( String name, String value )
    {
        _name = name;
        _value = value;
    }

    public String getName()
    {
        return _name;
    }

    public String getValue()
    {
        return _value;
    }
}
