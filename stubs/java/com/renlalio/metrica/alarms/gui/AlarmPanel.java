package com.renlalio.metrica.alarms.gui;

/**
 * Stand-in for the platform's base class of the panels that the host frame shows.
 */
public class AlarmPanel
{
}
