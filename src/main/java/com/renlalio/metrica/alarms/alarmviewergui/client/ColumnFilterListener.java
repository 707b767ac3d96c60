/*
 * Callback for classes that want to know when the alarm viewer's filters change.
 */
package com.renlalio.metrica.alarms.alarmviewergui.client;

import com.renlalio.metrica.alarms.alarmvieweraccess.AlarmFilter;

public interface ColumnFilterListener {
  /**
   * Gets the current filter, or null after a severity or network class change.
   */
  void filterChanged(AlarmFilter filter);
}
