/*
 * Declares injectChargingHubApp, which SingletonC implements to fill a ChargingHubApp instance.
 */
package com.solneto.charginghubu1;

public interface ChargingHubApp_GeneratedInjector {
  void injectChargingHubApp(ChargingHubApp chargingHubApp);
}
