/*
 * Declares the injection method that ActivityC implements for MainActivity.
 */
package com.solneto.charginghubu1;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
